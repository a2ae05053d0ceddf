/*
 * Robolectric tests for the device fingerprint code. One test undoes the byte rotation by hand to
 * check its output layout and shift range. Others check that disable flags are looked up and
 * excluded by key. collectAll is run with three collectors against a loopback server that reports
 * the caller's IP, with one collector failing and one key disabled, to show the fallback values in
 * the merged result. Further tests cover SafeExecutor's fallback and logging, and the device data
 * returned for the phone-state permission.
 */
package com.lansaro.android.fingerprint.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The rules the device fingerprint rests on: obfuscation, flags, collecting and its fallbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FingerprintRulesTest {

    @Test
    public void byteRotatorKeepsTheRotationInTheMiddleAndRotatesEveryByte() {
        // One ASCII input and one with the top bit set, since 0x81 is negative as a signed byte.
        for (byte[] data : new byte[][]{"fingerprint".getBytes(StandardCharsets.UTF_8), {(byte) 0x81, 0x7f}}) {
            byte[] rotated = ByteRotator.rotateBytes(data);
            assertEquals(data.length + 1, rotated.length);
            // The rotation byte sits just before the middle of the output; e.g. 11 input bytes
            // give index 5, and 2 give index 0.
            int middle = (data.length + 1) / 2 - 1;
            int amount = rotated[middle];
            assertTrue(amount >= 1 && amount <= 7);
            byte[] back = new byte[data.length];
            // Rotating each byte left by amount undoes a right rotation; e.g. 0xC0 rotated left by
            // 1 is ((0xC0 << 1) | (0xC0 >>> 7)), which is 0x181, and the byte cast gives 0x81.
            for (int i = 0, j = 0; i < rotated.length; i++) {
                if (i != middle) {
                    // Masking with 0xFF makes the byte unsigned, so >>> shifts in zeros rather
                    // than sign bits.
                    int n = rotated[i] & 0xFF;
                    back[j++] = (byte) ((n << amount) | (n >>> (8 - amount)));
                }
            }
            assertArrayEquals(data, back);
        }
    }

    @Test
    public void disableFlagsAreFoundByTheirKeys() {
        // Unknown keys are ignored and key order does not matter; the result is a set of the
        // matching flags.
        assertEquals(EnumSet.of(DisableFlag.DISABLE_IP_ADDRESS, DisableFlag.DISABLE_DISK_SPACE),
                DisableFlag.fromKeys("SIMPL-disk_space", "unknown", "SIMPL-ip_add"));
        // No keys give an empty set.
        assertTrue(DisableFlag.fromKeys().isEmpty());
    }

    @Test
    public void excludingKeysLeavesOutEveryGivenKey() {
        // excludingKeys returns every flag except those named, so no keys give the full set.
        EnumSet<DisableFlag> allButIp = EnumSet.complementOf(EnumSet.of(DisableFlag.DISABLE_IP_ADDRESS));
        assertEquals(allButIp, DisableFlag.excludingKeys("SIMPL-ip_add"));
        assertEquals(EnumSet.complementOf(EnumSet.of(DisableFlag.DISABLE_IP_ADDRESS, DisableFlag.DISABLE_DISK_SPACE)),
                DisableFlag.excludingKeys("SIMPL-ip_add", "SIMPL-disk_space"));
        assertEquals(EnumSet.allOf(DisableFlag.class), DisableFlag.excludingKeys());
    }

    @Test
    public void collectAllMergesTheCollectorsAndFallsBackOnAFailingOne() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Answers with the caller's own address as JSON, so the collected IP is loopback.
        server.createContext("/my-ip", exchange -> {
            String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
            byte[] body = ("{\"ip\":\"" + caller + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The system property points the IP fetcher at the local server; the finally block clears
        // it so other tests do not see it.
        System.setProperty(IpAddressFetcher.URL_SETTING,
                "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/my-ip");
        try {
            Context context = RuntimeEnvironment.getApplication();
            FingerprintBuilder builder = new FingerprintBuilder(context, "user@example.in", "9876543210");
            // getPackageVersion always throws here, to show that collection falls back instead of
            // failing; SIMPL-PAV below reads error.
            builder.collector = new DataCollector(context) {
                @Override
                String getPackageVersion() {
                    throw new IllegalStateException("no package info");
                }
            };
            // Disabling the carrier key makes its field read disabled by merchant rather than a
            // collected value.
            builder.disabledFlags = DisableFlag.fromKeys("SIMPL-carrier_operator");
            HashMap<String, String> extra = new HashMap<>();
            extra.put("merchant", "cyvozo");
            // The casts only change the static type; the three tasks fill different keys of one
            // merged result.
            List<Callable<JSONObject>> tasks = Arrays.asList(collector(new IpAddressTask(builder)),
                    collector(new CustomFieldsTask(builder, extra)), collector(new CarrierAndIdsTask(builder)));
            AtomicReference<JSONObject> merged = new AtomicReference<>();

            // The test reads merged right after this call, so it relies on collectAll calling back
            // before it returns.
            FingerprintBuilder.collectAll(tasks, new ElapsedTimeResultCallback(builder, System.currentTimeMillis(), merged::set));

            JSONObject result = merged.get();
            assertEquals(InetAddress.getLoopbackAddress().getHostAddress(), result.getString("SIMPL-IPA"));
            assertEquals("cyvozo", result.getString("merchant"));
            assertEquals("android", result.getString("platform"));
            assertEquals(context.getPackageName(), result.getString("SIMPL-PAN"));
            assertEquals("error", result.getString("SIMPL-PAV"));
            assertEquals("disabled by merchant", result.getString("SIMPL-CaN"));
            // secondary_id is the builder's second constructor argument.
            assertEquals("9876543210", result.getString("secondary_id"));
            // The elapsed-time callback adds the generation time to the merged result.
            assertTrue(result.has("SIMPL-GenTimeMs"));
        } finally {
            System.clearProperty(IpAddressFetcher.URL_SETTING);
            server.stop(0);
        }
    }

    @Test
    public void safeExecutorHandsTheErrorToTheFallbackAndReportsIt() {
        IllegalStateException failure = new IllegalStateException("collector failed");
        AtomicReference<Throwable> seen = new AtomicReference<>();
        // The fallback receives the very exception thrown and its return value becomes the result.
        String value = SafeExecutor.runWithFallback(() -> {
            throw failure;
        }, error -> {
            seen.set(error);
            return "fallback";
        });
        assertEquals("fallback", value);
        assertSame(failure, seen.get());
        // The failure is also logged under the ExceptionNotifier tag with the same throwable.
        assertSame(failure, ShadowLog.getLogsForTag("ExceptionNotifier").get(0).throwable);
        // Without a failure the task's value is returned and the fallback is not used.
        assertEquals("value", SafeExecutor.runWithFallback(() -> "value", error -> "fallback"));
    }

    @Test
    public void phoneStatePermissionDataListsTheDevice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DeviceInfoCollector collector = new DeviceInfoCollector();
        // The three trailing arguments are null, and READ_PHONE_STATE still yields a JSON array
        // with one entry for this device.
        JSONArray devices = new JSONArray(collector.getPermissionData(Manifest.permission.READ_PHONE_STATE,
                context, null, null, null));
        assertEquals(1, devices.length());
        assertEquals(Build.MODEL, devices.getJSONObject(0).getString("deviceModel"));
        assertFalse(devices.getJSONObject(0).getString("availableMemory").isEmpty());
        // A permission without data gives an empty string, not an empty array.
        assertEquals("", collector.getPermissionData(Manifest.permission.READ_SMS, context, null, null, null));
    }

    /**
     * The cast is unchecked and erased at runtime, so nothing checks that a task really returns
     * JSONObject.
     */
    @SuppressWarnings("unchecked")
    private static Callable<JSONObject> collector(Callable<?> closure) {
        return (Callable<JSONObject>) closure;
    }
}
