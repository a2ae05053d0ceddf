/*
 * Turns the URL parameters of an Amazon Payments response into a payment response and completes it
 * through a message exchange with the PayWithAmazon service. onResponse stores the parameters and
 * sends message 3, and the reply, message 4, carries the pending requestId and operation; only
 * then is the response built and checked against that requestId. A successful response first sends
 * message 5, and any response with a non-blank signature is then sent in message 7. The reply to
 * that, message 8, carries the validity flag, after which notifyValidation reports success,
 * failure or an invalid response to the client. ResponseMessageHandler writes each reply into the
 * outer instance's fields, so each instance holds the state of one response.
 */
package com.amazon.payments.hosted.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.amazon.pwain.sdk.PWAINException;
import com.amazon.pwain.sdk.PWAINProcessPaymentResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * This handler is used to interact with the PayWithAmazon service in the processing of Response from Amazon Payments
 */
public final class ResponseHandler{
    private static final String LOG_TAG = "PWAINResponseHandler";

    private transient Context context;

    /**
     * This holds the values of the parsed query parameters received from the response uri from Amazon Payments
     */
    private Map<String, String> queryParams;

    /**
     * This is used to hold the Bundle information to pass it to service
     */
    private Bundle responseBundle;

    /**
     * This is the messenger which will send information to service
     */
    private static Messenger replyMessenger;

    /**
     * This is used to hold the requestId corresponding to the ProcessPayment request from service
     */
    private String requestId;

    /**
     * This is used to hold the operation currently in progress
     */
    private Operation operation;

    /**
     * This holds the value of Boolean if signature is valid
     */
    private Boolean signatureValid;

    /**
     * Constructs a Response handler object. Handles the PWAINProcessPaymentResponse received
     * from the service
     */
    public ResponseHandler() { }

