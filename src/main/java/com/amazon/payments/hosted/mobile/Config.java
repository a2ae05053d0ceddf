package com.amazon.payments.hosted.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;

import com.amazon.pwain.sdk.PWAINProcessPaymentRequest;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK's configuration: where the pay page and the metrics endpoint are, how often and how much
 * is published, how the payment screen looks, and the pay page URL for each way of opening it.
 * PayWithAmazon loads it; the PWAIN service hands it to PWAINActivity (message 24).
 * <p>
 * Settings, in the preferences file {@link #PREFERENCES}: "endpoint" (the pay page's server, a URL
 * without a trailing slash), "metricsUrl" (the metrics server, the same form) and "webView" (true to
 * open the pay page in the SDK's own WebView where no custom tab can be had, instead of the browser).
 */
public final class Config implements Serializable {

    public static final String PREFERENCES = "PWAINConfig";
    private static final String DEFAULT_ENDPOINT = "https://amazonpay.amazon.in";
    /** Where the pay page sends a custom tab or the browser back to: PWAINActivity's intent filter */
    private static final String RETURN_URL = "amzn://amazonpay.amazon.in";
    private static final String PAY_PATH = "/pwain/pay";
    private static final String REDIRECT_PATH = "/pwain/response";
    private static final String METRICS_PATH = "/pwain/metrics";
    private static final String CUSTOM_TABS_SERVICE = "android.support.customtabs.action.CustomTabsService";
    private static final String CUSTOM_TABS_PACKAGE = "com.android.chrome";

    private final String endpoint;
    private final String metricsUrl;
    private final boolean webView;

    private Config(final String endpoint, final String metricsUrl, final boolean webView) {
        this.endpoint = endpoint;
        this.metricsUrl = metricsUrl;
        this.webView = webView;
    }

    public static Config load(final Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return new Config(settings.getString("endpoint", DEFAULT_ENDPOINT),
                settings.getString("metricsUrl", DEFAULT_ENDPOINT), settings.getBoolean("webView", false));
    }

    /**
     * The pay page URL for the request: it carries the signed payload, its key and initialization
     * vector, the request id the response must echo, and where the page sends the response to.
     */
    public String buildUrl(final PWAINProcessPaymentRequest request, final Context context, final UrlType.Kind kind)
            throws MalformedURLException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("payload", request.getPayload());
        params.put("iv", request.getTag());
        params.put("key", request.getKey());
        params.put("requestId", request.getRequestId());
        params.put("appId", context.getPackageName());
        params.put("redirectUrl", kind == UrlType.Kind.WEB_VIEW
                ? HttpUtils.buildUrlString(new URL(endpoint), null, REDIRECT_PATH) : RETURN_URL);
        return HttpUtils.appendQueryParams(Uri.parse(getPaySelectEndpoint()), params).toString();
    }

    public boolean isCustomTabSupported(final Context context) {
        Intent service = new Intent(CUSTOM_TABS_SERVICE).setPackage(CUSTOM_TABS_PACKAGE);
        return !context.getPackageManager().queryIntentServices(service, 0).isEmpty();
    }

    public boolean prefersWebView() {
        return webView;
    }

    public boolean isBrowserFallbackAvailable() {
        return !webView;
    }

    public boolean shouldPublish(final Logger.LogLevel level) {
        return level != null && level.compareTo(Logger.LogLevel.WARNING) >= 0;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getPaySelectEndpoint() {
        return endpoint + PAY_PATH;
    }

    public String getRedirectPath() {
        return REDIRECT_PATH;
    }

    public String getMetricsUrl() {
        return metricsUrl;
    }

    public String getEndpointPath() {
        return METRICS_PATH;
    }

    public long getPublishIntervalMillis() {
        return 60 * 60 * 1000L;
    }

    public long getMaxStoreSize() {
        return 8 * 1024L;
    }

    public int getMaxRetryCount() {
        return 3;
    }

    public int getThemeColor() {
        return Color.rgb(35, 47, 62);
    }

    public String getHeaderText() {
        return "Amazon Pay";
    }

    public Integer getHeaderTextColor() {
        return Color.WHITE;
    }

    public String getCancelButtonText() {
        return "Cancel";
    }

    public String getLoadingText() {
        return "Opening Amazon Pay\u2026";
    }

    public Integer getLoadingTextColor() {
        return Color.DKGRAY;
    }

    public Float getLoadingTextSize() {
        return 16f;
    }
}
