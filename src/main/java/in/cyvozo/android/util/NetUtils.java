/*
 * Builds a user agent of the form app name/app version/Android/OS release/device name, computes it
 * once and caches it in a static field; the device name comes from the build's manufacturer and
 * model, with word starts capitalized.
 */
package in.cyvozo.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import in.cyvozo.android.Constants;

/**
 * Helper class for building the user agent and device name.
 */
public class NetUtils {

    private static final String TAG = "NetUtils";

    private static String mUserAgent;
    public static String getUserAgent(Context context) {
        // Computed once per process; if the package lookup fails, the bare app name is cached and
        // later calls do not retry.
        if (mUserAgent == null) {
            mUserAgent = Constants.APP_NAME;
            try {
                String pkg = context.getPackageName();
                String appVersion = context.getPackageManager().getPackageInfo(pkg, 0).versionName;
                String deviceName = getDeviceName();
                String androidVersion = Build.VERSION.RELEASE;
                mUserAgent += "/" + appVersion + "/Android/" + androidVersion + "/" + deviceName;
            } catch (PackageManager.NameNotFoundException e) {
                // Ignore, keep the bare app name as user agent.
            }
        }

        return mUserAgent;
    }

    /**
     * Upper-cases the first letter at the start and after any whitespace; non-letters pass through
     * without using up that turn, so "1st place" becomes "1St Place".
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) return s;

        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) capitalizeNext = true;
                phrase += c;
            }
        }
        return phrase;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // A model that already starts with the manufacturer (case-sensitive) is used alone, so the
        // name is not repeated: manufacturer "acme" with model "acme one" gives "Acme One".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else if (manufacturer.equalsIgnoreCase("HTC")) {
            return "HTC " + model;
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }
}
