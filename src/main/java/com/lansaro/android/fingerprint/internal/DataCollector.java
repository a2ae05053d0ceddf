package com.lansaro.android.fingerprint.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/** The device and app sources the fingerprint attributes are read from. */
class DataCollector {

    final Context context;
    final TelephonyManager telephonyManager;

    DataCollector(Context context) {
        this.context = context;
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The version name of the app the SDK runs in. */
    String getPackageVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
