/*
 * Bill line item with identity, display details and paise amount.
 */
package `in`.cyvozo.android.model

data class BillX(
    val code: String?,
    val description: String?,
    val id: String?,
    val image: String?,
    val name: String?,
    val options: List<Any>?,
    val totalAmountInPaise: Int,
    val type: String?
)
