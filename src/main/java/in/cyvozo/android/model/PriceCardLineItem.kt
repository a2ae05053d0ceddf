package `in`.cyvozo.android.model

/**
 * A model class to represent the price card item.
 *
 * @property name - name to be displayed for the price card item.
 * @property description - a short description for the price card item.
 * @property priceType - the type of the price.
 * @property code - an identifier string.
 * @property price - price value float.
 */
data class PriceCardLineItem(
    val code: String?,
    private var description: String?,
    val name: String?,
    val price: Float,
    val priceType: String?
)
