/*
 * Refreshes the OAuth access token using the refresh token stored in shared preferences. It caches
 * the new token in Constants.accessToken and also returns the full Fuel result to the caller.
 */
package `in`.cyvozo.android.network

import android.content.Context

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError

import `in`.cyvozo.android.Constants
import `in`.cyvozo.android.CyvozoApplication
import `in`.cyvozo.android.pushnotification.services.SharedPrefUtil

import com.github.kittinunf.fuel.coroutines.awaitObjectResult

object LoginManagerApi {

    suspend fun getAccessToken(context: Context = CyvozoApplication.context): com.github.kittinunf.result.Result<AccessToken, FuelError> {
        val pref = SharedPrefUtil.getInstance(context, "Cyvozo")
        // A missing stored token falls back to an empty string, which is still posted.
        val refreshToken: String = pref.getString("refresh", null) ?: ""
        val result = Fuel.post(Constants.config.moviepassHost + "/oauth/token", listOf(
            "grant_type" to "refresh_token",
            "refresh_token" to refreshToken,
            "scope" to "offline_access",
            "client_id" to Constants.config.moviepassClientId,
            "redirect_uri" to "https://localhost:3000"
        ))
            .awaitObjectResult(AccessToken.Deserializer())
        // component1 is the success value or null, so a failed request clears the cached token to
        // null.
        Constants.accessToken = result.component1()?.access_token

        return result
    }

}
