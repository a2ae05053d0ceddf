/*
 * Hosts the hosted payment page inside a PWAINActivity and follows its navigation through a
 * WebViewClient. Each page start shows a dimmed progress overlay and blocks touches, and each page
 * finish removes it. A finished URL that begins with the configured endpoint plus redirect path
 * has its query parameters passed to ResponseHandler, and the activity is closed. SSL errors, load
 * errors and exceptions in these callbacks are logged and end the activity through finishActivity;
 * all of them except a load error on the endpoint's own host also send a record event.
 */
package com.amazon.payments.hosted.mobile;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.amazon.payments.hosted.mobile.Logger.LogLevel;
import com.amazon.payments.hosted.mobile.MetricsPublisher.EventType;
import com.amazon.pwain.sdk.PWAINActivity;

import java.net.URL;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class PwainWebView extends WebView {

	/**
	 * reference to the parent activity, will be used to call finish to dismiss
	 * the activity
	 */
	private PWAINActivity activity;

	/**
	 * Finish the current activity
	 */
	private void finishActivity() {
		// Every exit path in this view ends here, so webViewLoaded is false whenever this view
		// asks the activity to finish.
		activity.webViewLoaded = false;
		activity.finish();
	}

	/**
	 * Default Literal to use while reporting errors.
	 */
	private static final String PWAIN_WEBVIEW = "PWAINWebView";

	/**
	 * Constructor takes in a reference to parent {@link PWAINActivity}
	 * Enables JavaScript and sets web view client to custom implementation to
	 * catch page load finished/started and ssl errors
	 * 
	 * @param context
	 *            PWAINActivity
	 */
	public PwainWebView(final Context context) {
		super(context);
		// The context must be a PWAINActivity, since any other Context fails this cast at
		// construction, and later callbacks read its config, messenger, operation and views.
		activity = (PWAINActivity) context;
		this.getSettings().setJavaScriptEnabled(true);
		this.setWebViewClient(new WebViewClient() {

			@Override
			public synchronized void onPageFinished(WebView view, String url) {
				try {
					super.onPageFinished(view, url);
					Logger.log(LogLevel.DEBUG, PWAIN_WEBVIEW, String.format("Page load finished for url:%s ", url), null);

					hideProgress();

					/*
					 *  Dismiss activity if PWaIn response is detected. This would be the
					 *  configured endpoint with the configured path
					 */
					if (url.startsWith(HttpUtils.buildUrlString(new URL(activity.config.getEndpoint()), null, activity.config.getRedirectPath()))) {
						new ResponseHandler().onResponse(HttpUtils.parseQueryString(Uri.parse(url).getQuery()), activity, activity.messenger);

						activity.sendCancelMessage();
						finishActivity();
					}
				} catch (Exception e) {
					// Any exception here, including a malformed endpoint rejected by new URL, is
					// logged and recorded, and the page is closed.
					Logger.log(LogLevel.ERROR, PWAIN_WEBVIEW, "Error rendering page", e);
					RecordPublisherAccessor.sendRecordEvent(EventType.PWAIN_WEB_PAGE_ERROR, activity.operation, activity.messenger);
					finishActivity();
				}
			}

			@Override
			public synchronized void onPageStarted(WebView view, String url, Bitmap favicon) {
				try {
					super.onPageStarted(view, url, favicon);
					showProgress();
					Logger.log(LogLevel.DEBUG, PWAIN_WEBVIEW, String.format("Page load started for url: %s", url), null);

				} catch (Exception e) {
					RecordPublisherAccessor.sendRecordEvent(EventType.PWAIN_WEB_PAGE_ERROR, activity.operation, activity.messenger);
					Logger.log(LogLevel.ERROR, PWAIN_WEBVIEW, "Error rendering page", e);
					finishActivity();
				}
			}

			@Override
			public synchronized void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				try {
					RecordPublisherAccessor.sendRecordEvent(EventType.PWAIN_WEB_PAGE_SSL_ERROR, activity.operation, activity.messenger);
					Logger.log(LogLevel.ERROR, PWAIN_WEBVIEW, String.format("SSL error on url: %s. Aborting. Error details: %s", error.getUrl(), error), null);
					// Cancelling the handler stops the load rather than proceeding past the
					// certificate error.
					handler.cancel();
					finishActivity();
				} catch (Exception e) {
					Logger.log(LogLevel.ERROR, PWAIN_WEBVIEW, "SSL Error on page", e);
					activity.webViewLoaded = false;
					finishActivity();
				}
			}

			@Override
			public synchronized void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

				Logger.log(LogLevel.ERROR, PWAIN_WEBVIEW, String.format("Received an error on the url: %s", failingUrl), null);

				// an error on the configured endpoint is not recorded as a page error
				if (HttpUtils.extractHost(failingUrl).equalsIgnoreCase(HttpUtils.extractHost(activity.config.getEndpoint()))) {
					Logger.log(LogLevel.ERROR, PWAIN_WEBVIEW, "Unable to connect with PWAIN endpoint", null);
					finishActivity();
				} else {
					Logger.log(LogLevel.DEBUG, PWAIN_WEBVIEW, String.format("Unable to connect with endpoint: %s", failingUrl), null);
					RecordPublisherAccessor.sendRecordEvent(EventType.PWAIN_WEB_PAGE_ERROR, activity.operation, activity.messenger);
					finishActivity();
				}

			}

		});
	}

	/**
	 * Show progress bar while the page is loading
	 */
	private synchronized void showProgress() {
		try {
			//consume the touch events while loading the page
			setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Returning true consumes every touch, so the page cannot be tapped while
					// loading. hideProgress swaps in a listener returning false so touches reach
					// the WebView again.
					return true;
				}
			});

			((Activity) getContext()).runOnUiThread(new Runnable() {
				// View changes are posted through runOnUiThread so they run on the activity's UI
				// thread whatever thread made this call.
				@Override
				public void run() {
					activity.layoutBodyView.setBackgroundColor(Color.parseColor("#FFFFFF"));
					// The 0.9 alpha dims the body while the bar shows, and hideProgress restores
					// it to 1.
					activity.layoutBodyView.setAlpha(0.9f);
					activity.progressBar.setVisibility(View.VISIBLE);
				}
			});
		} catch (Exception e) {
			// A failure while setting up the overlay is reported three ways, as a record event, a
			// log entry and an error notification through the messenger, before the activity
			// closes.
			RecordPublisherAccessor.sendRecordEvent(EventType.PWAIN_WEB_VIEW_ERROR, activity.operation, activity.messenger);
			Logger.log(LogLevel.ERROR, PWAIN_WEBVIEW, "Error occurred in web view", e);
			Notifier.notifyError("Error occurred in web view", activity.messenger);
			finishActivity();
		}

	}

	/**
	 * Hides the progress bar
	 */
	private synchronized void hideProgress() {
		try {
			//allow touch events when its not loading
			setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return false;
				}
			});

			((Activity) getContext()).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.layoutBodyView.setBackgroundColor(Color.parseColor("#FFFFFF"));
					activity.layoutBodyView.setAlpha(1f);
					activity.progressBar.setVisibility(View.GONE);
				}
			});
		} catch (Exception e) {
			// This catch does not rethrow, so onPageFinished still goes on to the redirect check
			// after the activity has been told to finish.
			RecordPublisherAccessor.sendRecordEvent(EventType.PWAIN_WEB_VIEW_ERROR, activity.operation, activity.messenger);
			Logger.log(LogLevel.ERROR, PWAIN_WEBVIEW, "Error occurred in web view", e);
			Notifier.notifyError("Error Occurred in web view", activity.messenger);
			finishActivity();
		}

	}

}
