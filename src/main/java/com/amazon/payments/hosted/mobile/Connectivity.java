/*
 * Reports the device as online only when the connectivity service exists, has an active network,
 * and that network is fully connected.
 */
package com.amazon.payments.hosted.mobile;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection.
 */
public final class Connectivity {

    private Connectivity() {
    }

    public static boolean isOnline(final Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is still connecting counts as offline here.
        return network != null && network.isConnected();
    }
}