    /**
     * This Handles the response from Amazon Payments, constructs the ProcessPaymentResponse object
     * and notifies the service app. Should be called from the activity that is invoked with the response
     * @param urlParams         Map of parameters received in the response
     * @param ctx               Application Context
     * @param mClient           Messenger of the activity
     */
    public void onResponse(final Map<String, String> urlParams, final Context ctx, final Messenger mClient)  {
        // A null or empty map is reported as an error without contacting the service.
        if (urlParams == null || urlParams.isEmpty()) {
            Logger.log(Logger.LogLevel.ERROR, LOG_TAG, "Received no response", null, mClient);
            Notifier.notifyError("Received no response", mClient);
            return;
        }

        try {
            this.context = ctx;
            queryParams = urlParams;
            // replyMessenger is static, so every instance uses the messenger from the most recent
            // onResponse call.
            replyMessenger = mClient;
            // Message 3 asks the service for the pending request's details; the reply comes back
            // as message 4 to a new ResponseMessageHandler bound to this instance.
            Message msg = Message.obtain(null, 3);
            msg.replyTo = new Messenger(new ResponseMessageHandler());
            try {
                replyMessenger.send(msg);
            } catch (RemoteException e) {
                // If the service cannot be reached, the error is logged, counted as a
                // response-handler error and reported to the client, and no response is built.
                Logger.log(Logger.LogLevel.ERROR, LOG_TAG, "Error while contacting pwain service", e, replyMessenger);
                RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_RESPONSE_HANDLER_ERROR, operation, replyMessenger);
                Notifier.notifyError("Error while contacting pwain service", replyMessenger);
            }
        } catch (Exception e) {
            Logger.log(Logger.LogLevel.ERROR, LOG_TAG, "Error while handling response url", e, replyMessenger);
            RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_RESPONSE_HANDLER_ERROR, operation, replyMessenger);
            Notifier.notifyError("Error while handling response url", replyMessenger);
        }
    }

    /**
     * Runs only after the service has supplied requestId. The response and its request id are
     * checked as non-null, and the id must match the pending one ignoring case; otherwise the
     * client is told of a mismatch.
     */
    private void processResponse(final PaymentResponse response, final Context ctx, final Operation op){
        Logger.log(Logger.LogLevel.DEBUG, LOG_TAG, "Processing Response", null, replyMessenger);
        try {
            Check.notNull(response, "Response");
            Check.notNull(response.getRequestId(), "RequestId");
            if (!response.getRequestId().equalsIgnoreCase(requestId)){
                RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_REQUEST_ID_MISMATCH_ERROR, op, replyMessenger);
                Logger.log(Logger.LogLevel.ERROR, LOG_TAG, "The response does not correspond to the request", null, replyMessenger);
                Notifier.notifyError("The response does not correspond to the request", replyMessenger);
                return;
            }
            // The success flag, parsed from status, chooses the path.
            if (response.success) {
                handleSuccess(response, op);
            } else {
                handleFailure(response, op);
            }
        } catch (Exception e) {
            // Any exception here is logged and counted, the app is relaunched from its launch
            // activity, and the client is told of the error.
            Logger.log(Logger.LogLevel.ERROR, LOG_TAG, "Error while handling response", e, replyMessenger);
            RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_RESPONSE_HANDLER_ERROR, op, replyMessenger);
            restartApp(ctx);
            Notifier.notifyError("An exception occurred while handling the response", replyMessenger);
        }
    }

    /**
     * Only the two payment operations are handled; any other operation returns without doing
     * anything.
     */
    private void handleSuccess(final PaymentResponse response, final Operation op){
        switch (op) {

            case PROCESS_PAYMENT:

            case SIGN_AND_PROCESS_PAYMENT:
                Message msg;
                try {
                    // Message 5 is sent on success before the signature check. If sending fails,
                    // the failure is reported, but the method still goes on to forward the
                    // response.
                    msg = Message.obtain(null, 5);
                    msg.replyTo = new Messenger(new ResponseMessageHandler());
                    replyMessenger.send(msg);
                } catch (Exception e) {
                    Logger.log(Logger.LogLevel.ERROR, LOG_TAG, "unable to contact pwain service", e, replyMessenger);
                    RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_RESPONSE_HANDLER_ERROR, op, replyMessenger);
                    Notifier.notifyError("unable to contact pwain service", replyMessenger);
                }
                Logger.log(Logger.LogLevel.DEBUG, LOG_TAG, "Process Payments call was successful", null, replyMessenger);
                PWAINProcessPaymentResponse paymentResponse = (PWAINProcessPaymentResponse) response;
                // A response with a non-blank signature is sent to the service in message 7 for
                // validation, and the answer comes back as message 8. Without a signature, the
                // client gets a failure carrying the response's reason code.
                if (paymentResponse.getSignature() != null && paymentResponse.getSignature().trim().length() >= 1) {
                    try {
                        responseBundle = new Bundle();
                        responseBundle.putSerializable("response", response);
                        msg = Message.obtain(null, 7);
                        msg.replyTo = new Messenger(new ResponseMessageHandler());
                        msg.setData(responseBundle);
                        replyMessenger.send(msg);
                    } catch (Exception e) {
                        Logger.log(Logger.LogLevel.ERROR, LOG_TAG, "unable to contact pwain service", e, replyMessenger);
                        RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_RESPONSE_HANDLER_ERROR, op, replyMessenger);
                        Notifier.notifyError("unable to contact pwain service", replyMessenger);
                    }
                } else {
                    Logger.log(Logger.LogLevel.ERROR, LOG_TAG, "Response does not contain a signature. Failing.", null, replyMessenger);
                    Notifier.notifyFailure(paymentResponse, new PWAINException(response.getReasonCode(), "We were unable to generate a signature for this request"), replyMessenger);
                }
                break;
            default:
                return;
        }
    }


    /**
     * Works like handleSuccess but without message 5: a failed response that has a signature is
     * still sent for validation, so the client hears of it only after message 8.
     */
    private void handleFailure(final PaymentResponse response, final Operation op) {
        switch(op) {

            case PROCESS_PAYMENT:

            case SIGN_AND_PROCESS_PAYMENT:
                Logger.log(Logger.LogLevel.WARNING, LOG_TAG, "Process Payments call failed", null, replyMessenger);
                PWAINProcessPaymentResponse paymentResponse = (PWAINProcessPaymentResponse) response;
                if (paymentResponse.getSignature() != null && paymentResponse.getSignature().trim().length() >= 1) {
                    try {
                        responseBundle = new Bundle();
                        responseBundle.putSerializable("response", response);
                        Message msg = Message.obtain(null, 7);
                        msg.replyTo = new Messenger(new ResponseMessageHandler());
                        msg.setData(responseBundle);
                        replyMessenger.send(msg);
                    } catch (RemoteException e) {
                        Logger.log(Logger.LogLevel.ERROR, LOG_TAG, "unable to contact pwain service", e, replyMessenger);
                        RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_RESPONSE_HANDLER_ERROR, op, replyMessenger);
                        Notifier.notifyError("unable to contact pwain service", replyMessenger);
                    }
                } else {
                    Logger.log(Logger.LogLevel.ERROR, LOG_TAG, "Response does not contain a signature. Failing.", null, replyMessenger);
                    Notifier.notifyFailure(paymentResponse, new PWAINException(response.getReasonCode(), "We were unable to generate a signature for this request"), replyMessenger);
                }
                break;
            default:
                return;
        }
    }

    /**
     * Relaunches the app's launch activity with FLAG_ACTIVITY_CLEAR_TOP, which removes the
     * activities above it when it is already in the task.
     */
    private void restartApp(final Context ctx) {
        Intent restartActivityIntent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        restartActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(restartActivityIntent);
    }

    /**
     * Does nothing until the service has sent a validity flag. If the flag is true and the
     * response succeeded, the response goes to notifySuccess. If the flag is true and the response
     * failed, it goes to notifyFailure with the response's reason code and description. If the
     * flag is false, it goes to notifyInvalid.
     */
    private void notifyValidation() {
        if(signatureValid != null) {
            if(signatureValid) {
                Logger.log(Logger.LogLevel.DEBUG, LOG_TAG, "Validation was skipped/successful", null);
                if(responseBundle == null || responseBundle.getSerializable("response") == null || !((PaymentResponse) responseBundle.getSerializable("response")).success) {
                    Notifier.notifyFailure((PWAINProcessPaymentResponse) responseBundle.getSerializable("response"), new PWAINException(((PWAINProcessPaymentResponse) responseBundle.getSerializable("response")).getReasonCode(), ((PWAINProcessPaymentResponse) responseBundle.getSerializable("response")).getDescription()), replyMessenger);
                } else {
                    Notifier.notifySuccess((PWAINProcessPaymentResponse) responseBundle.getSerializable("response"), replyMessenger);
                }
            } else {
                Logger.log(Logger.LogLevel.WARNING, LOG_TAG, "Validation was NOT successful", null);
                Notifier.notifyInvalid((PWAINProcessPaymentResponse) responseBundle.getSerializable("response"), replyMessenger);
            }
        }
    }

    /**
     * Handler of incoming messages for the response handler
     */
    class ResponseMessageHandler extends Handler {

        /**
         * Built with no Looper, this handler runs on the looper of the thread that created it, and
         * it writes the service's replies into the outer instance's fields.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 4 :
                    // Reply 4: requestId and operation must be stored before the response is
                    // built, because processResponse compares against requestId, and both the
                    // factory and the handlers switch on operation.
                    requestId = msg.getData().getString("requestId");
                    operation = (Operation)msg.getData().getSerializable("operation");
                    try {
                        Check.notNull(queryParams, "QueryParameters");
                        final PaymentResponse response = ResponseFactory.createResponse(queryParams, operation);
                        ResponseHandler.this.processResponse(response, ResponseHandler.this.context, operation);
                    } catch (Exception e) {
                        Logger.log(Logger.LogLevel.ERROR, LOG_TAG, "Error while receiving response from service", e, replyMessenger);
                        RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_RESPONSE_HANDLER_ERROR, operation, replyMessenger);
                        Notifier.notifyError("unable to receive response from PWAIN service", replyMessenger);
                    }
                    break;
                case 6 :
                    // Reply 6: the timings map is keyed by operation name, and its value is passed
                    // as the start time, with the current time as the end.
                    HashMap<String, Long> timings = (HashMap<String, Long>) msg.getData().getSerializable("timings");
                    RecordPublisherAccessor.sendTime(operation,timings.get(operation.name()),System.currentTimeMillis(), replyMessenger);
                    break;
                case 8 :
                    // Reply 8: the validity flag is stored first, then the stored response is
                    // reported.
                    signatureValid = (Boolean) msg.getData().getSerializable("valid");
                    ResponseHandler.this.notifyValidation(); break;

            }
        }
    }
}
