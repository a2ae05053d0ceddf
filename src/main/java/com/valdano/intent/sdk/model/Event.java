/*
 * Carries an event's name and attribute map, and builds the JSON object that ApiClient puts into
 * each batch.
 */
package com.valdano.intent.sdk.model;

import com.valdano.intent.sdk.callback.JsonPayload;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** A tracked event: its name and attributes. */
public class Event extends JsonPayload {
    private String name;
    private Map<String, String> attributes;

    public void setName(String name) {
        this.name = name;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    @Override
    public JSONObject toJson() {
        try {
            // The attribute map becomes a nested object built from its entries. Because org.json's
            // put drops a key whose value is null, an unset name leaves "name" out.
            return new JSONObject().put("name", name).put("attributes", new JSONObject(attributes));
        } catch (JSONException e) {
            // A JSONException becomes an unchecked exception and reaches ApiClient.sendEvents'
            // caller.
            throw new IllegalStateException(e);
        }
    }
}
