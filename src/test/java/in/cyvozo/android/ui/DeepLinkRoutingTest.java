/*
 * Checks how SplashActivity turns incoming links and push intents into the next screen. Each case
 * builds an intent, aims it at SplashActivity by class name, launches it and reads the first
 * intent the splash starts. The cases cover account, retrieve, movie and session links, a prebook
 * push, an offer bundle and links that lack their values. The movie link needs a city first, so
 * CityUtils.changeCity is awaited before it. The offer case goes through ProfileTab.home and waits
 * for a dialog to appear.
 */
package in.cyvozo.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import in.cyvozo.android.R;
import in.cyvozo.android.StartApp;
import in.cyvozo.android.jtutils.CityUtils;
import in.cyvozo.android.ui.fragments.ProfileTab;
import in.cyvozo.android.ui.seats.SeatLayoutActivity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** SplashActivity routes the links and push notifications that open the app to their screens; an offer link opens the offer. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRoutingTest {

    @Test
    public void routesLinksAndPushNotifications() throws Exception {
        Intent accounts = route(link("https://cyvozo.in/account"));
        assertEquals(LaunchActivity.class.getName(), accounts.getComponent().getClassName());
        assertEquals("launch_accounts", accounts.getStringExtra("launch_tab"));

        // With both code and user present, the retrieve link passes the booking code and the
        // mobile number to LaunchActivity and flags the booking as unpaid.
        Intent retrieve = route(link("https://cyvozo.in/retrieve?code=AB12&user=9876543210"));
        assertEquals(LaunchActivity.class.getName(), retrieve.getComponent().getClassName());
        assertEquals("AB12", retrieve.getStringExtra("booking_code"));
        assertEquals("9876543210", retrieve.getStringExtra("mobile_email"));
        assertTrue(retrieve.getBooleanExtra("unpaid", false));

        // A one-slot array lets the lambda record the callback, since a lambda can only change
        // captured state through a final reference.
        boolean[] chosen = new boolean[1];
        CityUtils.changeCity(RuntimeEnvironment.getApplication(), "chennai", changed -> chosen[0] = true);
        assertTrue(StartApp.waitFor(() -> chosen[0], 10000));
        // Once the city is chennai, a path of city then movie slug opens the movie screen.
        Intent movie = route(link("https://cyvozo.in/chennai/night-shift"));
        assertEquals(MovieInfoActivity.class.getName(), movie.getComponent().getClassName());

        // a movie link with one of its sessions opens that session's seats, and nothing after them
        String tomorrow = LocalDate.now(ZoneId.of("Asia/Kolkata")).plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        // The session segment is T1S1, then the date as yyyyMMdd (BASIC_ISO_DATE), then 2130. The
        // date is tomorrow in Asia/Kolkata, so the show lies ahead whatever time the test runs.
        Activity splash = StartApp.launch(named(link("https://cyvozo.in/night-shift/T1S1-" + tomorrow + "-2130")));
        assertEquals(SeatLayoutActivity.class.getName(), StartApp.nextIntent(splash).getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());

        Intent push = new Intent(Intent.ACTION_MAIN).putExtra("type", "prebook").putExtra("movieId", "M9")
                .putExtra("movieName", "Kaveri Express");
        // A push arrives as ACTION_MAIN with a type extra. The prebook type routes to
        // AssistedBookingActivity, with movieId passed on as movie_id.
        Intent prebook = route(push);
        assertEquals(AssistedBookingActivity.class.getName(), prebook.getComponent().getClassName());
        assertEquals("M9", prebook.getStringExtra("movie_id"));

        Bundle offer = new Bundle();
        offer.putString("launch_tab", "launch_offer");
        offer.putString("offer", "OF1");
        // The offer bundle goes straight to the home screen, and its dialog appears later, hence
        // the wait for the latest dialog.
        ProfileTab.home(offer);
        ProfileTab.until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("10% off on tickets", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
    }

    @Test
    public void linksWithoutTheirValuesStillOpenTheApp() throws Exception {
        // Neither keyword has a value after it in the path, and both fall back to the home
        // screen's default tab.
        for (String keyword : new String[] {"orders", "food-order"}) {
            Intent home = route(link("https://cyvozo.in/" + keyword));
            assertEquals(LaunchActivity.class.getName(), home.getComponent().getClassName());
            assertEquals("launch_default", home.getStringExtra("launch_tab"));
        }

        // Without user, the retrieve link still opens the accounts tab with the code, and
        // mobile_email stays unset.
        Intent retrieve = route(link("https://cyvozo.in/retrieve?code=AB12"));
        assertEquals("launch_accounts", retrieve.getStringExtra("launch_tab"));
        assertEquals("AB12", retrieve.getStringExtra("booking_code"));
        assertNull(retrieve.getStringExtra("mobile_email"));
    }

    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    private static Intent named(Intent intent) {
        // Naming the class makes the intent explicit, so the launch reaches SplashActivity without
        // resolving intent filters.
        return intent.setClassName("in.cyvozo.android", SplashActivity.class.getName());
    }

    private static Intent route(Intent intent) throws Exception {
        // The routed screen is the first activity the splash starts.
        return StartApp.nextIntent(StartApp.launch(named(intent)));
    }
}
