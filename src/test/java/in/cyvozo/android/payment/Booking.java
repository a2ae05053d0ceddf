package in.cyvozo.android.payment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.function.BooleanSupplier;

/** Test support: bookings made on the server stand-in as the seat screen makes them, and waiting for the app. */
public final class Booking {
    static final String MANAGER = "http://localhost:8090/manager/";

    private Booking() {
    }

    /** Tomorrow's 18:00 show on Star Talkies' screen 1. */
    public static String session() {
        return "T1S1-" + LocalDate.now(ZoneId.of("Asia/Kolkata")).plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + "-1800";
    }

    /** Holds the seats and makes the (unpaid) order for them; answers the block code. */
    public static String order(String... seats) throws Exception {
        String session = session();
        String code = call("POST", "availability?session_id=" + session,
                "{\"seatIds\":[\"" + String.join("\",\"", seats) + "\"]}").get("blockCode").getAsString();
        call("POST", "orders?block_code=" + code + "&session=" + session, null);
        return code;
    }

    public static JsonObject call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(MANAGER + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Runs the main looper until the condition holds (15 s at most). */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("waited for " + what, condition.getAsBoolean());
    }
}
