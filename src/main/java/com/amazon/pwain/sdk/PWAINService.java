/*
 * Runs a bound Android service whose Messenger lets the payment activity reach the static state
 * that PayWithAmazon keeps: config, current operation, pending requests, timings, URLs, callback
 * and metrics recorder. Each incoming message's what code picks an action. Query codes answer on
 * message.replyTo with a paired reply code (1→2, 3→4, 5→6, 7→8, 23→24, 25→26). Result codes 10,
 * 11, 12, 14 and 17 pass the outcome to the merchant callback and then stop the service, while
 * codes 20 to 22 forward to the metrics recorder. PayWithAmazon.processPayment must run first so
 * that the callback, config and pending request exist.
 */
package com.amazon.pwain.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.amazon.payments.hosted.mobile.Logger;
import com.amazon.payments.hosted.mobile.MetricsPublisher;
import com.amazon.payments.hosted.mobile.Operation;

import java.util.HashMap;

/**
 * Service class to handle communication with current PWAINActivity
 */

public class PWAINService extends Service {
	
	/**
	 * Its binder is returned from onBind, so every bound client sends its messages to this one
	 * handler instance.
	 */
	final Messenger messenger = new Messenger(new MessageHandler());
	private static String logTag = "PWAINService";
	
	class MessageHandler extends Handler {
		
		
		@Override
		public void handleMessage(Message message) {
			
			int messageType = message.what;
			
			try {
			switch(messageType) {
			
			// Tells the caller whether a log message of the given level should be published
			case 1: {
				Bundle data = new Bundle();
				Message msg = Message.obtain(null, 2);
				// Config stays null until PayWithAmazon.initialize has run, so the reply says
				// false instead of throwing.
				if(PayWithAmazon.config!=null) {
					data.putBoolean("shouldPublishLogs", 
							PayWithAmazon.config.shouldPublish((Logger.LogLevel)message.getData().getSerializable("logLevel")));
				}
				else {
					data.putBoolean("shouldPublishLogs", false);
				}
				// The throwable, tag and message are echoed back so the caller can do the actual
				// logging when the flag allows it.
				data.putSerializable("throwable", message.getData().getSerializable("throwable"));
				data.putString("logTag", message.getData().getString("logTag"));
				data.putString("message", message.getData().getString("message"));
				msg.setData(data);
				// The sender must set replyTo; if it is null, the NullPointerException is caught
				// by the handler's catch block.
				message.replyTo.send(msg);
				break;
			}
			
			// Returns the id of the pending payment request and the current operation
			case 3: {
				Message msg = Message.obtain(null, 4);
				// This key mirrors the one processPayment stores under: the prefix plus a package
				// name. If no request is stored, get returns null, and the exception lands in the
				// catch block.
				String requestId = PayWithAmazon.pendingRequests.get("PWAINProcessPaymentRequest"+PayWithAmazon.packageName).getRequestId();
				Bundle data = new Bundle();
				data.putString("requestId", requestId);
				data.putSerializable("operation", PayWithAmazon.operation);
				msg.setData(data);
				message.replyTo.send(msg);
				break;
			}
			
			// Payment canceled
			case 17: {
				PayWithAmazon.callback.onCancel();
				// Each terminal result calls the callback first and then stops the service, so the
				// callback runs even if stopping fails.
				stopPaymentService();
				break;
			}
			
			// SDK error
			case 14: {
				PayWithAmazon.callback.onMobileSDKError(message.getData().getString("error"));
				stopPaymentService();
				break;
			}
			
			
			// Payment succeeded
			case 10: {
				PayWithAmazon.callback.onPaymentSuccess((PWAINProcessPaymentResponse)message.getData().get("response"));
				stopPaymentService();
				break;
			}
			
			// Payment failed
			case 12: {
				PayWithAmazon.callback.onPaymentFailure(
						(PWAINProcessPaymentResponse)message.getData().get("response"),
						(PWAINException)message.getData().get("exception"));
				stopPaymentService();
				break;
			}
			
			// Payment response failed validation
			case 11: {
				PayWithAmazon.callback.onPaymentValidationFailure((PWAINProcessPaymentResponse)message.getData().get("response"));
				stopPaymentService();
				break;
			}
			
			// Returns the recorded operation timings
			case 5: {
				
				Message msg = Message.obtain(null, 6);
				Bundle data = new Bundle();
				// The cast gives Bundle a Serializable map. For example, after a signed payment it
				// holds "SIGN_AND_PROCESS_PAYMENT" mapped to its start time in milliseconds.
				data.putSerializable("timings", (HashMap<String, Long>) PayWithAmazon.operationTimings);
				msg.setData(data);
				message.replyTo.send(msg);
				break;
			}
			
			// Returns the intent originally passed by the caller
			case 25: {
				
				Message msg = Message.obtain(null, 26);
				Bundle data = new Bundle();
				data.putParcelable("intent", PayWithAmazon.originalIntent);
				msg.setData(data);
				message.replyTo.send(msg);
				break;
			}
			
			// Validates the signature of a payment response
			case 7: {
			
				PWAINProcessPaymentResponse pwainProcessPaymentResponse 
					= (PWAINProcessPaymentResponse)message.getData().get("response"); 
				Message msg = Message.obtain(null, 8);
				Bundle data = new Bundle();
				// validateSignature blocks this handler until the backend task finishes. It yields
				// true when no validation URL is set, the processor's verdict, or null after a
				// failure or an empty backend response.
				data.putSerializable("valid", PayWithAmazon.validateSignature(pwainProcessPaymentResponse));
				msg.setData(data);
				message.replyTo.send(msg);
				break;
				
			}
			
			// Counts a metric event
			case 20: {
				// Metric calls are skipped silently until initialize has created the recorder.
				if(PayWithAmazon.metricsRecorder!=null) {
					PayWithAmazon.metricsRecorder.countEvent((MetricsPublisher.EventType)message.getData().get("event"),
							(Operation)message.getData().get("operation"));
				}
				break;
			}
			
			// Records a log message
			case 21: {
				if(PayWithAmazon.metricsRecorder!=null) {
					PayWithAmazon.metricsRecorder.recordLog(message.getData().getString("tag"),
							message.getData().getString("mssg"),
							(Throwable)message.getData().getSerializable("throwable"));
				}
				break;
			}
			
			// Records the timing of an operation
			case 22: {
				if(PayWithAmazon.metricsRecorder!=null) {
					PayWithAmazon.metricsRecorder.recordTime((Operation)message.getData().get("operation"),
							message.getData().getLong("startTime"),
							message.getData().getLong("stopTime"));
				}
				break;
			}
			
			// Returns the configuration, current operation and payment urls
			case 23: {
				Message msg = Message.obtain(null, 24);
				Bundle data = new Bundle();
				data.putSerializable("config", PayWithAmazon.config);
				data.putSerializable("operation", PayWithAmazon.operation);
				data.putString("customTabUrl", PayWithAmazon.customTabUrl);
				data.putString("webViewUrl", PayWithAmazon.webViewUrl);
				data.putString("browserUrl", PayWithAmazon.browserUrl);
				msg.setData(data);
				message.replyTo.send(msg);
				break;
			}

			
			//Default case
			default: {
				// An unknown code is counted as an invalid access attempt and then handed to the
				// base Handler.
				if(PayWithAmazon.metricsRecorder!=null) {
					PayWithAmazon.metricsRecorder.countEvent(MetricsPublisher.EventType.PWAIN_SERVICE_INVALID_ACCESS_ATTEMPT, PayWithAmazon.operation);
				}
				super.handleMessage(message);
			}
			
			}
			}
			catch(Exception e) {
				Logger.log(Logger.LogLevel.ERROR, logTag, "Exception while handling message type:"+messageType, e);
				if(PayWithAmazon.metricsRecorder!=null) {
					PayWithAmazon.metricsRecorder.countEvent(MetricsPublisher.EventType.PWAIN_SERVICE_ERROR, PayWithAmazon.operation);
					// The service stops after an error only when a metrics recorder exists.
					stopPaymentService();
				}
			}
		}
			
	}
											 
	
	/**
	 * Internal method
	 * Stop current payment service in case of failures and/or completions
	 */
	private void stopPaymentService() {
		// While clients stay bound, Android keeps the service alive until they unbind.
		stopService(new Intent(PWAINService.this, PWAINService.class));
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return messenger.getBinder();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_NOT_STICKY means the system will not recreate the service after killing its
		// process.
		return START_NOT_STICKY;
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		// Returning true makes Android call onRebind when clients bind again.
		return true;
	}

}
