/*
 * Sends tracked events to the backend: sendEvents reads the base address from the DataStore,
 * serializes the events on the caller's thread and hands the bytes to post on a new thread.
 * Network failures are logged in post and never reach the caller.
 */
package com.valdano.intent.sdk.api;

import android.content.Context;

import com.valdano.intent.sdk.model.Event;
import com.valdano.intent.sdk.util.DataStore;
import com.valdano.intent.sdk.util.LogUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONArray;

/**
 * Calls the SDK's backend. Its address is the "api_base_url" setting of the SDK's ConfigStore; while
 * that is not set, nothing is sent.
 */
public class ApiClient {
    static final String BASE_URL_KEY = "api_base_url";
    private static final String TAG = "ApiClient";

    private final Context context;
    private final DeviceInfo deviceInfo;
    private final DataStore dataStore;

    public ApiClient(Context context, DeviceInfo deviceInfo, DataStore dataStore) {
        this.context = context;
        this.deviceInfo = deviceInfo;
        this.dataStore = dataStore;
    }

    /** Posts the events as a JSON array to {base}/events, off the calling thread. */
    public void sendEvents(final Map<String, String> headers, Event[] events) {
        // The address is read on each call, so a changed setting applies to the next send. A null
        // address drops these events; they are not kept for later.
        final String baseUrl = dataStore.getString(BASE_URL_KEY);
        if (baseUrl == null) {
            LogUtils.debug(TAG, "No backend address set, events not sent");
            return;
        }
        // Serializing happens here, on the caller's thread, so an Event.toJson failure is thrown
        // to the caller. The array keeps the order of the input array.
        JSONArray array = new JSONArray();
        for (Event event : events) {
            array.put(event.toJson());
        }
        final byte[] body = array.toString().getBytes(StandardCharsets.UTF_8);
        // Each call starts its own thread, so two batches may reach the server in either order.
        new Thread(() -> post(baseUrl + "/events", headers, body)).start();
    }

    private void post(String address, Map<String, String> headers, byte[] body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setRequestMethod("POST");
            // Output must be enabled before getOutputStream can write the body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // Headers with null values are skipped. A caller header named Content-Type
                // replaces the JSON default set above.
                if (header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // The stream is closed before the response code is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            // The status is only logged, so an error status is not treated as a failure.
            LogUtils.debug(TAG, "Events sent: " + connection.getResponseCode());
        } catch (IOException e) {
            LogUtils.error(e);
        } finally {
            // The connection is null when opening it threw, so disconnect is skipped in that case.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
