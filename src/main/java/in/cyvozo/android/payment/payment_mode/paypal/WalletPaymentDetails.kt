/*
 * Serializable wallet payment details. As a data class, equals, copy and toString cover all nine
 * fields, the private ones included.
 */
package `in`.cyvozo.android.payment.payment_mode.paypal

import java.io.Serializable

data class WalletPaymentDetails(
    private val name: String,
    private val email: String,
    private val mobileNumber: String,
    val isForAbRecharge: Boolean,
    val blockCode: String,
    val walletPaymentAmount: Int,
    private val totalPrice: Double,
    private val promoCode: String,
    val movieId: String
) : Serializable
