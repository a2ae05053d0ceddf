/*
 * Base type for payload objects, each of which converts itself to an org.json JSONObject.
 */
package com.valdano.intent.sdk.callback;

import org.json.JSONObject;

public abstract class JsonPayload {

    public abstract JSONObject toJson();
}
