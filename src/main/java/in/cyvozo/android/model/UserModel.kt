package `in`.cyvozo.android.model

import java.io.Serializable

/**
 * Name, email and phone a payment is made for, and whether it pays an unpaid booking; handed to
 * the payment fragments as "userData".
 */
class UserModel : Serializable {
    var userName: String? = null
    var userEmail: String? = null
    var userPhone: String? = null

    @get:JvmName("isUnpaidBooking")
    var unpaidBooking: Boolean = false
}
