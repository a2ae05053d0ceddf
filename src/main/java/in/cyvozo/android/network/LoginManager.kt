/*
 * Starts a token refresh in a fire-and-forget GlobalScope coroutine and discards its returned
 * result.
 */
package `in`.cyvozo.android.network

import android.content.Context

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginManager {
    companion object {
        fun getAccessTokenAndSave(context: Context) {
            GlobalScope.launch {
                LoginManagerApi.getAccessToken(context)
            }
        }
    }
}
