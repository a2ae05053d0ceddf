/*
 * Groups a list of seat identifiers under one class name.
 */
package `in`.cyvozo.android.model

data class SeatNumber(val className: String, val seats: ArrayList<String>)
