/*
 * Summary row holding quantity, description lines and a text price.
 */
package `in`.cyvozo.android.model

data class PaymentSummaryLineItem(
    val id: String,
    val name: String,
    val qty: Int,
    val description: ArrayList<String>,
    val price: String
)
