/*
 * Single-method callback that hands a string value to takeToFnB.
 */
package `in`.cyvozo.android.ui.fragments

interface FnBClickListener {
    fun takeToFnB(value: String);
}
