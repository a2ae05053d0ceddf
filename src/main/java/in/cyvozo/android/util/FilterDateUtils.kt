/*
 * Returns the index of the first selected date, or -1 when none is selected.
 */
package `in`.cyvozo.android.util

import `in`.cyvozo.android.model.FilterDate

fun ArrayList<FilterDate>.getSelectedPosition(): Int {
    return indexOf(firstOrNull { it.isSelected })
}
