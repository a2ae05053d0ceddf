/*
 * Static helpers that check whether a runtime permission is already held and map a denied
 * permission to an error code string.
 */
package com.valdano.intent.sdk.platform;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static String getPermissionDeniedMessage(String permission) {
        String errorCode = null;
        // Only SEND_SMS, READ_SMS and READ_PHONE_STATE have codes; any other permission returns
        // null, and a null argument throws NullPointerException from the string switch.
        switch (permission) {
            case Manifest.permission.SEND_SMS:
                errorCode = "PERMISSION_DENIED_SEND_SMS";
                break;
            case Manifest.permission.READ_SMS:
                errorCode = "PERMISSION_DENIED_READ_SMS";
                break;
            case Manifest.permission.READ_PHONE_STATE:
                errorCode = "PERMISSION_DENIED_READ_PHONE_STATE";
                break;
        }

        return errorCode;
    }

    public static boolean isPermissionGranted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
