package in.cyvozo.android.payment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.cyvozo.android.R;
import in.cyvozo.android.StartApp;
import in.cyvozo.android.ui.Await;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Test support: bookings made on the server stand-in as the seat screen makes them, or by a user from the app's start, and waiting for the app. */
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

    /**
     * The payment page as a user reaches it from the app's start: The Long Monsoon on the home screen, the first show of
     * Star Talkies' screen 1 on the second date shown (a day after today's shows, whatever the hour), two free seats, Confirm,
     * then Make payment under the order summary. The screen must be tall enough to show them (w600dp-h1600dp).
     */
    public static PaymentActivity paymentPage() throws Exception {
        Activity movie = showTimes();
        View card = row(movie.findViewById(R.id.shows_cards_rv), r -> "Screen 1".equals(text(r, R.id.shows_screen_text)));
        ((RecyclerView) card.findViewById(R.id.shows_dates_rv)).getChildAt(0).performClick();
        Activity seatLayout = StartApp.next(movie);
        Await.until(() -> seatLayout.findViewById(R.id.seats_recycler_view) != null);
        RecyclerView seats = seatLayout.findViewById(R.id.seats_recycler_view);
        List<String> chosen = new ArrayList<>();
        while (chosen.size() < 2) {
            View seat = row(seats, r -> seats.getChildViewHolder(r).getItemViewType() == 402 && r.hasOnClickListeners()
                    && !chosen.contains(text(r, R.id.seatText)));
            chosen.add(text(seat, R.id.seatText));
            seat.performClick();
            Await.until(() -> seatLayout.findViewById(R.id.confirm_button).isEnabled());
        }
        seatLayout.findViewById(R.id.confirm_button).performClick();
        PaymentActivity payment = (PaymentActivity) StartApp.next(seatLayout);
        Await.until(() -> StartApp.textOf(payment).contains("Payment summary"));
        payment.findViewById(R.id.fnb_proceed).performClick();
        Await.until(() -> payment.findViewById(R.id.recylerViewPaymentOptions) != null);
        return payment;
    }

    /** The Long Monsoon's show times on the second date shown, as a user reaches them from the app's start. */
    public static Activity showTimes() throws Exception {
        Activity home = StartApp.next(StartApp.launch());
        Await.until(() -> StartApp.textOf(home).contains("The Long Monsoon"));
        tap(home.findViewById(R.id.recycler_grid_view_book), R.id.title, "The Long Monsoon", R.id.movie_image);
        Activity movie = StartApp.next(home);
        Await.until(() -> movie.findViewById(R.id.shows_date_rv) != null
                && ((RecyclerView) movie.findViewById(R.id.shows_date_rv)).getChildCount() > 1);
        List<String> firstDate = StartApp.textOf(movie);
        ((RecyclerView) movie.findViewById(R.id.shows_date_rv)).getChildAt(1).performClick();
        Await.until(() -> !StartApp.textOf(movie).equals(firstDate));
        return movie;
    }

    /** Taps the view {@code target} of the list's row whose view {@code label} shows the text. */
    public static void tap(RecyclerView list, int label, String text, int target) throws InterruptedException {
        View view = row(list, r -> text.equals(text(r, label))).findViewById(target);
        assertTrue(text + " shown", view.isShown() && view.getHeight() > 0);
        view.performClick();
    }

    /** The first shown row of the list that matches, swiping the list on a page until there is one. */
    static View row(RecyclerView list, Predicate<View> which) throws InterruptedException {
        View[] row = new View[1];
        Await.until(() -> {
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                row[0] = list.getChildAt(i).isShown() && which.test(list.getChildAt(i)) ? list.getChildAt(i) : null;
            }
            if (row[0] == null) {
                list.scrollBy(0, list.getHeight());
            }
            return row[0] != null;
        });
        return row[0];
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view == null ? null : view.getText().toString();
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
