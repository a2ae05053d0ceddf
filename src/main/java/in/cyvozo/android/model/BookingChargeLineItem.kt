/*
 * Booking charge entry: code, text, price and its price type.
 */
package `in`.cyvozo.android.model

data class BookingChargeLineItem(
        val code: String?,
        val description: String?,
        val name: String?,
        val price: Double,
        val priceType: String?
)
