/*
 * Empty ViewModel that PayPalFragment obtains, scoped to itself.
 */
package `in`.cyvozo.android.payment.payment_mode.paypal

import androidx.lifecycle.ViewModel

class PayPalViewModel : ViewModel() {

}
