/*
 * Reads the login flag from the "Cyvozo" shared preferences and returns the stored user only while
 * that flag is set.
 */
package in.cyvozo.android.network;

import android.content.Context;

import in.cyvozo.android.model.User;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;

public class LoginHelper {

    public static boolean isLoggedIn(Context context) {
        // A null context counts as logged out instead of failing.
        if (context != null) {
            SharedPrefUtil prefs = SharedPrefUtil.getInstance(context, "Cyvozo");
            return prefs.getBoolean("loggedIn", false);
        }
        return false;
    }

    /**
     * returns User object  if user logged in otherwise empty object
     */
    public static User getUser(Context context) {

        if (isLoggedIn(context)) {
            User newUser = SharedPrefUtil.getUser(context);
            return newUser;
        }

        // When logged out, callers receive a new default User rather than null.
        return new User();

    }

}
