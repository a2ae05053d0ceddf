package `in`.cyvozo.android.model

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson

data class OrderBills(
    private val assistedOrderID: AssistedOrderID?,
    val bill: Bills?,
    val blockCode: String?,
    val bookingCode: String?,
    private val cancelled: Boolean,
    private val channel: String?,
    val confirmed: Boolean,
    private val dont_notify: Boolean,
    val email: String?,
    val fbBill: FbBill?,
    private val identifier: String?,
    val mobile: String?,
    val name: String?,
    private val notified: Boolean,
    private val paid: Boolean,
    private val payments: Any?,
    private val redirectURL: String?,
    private val refunded: Boolean,
    val sessionId: String?,
    val unpaidBooking: Boolean,
    private val userId: String?
) {
    class Deserializer : ResponseDeserializable<OrderBills> {
        override fun deserialize(content: String): OrderBills {
            return Gson().fromJson(content, OrderBills::class.java)
        }
    }
}
