/*
 * Mirrors one food entry from JSON. Each property carries a SerializedName equal to its own name,
 * so the JSON keys stay fixed if a property is renamed. Only image, description, name,
 * totalAmountInPaise and id can be read from outside; the other seven fields serve equality,
 * hashing and toString.
 */
package `in`.cyvozo.android.model

import com.google.gson.annotations.SerializedName

/**
 * Gson can build this through its implicit no-arg constructor, so any key absent from the JSON
 * keeps its default: null for the strings and options, false for enable and 0 for the amount.
 */
class Food {
    @SerializedName("image")
    val image: String? = null

    @SerializedName("code")
    private val code: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("priceCardId")
    private val priceCardId: String? = null

    @SerializedName("type")
    private val type: String? = null

    @SerializedName("createdAt")
    private val createdAt: String? = null

    @SerializedName("enable")
    private val enable: Boolean = false

    @SerializedName("name")
    val name: String? = null

    /**
     * A whole number of paise; a missing key reads as 0, which equals cannot tell apart from a
     * real zero.
     */
    @SerializedName("totalAmountInPaise")
    val totalAmountInPaise: Int = 0

    @SerializedName("options")
    private val options: List<Any>? = null

    @SerializedName("id")
    val id: String? = null

    @SerializedName("updatedAt")
    private val updatedAt: String? = null

    /**
     * Two foods are equal only when all twelve fields match, so the same id with a different
     * updatedAt counts as a different food.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Food) return false

        if (image != other.image) return false
        if (code != other.code) return false
        if (description != other.description) return false
        if (priceCardId != other.priceCardId) return false
        if (type != other.type) return false
        if (createdAt != other.createdAt) return false
        if (enable != other.enable) return false
        if (name != other.name) return false
        if (totalAmountInPaise != other.totalAmountInPaise) return false
        if (options != other.options) return false
        if (id != other.id) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (priceCardId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (if (enable) 1 else 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + totalAmountInPaise.hashCode()
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Food(image=$image, code=$code, description=$description, priceCardId=$priceCardId, type=$type, createdAt=$createdAt, enable=$enable, name=$name, totalAmountInPaise=$totalAmountInPaise, options=$options, id=$id, updatedAt=$updatedAt)"
    }


}
