/*
 * Logs user actions to Firebase Analytics as SELECT_CONTENT events through one shared instance
 * that is built lazily. The companion builds that instance on the first request, and later calls
 * reuse it together with the user and Firebase handle it captured then. setType changes a mode
 * stored on that shared instance, and every later sendEvent prefixes its category to match, so the
 * mode must be set before the events it should tag.
 */
package `in`.cyvozo.android.util

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import `in`.cyvozo.android.model.User
import `in`.cyvozo.android.network.LoginHelper

class AnalyticsManager(context: Context) {

    /**
     * The user is read once, when the instance is built, and its name goes into every event.
     */
    private var user: User = LoginHelper.getUser(context)

    private var firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    private var appType: Type = Type.NORMAL

    enum class Type {
        NORMAL, PUSH_NOTIFICATION, DEEP_LINK
    }

    fun setType(type: Type) {
        appType = type
    }

    companion object {

        @Volatile
        private var instance: AnalyticsManager? = null

        /**
         * The volatile field is checked once without a lock and again inside synchronized(this),
         * so concurrent first calls build only one instance.
         */
        fun getInstace(context: Context): AnalyticsManager =
                instance
                        ?: synchronized(this) {
                            instance
                                    ?: buildAnalyticsManager(context).also { instance = it }
                        }

        private fun buildAnalyticsManager(context: Context): AnalyticsManager {
            return AnalyticsManager(context)
        }
    }

    @JvmOverloads
    fun sendEvent(cat: String, action: String, s: String?, l: Long? = null) {
        var category = cat

        // Example: with appType DEEP_LINK, category "home" is logged as "dl:home"; NORMAL leaves
        // it unchanged.
        when (appType) {
            Type.PUSH_NOTIFICATION -> category = "pn:$category"
            Type.DEEP_LINK -> category = "dl:$category"
            else -> {}
        }

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, user.name)
        // action, s and l are joined with no separator, and a null s or l adds nothing: "play",
        // "x", 5 gives "playx5".
        bundle.putString("content", action + (s ?: "") + (l?.toString() ?: ""))
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }
}
