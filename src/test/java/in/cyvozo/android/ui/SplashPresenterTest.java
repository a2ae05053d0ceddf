package in.cyvozo.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.provider.FirebaseInitProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import in.cyvozo.android.SplashActivityContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start-up version gate: SplashPresenter reads app_version from Firebase Remote Config, which
 * starts here from the app's own values and, with no server to fetch from, answers from defaults.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SplashPresenterTest {

    /** The splash screen as the presenter sees it: records the dialog it is asked to show. */
    private static class View implements SplashActivityContract.View {
        String dialog = "none";
        boolean asked;

        @Override
        public void setPresenter(SplashActivityContract.Presenter presenter) {
        }

        @Override
        public boolean isActive() {
            asked = true;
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

    /**
     * Runs the check with app_version at the default the presenter loads, or, once that is in, at
     * the given value. Returns the dialog shown; the answers go to the list.
     */
    private static String check(String appVersion, List<Boolean> answers) throws InterruptedException {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setDefaultsAsync(Collections.emptyMap());
        waitFor(() -> config.getString("app_version").isEmpty());
        View view = new View();
        new SplashPresenter(view).checkBuildVersion(answers::add);
        waitFor(() -> "5.2.1".equals(config.getString("app_version")));
        if (appVersion != null) {
            config.setDefaultsAsync(Collections.singletonMap("app_version", appVersion));
            waitFor(() -> appVersion.equals(config.getString("app_version")));
        }
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return view.asked;
        });
        return view.dialog;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    @Test
    public void continuesSuggestsOrForcesAnUpdateByTheRemoteVersion() throws InterruptedException {
        // Robolectric creates a manifest's providers only when used: start Firebase's as a device does.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.cyvozo.android.firebaseinitprovider");
        String[][] cases = {
            {null, "none"}, {"4.9.9", "none"}, {"5.1.9", "none"}, {"5.2.0", "none"},
            {"5.2.4", "update"}, {"5.3", "force update"}, {"6.0.0", "force update"}};
        for (String[] c : cases) {
            List<Boolean> answers = new ArrayList<>();
            assertEquals(c[0], c[1], check(c[0], answers));
            // The fetch fails with no server, which answers true at once; the comparison answers again.
            assertEquals(c[0], List.of(true, c[1].equals("none")), answers);
        }
    }
}
