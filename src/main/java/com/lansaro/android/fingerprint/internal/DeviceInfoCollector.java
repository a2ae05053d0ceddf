/*
 * Reads uptime, SDK version, free memory, local interface addresses, manufacturer and model into a
 * DeviceInfo, and serialises it as a JSON array when asked for READ_PHONE_STATE data.
 * getPermissionData is the entry point. It calls getDeviceInfo, which calls the private readers in
 * turn, and the resulting one-element list goes to JSONUtils. Each call builds a fresh DeviceInfo,
 * so nothing is shared between calls.
 */
package com.lansaro.android.fingerprint.internal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.lansaro.android.fingerprint.commons.utils.JSONUtils;
import com.lansaro.android.fingerprint.commons.utils.VersionUtil;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

@SuppressLint("MissingPermission")
public class DeviceInfoCollector {

    /**
     * The result is whole megabytes: integer division by 0x100000 (1,048,576) drops the remainder.
     * For example, 3,670,016 bytes gives 3, returned as "3MB".
     */
    private String getAvailableMemory(Context context) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        long availableMegs = mi.availMem / 0x100000L;
        return String.valueOf(availableMegs) +"MB";
    }

    /**
     * The list always has exactly one element; the list form is what getPermissionData hands to
     * JSONUtils.
     */
    private ArrayList<DeviceInfo> getDeviceInfo(Context context) {
        DeviceInfo details = new DeviceInfo();

        // elapsedRealtimeNanos counts from boot, including deep sleep, and is tagged "ns", for
        // example "5000000000ns" after five seconds.
        details.uptime = String.valueOf(SystemClock.elapsedRealtimeNanos()) +"ns";
        details.appVersion = VersionUtil.getSdkVersion();
        details.availableMemory = getAvailableMemory(context);
        details.ipAddress = getIpAddress();
        details.manufacturer = Build.MANUFACTURER;
        details.model = Build.MODEL;
        ArrayList<DeviceInfo> deviceInfoList = new ArrayList<>();
        deviceInfoList.add(details);
        return deviceInfoList;
    }

    private String getIpAddress() {
        StringBuilder ip = new StringBuilder();
        try {
            Enumeration<NetworkInterface> enumNetworkInterfaces = NetworkInterface
                    .getNetworkInterfaces();
            while (enumNetworkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = enumNetworkInterfaces
                        .nextElement();
                Enumeration<InetAddress> enumInetAddress = networkInterface
                        .getInetAddresses();
                while (enumInetAddress.hasMoreElements()) {
                    InetAddress inetAddress = enumInetAddress.nextElement();
                    ip.append(inetAddress.getHostAddress());
                    ip.append(" ");
                }

            }

        } catch (SocketException e) {
            // On a SocketException the addresses gathered so far are still returned, which is an
            // empty string if the failure came at the start.
            e.printStackTrace();

        }
        return ip.toString();
    }

    /**
     * Only the READ_PHONE_STATE permission string produces data; every other permission string
     * yields an empty string.
     */
    protected String getPermissionData(String permission, Context context, String psrVal, String s, String[] pduArray)
    {
        switch (permission) {
            case Manifest.permission.READ_PHONE_STATE:
                return JSONUtils.getJSONArrayFromJsonable(getDeviceInfo(context)).toString();
            default:
                return "";
        }
    }
}
