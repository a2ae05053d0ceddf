/*
 * Robolectric tests for the UPI intent SDK's platform parts. An SMS broadcast given straight to
 * SmsReceiver must reach its listener as sender and text. PermissionBridge turns short permission
 * names into an Android request and reports each answer through the native bridge. The
 * EventTracker from ComponentRegistry sends nothing until ConfigStore holds a backend URL; it then
 * posts events as a JSON array with the auth token in a header. A loopback server records that
 * post, and a blocking queue carries it to the test thread.
 */
package com.valdano.intent.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sun.net.httpserver.HttpServer;
import com.valdano.intent.sdk.callback.NativeBridge;
import com.valdano.intent.sdk.model.CallbackResponse;
import com.valdano.intent.sdk.permission.PermissionBridge;
import com.valdano.intent.sdk.platform.ComponentRegistry;
import com.valdano.intent.sdk.platform.ConfigStore;
import com.valdano.intent.sdk.platform.EventTracker;
import com.valdano.intent.sdk.platform.SmsReceiver;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The UPI intent SDK's platform parts: SMS hand-over, the permission bridge, event tracking. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IntentSdkPlatformTest {

    /** A GSM SMS-DELIVER from +31641600986 reading "How are you?". */
    private static final String PDU = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";

    @Test
    public void smsReceiverHandsTheMessageToItsListener() {
        List<String> received = new ArrayList<>();
        SmsReceiver receiver = new SmsReceiver();
        receiver.setListener((sender, message) -> {
            received.add(sender);
            received.add(message);
        });
        // The pdus extra holds one raw PDU as bytes, with the 3gpp format the receiver parses it
        // with.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{hex(PDU)})
                .putExtra("format", "3gpp");

        // onReceive is called directly, so no registration or broadcast is involved.
        receiver.onReceive(RuntimeEnvironment.getApplication(), sms);

        assertEquals(List.of("+31641600986", "How are you?"), received);
    }

    @Test
    public void permissionBridgeAsksAndAnswersThroughTheNativeBridge() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingBridge bridge = new RecordingBridge();
        PermissionBridge permissions = new PermissionBridge(activity, bridge);

        // The first argument is the callback id and the last the callback name; both come back in
        // the event, while the JSON lists short permission names.
        permissions.seekPermission("cb-7", "{\"permissions\":[\"READ_SMS\",\"SEND_SMS\"]}", "permissionCallback");

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Short names are turned into full Android permissions, asked for with request code 1011
        // in the given order.
        assertEquals(1011, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS},
                asked.requestedPermissions);

        // The result is fed straight to the bridge: the first permission granted, the second
        // denied.
        permissions.onPermissionResult(asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        // The first four event fields are the callback name, a null, SUCCESS and the callback id.
        assertEquals(List.of("permissionCallback", "null", "SUCCESS", "cb-7"), bridge.event.subList(0, 4));
        // The payload reports one entry per permission under data.permissions, in request order,
        // with short names and a granted flag.
        JSONArray results = new JSONObject(bridge.event.get(4)).getJSONObject("data").getJSONArray("permissions");
        assertEquals("READ_SMS", results.getJSONObject(0).getString("permission"));
        assertTrue(results.getJSONObject(0).getBoolean("granted"));
        assertEquals("SEND_SMS", results.getJSONObject(1).getString("permission"));
        assertFalse(results.getJSONObject(1).getBoolean("granted"));
    }

    @Test
    public void eventTrackerPostsToTheBackendNamedInTheConfigStore() throws Exception {
        // Holds the recorded request, so the test thread can wait for the post made off its
        // thread.
        BlockingQueue<String[]> requests = new ArrayBlockingQueue<>(1);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/events", exchange -> {
            String body = read(exchange.getRequestBody());
            // Records method, auth header and body for the asserts.
            requests.add(new String[]{exchange.getRequestMethod(),
                    exchange.getRequestHeaders().getFirst("X-AUTH-TOKEN"), body});
            // 204 with length -1 sends no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            EventTracker tracker = ComponentRegistry.getInstance(context).getEventTracker();
            tracker.trackEvent("TRANSACTION_STARTED", null);
            // With no base URL stored the event is not sent; waiting 300 ms shows no request
            // arrived.
            assertNull("nothing is sent while no backend is set", requests.poll(300, TimeUnit.MILLISECONDS));

            // The URL has no path, so the tracker itself adds /events; the same tracker then
            // sends, so it reads the stored URL when it posts.
            new ConfigStore(context).preferences.edit().putString("api_base_url",
                    "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort()).commit();
            // The token is sent in the X-AUTH-TOKEN header.
            tracker.setAuthToken("token-1");
            tracker.trackEvent("TRANSACTION_STARTED", Collections.singletonMap("amount", "25000"));

            // The post is made off the test thread, so the test waits up to 10 seconds for it.
            String[] request = requests.poll(10, TimeUnit.SECONDS);
            assertNotNull(request);
            assertEquals("POST", request[0]);
            assertEquals("token-1", request[1]);
            // The body is a JSON array of events, each with a name and string attributes.
            JSONObject event = new JSONArray(request[2]).getJSONObject(0);
            assertEquals("TRANSACTION_STARTED", event.getString("name"));
            assertEquals("25000", event.getJSONObject("attributes").getString("amount"));
            // intentSupported is added by the tracker next to the caller's attributes.
            assertEquals("true", event.getJSONObject("attributes").getString("intentSupported"));
        } finally {
            server.stop(0);
        }
    }

    /**
     * Keeps the arguments of the last sendEvent only; the other bridge calls are ignored.
     */
    private static final class RecordingBridge implements NativeBridge {
        List<String> event;

        @Override
        public void sendEvent(String screen, String module, String name, String id, String payload) {
            // String.valueOf turns a null argument into the text null, which also lets List.of
            // take it, as List.of refuses nulls.
            event = List.of(String.valueOf(screen), String.valueOf(module), String.valueOf(name), String.valueOf(id),
                    String.valueOf(payload));
        }

        @Override
        public void sendResponse(CallbackResponse response) {
        }

        @Override
        public void sendMessage(String payload) {
        }

        @Override
        public void sendCallback(String id, String payload, String name) {
        }
    }

    private static byte[] hex(String text) {
        // Two hex digits make one byte, so an odd final digit is ignored.
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each pair is read as base 16 and the cast keeps the low 8 bits; e.g. 0A1F gives
            // bytes 10 and 31.
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // transferTo copies the whole request body before it is decoded as UTF-8.
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
