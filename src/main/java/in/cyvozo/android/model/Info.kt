/*
 * Holds booking, customer and contact details as nullable strings that default to null; every
 * property is private, so only the class itself reads them.
 */
package `in`.cyvozo.android.model

data class Info(
    private val booking_code: String? = null,
    private val channel: String? = null,
    private val customer_id: String? = null,
    private val email: String? = null,
    private val mobile: String? = null,
    private val name: String? = null,
    private val platform: String? = null,
    private val redirect_url: String? = null
)
