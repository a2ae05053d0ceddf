package com.amazon.payments.hosted.mobile;

import android.os.Bundle;
import android.os.Messenger;

public class RecordPublisherAccessor extends MessageSender {
    private static String tag = "RecPublisherAccessor";
    private static String errorMessage = "Remote Exception while adding record";

    /**
     * This sends Event to set count
     *
     * @param event - Event name
     * @param operation - Operation
     * @param mClient - Messenger to send information to service
     */

    public static void sendRecordEvent(MetricsPublisher.EventType event, Operation operation, Messenger mClient){
        Bundle b = new Bundle();
        b.putSerializable("event", event);
        b.putSerializable("operation", operation);
        sendMessage(b, 20, mClient, tag, errorMessage);
    }

    /**
     * This sends logs to be stored
     *
     * @param tag - Tag which indicate the errors
     * @param msg - Message to be stored
     * @param tr - Throwable
     * @param mClient - Messenger to send information to service
     */

    static void sendLog(String tag, String msg, Throwable tr, Messenger mClient){
        Bundle b = new Bundle();
        b.putString("tag", tag);
        b.putString("mssg", msg);
        b.putSerializable("throwable", tr);
        sendMessage(b, 21, mClient, RecordPublisherAccessor.tag, RecordPublisherAccessor.errorMessage);
    }

    /**
     * This sends time taken by operations to be stored
     *
     * @param operation - Operation name
     * @param startTime - Process start time
     * @param endTime - Process end time
     * @param mClient - Messenger to send information to service
     */
    static void sendTime(Operation operation, long startTime, long endTime, Messenger mClient){
        Bundle b = new Bundle();
        b.putSerializable("operation", operation);
        b.putLong("startTime", startTime);
        b.putSerializable("stopTime", endTime);
        sendMessage(b, 22, mClient, tag, errorMessage);
    }
}
