/*
 * Built from a JSON response body by the nested Deserializer, which passes the whole body to Gson.
 * The result carries bill lines, ids, a status, a type, a total and an array of payments. The
 * extension function at the end reads only the status.
 */
package `in`.cyvozo.android.model

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson

class FbBill {
    val bill: List<BillX>? = null
    private val blockCode: String? = null
    val fbid: String? = null
    private val info: Info? = null
    private val sessionId: String? = null
    val status: String? = null
    private val total: Int = 0
    val type: String? = null
    /**
     * Because this is an array, equals uses Arrays.equals and hashCode uses contentHashCode, so
     * the contents decide and not the reference that plain == would compare.
     */
    val payments: Array<Payment>? = null

    class Deserializer : ResponseDeserializable<FbBill> {
        override fun deserialize(content: String): FbBill {
            // Gson fills the fields by reflection after the no-arg constructor runs, so absent
            // keys keep null, 0 or false; malformed JSON makes fromJson throw.
            return Gson().fromJson(content, FbBill::class.java)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FbBill) return false

        if (bill != other.bill) return false
        if (blockCode != other.blockCode) return false
        if (fbid != other.fbid) return false
        if (info != other.info) return false
        if (sessionId != other.sessionId) return false
        if (status != other.status) return false
        if (total != other.total) return false
        if (type != other.type) return false
        if (!java.util.Arrays.equals(payments, other.payments)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bill?.hashCode() ?: 0
        result = 31 * result + (blockCode?.hashCode() ?: 0)
        result = 31 * result + (fbid?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + total.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (payments?.contentHashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "FbBill(bill=$bill, blockCode=$blockCode, fbid=$fbid, info=$info, sessionId=$sessionId, status=$status, total=$total, type=$type, payments=${payments?.contentToString()})"
    }


}

fun FbBill.isOrderFinalised(): Boolean {
    // The match is exact and case-sensitive, so "confirmed" or a null status gives false.
    return status == "CONFIRMED"
}
