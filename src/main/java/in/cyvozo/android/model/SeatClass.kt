/*
 * Seat class name paired with a quantity callers can change.
 */
package `in`.cyvozo.android.model

data class SeatClass(val name: String, var qty: Int)
