/*
 * Turns the outcomes of a permission request into {"permissions": [...]}, building each entry with
 * PermissionResult.toJson in list order.
 */
package com.valdano.intent.sdk.model;

import com.valdano.intent.sdk.callback.JsonPayload;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The outcomes of a permission request, sent back to the web UI. */
public class PermissionResponse extends JsonPayload {
    /**
     * Must be set before toJson is called; a null list throws NullPointerException in the loop.
     */
    public List<PermissionResult> permissions;

    @Override
    public JSONObject toJson() {
        JSONArray results = new JSONArray();
        for (PermissionResult result : permissions) {
            results.put(result.toJson());
        }
        // JSONException is checked, so it is rethrown as IllegalStateException to keep toJson free
        // of a throws clause.
        try {
            return new JSONObject().put("permissions", results);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
