package com.amazon.pwain.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.amazon.payments.hosted.mobile.BaseResponse;
import com.amazon.payments.hosted.mobile.Check;
import com.amazon.payments.hosted.mobile.Config;
import com.amazon.payments.hosted.mobile.Connectivity;
import com.amazon.payments.hosted.mobile.HttpUtils;
import com.amazon.payments.hosted.mobile.Logger;
import com.amazon.payments.hosted.mobile.MetricsPublisher;
import com.amazon.payments.hosted.mobile.Operation;
import com.amazon.payments.hosted.mobile.PreferencesStore;
import com.amazon.payments.hosted.mobile.UrlType;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Main entry point  to the Pay With Amazon SDK.
 */

public final class PayWithAmazon {
	
	static PWAINCallback callback;
	public static Config config;
	public static Operation operation;
	public static MetricsPublisher metricsRecorder;
	public static String packageName;
	public static Map<String, BaseResponse> pendingRequests = new HashMap<String, BaseResponse>();
	static Map<String, Long> operationTimings = new HashMap<String, Long>();
	private static PWAINMerchantBackend merchantBackend;
	private static PWAINMerchantBackendResponseProcessor responseProcessor;
	private static Map<String, String> validationParams;
	static Intent originalIntent;
	static String customTabUrl, webViewUrl, browserUrl;
	
	
	/**
	 * Internal method 
	 * Abstracts the process of making a request to the merchant backend to perform action defined by {@link PWAINMerchantBackend.BackendOperation}
	 * At this moment in time, signature and validate are the only actions performed by the currently implemented Merchant Backend.
	 *
	 */
	static class MerchantBackendTask extends AsyncTask<Object, Void, String> {
		
		@Override
		protected String doInBackground(Object... params) {
			return requestMerchantBackend((PWAINMerchantBackend.BackendOperation[])params);
		}
		
		protected String requestMerchantBackend(PWAINMerchantBackend.BackendOperation... operations) {
			PWAINMerchantBackend.BackendOperation action = operations[0];
			String response = null;
			try {
				HttpURLConnection connection = null;
				URL url = null;
				Map params = null;
				
				switch(action) {
				case SIGN:
					Logger.log(Logger.LogLevel.INFO, "PWAIN", "Making a sign and encrypt call", null);
					url = merchantBackend.getSignatureUrl();
					params = merchantBackend.getParameters();
					break;
					
				case VALIDATE:
					Logger.log(Logger.LogLevel.INFO, "PWAIN", "Making a validate signature call", null);
					url = merchantBackend.getValidationUrl();
					params = validationParams;
					break;
				
				}
				
				switch(merchantBackend.getRequestMethod()) {
					
				case GET:
					String requestUrl = HttpUtils.appendQueryParams(Uri.parse(url.toString()), params).toString();
					Logger.log(Logger.LogLevel.ERROR, "PWAIN", String.format("Making GET request to: %s", requestUrl), null);
					connection = (HttpURLConnection)new URL(requestUrl).openConnection();
						
					break;	
				case POST: 
					String queryParams = HttpUtils.buildPostBody(params);
					byte[] postData       = queryParams.getBytes();
					Logger.log(Logger.LogLevel.DEBUG, "PWAIN", String
							 									.format("Making POST request to: %s", 
					 													url.toString()), null);
				    int    postDataLength = postData.length;
				    connection = (HttpURLConnection)url.openConnection();
				    connection.setRequestMethod("POST");
				    connection.setDoOutput(true);
				    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				    connection.setRequestProperty("charset", "utf-8");
				    connection.setRequestProperty("Content-Length", Integer.toString(postDataLength));
				    connection.setUseCaches(false);
				    DataOutputStream writer = new DataOutputStream(connection.getOutputStream());
				    writer.write(postData);
				    writer.flush();
				    break;
				
				}
				
				int statusCode = connection.getResponseCode(); 
				Logger.log(Logger.LogLevel.DEBUG, "PWAIN", String.format(Locale.ENGLISH, "Obtained the following status code from merchant backend: %d", statusCode), null);
				if(statusCode==200) {
					response = HttpUtils.readAll(connection.getInputStream());
					if(response.trim().length()<1) {
							Logger.log(Logger.LogLevel.ERROR, "PWAIN", "Received a null response from merchant backend", null);
							callback.onMerchantBackendError("Received a null response from merchant backend");
							response = null;
						}
					}
				else {
					if(metricsRecorder!=null) {
						metricsRecorder.countEvent(MetricsPublisher.EventType.MERCHANT_BACKEND_UNREACHABLE, operation);
					}
					response = null;
					Logger.log(Logger.LogLevel.ERROR, "PWAIN", 
							String.format(Locale.ENGLISH, "Obtained the following status code from merchant backend: %d for action %s", 
									statusCode, action.name()), null);
					callback.onMerchantBackendError(
							String.format(Locale.ENGLISH, "Obtained the following status code from merchant backend: %d for action %s", 
									statusCode, action.name()));
				}
				
			}catch(MalformedURLException e) {
				Logger.log(Logger.LogLevel.ERROR, "PWAIN", "The provided merchant backend url is invalid", e);
				if(metricsRecorder!=null) {
					metricsRecorder.countEvent(MetricsPublisher.EventType.MERCHANT_BACKEND_UNREACHABLE, operation);
				}
				callback.onMerchantBackendError("The merchant backend URL is malformed");
			}catch(IOException e) {
				Logger.log(Logger.LogLevel.ERROR, "PWAIN", "Unable to make http request to merchant backend", e);
				if(metricsRecorder!=null) {
					metricsRecorder.countEvent(MetricsPublisher.EventType.MERCHANT_BACKEND_UNREACHABLE, operation);
				}
				callback.onMobileSDKError("Unable to make http request to merchant backend");
			}
			return response;
			}
	}
	
