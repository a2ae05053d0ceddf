/*
 * Maps one JSON entry with keys "type" and "contact" onto two nullable strings, and compares and
 * hashes by both.
 */
package `in`.cyvozo.android.model

import com.google.gson.annotations.SerializedName

class ContactsArrayResponse {
    @SerializedName("type")
    val type: String? = null

    @SerializedName("contact")
    val contact: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactsArrayResponse) return false

        if (type != other.type) return false
        if (contact != other.contact) return false

        return true
    }

    override fun hashCode(): Int {
        // With both fields null, for example when both keys are absent, the hash is 31 * 0 + 0 =
        // 0.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (contact?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContactsArrayResponse(type=$type, contact=$contact)"
    }

}
