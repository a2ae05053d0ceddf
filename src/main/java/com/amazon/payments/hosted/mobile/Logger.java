package com.amazon.payments.hosted.mobile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import com.amazon.pwain.sdk.PayWithAmazon;

/**
 * The SDK's log. Every message goes to logcat; those of a level that the {@link Config} publishes
 * are also recorded for the metrics, in the caller's process directly or, from the PWAIN process,
 * through the PWAIN service (messages 1, 2 and 21).
 */
public final class Logger {

    public enum LogLevel {
        DEBUG,
        INFO,
        WARNING,
        ERROR
    }

    private Logger() {
    }

    /**
     * Logs to logcat only.
     */
    public static void logLocal(final LogLevel level, final String tag, final String msg, final Throwable tr) {
        switch (level) {
            case DEBUG:
                Log.d(tag, msg, tr);
                break;
            case INFO:
                Log.i(tag, msg, tr);
                break;
            case WARNING:
                Log.w(tag, msg, tr);
                break;
            default:
                Log.e(tag, msg, tr);
        }
    }

    /**
     * Logs to logcat, and records the message for the metrics where a payment is being made.
     */
    public static void log(final LogLevel level, final String tag, final String msg, final Throwable tr) {
        logLocal(level, tag, msg, tr);
        if (PayWithAmazon.metricsRecorder != null && PayWithAmazon.config != null
                && PayWithAmazon.config.shouldPublish(level)) {
            PayWithAmazon.metricsRecorder.recordLog(tag, msg, tr);
        }
    }

    /**
     * Logs to logcat, and asks the PWAIN service behind the messenger whether the message is to be
     * published; if it is, the message is sent to the service's metrics.
     */
    public static void log(final LogLevel level, final String tag, final String msg, final Throwable tr,
                           final Messenger mClient) {
        logLocal(level, tag, msg, tr);
        if (mClient == null) {
            return;
        }
        try {
            Bundle data = new Bundle();
            data.putSerializable("logLevel", level);
            data.putSerializable("throwable", tr);
            data.putString("logTag", tag);
            data.putString("message", msg);
            Message query = Message.obtain(null, 1);
            query.setData(data);
            query.replyTo = new Messenger(new PublishHandler(mClient));
            mClient.send(query);
        } catch (Exception e) {
            logLocal(LogLevel.WARNING, tag, "Unable to reach the pwain service for logging", e);
        }
    }

    /**
     * Receives the service's answer (message 2) and sends the log on when it is to be published.
     */
    private static final class PublishHandler extends Handler {
        private final Messenger service;

        PublishHandler(final Messenger service) {
            super(Looper.getMainLooper());
            this.service = service;
        }

        @Override
        public void handleMessage(final Message reply) {
            Bundle data = reply.getData();
            if (reply.what == 2 && data.getBoolean("shouldPublishLogs")) {
                RecordPublisherAccessor.sendLog(data.getString("logTag"), data.getString("message"),
                        (Throwable) data.getSerializable("throwable"), service);
            }
        }
    }
}
