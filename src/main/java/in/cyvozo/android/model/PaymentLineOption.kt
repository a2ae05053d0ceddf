/*
 * One payment option with name, sort position and optional logo drawable.
 */
package `in`.cyvozo.android.model

import android.graphics.drawable.Drawable

data class PaymentLineOption(
    val id: String,
    private val paymentCode: String,
    val name: String,
    val sortOrder: Int,
    val logo: Drawable?
)
