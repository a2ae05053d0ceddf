/*
 * Parses the web UI's JSON permission request into a list of permission names, kept in the order
 * the array lists them.
 */
package com.valdano.intent.sdk.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The web UI's request for permissions: {"permissions": ["READ_SMS", ...]}. */
public class PermissionRequest {
    private final List<String> permissions = new ArrayList<>();

    /**
     * Malformed JSON, a missing "permissions" key or a value that is not an array throws
     * JSONException, which is rethrown as IllegalArgumentException with the cause attached.
     */
    public static PermissionRequest fromJson(String json) {
        PermissionRequest request = new PermissionRequest();
        try {
            JSONArray names = new JSONObject(json).getJSONArray("permissions");
            for (int i = 0; i < names.length(); i++) {
                request.permissions.add(names.getString(i));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return request;
    }

    /**
     * Returns the internal list itself, so a caller that changes it changes this request.
     */
    public List<String> getPermissions() {
        return permissions;
    }
}
