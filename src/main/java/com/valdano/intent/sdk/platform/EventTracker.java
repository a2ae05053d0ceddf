/*
 * Sends analytics events to the backend through ApiClient, attaching an auth token set beforehand
 * with setAuthToken; each trackEvent call posts a one-element event array.
 */
package com.valdano.intent.sdk.platform;

import com.valdano.intent.sdk.api.ApiClient;
import com.valdano.intent.sdk.model.Event;
import com.valdano.intent.sdk.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {
    private ApiClient api;
    /**
     * Stays null until setAuthToken is called; until then the header is sent with a null value.
     */
    private String authToken;
    private String tag = "EventManager";

    public EventTracker(ApiClient api) {
        this.api = api;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }


    /**
     * Method to send or track an event
     * to the backend
     *
     * @param name Event Name
     * @param attributes Data associated with the event
     */
    public void trackEvent(String name, Map<String, String> attributes) {
        LogUtils.debug(tag, "Sending event : " + name);
        Event event = new Event();
        event.setName(name);
        Map<String, String> params = new HashMap<>();
        params.put("eventTime", String.valueOf(System.currentTimeMillis()));
        params.put("intentSupported", String.valueOf(true));
        if (attributes != null) {
            // Added after the defaults, so caller attributes named eventTime or intentSupported
            // replace them.
            params.putAll(attributes);
        }
        event.setAttributes(params);
        Map<String, String> headers = new HashMap<>();
        headers.put("X-AUTH-TOKEN", authToken);
        api.sendEvents(headers, new Event[]{event});
    }
}