	/**
	 * Starts the backend processing tasks such as calculating the signature and building the payment request object
	 * 
	 * @param merchantBackend - The backend implementation defining how to access the merchant backend.
	 * @param context - context requiring assistance with giving PayWithAmazon details, such as the package the PayWithAmazon SDK is invoked by and the metrics preferences storage
	 * @param callback - - Callback to receive the the result of the payment process from the PayWithAmazon SDK @see PWAINCallback
	 * @param responseProcessor - The response processor implementation @see PWAINMerchantBackendResponseProcessor
	 * @param originalIntent - The intent received by the calling application

	 */
	public synchronized static void processPayment(final PWAINMerchantBackend merchantBackend,
			 final Context context, final PWAINCallback callback, 
			 final PWAINMerchantBackendResponseProcessor responseProcessor,
			 final Intent originalIntent) {
		try {
			
			Logger.log(Logger.LogLevel.DEBUG, "PWAIN", 
					   "Starting Sign And Process Payment call.", null);
			
			if (!Connectivity.isOnline(context)) {
				Logger.log(Logger.LogLevel.ERROR, "PWAIN", "Network connectivity unavailable", null);
				callback.onNetworkUnavailable();
				return;
			}
			Check.notNull(callback, "PWAINCallback");
			Check.notNull(responseProcessor, "PWAINMerchantBackendResponseProcessor");
			Check.notNull(merchantBackend, "PWAINMerchantBackend");
			
			PayWithAmazon.callback = callback;
			PayWithAmazon.operation = Operation.SIGN_AND_PROCESS_PAYMENT;
			PayWithAmazon.responseProcessor = responseProcessor;
			PayWithAmazon.operationTimings.put(operation.name(), System.currentTimeMillis());
			initialize(context);
			PayWithAmazon.merchantBackend = merchantBackend;
			new MerchantBackendTask() {
				@Override
				protected void onPostExecute(String json) {
					try {
						PWAINProcessPaymentRequest processPaymentRequest 
												   = responseProcessor.processSignAndEncryptResponse(json);
						if(processPaymentRequest==null) {
							Logger.log(Logger.LogLevel.ERROR, "PWAIN", 
									   "Unable to build request from merchant backend response", null);
							return;
						}
						PayWithAmazon.processPayment(processPaymentRequest, context, callback, originalIntent);
					}catch(Exception e) {
						Logger.log(Logger.LogLevel.ERROR, "PWAIN", 
								   "Failure in merchant backend background process", e);
						PayWithAmazon.callback.onMobileSDKError("Failure in merchant backend background process");
					}
				}
			}.execute(new PWAINMerchantBackend.BackendOperation[]{PWAINMerchantBackend.BackendOperation.SIGN});
		}catch(Exception e) {
			Logger.log(Logger.LogLevel.ERROR, "PWAIN", 
					   "Failure in merchant backend background process", e);
			PayWithAmazon.callback.onMobileSDKError("Failure in merchant backend background process");
		}
	}
	
	
	
