/*
 * Groups class items under one summary name and price type.
 */
package `in`.cyvozo.android.model

data class PaymentSummaryLineItemDeStructure(
    val id: String,
    val summaryName: String,
    val priceType: String,
    val classItem: ArrayList<ClassItem>
)
