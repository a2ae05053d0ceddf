/*
 * Holds the payer's contact details and the booking values for a movie payment, so they can travel
 * between screens as one Serializable value.
 */
package `in`.cyvozo.android.payment.payment_mode.paypal

import java.io.Serializable

data class MoviePaymentDetails(
    val name: String,
    val email: String,
    val mobileNumber: String,
    private val paymentMode: String,
    val shouldNotify: Boolean,
    val blockCode: String,
    private val sessionId: String,
    private val total: Double
):Serializable{
}
