/*
 * Drives the profile tab's ViewPager after sign-in through ProfileTab's helpers and checks the
 * order-history pages against the server's answers. One test reads the first booking code. It then
 * points OrderRepository's private retrofit field at a closed port and refreshes, expecting the
 * same code from the offline copy. The other test points that field at a local HttpServer that
 * answers {} on every path, then reads the empty-state message on pages 2, 3 and 4. Both tests put
 * the original Retrofit back in finally, because OrderRepository.INSTANCE is shared by later
 * tests.
 */
package in.cyvozo.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import in.cyvozo.android.R;
import in.cyvozo.android.offline.OrderRepository;
import in.cyvozo.android.ui.LaunchActivity;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import retrofit2.Retrofit;

/**
 * The signed-in user's bookings on the profile's order-history page, and again from the offline copy; the
 * assisted orders, bookings and statement pages when the server's answers have no list.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingHistoryTest {

    /** The text the profile's page shows once it has loaded, asserted shown. */
    private static String emptyPageText(ViewPager pages, int page) throws InterruptedException {
        // With smoothScroll false the page becomes current at once, so its fragment is attached
        // and its view can be read straight away.
        pages.setCurrentItem(page, false);
        View shown = ((androidx.fragment.app.Fragment) pages.getAdapter().instantiateItem(pages, page)).requireView();
        // The wait ends once progress is GONE or INVISIBLE, whether the load succeeded or failed.
        ProfileTab.until(() -> shown.findViewById(R.id.progress).getVisibility() != View.VISIBLE);
        TextView message = shown.findViewById(R.id.transition_text_content);
        // isShown also needs every ancestor to be visible, so a message inside a hidden container
        // fails here.
        assertTrue(message.isShown());
        return message.getText().toString();
    }

    /**
     * findViewByPosition returns null for a row that is not laid out, so callers first wait for
     * child views to exist.
     */
    private static String firstBookingCode(RecyclerView rows) {
        return ((TextView) rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.booking_Id_text)).getText().toString();
    }

    @Test
    public void showsTheBookingsAndTheCachedOnesWhenTheServerIsOut() throws Exception {
        ActivityController<LaunchActivity> launch = ProfileTab.open(new Bundle());
        ProfileTab.signIn(launch);
        ViewPager pages = launch.get().findViewById(R.id.profile_view_pager);
        // Five pages exist only after sign-in (SignInTest sees one before it); index 3 is the
        // booking history.
        ProfileTab.until(() -> pages.getAdapter().getCount() == 5);
        pages.setCurrentItem(3);
        BookingOrderFragment history = (BookingOrderFragment) pages.getAdapter().instantiateItem(pages, 3);
        RecyclerView rows = history.getView().findViewById(R.id.booking_order_rv);
        // All three conditions are needed, because the adapter can hold items before RecyclerView
        // has bound any child view.
        ProfileTab.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        assertEquals("Booking code: CVZ4K2Q9", firstBookingCode(rows));

        // Retrofit.newBuilder copies the existing setup, so the rebuilt instance below differs
        // only in its base URL.
        Field field = OrderRepository.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Retrofit online = (Retrofit) field.get(OrderRepository.INSTANCE);
        // Nothing is expected to answer on loopback port 9, so the refresh fails and the rows must
        // come from the offline copy.
        field.set(OrderRepository.INSTANCE, online.newBuilder().baseUrl("http://127.0.0.1:9/").build());
        try {
            // The wait below passes only once a different adapter instance is set, so the
            // assertion can't read the rows from before the refresh.
            RecyclerView.Adapter<?> shown = rows.getAdapter();
            history.onRefreshCalled();
            ProfileTab.until(() -> rows.getAdapter() != shown && rows.getChildCount() > 0);
            assertEquals("Booking code: CVZ4K2Q9", firstBookingCode(rows));
        } finally {
            field.set(OrderRepository.INSTANCE, online);
        }
    }

    @Test
    public void answersWithoutTheirListShowThatThereAreNone() throws Exception {
        // the server answers {} for the assisted orders, the bookings and the statement, with no "orders" or "items" list
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets a 200 with body {}; the length given to sendResponseHeaders must equal
        // body.length for a fixed-length reply.
        server.createContext("/", exchange -> {
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Field field = OrderRepository.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Retrofit online = (Retrofit) field.get(OrderRepository.INSTANCE);
        // Port 0 above let the system pick a free port; getAddress reports the bound one, and the
        // base URL uses it.
        field.set(OrderRepository.INSTANCE, online.newBuilder().baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/").build());
        try {
            // The field is swapped before the activity opens, so even each page's first load
            // reaches the local server.
            ActivityController<LaunchActivity> launch = ProfileTab.open(new Bundle());
            ProfileTab.signIn(launch);
            ViewPager pages = launch.get().findViewById(R.id.profile_view_pager);
            ProfileTab.until(() -> pages.getAdapter().getCount() == 5);
            // Pages 2, 3 and 4 are the assisted orders, the bookings and the statement; each must
            // show its own text when its list is missing.
            assertEquals("You have no assisted booking orders.", emptyPageText(pages, 2));
            assertEquals("You have no bookings yet.", emptyPageText(pages, 3));
            assertEquals("You have no transactions yet.", emptyPageText(pages, 4));
        } finally {
            field.set(OrderRepository.INSTANCE, online);
            // stop(0) closes the server without waiting for open exchanges to finish.
            server.stop(0);
        }
    }
}
