/*
 * Wraps a payment option with a private flag recording expansion.
 */
package `in`.cyvozo.android.model

data class PaymentOptionDisplay(
    val paymentLineOption: PaymentLineOption,
    private var isExpanded: Boolean
)
