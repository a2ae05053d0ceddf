/*
 * Process-wide singleton that holds login-flow flags and runs the bookkeeping after each
 * authentication stage. Token success stores tokens in Constants and shared preferences and
 * broadcasts that login is complete. Refresh success replaces only the access token. User-info
 * success saves the user and logs analytics events. A rejected or failed refresh clears or ends
 * the session and broadcasts logout, and the static doLogout performs a logout from an Activity.
 */
package in.cyvozo.android.mvp_profile.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.CookieManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.model.User;
import in.cyvozo.android.network.AccessToken;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;
import in.cyvozo.android.util.AnalyticsManager;
import in.cyvozo.android.util.ErrorUtils;
import in.cyvozo.android.util.OfferUtil;

import retrofit2.Response;

public class LoginInitUtil {
    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static LoginInitUtil loginInitUtil = new LoginInitUtil();

    /**
     * Copied from the application's static context when the singleton is built, so that context
     * must already be set when this class is first used.
     */
    private Context mContext = CyvozoApplication.context;
    private boolean loginTaskTriggered;
    private boolean doLogout;
    private boolean shouldFetchToken;
    private boolean shouldUpdateProfile;
    private boolean shouldOpenComingSoon;
    private boolean shouldOpenProfile;
    private LoginInitUtil() {

    }

    public static LoginInitUtil getInstance() {
        return loginInitUtil;
    }

    public void afterOnActivityResultOperation() {
        // Marks offers for refetch after every login result. It records a first login by moving
        // loginCount from 0 to 1; a later call leaves any nonzero count unchanged.
        OfferUtil.getInstance().setShouldFetchOffer(true);
        if (SharedPrefUtil.getInstance(mContext, "Cyvozo").getInt("loginCount", 0) == 0) {
            SharedPrefUtil.getInstance(mContext, "Cyvozo").putInt("loginCount", 1);
        }
    }

    public void afterTokenSuccessOperation(AccessToken accessToken) {
        // Calls through getInstance, which returns this same object, to clear the fetch flag now
        // that a token is held; the booking-fetched flag is reset as well.
        getInstance().setShouldFetchToken(false);
        Constants.isBookingMovieFetched = false;
        // The refresh token is persisted to preferences, while the access token and its expiry are
        // held only in Constants.
        SharedPrefUtil.getInstance(mContext, "Cyvozo").putString("refresh", accessToken.getRefresh_token());
        Constants.accessToken = accessToken.getAccess_token();
        Constants.expiresIn = accessToken.getExpires_in();
        Constants.refreshToken = accessToken.getRefresh_token();
        SharedPrefUtil.getInstance(mContext, "Cyvozo").putBoolean("loggedIn", true);
        SharedPrefUtil.getInstance(mContext, "Cyvozo").putString("refresh", accessToken.getRefresh_token());
        // Receivers registered with LocalBroadcastManager for this action learn that login
        // finished; the broadcast stays within the app process.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(
                "android.cyvozo.profile.loginComplete.ACTION"));
    }

    /**
     * A refresh replaces only the access token and its expiry; the refresh token already held is
     * kept.
     */
    public void afterRefreshTokenSuccessOperation(AccessToken accessToken) {
        Constants.accessToken = accessToken.getAccess_token();
        Constants.expiresIn = accessToken.getExpires_in();
        Constants.tokenType = "Bearer";
    }

    public void afterUserInfoSuccessOperation(User user) {
        // The user's id serves as the label for both the analytics event and the Answers "user"
        // attribute.
        SharedPrefUtil.putUser(mContext, user);
        String eventName = user.getUserId();
        AnalyticsManager.Companion.getInstace(mContext).sendEvent("auth", "login", eventName);
        CustomEvent customEvent = new CustomEvent("Login");
        customEvent.putCustomAttribute("user", eventName);
        Answers.getInstance().logCustom(customEvent);
    }

    public void afterTokenFailureOperation(Response<?> response,String method) {
        // A null response means there was no HTTP reply, so there is nothing to pass to
        // ErrorUtils.
        if (response != null) {
            ErrorUtils.handleRetrofitError(response, method, "requestAccessToken()");
        }
    }

    public void afterRefreshTokenFailureOperation(Response<?> response, String method) {
        if (response != null) {
            ErrorUtils.handleRetrofitError(response, method, "requestRefreshAccessToken()");
            // Only 401 and 403 end the session. Other codes are reported but leave tokens and
            // preferences untouched, and a null response broadcasts logout without clearing
            // anything.
            switch (response.code()) {
                case 403:
                case 401:
                    // refresh was rejected: drop the stored session
                    SharedPrefUtil.getInstance(mContext, "Cyvozo").clear();
                    Constants.accessToken = null;
                    Constants.refreshToken = null;
                    CookieManager.getInstance().removeAllCookie();
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(
                            "android.cyvozo.profile.loggedout.ACTION"));
                    break;
            }
        } else {
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(
                    "android.cyvozo.profile.loggedout.ACTION"));
        }
    }

    /**
     * A user-info failure changes no state here.
     */
    public void afterUserInfoFailureOperation(Response<?> response,String method) {
        // do nothing
    }

    public static void doLogout(Activity context) {
        Constants.accessToken = null;
        Constants.refreshToken = null;
        Constants.isBookingMovieFetched = false;

        // The user id is read before the preference file is cleared below.
        String eventName = LoginHelper.getUser(context).getUserId();
        AnalyticsManager.Companion.getInstace(context).sendEvent("auth", "logout", eventName);
        CustomEvent customEvent = new CustomEvent("Logout");
        customEvent.putCustomAttribute("user", eventName);
        Answers.getInstance().logCustom(customEvent);

        SharedPrefUtil.getInstance(context, "Cyvozo").clear();
        if (null != context) {
            // Makes the Activity rebuild its options menu for the logged-out state.
            context.invalidateOptionsMenu();
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(
                    "android.cyvozo.profile.loggedout.ACTION"));
        }
        // On API 22 and later, removeAllCookies runs asynchronously and flush writes the emptied
        // store to disk; older versions use removeAllCookie.
        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            if (null != context)
                CookieManager.getInstance().removeAllCookie();
        }
    }

    public void setLoginTaskTriggered(boolean loginTaskTriggered) {
        this.loginTaskTriggered = loginTaskTriggered;
    }

    public boolean shouldDoLogout() {
        return doLogout;
    }

    public void setDoLogout(boolean doLogout) {
        this.doLogout = doLogout;
    }

    public boolean shouldFetchToken() {
        return shouldFetchToken;
    }

    public void setShouldFetchToken(boolean shouldFetchToken) {
        this.shouldFetchToken = shouldFetchToken;
    }

    public boolean shouldUpdateProfile() {
        return shouldUpdateProfile;
    }

    public void setShouldUpdateProfile(boolean shouldUpdateProfile) {
        this.shouldUpdateProfile = shouldUpdateProfile;
    }

    public boolean isShouldOpenComingSoon() {
        return shouldOpenComingSoon;
    }

    public void setShouldOpenComingSoon(boolean shouldOpenComingSoon) {
        this.shouldOpenComingSoon = shouldOpenComingSoon;
    }

    public boolean isShouldOpenProfile() {
        return shouldOpenProfile;
    }

    public void setShouldOpenProfile(boolean shouldOpenProfile) {
        this.shouldOpenProfile = shouldOpenProfile;
    }
}
