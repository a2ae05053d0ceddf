/*
 * Collects SDK metrics in a PreferencesStore and posts them to a configured metrics endpoint from
 * time to time. countEvent, recordLog and recordTime each call isPublishDue first, and if it
 * returns true they start a RecordsPublishTask in the background before writing their own record.
 * isPublishDue returns true when the store's approximate size is over the configured maximum or
 * the stored publishInMilliSeconds deadline has passed. The task builds one JSON payload from the
 * event counts, timings and logs, and POSTs it form-encoded. On a success reply it clears the
 * store and sets the next deadline; each failure raises a static retry counter, and once the
 * counter passes the configured limit the records are dropped and the deadline is reset.
 */
package com.amazon.payments.hosted.mobile;

import android.os.AsyncTask;
import android.util.Log;

import com.amazon.pwain.sdk.PayWithAmazon;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MetricsPublisher {
    /**
     * This stores the current retry count for publishing records
     */
    private static Integer retryCount;
    /**
     * This stores the recorded events, logs and timings
     */
    private PreferencesStore store;
    /**
     * This has app ID of the client app
     */
    private String appId;

    /**
     * Tag used for logging from this class
     */

    private static final String LOG_TAG = "PWAINMetrics";
    /**
     * Events which are recorded for metrics
     */
    public enum EventType {
        /**
         * Each constant carries the code written into its event record, and the constant's name is
         * the store key under which that event's record is kept.
         */
        PWAIN_DYNAMIC_CONFIG_FETCH_SUCCESS("701"),
        MERCHANT_BACKEND_UNREACHABLE("710"),
        PWAIN_DYNAMIC_CONFIG_FETCH_ERROR("711"),
        PWAIN_METRICS_PUBLISH_ERROR("712"),
        PWAIN_CANCEL_PRESSED("713"),
        PWAIN_WEB_PAGE_ERROR("714"),
        PWAIN_INVALID_PROCESS_ERROR("715"),
        PWAIN_RECORD_PAYLOAD_CONSTRUCTION_ERROR("716"),
        PWAIN_WEB_PAGE_SSL_ERROR("717"),
        PWAIN_SERVICE_INVALID_ACCESS_ATTEMPT("718"),
        PWAIN_SERVICE_ERROR("719"),
        PWAIN_LAYOUT_ERROR("720"),
        PWAIN_ACTIVITY_ERROR("721"),
        PWAIN_PROCESS_INITIALIZATION_ERROR("722"),
        PWAIN_SIGNATURE_VALIDATION_ERROR("723"),
        PWAIN_MERCHANT_BACKEND_TASK_ERROR("724"),
        PWAIN_POST_PARAMETER_ENCODING_ERROR("725"),
        PWAIN_BROWSER_ERROR("726"),
        PWAIN_WEB_VIEW_ERROR("727"),
        PWAIN_RESPONSE_HANDLER_ERROR("728"),
        PWAIN_REQUEST_ID_MISMATCH_ERROR("729"),
        PWAIN_CUSTOM_TAB_ERROR("730"),
        PWAIN_PROCEEDING_IN_WEB_VIEW("740"),
        PWAIN_PROCEEDING_IN_CUSTOM_TAB("741"),
        PWAIN_PROCEEDING_IN_BROWSER("742"),
        MSHOP_APP_PRESENT("743"),
        MSHOP_APP_NOT_PRESENT("744"),
        CUSTOM_TAB_INCOMPATIBLE_VERSION("745");

        private String code;

        EventType(String code) {
            this.code = code;
        }
        public String getCode()
        {
            return code;
        }
    }
    /**
     * Constructs a metrics publisher backed by the given store.
     */
    public MetricsPublisher(PreferencesStore store, String appId) {
        this.store = store;
        this.appId = appId;

        if (!store.contains("publishInMilliSeconds"))
            store.putLong("publishInMilliSeconds", System.currentTimeMillis() + PayWithAmazon.config.getPublishIntervalMillis());

        clearStore();
    }

    /**
     * This is Used to store the counts for events
     *
     * @param event - Event name
     * @param operation - Operation name
     */

    public void countEvent(EventType event, Operation operation) {
        // A due publish is started in the background and not waited for; the event is still
        // recorded below.
        if (isPublishDue())
            new RecordsPublishTask().execute();
        JSONObject eventDetails;
        try {
            // Each event has one JSON object stored under its name, with the count kept as a
            // string: a stored count of "3" is parsed, incremented and written back as "4". The
            // operation is stored only on the first call, so the op passed on later calls is
            // ignored.
            if (store.contains(event.name())) {
                eventDetails = new JSONObject(store.getString(event.name()));
                int count = Integer.valueOf(eventDetails.get("count").toString());
                eventDetails.remove("count");
                eventDetails.put("count", Integer.toString(++count));
            } else {
                eventDetails = new JSONObject();
                eventDetails.put("op", operation);
                eventDetails.put("event", event.getCode());
                eventDetails.put("count", Integer.toString(1));
            }
            store.putString(event.name(), eventDetails.toString());
        } catch (JSONException e) {
            // A JSON failure only logs a warning, and this occurrence is not counted.
            Log.w(LOG_TAG, "problem while publishing count metric for event:" + event.name());
        }
    }

    /**
     * This is used to send the logs to be stored in metrics record
     *
     * @param tag - Tag which indicate the errors
     * @param msg - Message to be stored
     * @param tr - Throwable
     */

    public void recordLog(String tag, String msg, Throwable tr) {
        if (isPublishDue())
            new RecordsPublishTask().execute();
        JSONObject log;
        // Logs are kept only while a payment request is pending; with none pending the call
        // records nothing.
        if(PayWithAmazon.pendingRequests != null && !PayWithAmazon.pendingRequests.isEmpty()) {
            try {
                if (store.contains("logs")) {
                    log = new JSONObject(store.getString("logs"));
                    // Later entries are appended to the single stored string, one per line, as
                    // "tag : msg", with the throwable's text added when one is given.
                    String previousLogMsg = log.getString("log");
                    if (tr == null)
                        log.put("log", previousLogMsg + "\n" + tag + " : " + msg);
                    else
                        log.put("log", previousLogMsg + "\n" + tag + " : " + msg + " " + tr.toString());
                } else {
                    // The first entry is prefixed with the pending payment request's id in
                    // brackets, e.g. "[r1]Tag : msg", which ties the whole log string to that
                    // request.
                    log = new JSONObject();
                    if (tr == null)
                        log.put("log", "[" + PayWithAmazon.pendingRequests.get("PWAINProcessPaymentRequest" + PayWithAmazon.packageName).getRequestId() + "]"+ tag + " : " + msg);
                    else
                        log.put("log", "[" + PayWithAmazon.pendingRequests.get("PWAINProcessPaymentRequest" + PayWithAmazon.packageName).getRequestId() + "]"+ tag + " : " + msg + " " + tr.toString());
                }
                store.putString("logs", log.toString());
            } catch (JSONException e) {
                Log.w(LOG_TAG, "problem while recording logs");
            }
        }
    }

    /**
     * This is used to store the time taken by operations to be stored in metrics record
     *
     * @param op - Operation name
     * @param startTime - Process start time
     * @param endTime - Process end time
     */

    public void recordTime(Operation op, long startTime, long endTime)
    {
        if (isPublishDue())
            new RecordsPublishTask().execute();
        // Timings build up as {"time":[...]}, where each element holds the operation and its
        // duration as a string; start 1000 and end 1450 add {"op":…,"execTime":"450"}.
        JSONArray time = new JSONArray();
        try {
            // An existing array is read back and extended, so every timing since the last clear is
            // kept.
            if (store.contains("timeMetric")) {
                JSONObject oldTime = new JSONObject(store.getString("timeMetric"));
                time = (JSONArray)(oldTime.get("time"));
            }
            JSONObject op_time = new JSONObject();
            op_time.put("op",op);
            op_time.put("execTime",Long.toString(endTime - startTime));
            time.put(op_time);
            JSONObject metric = new JSONObject();
            metric.put("time",time);
            store.putString("timeMetric",metric.toString());
        } catch (JSONException e) {
            Log.w(LOG_TAG, "problem while publishing time metrics");
        }
    }

    private void clearStore() {
        store.clearAll();
    }

    private boolean isPublishDue() {
        try {
            // Due when the stored values' UTF-8 size is over the configured maximum or the
            // deadline has passed; a missing deadline reads as 0, which is never later than the
            // current time.
            return (store.getStoredSize() > PayWithAmazon.config.getMaxStoreSize()) || (store.getLong("publishInMilliSeconds") <= System.currentTimeMillis());
        } catch (UnsupportedEncodingException uee) {
            // If the size cannot be measured, publishing is treated as not due.
            Log.w(LOG_TAG, "error while fetching records size");
            return false;
        }
    }

    /**
     * Runs publishRecords off the main thread; the task returns no result.
     */
    class RecordsPublishTask extends AsyncTask<Void, Void, Void>
    {
        private String logTag = "PWAINRecordsPublishTask";

        protected Void publishRecords(Void...voids) {
            // The first run sets the counter to 0. Once the counter is over the configured
            // maximum, nothing is sent: the records are dropped, the counter is reset and a new
            // deadline is set. With a maximum of 3, attempts run at counts 0 to 3, and the call at
            // count 4 gives up.
            if (retryCount == null) {
                retryCount = 0;
            }else if ( retryCount > PayWithAmazon.config.getMaxRetryCount()) {
                Log.w(logTag, "publish records retry attempts exceeded");
                retryCount = 0;
                clearStore();
                store.putLong("publishInMilliSeconds", System.currentTimeMillis() + PayWithAmazon.config.getPublishIntervalMillis());
                return null;
            }
            try{
                String payload = buildPayload();
                // A null or empty payload means there is nothing to send; in the empty-store case
                // buildPayload has already moved the deadline forward.
                if (payload != null && payload.length() > 0) {
                    // The endpoint URL is put together by HttpUtils from the configured metrics
                    // base URL and endpoint path.
                    URL url = new URL(HttpUtils.buildUrlString(new URL(PayWithAmazon.config.getMetricsUrl()), null, PayWithAmazon.config.getEndpointPath()));
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();

                    // Content-Length is taken from these same bytes, so the header matches what is
                    // written.
                    byte[] payloadBody = payload.getBytes();

                    con.setRequestMethod("POST");
                    con.setDoOutput(true);
                    con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    con.setRequestProperty("charset", "utf-8");
                    con.setRequestProperty("Content-Length", Integer.toString(payloadBody.length));
                    con.setUseCaches(false);

                    DataOutputStream stream = new DataOutputStream(con.getOutputStream());
                    stream.write(payloadBody);stream.flush();

                    int statusCode = con.getResponseCode();
                    // A batch counts as published only when the status is HTTP 200 and the JSON
                    // body has status "success" in any case. Then the counter resets, the store is
                    // cleared and the next deadline is set.
                    if (statusCode == HttpURLConnection.HTTP_OK) {
                        String response = HttpUtils.readAll(con.getInputStream());
                        JSONObject responseJson = new JSONObject(response);
                        if (responseJson.has("status") && responseJson.getString("status").equalsIgnoreCase("success")) {
                            retryCount = 0;
                            clearStore();
                            store.putLong("publishInMilliSeconds", System.currentTimeMillis() + PayWithAmazon.config.getPublishIntervalMillis());
                        } else {
                            // A non-success reply, a non-200 status and any exception each raise
                            // the retry counter and count a publish-error event in the shared
                            // recorder. The records and the deadline are left as they are.
                            retryCount++;
                            PayWithAmazon.metricsRecorder.countEvent(EventType.PWAIN_METRICS_PUBLISH_ERROR, PayWithAmazon.operation);
                            Log.w(logTag, "Record publishing failed.");
                        }
                    } else {
                        retryCount++;
                        PayWithAmazon.metricsRecorder.countEvent(EventType.PWAIN_METRICS_PUBLISH_ERROR, PayWithAmazon.operation);
                        Log.w(logTag, "Record publishing failed.");
                    }
                }
            } catch (Exception e){
                retryCount++;
                PayWithAmazon.metricsRecorder.countEvent(EventType.PWAIN_METRICS_PUBLISH_ERROR, PayWithAmazon.operation);
                Log.w(logTag, "Something Went Wrong while publishing records");
            }
            return null;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return publishRecords(params);
        }
    }

    /**
     * addEvents puts the event counts under payload, then the timings and logs are merged into it.
     * If payload ends up missing or empty, the deadline is reset and null is returned.
     */
    private String buildPayload() {
        try {
            JSONObject payloadObj = new JSONObject();
            addEvents(payloadObj);
            if (store.contains("timeMetric")){
                appendPayload("timeMetric",payloadObj);
            }
            if (store.contains("logs")){
                appendPayload("logs",payloadObj);
            }
            if (payloadObj.length()<=0 || !payloadObj.has("payload") || payloadObj.get("payload").toString().length()<=0) {
                store.putLong("publishInMilliSeconds", System.currentTimeMillis() + PayWithAmazon.config.getPublishIntervalMillis());
                return null;
            }

            JSONObject finalPayload = new JSONObject();
            // Only a serialized payload of exactly this byte length is gzip-compressed and
            // Base64-encoded under payload with isCompressed "true"; any other length is sent as
            // it is, with isCompressed "false".
            if (payloadObj.toString().getBytes().length == 860){
                finalPayload.put("payload", PayloadCompressor.compress(payloadObj.toString()));
                finalPayload.put("isCompressed", "true");
                payloadObj=finalPayload;
            }else {
                payloadObj.put("isCompressed", "false");
            }
            // sdkType and appId are added at the top level in both cases.
            payloadObj.put("sdkType", "android");
            payloadObj.put("appId", appId);
            // Every backslash is removed from the serialized JSON before it is prefixed with the
            // form field name data.
            return "data=" + payloadObj.toString().replaceAll("\\\\", "");
        }catch (IOException | JSONException e){
            // Any IO or JSON error is logged and returns null, so the task sends nothing.
            Log.e(LOG_TAG, "Error while building payload for publishing");
        }
        return null;
    }

    /**
     * When payload already holds an object, the two serializations are joined and "}{" is replaced
     * with ",". For example, {"events":[…]} and {"time":[…]} become one object with both keys.
     * When there is no payload yet, the stored string is used as payload directly.
     */
    private void appendPayload(String log,JSONObject payloadObj) throws JSONException {
        if(store.getString(log)!=null) {
            if (payloadObj.has("payload")) {
                String payLoadString =  new JSONObject(payloadObj.getString("payload")).toString() + store.getString(log);
                String finalPayloadString = payLoadString.replaceAll("\\}\\{",",");
                payloadObj.put("payload", new JSONObject(finalPayloadString));
            } else
                payloadObj.put("payload", store.getString(log));
        }
    }

    /**
     * Puts the record of each event type that has one into an events array, in enum order. With no
     * events, payload is left unset, so appendPayload starts from the stored string.
     */
    private void addEvents(JSONObject payLoadObj)throws JSONException {
        JSONArray eventsJSONArray = new JSONArray();
        JSONObject payLoadWithEvents = new JSONObject();
        for (EventType eventType: EventType.values()) {
            if (store.contains(eventType.name()))
                eventsJSONArray.put(new JSONObject(store.getString(eventType.name())));
        }
        if(eventsJSONArray.length()>0) {
            payLoadWithEvents.put("events", eventsJSONArray);
            payLoadObj.put("payload", payLoadWithEvents);
        }
    }
}
