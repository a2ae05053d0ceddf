/*
 * Holds the flag and id that Intent.fnbOrder reads.
 */
package `in`.cyvozo.android.util

data class FBData(val isFnb: Boolean, val fnbId: String)
