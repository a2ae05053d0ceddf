package com.lansaro.android.fingerprint.internal;

import org.json.JSONObject;

/**
 * This is an interface to any object that can represent itself as a JSONObject.
 *
 */
public interface JsonSource
{

    /**
     * Returns a JSON representation of this object.
     *
     * @return A JSON object containing data which represents this object.
     */
    JSONObject toJson();
}
