/*
 * Turns one permission's outcome into a JSON object with "permission", "granted" and
 * "shouldShowRationale" keys.
 */
package com.valdano.intent.sdk.model;

import com.valdano.intent.sdk.callback.JsonPayload;

import org.json.JSONException;
import org.json.JSONObject;

/** The outcome for one requested permission. */
public class PermissionResult extends JsonPayload {
    public String permission;
    public boolean granted;
    public boolean shouldShowRationale;

    @Override
    public JSONObject toJson() {
        try {
            // A null permission leaves out the "permission" key, because org.json's put with a
            // null value removes the key.
            return new JSONObject().put("permission", permission).put("granted", granted)
                    .put("shouldShowRationale", shouldShowRationale);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
