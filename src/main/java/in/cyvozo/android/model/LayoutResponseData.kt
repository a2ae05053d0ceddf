/*
 * Models the seat layout reply, which Gson fills from JSON through the nested Fuel deserializer.
 * Seats and scores are maps keyed by string, and a JSON key that is absent leaves its property
 * null.
 */
package `in`.cyvozo.android.model

import androidx.collection.ArrayMap
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson

data class LayoutResponseData(
    private val layouts: List<Any>? = null,
    val seats: ArrayMap<String, Seat>? = null,
    private val scores: ArrayMap<String, Double>? = null,
    private val best_seats: ArrayList<String>? = null,
    val movie: MovieData? = null,
    val session: SessionData? = null,
    private val city: String? = null
) {
    /**
     * Lets Fuel turn a response body into this class, for example through responseObject.
     */
    class Deserializer : ResponseDeserializable<LayoutResponseData> {
        /**
         * Gson matches JSON keys to property names exactly, so snake_case keys such as best_seats
         * must match; malformed JSON makes Gson throw.
         */
        override fun deserialize(content: String): LayoutResponseData =
            Gson().fromJson(content, LayoutResponseData::class.java)
    }
}
