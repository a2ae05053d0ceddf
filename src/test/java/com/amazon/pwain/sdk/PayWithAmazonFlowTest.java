/*
 * Drives the pay SDK's whole payment inside Robolectric against a loopback JDK HttpServer. Setup
 * stores the server's address as the SDK's endpoint and metrics URL, resets the SDK's static
 * fields, makes the one test process look like the PWAIN process and routes binds to a single
 * PWAINService. Each test starts a payment through startPayment and delivers a redirect to the
 * activity. It then checks what RecordingCallback heard and which server calls the calls list
 * recorded. Sign, pay page and verify share one signature function, so verification passes only
 * when the SDK posts back exactly the fields the page signed.
 */
package com.amazon.pwain.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import in.cyvozo.android.ResponseProcessor;
import in.cyvozo.android.ui.Await;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The SDK's own payment flow: PayWithAmazon signs the order at the merchant backend, PWAINActivity and
 * PWAINService open the pay page, the page's redirect is parsed and verified, and the callback hears the
 * answer. A local server stands in for the purchase server (sign, verify) and for the pay page, which
 * declines; it is reached through the SDK's "PWAINConfig" setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayWithAmazonFlowTest {

    /**
     * Server handlers run on the server's own thread while the test reads this list, hence the
     * synchronized wrapper; entries record the call order, e.g. sign, pay, verify true.
     */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final RecordingCallback callback = new RecordingCallback();
    private HttpServer server;
    private String base;
    private Application app;

    @Before
    public void startServerAndService() throws IOException {
        // Port 0 lets the system pick a free port, and binding to loopback keeps the server local;
        // a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/amzpaySign", this::sign);
        server.createContext("/amzpayVerify", this::verify);
        server.createContext("/pwain/pay", this::payPage);
        // The metrics endpoint always answers success and records no call, so metrics posts never
        // show up in calls.
        server.createContext("/pwain/metrics", exchange -> answer(exchange, 200, "{\"status\":\"success\"}"));
        server.start();
        // The real port is only known after binding, so the base URL is built from the bound
        // address.
        base = "http://127.0.0.1:" + server.getAddress().getPort();

        app = RuntimeEnvironment.getApplication();
        // commit writes before returning, so the endpoint and metrics URL are stored before
        // processPayment reads them.
        app.getSharedPreferences(com.amazon.payments.hosted.mobile.Config.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("endpoint", base).putString("metricsUrl", base).commit();
        // The SDK keeps its state in statics, which outlive an earlier test's application
        PayWithAmazon.metricsRecorder = null;
        PayWithAmazon.operation = null;
        PayWithAmazon.packageName = null;
        // Clearing these collections keeps entries left by an earlier test from being seen by this
        // one.
        PayWithAmazon.operationTimings.clear();
        PayWithAmazon.pendingRequests.clear();

        // Robolectric runs one process: here it is the PWAIN process that the manifest puts the activity in
        ActivityManager.RunningAppProcessInfo pwainProcess = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":pwainProcess", Process.myPid(), null);
        // The process list holds just one entry, with this test's pid, so any lookup of the
        // current process by pid finds the PWAIN process name.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(pwainProcess));
        // Binding to PWAINService reaches the service's own messenger, as the system would hand it over
        PWAINService service = Robolectric.buildService(PWAINService.class).create().get();
        // Robolectric hands this binder to any bindService for PWAINService, so every bind reaches
        // the one service instance created above.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PWAINService.class), service.onBind(new Intent(app, PWAINService.class)));
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void declinedPaymentGoesFromSignThroughPayPageAndVerifyToTheCallback() throws Exception {
        // Only this intent's action is checked at the end, when the flow hands the intent back.
        Intent caller = new Intent("in.cyvozo.android.test.AMAZON_PAY_RETURN");
        ActivityController<PWAINActivity> activity = startPayment(caller);
        // startPayment already consumed the PWAINActivity intent, so the next started activity is
        // the browser's VIEW intent.
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The pay URL is built from the stored endpoint, which points at the local server.
        assertTrue(browser.getDataString(), browser.getDataString().startsWith(base + "/pwain/pay?"));

        // The browser loads the pay page, whose redirect Android hands to PWAINActivity's intent filter
        HttpURLConnection page = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
        // Redirects are not followed, so the 302 and its Location can be read; the Location uses
        // the amzn scheme, which HttpURLConnection cannot open.
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        // The BROWSABLE category is added because the redirect is resolved the way a browser link
        // would be; the assert below shows the manifest routes it to PWAINActivity.
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(PWAINActivity.class.getName(),
                app.getPackageManager().resolveActivity(redirect, 0).activityInfo.name);
        // Pausing and stopping first puts the activity in the background while the page is shown,
        // and newIntent then delivers the redirect to the running instance.
        activity.pause().stop().newIntent(redirect);
        // Running the main looper's pending work lets the SDK finish parsing, verifying and
        // calling back before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("onPaymentFailure", callback.event);
        assertEquals("FAILURE", callback.response.getStatus());
        assertEquals("Declined", callback.response.getReasonCode());
        assertEquals("P42", callback.response.getSellerOrderId());
        // The page copies the request's requestId onto the redirect, so the response must carry
        // the same id the pay URL was opened with.
        assertEquals(Uri.parse(browser.getDataString()).getQueryParameter("requestId"), callback.response.getRequestId());
        // The exception's message is the redirect's description.
        assertEquals("Payment declined", callback.exception.getMessage());
        // verify true shows that the SDK posted back exactly the fields and signature the page
        // produced.
        assertEquals(List.of("sign", "pay", "verify true"), calls);
        // The flow ends by handing the caller's intent back, and the activity finishes when it comes back
        assertEquals(caller.getAction(), shadowOf(app).getNextStartedActivity().getAction());
        // Coming back to the foreground after the caller's intent was started makes the activity
        // finish.
        activity.restart();
        assertTrue(activity.get().isFinishing());
    }

    @Test
    public void redirectWithoutTheRequiredParametersEndsInAnSdkError() throws Exception {
        ActivityController<PWAINActivity> activity = startPayment(new Intent("in.cyvozo.android.test.AMAZON_PAY_RETURN"));
        // The requestId is taken from the browser intent so the redirect matches the request the
        // SDK is waiting on.
        String requestId = Uri.parse(shadowOf(app).getNextStartedActivity().getDataString()).getQueryParameter("requestId");
        // a redirect without the status
        activity.newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("amzn://amazonpay.amazon.in?requestId=" + requestId + "&reasonCode=Declined")));
        // The factory rejects a response without status, as SdkRulesTest shows, and that rejection
        // reaches the callback as this SDK error.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("onMobileSDKError unable to receive response from PWAIN service", callback.event);
        // Only sign ran, because the pay page was never loaded and nothing was sent for
        // verification.
        assertEquals(List.of("sign"), calls);
    }

    /** Runs processPayment as the app does, and starts the activity it asks for. */
    private ActivityController<PWAINActivity> startPayment(Intent caller) throws InterruptedException {
        // The order has no amount; the sign handler adds orderTotalAmount=250.00.
        Map<String, String> order = new HashMap<>();
        order.put("orderTotalCurrencyCode", "INR");
        order.put("sellerOrderId", "P42");
        PWAINMerchantBackend backend = new PWAINMerchantBackend(Uri.parse(base + "/amzpaySign"), order,
                Uri.parse(base + "/amzpayVerify"), PWAINMerchantBackend.RequestMethod.POST);
        PayWithAmazon.processPayment(backend, app, callback, new ResponseProcessor(), caller);
        // Waiting also ends when the callback hears something, so an early backend or SDK error
        // fails the assert below with that event in its message, instead of waiting on an intent
        // that will not come.
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null || callback.event != null);

        // getNextStartedActivity removes the intent from the queue, so the caller's next call sees
        // the browser intent.
        Intent pwain = shadowOf(app).getNextStartedActivity();
        assertNotNull("no PWAINActivity started; callback heard " + callback.event, pwain);
        assertEquals(PWAINActivity.class.getName(), pwain.getComponent().getClassName());
        // setup takes the activity through create, start and resume with the SDK's intent, as the
        // system would after startActivity.
        ActivityController<PWAINActivity> activity = Robolectric.buildActivity(PWAINActivity.class, pwain).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // The purchase server's sign call: the order, with its amount, as the payload the pay page reads
    private void sign(HttpExchange exchange) throws IOException {
        // The body is read as a form-encoded order and the amount is appended; e.g. a body a=1
        // becomes a=1&orderTotalAmount=250.00, which is then Base64-encoded as the payload, with
        // fixed iv and key values.
        calls.add("sign");
        String order = read(exchange) + "&orderTotalAmount=250.00";
        String payload = Base64.getEncoder().encodeToString(order.getBytes(StandardCharsets.UTF_8));
        answer(exchange, 200, "{\"payload\":\"" + payload + "\",\"iv\":\"iv-1\",\"key\":\"key-1\"}");
    }

    // The pay page declines, and redirects with the signed response
    private void payPage(HttpExchange exchange) throws IOException {
        calls.add("pay");
        // The payload query parameter is the sign handler's Base64 text, decoded back to the
        // form-encoded order.
        Uri request = Uri.parse(exchange.getRequestURI().toString());
        Map<String, String> order = form(new String(
                Base64.getDecoder().decode(request.getQueryParameter("payload")), StandardCharsets.UTF_8));
        // A TreeMap keeps the fields in key order, so they are appended to the redirect in that
        // order.
        Map<String, String> response = new TreeMap<>();
        response.put("status", "FAILURE");
        response.put("reasonCode", "Declined");
        response.put("description", "Payment declined");
        response.put("amazonOrderId", "S01-0000001");
        response.put("sellerOrderId", order.get("sellerOrderId"));
        response.put("orderTotalAmount", order.get("orderTotalAmount"));
        response.put("orderTotalCurrencyCode", order.get("orderTotalCurrencyCode"));
        // Every field put here, and only these, are signed; requestId is added to the redirect
        // afterwards and is not part of the signature.
        response.put("transactionDate", "1700000000000");
        response.put("signature", signature(response));
        // The redirect goes to the redirectUrl the SDK put on the pay URL, with requestId first
        // and then the signed fields and the signature.
        Uri.Builder location = Uri.parse(request.getQueryParameter("redirectUrl")).buildUpon()
                .appendQueryParameter("requestId", request.getQueryParameter("requestId"));
        response.forEach(location::appendQueryParameter);
        exchange.getResponseHeaders().add("Location", location.build().toString());
        // The 302 has no body; answer turns the empty body into no content at all.
        answer(exchange, 302, "");
    }

    // The purchase server's verify call: the signature must match the response's fields
    private void verify(HttpExchange exchange) throws IOException {
        // The posted fields are parsed and the signature is taken out, so the hash is recomputed
        // over the remaining fields only.
        Map<String, String> response = new TreeMap<>(form(read(exchange)));
        // valid is true only if the remaining fields and their values are exactly those the page
        // signed.
        boolean valid = response.remove("signature").equals(signature(response));
        calls.add("verify " + valid);
        answer(exchange, 200, "{\"verification\":" + valid + "}");
    }

    /**
     * Builds a fixed prefix followed by &key=value for each field in key order, e.g. fields b=2
     * and a=1 give prefix&a=1&b=2, then hashes it with SHA-256.
     */
    private static String signature(Map<String, String> fields) {
        try {
            StringBuilder text = new StringBuilder("test-secret");
            new TreeMap<>(fields).forEach((k, v) -> text.append('&').append(k).append('=').append(v));
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            // URL-safe Base64 without padding avoids +, / and =, so the signature can sit in a
            // query string without escaping.
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            // The split happens at the first '=' only, so a value may itself contain '='; both
            // sides are URL-decoded, e.g. b=x%3Dy gives b mapped to x=y.
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static String read(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // A length of -1 tells HttpServer there is no body, while 0 would mean a body of unknown
        // length; e.g. the empty 302 sends headers only.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        // Closing the body stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Records what the SDK reports, so the test can assert on it after the looper runs.
     */
    private static final class RecordingCallback implements PWAINCallback {
        /**
         * Fields are volatile because the SDK may call back on a thread other than the one that
         * polls and asserts.
         */
        volatile String event;
        volatile PWAINProcessPaymentResponse response;
        volatile PWAINException exception;

        private void heard(String name) {
            // Only the first event is kept, so a later callback cannot overwrite the outcome the
            // test checks.
            if (event == null) {
                event = name;
            }
        }

        @Override
        public void onPaymentSuccess(PWAINProcessPaymentResponse response) {
            heard("onPaymentSuccess");
        }

        @Override
        public void onPaymentFailure(PWAINProcessPaymentResponse response, PWAINException exception) {
            // Only a failure stores the response and exception, which the declined-payment test
            // reads.
            heard("onPaymentFailure");
            this.response = response;
            this.exception = exception;
        }

        @Override
        public void onCancel() {
            heard("onCancel");
        }

        @Override
        public void onNetworkUnavailable() {
            heard("onNetworkUnavailable");
        }

        @Override
        public void onMerchantBackendError(String backendError) {
            heard("onMerchantBackendError " + backendError);
        }

        @Override
        public void onMobileSDKError(String sdkError) {
            heard("onMobileSDKError " + sdkError);
        }

        @Override
        public void onPaymentValidationFailure(PWAINProcessPaymentResponse response) {
            heard("onPaymentValidationFailure");
        }
    }
}
