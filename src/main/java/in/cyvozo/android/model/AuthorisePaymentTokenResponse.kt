/*
 * Authorisation result for a payment token, holding an identifier and a status flag, plus a Fuel
 * deserializer that parses the response JSON with Gson.
 */
package `in`.cyvozo.android.model

import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.InputStream
import java.io.Reader

data class AuthorisePaymentTokenResponse(
        @SerializedName("identifier")
        val identifier: String?,
        @SerializedName("status")
        val status: Boolean) {

    /**
     * Fuel calls deserialize with the body as text.
     */
    class Deserializer : ResponseDeserializable<AuthorisePaymentTokenResponse> {
        override fun deserialize(content: String): AuthorisePaymentTokenResponse = Gson().fromJson(content, AuthorisePaymentTokenResponse::class.java)
    }
}
