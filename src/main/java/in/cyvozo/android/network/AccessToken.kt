/*
 * Models a JSON response carrying access and refresh tokens, a code, a token type and an expiry,
 * and lets Fuel turn a response body into it through the nested Gson deserializer.
 */
package `in`.cyvozo.android.network

import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class AccessToken(
    @SerializedName("access_token")
    val access_token: String?,
    @SerializedName("code")
    private val code: String?,
    @SerializedName("token_type")
    private val token_type: String?,
    @SerializedName("expires_in")
    val expires_in: String?,
    @SerializedName("refresh_token")
    val refresh_token: String?
) {
    class Deserializer : ResponseDeserializable<AccessToken> {
        /**
         * Keys missing from the JSON leave the matching field null.
         */
        override fun deserialize(content: String): AccessToken = Gson().fromJson(content, AccessToken::class.java)
    }
}
