/*
 * Runs one payment flow in a dedicated process. On start it reads the launch URLs, then starts and
 * binds PWAINService, and once connected it asks the service over a Messenger for the payment
 * details. The ResponseHandler stores the returned config, operation and URLs. It then either
 * processes a redirect URI already on the launch intent or opens the page in a Custom Tab, an
 * in-app PwainWebView or an external browser, falling back toward the browser on failure. A
 * redirect arriving through onNewIntent, a back press, and a return from an open Custom Tab each
 * send the cancel request, and the service's reply names the activity to start next. The flags
 * webViewLoaded, customTabOpened and finishOnRestart carry state between lifecycle callbacks.
 */
package com.amazon.pwain.sdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.amazon.payments.hosted.mobile.Notifier;
import com.amazon.payments.hosted.mobile.Config;
import com.amazon.payments.hosted.mobile.Logger;
import com.amazon.payments.hosted.mobile.Operation;
import com.amazon.payments.hosted.mobile.MetricsPublisher;
import com.amazon.payments.hosted.mobile.RecordPublisherAccessor;
import com.amazon.payments.hosted.mobile.HttpUtils;
import com.amazon.payments.hosted.mobile.PwainWebView;

import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PWAINActivity extends Activity  {
    /**
     * Assigned by buildBodyLayout when the WebView screen is built; it stays null on the Custom
     * Tab and browser paths.
     */
    public volatile RelativeLayout layoutBodyView;
    /**
     * Link to the bound service, set in onServiceConnected and handed to the Logger, metrics and
     * Notifier calls, so those calls get null until the service has connected.
     */
    public Messenger messenger;
    /**
     * Filled, like operation, only from the service's reply 24; both are null before that reply,
     * which is why onStart tests config before reading it.
     */
    public Config config;
    public Operation operation;
    CustomTabsIntent customTabIntent;
    public volatile ProgressBar progressBar;
    private Dialog cancelDialog;
    private String customTabUrl;
    private String webViewUrl;
    private String browserUrl;
    /**
     * Set by onNewIntent after a redirect has been processed, so the next onStart finishes the
     * activity instead of binding again; onStart clears it when it does so.
     */
    private boolean finishOnRestart = false;
    /**
     * Guards onDestroy so unbindService runs once and only after a bind; unbinding a connection
     * that is not bound throws IllegalArgumentException.
     */
    private boolean serviceBound = false;
    /**
     * True once a WebView has started loading; while it is set, onStart skips setup, so coming
     * back to the activity keeps the page instead of restarting the flow.
     */
    public boolean webViewLoaded = false;
    /**
     * Set just before a Custom Tab launches. onResume treats finding it still set as the user
     * returning without a redirect and reports a cancel; handleResponseUri clears it first so a
     * completed payment is not also reported as cancelled.
     */
    boolean customTabOpened = false;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(final ComponentName name) {
            // Only logs; messenger is kept as it was, so later sends still go to the old binder.
            Logger.log(Logger.LogLevel.DEBUG, PWAINActivity.class.getSimpleName(), "Service disconnected", null, messenger);
        }

        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            Logger.log(Logger.LogLevel.DEBUG, PWAINActivity.class.getSimpleName(), "Service connected", null, messenger);
            // Requests can only go out once the binder is wrapped, which is why the init request
            // is sent from here and not from bindPaymentService.
            messenger = new Messenger(service);
            sendInitMessage();
        }
    };

    /**
     * Checks the process, then sends request 23 with a reply Messenger around a new
     * ResponseHandler. The no-argument Handler binds to the calling thread's looper, the main
     * thread for both callers here, so replies run on the UI thread.
     */
    private void sendInitMessage() {
        // Checked before anything is sent: outside the dedicated process the error is recorded and
        // reported and the activity finishes without asking the service for details.
        if(!isPwainProcess()) {
            RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_INVALID_PROCESS_ERROR, operation, messenger);
            Notifier.notifyError("invalid process", messenger);
            finish();
            return;
        }
        try {
            // Ask the service for the payment details; the reply arrives as message 24
            final Message msg = Message.obtain(null, 23);
            msg.replyTo = new Messenger(new ResponseHandler());
            messenger.send(msg);
        } catch (Exception e) {
            // operation may still be null here, because it only arrives with the first reply; the
            // null check keeps the message from failing.
            Logger.log(Logger.LogLevel.ERROR, PWAINActivity.class.getSimpleName(), String.format("The following error occurred in operation %s", operation != null ? operation.name() : null), e, messenger);
            RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_ACTIVITY_ERROR, operation, messenger);
            Notifier.notifyError(String.format("The following error occurred in operation %s", operation != null ? operation.name() : null), messenger);
        }
    }

    /**
     * Closes the flow with the service after a redirect, a cancel or a Custom Tab return; the
     * service answers with message 26, carrying the intent the ResponseHandler starts. A failed
     * send is logged, recorded and reported as an error.
     */
    public void sendCancelMessage() {
        try {
            // Tell the service the flow has ended; the reply arrives as message 26
            final Message msg = Message.obtain(null, 25);
            msg.replyTo = new Messenger(new ResponseHandler());
            messenger.send(msg);
        } catch (Exception e) {
            Logger.log(Logger.LogLevel.ERROR, PWAINActivity.class.getSimpleName(), String.format("The following error occurred in operation %s", operation.name()), e, messenger);
            RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_ACTIVITY_ERROR, operation, messenger);
            Notifier.notifyError(String.format("The following error occurred in operation %s", operation.name()), messenger);
        }
    }

    /**
     * Only a URI whose scheme and host both match the expected redirect, compared ignoring case,
     * is treated as the payment result. Its query string is parsed into a map and passed to the
     * shared response handler, then the flow is closed with the cancel request. A URI with a
     * non-matching scheme or host is ignored silently, while one lacking either part, for example
     * a data URI with no host, is reported as an error.
     */
    private void handleResponseUri(Uri responseUri)  {
        String scheme = responseUri.getScheme();
        String host = responseUri.getHost();
        if (scheme != null && host != null) {
            if (scheme.equalsIgnoreCase("amzn")
                    && host.equalsIgnoreCase("amazonpay.amazon.in")) {
                // Cleared before anything else so the onResume that follows does not treat this
                // return as a cancel.
                customTabOpened = false;
                final Map<String, String> params = HttpUtils.parseQueryString(responseUri.getQuery());
                new com.amazon.payments.hosted.mobile.ResponseHandler().onResponse(params, this.getApplicationContext(), messenger);
                // Closing the flow here is what makes the service reply with the intent to return
                // to.
                sendCancelMessage();
            }
        } else {
            RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_ACTIVITY_ERROR, operation, messenger);
            Notifier.notifyError("error in response url being passed", messenger);
        }
    }

    /**
     * Finds this process among the running app processes by pid and compares its name with the
     * package name plus the ":pwainProcess" suffix. For package a.b, the expected name is
     * a.b:pwainProcess. It returns false when the pid is not listed.
     */
    private boolean isPwainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName.equals(this.getApplicationContext().getPackageName() + ":" + "pwainProcess");
            }
        }
        return false;
    }

    /**
     * Arriving here with customTabOpened still set means the Custom Tab closed without a redirect
     * clearing the flag, so the user is treated as having cancelled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (customTabOpened) {
            // Cleared first so a second resume does not notify the cancel twice.
            customTabOpened = false;
            RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_CANCEL_PRESSED, operation, messenger);
            Notifier.notifyCancel(messenger);
            sendCancelMessage();
        }
    }

    @Override
    protected void onDestroy() {
        if (serviceBound) {
            serviceBound = false;
            // The service was bound through the application context, so it must be unbound through
            // that same context.
            this.getApplicationContext().unbindService(serviceConnection);
        }
        super.onDestroy();
    }

    @Override
    protected synchronized void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before any setContentView call; content is only set later, by the
        // launch methods.
        this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Setup runs only when neither a WebView nor a Custom Tab is already in progress, so a
        // return to the activity does not restart the flow.
        if (!webViewLoaded && !customTabOpened ) {
            if (!finishOnRestart) {
                Logger.logLocal(Logger.LogLevel.DEBUG, PWAINActivity.class.getSimpleName(), "response obtained", null);
                // Assumes the launch intent carries extras; these URLs are overwritten by the ones
                // the service sends in reply 24.
                customTabUrl = getIntent().getExtras().getString("customTabUrl");
                webViewUrl = getIntent().getExtras().getString("webViewUrl");
                browserUrl = getIntent().getExtras().getString("browserUrl");
                // config is only non-null when a reply 24 has already arrived for this instance.
                if(config != null){
                    getIntent().putExtra("paySelectEndpoint", config.getPaySelectEndpoint());
                    getIntent().putExtra("responsePath", config.getRedirectPath());
                }
                bindPaymentService();
            } else {
                finishOnRestart = false;
                // Reached on the start after onNewIntent has processed a redirect, ending the
                // activity instead of binding again.
                finish();
            }
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        if (intent.getData() != null) {
            // The redirect comes back as a new intent to the existing instance; it is processed at
            // once, and the flag makes the next onStart finish the activity.
            handleResponseUri(intent.getData());
            this.finishOnRestart = true;
        }
    }

    /**
     * Reuses an existing connection by sending the init request directly. Otherwise it starts the
     * service with the launch "key" extra and binds through the application context, and the init
     * request then goes out from onServiceConnected. Any exception is only logged.
     */
    private void bindPaymentService() {
        try {
            if (messenger != null) {
                sendInitMessage();
            } else {
                final Intent intent = new Intent(this, PWAINService.class);
                intent.putExtra("key", getIntent().getExtras().getString("key"));
                // Started as well as bound, so the service does not depend on the binding alone to
                // keep running.
                startService(intent);
                this.getApplicationContext().bindService(intent, serviceConnection, BIND_AUTO_CREATE);
                serviceBound = true;
            }
        } catch (Exception e) {
            Logger.log(Logger.LogLevel.ERROR, PWAINActivity.class.getSimpleName(), "exception while binding", e, messenger);
        }
    }

    /**
     * Receives the service's replies; any message code other than 24 and 26 is ignored.
     */
    class ResponseHandler extends Handler {

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                // Payment details sent by the service
                case 24:
                    // Values from the service replace those read from the launch extras in
                    // onStart.
                    config = (Config) msg.getData().getSerializable("config");
                    operation = (Operation) msg.getData().getSerializable("operation");
                    customTabUrl = msg.getData().getString("customTabUrl");
                    webViewUrl = msg.getData().getString("webViewUrl");
                    browserUrl = msg.getData().getString("browserUrl");
                    // A launch intent that already carries a data URI is processed as the redirect
                    // result instead of opening a page; clearing it keeps a later reply 24 from
                    // processing it again.
                    if (getIntent().getData() != null) {
                        handleResponseUri(getIntent().getData());
                        getIntent().setData(null);
                    } else {
                        proceedByConfig();
                    }
                    break;
                // Intent to start once the flow has ended
                case 26:
                    final Intent intent = msg.getData().getParcelable("intent");
                    // With CLEAR_TOP plus SINGLE_TOP, if the target activity is already in the
                    // task, the activities above it are removed and that instance receives the
                    // intent through onNewIntent instead of being recreated.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Empties this activity's extras so the launch URLs and key are not kept once
                    // the flow has ended.
                    getIntent().replaceExtras(new Bundle());
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Picks exactly one surface, in priority order: a Custom Tab when the config reports support,
     * otherwise a WebView when preferred, otherwise the external browser. Anything a launch path
     * throws, including from its own browser fallback, is caught here and logged, recorded and
     * reported as an error.
     */
    void proceedByConfig() {
        try {
            if (config.isCustomTabSupported(this.getApplicationContext())) {
                launchCustomTab(customTabUrl);
            } else if (config.prefersWebView()) {
                launchWebView(webViewUrl);
            } else {
                this.launchBrowser(browserUrl);
            }
        } catch (Exception e) {
            Logger.log(Logger.LogLevel.DEBUG, PWAINActivity.class.getSimpleName(), String.format("The following error occurred in operation %s", operation.name()), e, messenger);
            RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_ACTIVITY_ERROR, operation, messenger);
            Notifier.notifyError(String.format("The following error occurred in operation %s", operation.name()), messenger);
        }
    }

    /**
     * Method to launch the Custom Tab for the payment operation after all the required parameters are received.
     *
     * @param url the URL which is to be loaded in the Custom Tab.
     */
    private synchronized void launchCustomTab(final String url) throws MalformedURLException {
        // Setup activity layout
        setContentView(setupCustomTabLayout());

        // Proceed with Chrome Custom Tabs
        switch (operation) {
            // Only the two payment operations open a tab; any other operation falls through the
            // switch, leaving just the loading layout on screen.
            case PROCESS_PAYMENT:
            case SIGN_AND_PROCESS_PAYMENT: {
                Logger.log(Logger.LogLevel.DEBUG, PWAINActivity.class.getSimpleName(),
                        "Proceeding in Chrome Custom Tab with Url " + customTabUrl, null , messenger);
                try {
                    // The toolbar takes the config theme color and the tab fades in and out using
                    // the platform animations.
                    customTabIntent = new CustomTabsIntent.Builder().setShowTitle(true)
                    .setToolbarColor(config.getThemeColor())
                    .setStartAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
                    .setExitAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
                    .build();
                    customTabIntent.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Pins the intent to one browser package; if that package is missing,
                    // launchUrl throws and the catch below falls back to the external browser.
                    customTabIntent.intent.setPackage("com.android.chrome");
                    RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_PROCEEDING_IN_CUSTOM_TAB,
                            operation, messenger);
                    // Set before launchUrl so that onResume, which runs when the user comes back,
                    // knows a tab was open.
                    customTabOpened = true;
                    customTabIntent.launchUrl(this, Uri.parse(url));
                } catch (Exception e) {
                    Logger.log(Logger.LogLevel.ERROR, PWAINActivity.class.getSimpleName(),
                            "Exception while setting up custom tab. Proceeding with fallback", e, messenger);
                    RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_CUSTOM_TAB_ERROR, operation, messenger);
                    // An exception thrown by this fallback leaves the method and reaches the catch
                    // in proceedByConfig.
                    this.launchBrowser(browserUrl);
                } catch (NoSuchMethodError e) {
                    // NoSuchMethodError is an Error, not an Exception, so the catch above never
                    // takes it; it is raised when the Custom Tabs classes present at run time lack
                    // a method used in the builder chain, and no fallback is tried.
                    RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.CUSTOM_TAB_INCOMPATIBLE_VERSION, operation, messenger);
                    Notifier.notifyError("This version of Chrome Custom Tab is incompatible with the PWAIN SDK", messenger);
                }
            }
        }
    }

    /**
     * Loads the payment page in a WebView, falling back to the browser if the WebView cannot be created.
     */
    private synchronized void launchWebView(final String url) throws MalformedURLException {

        Logger.log(Logger.LogLevel.DEBUG, PWAINActivity.class.getSimpleName(),
                "Proceeding in WebView with url " + webViewUrl, null, messenger);

        // Appends browserType=1 through HttpUtils and stores the result back into webViewUrl, the
        // field that is loaded below.
        webViewUrl = HttpUtils.appendQueryParams(Uri.parse(webViewUrl), new HashMap<String, String>() {
            {
                put("browserType", "1");
            }
        }).toString();


        // Stays null if creating the view throws, which sends the flow to the browser fallback
        // below.
        PwainWebView wv = null;

        try {
            // Setup activity layout
            wv = createWebView();
            setContentView(setupLayout(wv));
        } catch (final Exception e) {
            Logger.log(Logger.LogLevel.DEBUG, PWAINActivity.class.getSimpleName(),
                    "Error while setting up layout", e, messenger);
            RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_LAYOUT_ERROR, operation, messenger);
            Notifier.notifyError("Error while setting up layout", messenger);
        }

        if (wv != null) {
            RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_PROCEEDING_IN_WEB_VIEW, operation, messenger);
            // Set before loading so later onStart calls skip setup while the page is shown.
            webViewLoaded = true;
            wv.loadUrl(webViewUrl);
        } else {
            Logger.log(Logger.LogLevel.ERROR, PWAINActivity.class.getSimpleName(), "Error while opening web view", null, messenger);
            RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_WEB_VIEW_ERROR, operation, messenger);
            this.launchBrowser(browserUrl);
        }
    }

    /**
     * Builds a VIEW intent only for the two payment operations; any other operation leaves it null
     * and is reported as an error. If no app can handle the intent, startActivity throws and the
     * error is reported by proceedByConfig.
     */
    private synchronized void launchBrowser(final String url) throws MalformedURLException {
        Logger.log(Logger.LogLevel.DEBUG, PWAINActivity.class.getSimpleName(), "Proceeding in Browser with url: " + browserUrl, null , messenger);
        Intent browserIntent = null;
        switch (operation) {
            case PROCESS_PAYMENT:
            case SIGN_AND_PROCESS_PAYMENT: {
                browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
        }
        if (browserIntent != null) {
            // Identify this application to the browser
            browserIntent.putExtra("com.android.browser.application_id", this.getApplicationContext().getPackageName());
            RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_PROCEEDING_IN_BROWSER, operation, messenger);
            startActivity(browserIntent);
        } else {
            Logger.log(Logger.LogLevel.ERROR, PWAINActivity.class.getSimpleName(), "Error while initializing browser intent.", null , messenger);
            RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_BROWSER_ERROR, operation, messenger);
            Notifier.notifyError("Error while initializing browser intent.", messenger);
        }
    }

    /**
     * Build the header layout with a title and cancel button when loading web view
     *
     * @param wv The web view for which the layout is being built
     * @return The header layout
     */
    private RelativeLayout buildContainerLayout(final PwainWebView wv) {
        RelativeLayout layout = new RelativeLayout(this);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The header uses the same theme color as the Custom Tab toolbar.
        layout.setBackgroundColor(config.getThemeColor());
        // Add textView to the layout
        layout.addView(createTextView(config.getHeaderText(), config.getHeaderTextColor(), null));
        // Set common cancel button at the header
        layout.addView(buildCancelButton(wv));
        // Gives the header the id 1 that buildBodyLayout reads to place the body BELOW it, so the
        // header must be built and given this id before the body; setupLayout keeps that order.
        layout.setId(1);
        return layout;
    }

    /**
     * Builds cancel button for the web view
     *
     * @param wv The web view for which the button is being built
     * @return The cancel button
     */
    private Button buildCancelButton(final PwainWebView wv) {
        Button cancelBtn = new Button(this, null, android.R.attr.buttonStyleSmall);
        LayoutParams btnLayParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        btnLayParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Converts 5 dp to pixels, so a density of 2.0 gives 10 px.
        btnLayParams.leftMargin = (int) (5 * getResources().getDisplayMetrics().density);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The dialog receives the WebView so that choosing Yes can destroy it.
                showCancelDialog(wv);
            }
        });
        cancelBtn.setLayoutParams(btnLayParams);
        cancelBtn.setText(config.getCancelButtonText());
        return cancelBtn;
    }

    /**
     * A null color or size leaves the TextView default; the header passes a null size, while the
     * Custom Tab screen passes both from the config.
     */
    private TextView createTextView(final String text, final Integer textColor, final Float textSize) {
        final TextView textView = new TextView(this);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //for centering the text in its parent
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
        if (textSize != null) {
            textView.setTextSize(textSize);
        }
        textView.setText(text);
        return textView;
    }

    /**
     * Builds the body part of the page.
     *
     * @param containerLayout The header layout placed above the body
     * @param wv The web view for which the page is being built
     * @return The body layout containing the web view and a progress bar
     */
    private RelativeLayout buildBodyLayout(final RelativeLayout containerLayout, final PwainWebView wv) {
        RelativeLayout bodyLayout = new RelativeLayout(this);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Anchors the body under the header by the header's id.
        params.addRule(RelativeLayout.BELOW, containerLayout.getId());
        bodyLayout.setLayoutParams(params);

        // Add the web view and a centered progress bar
        bodyLayout.addView(wv);
        // A null anchor in the pair means the rule is added without an anchor, here just centering
        // the spinner over the WebView.
        bodyLayout.addView(createProgressBar(Arrays.asList(new Pair<>(RelativeLayout.CENTER_IN_PARENT, null))));
        layoutBodyView = bodyLayout;
        return bodyLayout;
    }

    /**
     * Creates a progress bar with the given layout params
     * @param params A list of layout rules, each paired with its anchor id or null.
     * @return The progressBar created
     */
    private ProgressBar createProgressBar(final List<Pair<Integer, Integer>> params) {
        // Replaces the progressBar field on every call, so it refers to the spinner of the layout
        // built last. Each pair is a RelativeLayout rule: a null second adds the rule alone,
        // otherwise the second is the anchor view id. An empty list adds no rules, leaving the bar
        // at the parent's top left.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyle);
        LayoutParams layoutParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (!params.isEmpty()) {
            for(Pair<Integer, Integer> pair : params) {
                if (pair.second != null) {
                    layoutParams.addRule(pair.first, pair.second);
                } else {
                    layoutParams.addRule(pair.first);
                }
            }
        }
        progressBar.setLayoutParams(layoutParams);
        return progressBar;
    }

    /**
     * Creates the web view and sets the layout parameters for it.
     * @return The Created PwainWebView with layout parameters.
     */
    private PwainWebView createWebView() {
        PwainWebView wv = new PwainWebView(this);
        wv.setVisibility(View.VISIBLE);
        wv.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return wv;
    }

    /**
     * Setup the layout for the Activity in which the web page will be displayed.
     *
     * @param wv The web view for the page being rendered
     * @return The layout containing the web view and its widgets (header, cancel button, spinner)
     */
    private synchronized RelativeLayout setupLayout(final PwainWebView wv) {
         Logger.log(Logger.LogLevel.DEBUG, PWAINActivity.class.getSimpleName(), "Setting up Layout", null , messenger);
         RelativeLayout layout = new RelativeLayout(this);
         // The header is built before the body because the body's BELOW rule reads the header's
         // id.
         RelativeLayout containerLayout = buildContainerLayout(wv);
         RelativeLayout bodyLayout = buildBodyLayout(containerLayout, wv);
         layout.addView(containerLayout);
         layout.addView(bodyLayout);
         Logger.log(Logger.LogLevel.DEBUG, PWAINActivity.class.getSimpleName(), "Layout setup successful", null , messenger);
         return layout;
    }

    /**
     *  Builds the layout for the activity in which custom tab will be open
     */
    private synchronized RelativeLayout setupCustomTabLayout() {
        Logger.log(Logger.LogLevel.DEBUG, PWAINActivity.class.getSimpleName(), "Setting up Layout For Custom Tab", null , messenger);
        RelativeLayout layout = new RelativeLayout(this);
        TextView text = createTextView(config.getLoadingText(), config.getLoadingTextColor(), config.getLoadingTextSize());
        text.setGravity(Gravity.CENTER);
        // The id lets the progress bar's BELOW rule refer to this text.
        text.setId(1);
        layout.addView(text);
        // Centers the spinner horizontally, pins it to the bottom and keeps it below the loading
        // text.
        layout.addView(createProgressBar(Arrays.asList(
                new Pair<>(RelativeLayout.CENTER_HORIZONTAL, null),
                new Pair<>(RelativeLayout.ALIGN_PARENT_BOTTOM, null),
                new Pair<>(RelativeLayout.BELOW, text.getId()))));
        return layout;
    }

    /**
     * Shows an alert with Yes/No buttons when user clicks Cancel button on payment screen
     *
     * @param wv The web view
     */
    private synchronized void showCancelDialog(final PwainWebView wv) {
        // Builds a new dialog on every tap and keeps the latest in cancelDialog, which the No
        // button dismisses. Yes destroys the WebView and then runs the same cancel path as the
        // back key.
        this.cancelDialog = new AlertDialog.Builder(this)
                .setTitle("Cancel Payment?")
                .setMessage("Selecting \"Yes\" will cancel this payment. Are you sure you want to proceed?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        wv.destroy();
                        PWAINActivity.this.onBackPressed();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        cancelDialog.dismiss();
                    }
                })
                .create();
        this.cancelDialog.show();
    }

    /**
     * Handles Android back button
     */
    @Override
    public void onBackPressed() {
        // Used for both the back key and the dialog's Yes. It records the cancel and closes the
        // flow with the service, then clears both progress flags so a later onStart or onResume
        // does not treat the flow as still running. It notifies the cancel before the default back
        // handling finishes the activity.
        Logger.log(Logger.LogLevel.DEBUG, PWAINActivity.class.getSimpleName(), "User cancelled transaction", null, messenger);
        RecordPublisherAccessor.sendRecordEvent(MetricsPublisher.EventType.PWAIN_CANCEL_PRESSED, operation, messenger);
        sendCancelMessage();
        webViewLoaded = false;
        customTabOpened = false;
        Notifier.notifyCancel(messenger);
        super.onBackPressed();
    }

}
