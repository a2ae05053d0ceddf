/*
 * Checks SplashPresenter's version gate against the StandIn server. Each case posts an app_version
 * to /remoteconfig, runs checkBuildVersion with a recording view, and compares both the dialog
 * asked for and the callback's answers. The second test clears Firebase and sets it up with a
 * refused API key, so the fetch fails. It then expects one true answer and no dialog.
 */
package in.cyvozo.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.provider.FirebaseInitProvider;

import in.cyvozo.android.SplashActivityContract;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandIn;

/**
 * The start-up version gate: SplashPresenter fetches app_version from Firebase Remote Config (the server
 * stand-in answers for its servers) and compares it with the app's version.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SplashPresenterTest {

    /** The splash screen as the presenter sees it: records the dialog it is asked to show. */
    private static class View implements SplashActivityContract.View {
        /**
         * Stays "none" unless the presenter asks for a dialog. check() returns this value.
         */
        String dialog = "none";

        @Override
        public void setPresenter(SplashActivityContract.Presenter presenter) {
        }

        @Override
        public boolean isActive() {
            // The view always reports itself active, so the presenter is never held back from
            // showing a dialog.
            return true;
        }

        @Override
        public void showForceUpdateDialog() {
            dialog = "force update";
        }

        @Override
        public void showUpdateDialog() {
            dialog = "update";
        }
    }

    /** Runs the check until it answers; returns the dialog shown, the answers go to the list. */
    private static String check(List<Boolean> answers) throws InterruptedException {
        View view = new View();
        // answers::add collects every answer the presenter gives, so repeated answers would show
        // up in the list.
        new SplashPresenter(view).checkBuildVersion(answers::add);
        // Idles the main looper every 10 ms until the first answer arrives, and fails once 20 s
        // have passed.
        for (long deadline = System.currentTimeMillis() + 20_000; answers.isEmpty(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.dialog;
    }

    private static void serve(String appVersion) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8090/remoteconfig").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The request body is, for example, {"app_version":"5.2.4"}. The server must answer 200
        // for the case to run.
        c.getOutputStream().write(("{\"app_version\":\"" + appVersion + "\"}").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void continuesSuggestsOrForcesAnUpdateByTheFetchedVersion() throws Exception {
        StandIn.start();
        // Firebase instances are cleared, and the provider then sets Firebase up again, so this
        // test fetches from its own fresh instance.
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.cyvozo.android.firebaseinitprovider");
        // Each pair maps a fetched version to the dialog expected. 5.2.4 suggests an update, 5.3
        // and 6.0.0 force one, and 4.9.9 and 5.2.1 continue.
        String[][] cases = {{"5.2.4", "update"}, {"5.3", "force update"}, {"6.0.0", "force update"},
            {"4.9.9", "none"}, {"5.2.1", "none"}};
        try {
            for (String[] c : cases) {
                serve(c[0]);
                List<Boolean> answers = new ArrayList<>();
                assertEquals(c[0], c[1], check(answers));
                // The single answer is true only for the "none" cases. A version that brings up a
                // dialog answers false.
                assertEquals(c[0], List.of(c[1].equals("none")), answers);
            }
        } finally {
            // Resetting to 5.2.1, a version that shows no dialog, keeps later tests from
            // inheriting a forcing version.
            serve("5.2.1");
        }
    }

    @Test
    public void answersOnceToGoOnWhenTheFetchFails() throws Exception {
        // an API key that Firebase Installations refuses: the fetch fails before any request
        FirebaseApp.clearInstancesForTest();
        // After the clear, this explicit setup with dummy options is the instance the presenter
        // uses.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                .setApplicationId("1:000000000000:android:0000000000000000").setApiKey("none").setProjectId("none").build());
        List<Boolean> answers = new ArrayList<>();
        assertEquals("none", check(answers));
        // The failed fetch must answer exactly once, with true, and bring up no dialog.
        assertEquals(List.of(true), answers);
    }
}
