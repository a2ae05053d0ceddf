package in.cyvozo.android.ui.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import in.cyvozo.android.R;
import in.cyvozo.android.mvp_profile.login.LoginInitUtil;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;
import in.cyvozo.android.ui.LaunchActivity;
import in.cyvozo.android.ui.SignedIn;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandIn;

/**
 * Test support: the home screen (LaunchActivity, city Chennai chosen) opened on its profile tab, and the
 * sign-in there: the sign-in page (outside the app) sends the browser back to app://home with a code.
 */
public final class ProfileTab {

    private ProfileTab() {
    }

    public static ActivityController<LaunchActivity> open(android.os.Bundle extras) throws Exception {
        extras.putString("launch_tab", "launch_accounts");
        ActivityController<LaunchActivity> launch = home(extras);
        until(() -> profile(launch) != null);
        return launch;
    }

    /** The home screen as its launcher shortcut or a deep link starts it, with the given extras. */
    public static ActivityController<LaunchActivity> home(android.os.Bundle extras) throws Exception {
        StandIn.start();
        Context app = RuntimeEnvironment.getApplication();
        // singletons an earlier test's application left behind (a device starts a new process)
        set(SharedPrefUtil.class, null, "sharedPrefUtil", null);
        set(LoginInitUtil.class, LoginInitUtil.getInstance(), "mContext", app);
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.cyvozo.android.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "in.cyvozo.android.com.squareup.picasso");
        app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit()
                .putString("CityName", "Chennai").putString("City", "chennai").putString("CityID", "CHN").commit();
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class,
                new Intent(app, LaunchActivity.class).putExtras(extras)).setup();
        return launch;
    }

    public static YourProfileFragment profile(ActivityController<LaunchActivity> launch) {
        return (YourProfileFragment) launch.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the profile page's "Sign in"; the browser loads the sign-in page, whose redirect comes back to the app. */
    public static void signIn(ActivityController<LaunchActivity> launch) throws Exception {
        ViewPager pages = launch.get().findViewById(R.id.profile_view_pager);
        ((Fragment) pages.getAdapter().instantiateItem(pages, 0)).getView().findViewById(R.id.profile_login).performClick();
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(launch.get()).getNextStartedActivity().getDataString()).openConnection();
        page.setInstanceFollowRedirects(false);
        launch.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")))
                .putExtra(Browser.EXTRA_APPLICATION_ID, "browser")).resume();
        until(() -> LoginHelper.getUser(launch.get()).getUserId() != null);
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        SignedIn.until(condition);
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
