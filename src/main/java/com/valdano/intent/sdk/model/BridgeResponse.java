/*
 * Wraps one payload and renders it as a JSON string under the "data" key.
 */
package com.valdano.intent.sdk.model;

import com.valdano.intent.sdk.callback.JsonPayload;

import org.json.JSONException;
import org.json.JSONObject;

/** The body of a bridge event: {"data": payload}. */
public class BridgeResponse<T extends JsonPayload> {
    private T data;

    public void setData(T data) {
        this.data = data;
    }

    public String toJsonString() {
        try {
            // The payload must be set before this call, since an unset payload makes data.toJson()
            // throw.
            return new JSONObject().put("data", data.toJson()).toString();
        } catch (JSONException e) {
            // A JSONException becomes an unchecked exception, so callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