	/**
	 * Internal method
	 * Detects whether a service of the given class is currently running
	 * 
	 * @param serviceClass - The service class
	 * @param context - The context of the processPayment call
	 * @return - a boolean indicating whether the service is running or not
	 */
	private static boolean isServiceRunning(Class<?> serviceClass, final Context context) {
		
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
       
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
	
	/**
	 * Starts the PWAIN payment request flow with a prebuilt payment request object.
	 * 
	 * @param processPaymentRequest - Payment request object formed programmatically using the request
	 * builder or from 
	 * subclass of the abstract {@link PWAINMerchantBackendResponseProcessor}
	 * class. The request object holds the order details along with the payment
	 * method to be used.
	 * @param context - A context which has required permissions with which PayWithAmazon can be invoked - necessary for getting all required configuration parameters
	 * @param callback - Callback to receive the the result of the payment process from the PayWithAmazon SDK @see PWAINCallback
	 * @param originalIntent - The intent received by the calling application

	 */
	public synchronized static void processPayment(final PWAINProcessPaymentRequest processPaymentRequest,
			 final Context context, final PWAINCallback callback, final Intent originalIntent) {
		
		
		try {
			if (!Connectivity.isOnline(context)) {
				Logger.log(Logger.LogLevel.ERROR, "PWAIN", "Network connectivity unavailable", null);
				callback.onNetworkUnavailable();
				return;
			}
			
			if(isServiceRunning(PWAINService.class, context)) {
					Logger.log(Logger.LogLevel.DEBUG, "PWAIN", 
									 "PWAIN Service is already running..aborting", null);
				context.stopService(new Intent(context, PWAINService.class));
			}
			
			if(operation==null) {
				Logger.log(Logger.LogLevel.DEBUG, "PWAIN", 
									 "Starting Process Payment call.", null);
				operation = Operation.PROCESS_PAYMENT;
			}
			
			if(!operationTimings.containsKey(operation.name())) {
				operationTimings.put(operation.name(), System.currentTimeMillis());
			}
			
			Check.notNull(processPaymentRequest, "PWAINProcessPaymentRequest");
			Check.notNull(callback, "PWAINCallback");
			
			PayWithAmazon.callback = callback;
			pendingRequests.put("PWAINProcessPaymentRequest"+context.getPackageName(), processPaymentRequest);
			initialize(context);
			Intent myIntent = new Intent(context, PWAINActivity.class);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			myIntent.putExtra("key", processPaymentRequest.getRequestId());
			customTabUrl = PayWithAmazon.config.buildUrl(processPaymentRequest, context, UrlType.Kind.CUSTOM_TAB);
			myIntent.putExtra("customTabUrl", customTabUrl);
			webViewUrl = PayWithAmazon.config.buildUrl(processPaymentRequest, context, UrlType.Kind.WEB_VIEW);
			myIntent.putExtra("webViewUrl", webViewUrl);
			browserUrl = PayWithAmazon.config.buildUrl(processPaymentRequest, context, UrlType.Kind.BROWSER);
			myIntent.putExtra("browserUrl", browserUrl);
			
			if(!PayWithAmazon.config.isCustomTabSupported(context) 
				&& !PayWithAmazon.config.isBrowserFallbackAvailable()) {
				myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}
			
			PayWithAmazon.originalIntent = originalIntent;
			context.startActivity(myIntent);
			
		} catch (Exception e) {
			Logger.log(Logger.LogLevel.ERROR, "PWAIN", 
					   "Something Went Wrong while making a process payment request", e);
			if(metricsRecorder!=null) {
				metricsRecorder.countEvent(MetricsPublisher.EventType.PWAIN_PROCESS_INITIALIZATION_ERROR, operation);
			}
			PayWithAmazon.callback.onMobileSDKError("Something Went Wrong while making a process payment request");
		}
	}
	
	/**
	 * Internal method
	 * Initializes the SDK deriving required configuration parameters such as the 
	 * caller package name and merchant configuration.
	 * 
	 * @param context - The context within which the PayWithAmazon SDK was invoked
	 */
	static synchronized void initialize(Context context) {
		
			if(packageName==null||packageName.trim().length()<1) {
				packageName = context.getPackageName();
			}
			config = Config.load(context);
			if(metricsRecorder==null) {
				metricsRecorder = new MetricsPublisher(new PreferencesStore(
									context.getSharedPreferences("PWAINMetricSharedPref"
									,Context.MODE_PRIVATE)), packageName);
			}
			
	}
	
	/**
	 * Internal method
	 * In scenarios where the merchant provides a URL for signature validation via {@link PWAINMerchantBackend#getValidationUri()}
	 * the response from the payment process is sent over to the validation URL to ascertain its authenticity before it is presented
	 * via the callback.
	 */
	static synchronized Boolean validateSignature(final PWAINProcessPaymentResponse pwainProcessPaymentResponse) {
			if (merchantBackend == null
					|| merchantBackend.getValidationUri() == null
					|| merchantBackend.getValidationUri().toString().trim().length()<1) {
				Logger.log(Logger.LogLevel.INFO, "PWAIN", "No validation URL was provided. Skipping signature validation", null);
				return true;
			}
			Logger.log(Logger.LogLevel.DEBUG, "PWAIN", "Starting response signature validation", null);
			validationParams = new HashMap<String, String>() {{
		        put("signature", pwainProcessPaymentResponse.getSignature());
		        put("amazonOrderId", pwainProcessPaymentResponse.getAmazonOrderId());
		        put("description", pwainProcessPaymentResponse.getDescription());
		        put("reasonCode",pwainProcessPaymentResponse.getReasonCode());
		        put("sellerOrderId", pwainProcessPaymentResponse.getSellerOrderId());
		        put("status", pwainProcessPaymentResponse.getStatus());
		        put("orderTotalAmount", pwainProcessPaymentResponse.getAmount());
		        put("orderTotalCurrencyCode", pwainProcessPaymentResponse.getCurrencyCode());
		        put("transactionDate", pwainProcessPaymentResponse.getTransactionDate());
		        if(pwainProcessPaymentResponse.getCustomInformation()!=null) {
		        	put("customInformation", pwainProcessPaymentResponse.getCustomInformation());
		        }
		    }};
		    
		    try {
		    	String json = (String)(new MerchantBackendTask()).execute(
		    			new PWAINMerchantBackend.BackendOperation[]{PWAINMerchantBackend.BackendOperation.VALIDATE}).get();
		    	if(json!=null) { 
		    		boolean validated = responseProcessor.processVerifySignatureResponse(json);
		    		merchantBackend = null;
		    		return validated;
		    	}
		    }catch(Exception e) {
		    	if(metricsRecorder!=null) {
		    		Logger.log(Logger.LogLevel.ERROR, "PWAIN", 
		    									"Error performing signature validation", e);
		    		metricsRecorder.countEvent(MetricsPublisher.EventType.PWAIN_SIGNATURE_VALIDATION_ERROR, operation);
		    	}
		    	callback.onMobileSDKError("Error performing signature validation");
		    	merchantBackend = null;
		    }
			return null;
		
		}

}
