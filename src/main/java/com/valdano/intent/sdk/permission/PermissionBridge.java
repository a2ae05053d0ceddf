/*
 * Carries permission requests from WebView JavaScript to Android and reports the outcome back
 * through a NativeBridge. seekPermission stores the caller's id and name, parses the JSON request
 * and asks the activity for the permissions. onPermissionResult later turns the grant arrays into
 * PermissionResult entries and sends them as one event tagged with that stored id and name. Only
 * one id and name are kept, so a second request made before the first result arrives overwrites
 * them.
 */
package com.valdano.intent.sdk.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.JavascriptInterface;

import androidx.core.app.ActivityCompat;

import com.valdano.intent.sdk.callback.NativeBridge;
import com.valdano.intent.sdk.model.BridgeResponse;
import com.valdano.intent.sdk.model.PermissionMapper;
import com.valdano.intent.sdk.model.PermissionRequest;
import com.valdano.intent.sdk.model.PermissionResponse;
import com.valdano.intent.sdk.model.PermissionResult;
import com.valdano.intent.sdk.model.ResponseStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to trigger permission seek and sending
 * the response back to the UI
 */
public class PermissionBridge {
    private Activity activity;
    private NativeBridge bridge;
    /**
     * Set by seekPermission and read by onPermissionResult, so seekPermission must run first or
     * the event goes out with a null id and name.
     */
    private String callbackId;
    private String callbackName;

    public PermissionBridge(Activity activity, NativeBridge bridge) {
        this.activity = activity;
        this.bridge = bridge;
    }


    /**
     * Method to process the permission grant / denial callback
     *
     * @param permissions  permissions requested
     * @param grantResults grant result for each requested permission
     */
    public void onPermissionResult(String[] permissions, int[] grantResults) {
        List<PermissionResult> permissionList = new ArrayList<>(permissions.length);
        for (int i=0;i < grantResults.length;i++) {
            PermissionResult permissionObj = new PermissionResult();
            permissionObj.permission = PermissionMapper.fromAndroidPermission(permissions[i]);
            permissionObj.granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            permissionObj.shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            permissionList.add(permissionObj);
        }
        BridgeResponse builder = new BridgeResponse<>();
        PermissionResponse payload = new PermissionResponse();
        payload.permissions = permissionList;
        builder.setData(payload);
        // The status is always SUCCESS, even when every permission was denied; a denial shows only
        // in each entry's granted flag.
        bridge.sendEvent(callbackName, null, ResponseStatus.SUCCESS.getValue(), callbackId, builder.toJsonString());
    }

    @JavascriptInterface
    public void openSettingsPageForPermission(String id, String version, String payload) {
        // Ignores all three arguments and opens the system app-details settings screen for this
        // app's own package.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // Started from the Activity itself, so the intent needs no new-task flag.
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void seekPermission(String id, String payload, String name) {
        this.callbackId = id;
        this.callbackName = name;
        PermissionRequest request = PermissionRequest.fromJson(payload);
        List<String> permissions = request.getPermissions();
        PermissionMapper.toAndroidPermissions(permissions);
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]),
                1011);
    }
}
