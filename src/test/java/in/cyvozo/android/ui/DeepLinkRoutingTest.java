package in.cyvozo.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import in.cyvozo.android.R;
import in.cyvozo.android.StartApp;
import in.cyvozo.android.jtutils.CityUtils;
import in.cyvozo.android.ui.fragments.ProfileTab;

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

        Intent retrieve = route(link("https://cyvozo.in/retrieve?code=AB12&user=9876543210"));
        assertEquals(LaunchActivity.class.getName(), retrieve.getComponent().getClassName());
        assertEquals("AB12", retrieve.getStringExtra("booking_code"));
        assertEquals("9876543210", retrieve.getStringExtra("mobile_email"));
        assertTrue(retrieve.getBooleanExtra("unpaid", false));

        boolean[] chosen = new boolean[1];
        CityUtils.changeCity(RuntimeEnvironment.getApplication(), "chennai", changed -> chosen[0] = true);
        assertTrue(StartApp.waitFor(() -> chosen[0], 10000));
        Intent movie = route(link("https://cyvozo.in/chennai/night-shift"));
        assertEquals(MovieInfoActivity.class.getName(), movie.getComponent().getClassName());

        Intent push = new Intent(Intent.ACTION_MAIN).putExtra("type", "prebook").putExtra("movieId", "M9")
                .putExtra("movieName", "Kaveri Express");
        Intent prebook = route(push);
        assertEquals(AssistedBookingActivity.class.getName(), prebook.getComponent().getClassName());
        assertEquals("M9", prebook.getStringExtra("movie_id"));

        Bundle offer = new Bundle();
        offer.putString("launch_tab", "launch_offer");
        offer.putString("offer", "OF1");
        ProfileTab.home(offer);
        ProfileTab.until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("10% off on tickets", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
    }

    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    private static Intent route(Intent intent) throws Exception {
        intent.setClassName("in.cyvozo.android", SplashActivity.class.getName());
        return StartApp.nextIntent(StartApp.launch(intent));
    }
}
