package `in`.cyvozo.android.offline

import android.content.Context

import `in`.cyvozo.android.Constants
import `in`.cyvozo.android.R

class OfflineUtil {

    companion object {

        fun getRedirectURI(mode: String, context: Context): String {
            var redirectUri: String? = null

            when (mode) {
                "ao" -> redirectUri = context.getString(R.string.mode_auth_ao)
                "se" -> redirectUri = context.getString(R.string.mode_auth_se)
                "po" -> redirectUri = context.getString(R.string.mode_auth_po)
                "ho" -> redirectUri = context.getString(R.string.mode_auth_ho)
                "wp" -> redirectUri = context.getString(R.string.mode_auth_wp)
                "ms" -> redirectUri = context.getString(R.string.mode_auth_ms)
            }

            val redirectUrl = "%s/dialog/authorize?redirect_uri=app://" + redirectUri +
                    "&response_type=code&client_id=%s&scope=offline_access"
            return String.format(redirectUrl, Constants.MOVIEPASS_API_URL, Constants.config.moviepassClientId)
        }


        fun getLogoutRedirectURi(context: Context): String {
            // Logout always redirects to the ho resource, and it uses config.moviepassHost rather
            // than MOVIEPASS_API_URL.
            val redirectUrl = "%s/logout?redirect_url=app://" + context.getString(R.string.mode_auth_ho)
            return String.format(redirectUrl, Constants.config.moviepassHost)
        }
    }

}
