/*
 * Reports the payment's outcome by packing it into a Bundle and passing it to
 * MessageSender.sendMessage with a message code: 10 for success, 11 for an invalid response, 12
 * for a failure, 14 for an error text and 17 for a cancel. Every call passes the same tag and
 * error text. The receiving side reads these codes and bundle keys, so a change to either must be
 * made on both sides.
 */
package com.amazon.payments.hosted.mobile;

import android.os.Bundle;
import android.os.Messenger;

import com.amazon.pwain.sdk.PWAINException;
import com.amazon.pwain.sdk.PWAINProcessPaymentResponse;

/**
 * Tells the PWAIN service how the payment ended; the service hands it to the caller's callback.
 */
public final class Notifier extends MessageSender {
    private static final String tag = "PWAINNotifier";
    private static final String errorMessage = "Remote Exception while notifying the pwain service";

    private Notifier() {
    }

    public static void notifyError(final String error, final Messenger mClient) {
        Bundle b = new Bundle();
        b.putString("error", error);
        sendMessage(b, 14, mClient, tag, errorMessage);
    }

    public static void notifyCancel(final Messenger mClient) {
        // A cancel carries an empty bundle, so code 17 alone tells the outcome.
        sendMessage(new Bundle(), 17, mClient, tag, errorMessage);
    }

    public static void notifySuccess(final PWAINProcessPaymentResponse response, final Messenger mClient) {
        Bundle b = new Bundle();
        b.putSerializable("response", response);
        sendMessage(b, 10, mClient, tag, errorMessage);
    }

    /**
     * A failure sends both the response and the exception under separate keys, so the receiver
     * gets the page's answer and the error together.
     */
    public static void notifyFailure(final PWAINProcessPaymentResponse response, final PWAINException exception,
                                     final Messenger mClient) {
        Bundle b = new Bundle();
        b.putSerializable("response", response);
        b.putSerializable("exception", exception);
        sendMessage(b, 12, mClient, tag, errorMessage);
    }

    /**
     * An invalid response uses code 11 and carries the response only, without an exception.
     */
    public static void notifyInvalid(final PWAINProcessPaymentResponse response, final Messenger mClient) {
        Bundle b = new Bundle();
        b.putSerializable("response", response);
        sendMessage(b, 11, mClient, tag, errorMessage);
    }
}
