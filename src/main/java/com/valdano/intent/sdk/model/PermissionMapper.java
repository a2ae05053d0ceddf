package com.valdano.intent.sdk.model;

import java.util.List;

/**
 * Maps between the permission names the web UI uses (READ_SMS) and Android's
 * (android.permission.READ_SMS).
 */
public final class PermissionMapper {
    private static final String ANDROID_PREFIX = "android.permission.";

    private PermissionMapper() {
    }

    public static String fromAndroidPermission(String permission) {
        return permission.startsWith(ANDROID_PREFIX) ? permission.substring(ANDROID_PREFIX.length()) : permission;
    }

    /** Rewrites the list in place into Android permission names. */
    public static void toAndroidPermissions(List<String> permissions) {
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i);
            if (!permission.startsWith(ANDROID_PREFIX)) {
                permissions.set(i, ANDROID_PREFIX + permission);
            }
        }
    }
}
