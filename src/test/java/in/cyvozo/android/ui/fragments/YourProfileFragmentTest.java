/*
 * Signs in from the profile tab step by step, without ProfileTab. It clears the stored
 * preferences, opens LaunchActivity on the accounts tab, checks the authorize URL the login button
 * opens, and hands the app a redirect carrying a code through AndroidUtils.handleOnNewIntent. Once
 * the user's details show, it opens settings from the profile's menu and registers a second
 * language whose microcopy holds only the profile title. After that language is selected, both the
 * settings title and the bottom bar's profile tab must show the translated title.
 */
package in.cyvozo.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.language.Lang;
import in.cyvozo.android.language.LanguageString;
import in.cyvozo.android.language.MicroCopy;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;
import in.cyvozo.android.ui.LaunchActivity;
import in.cyvozo.android.ui.SettingsActivity;
import in.cyvozo.android.ui.SignedIn;
import in.cyvozo.android.util.AndroidUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import server.StandIn;

/** The profile tab: signing in from it shows the user, and its settings change the language of the app's text. */
@RunWith(RobolectricTestRunner.class)
public class YourProfileFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    /**
     * Both content providers are set up before each test, before any activity is built.
     */
    @Before
    public void providers() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.cyvozo.android.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "in.cyvozo.android.com.squareup.picasso");
    }

    @Test
    public void signingInShowsTheUserAndTheLanguageSettingChangesTheText() throws Exception {
        // The test starts from empty stored preferences rather than whatever an earlier test left.
        SharedPrefUtil.getInstance(app, "Cyvozo").clear();
        // Sets the same city keys as ProfileTab.home except CityName.
        app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit()
                .putString("City", "chennai").putString("CityID", "CHN").commit();
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class,
                new Intent(app, LaunchActivity.class).putExtra("launch_tab", "launch_accounts")).setup();
        LaunchActivity launch = controller.get();
        SignedIn.until(() -> launch.findViewById(R.id.profile_login) != null);

        launch.findViewById(R.id.profile_login).performClick();
        Uri signIn = shadowOf(launch).getNextStartedActivity().getData();
        // The full URL is the failure message; only its prefix up to the redirect_uri is checked.
        assertTrue(signIn.toString(), signIn.toString().startsWith("http://localhost:8090/moviepass/dialog/authorize?redirect_uri=app://home"));
        // the sign-in page sends the app back with a code, and the app comes to the front again
        AndroidUtils.handleOnNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://home?code=c1&expires_in=3600"))
                .putExtra("launch_tab", "launch_accounts"));
        controller.pause().resume();
        // text returns null until the profile fields exist, so the poll is safe before they are
        // inflated.
        SignedIn.until(() -> "Priya Raman".equals(text(launch, R.id.user_name)));
        assertEquals("priya.raman@mail.example", text(launch, R.id.user_email));

        Fragment profile = launch.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The fragment's handler is called directly with a RoboMenuItem carrying the info id,
        // without any inflated menu.
        profile.onOptionsItemSelected(new RoboMenuItem(R.id.info));
        Intent settings = shadowOf(launch).getNextStartedActivity();
        LanguageString strings = CyvozoApplication.languageString;
        // The language list becomes English plus a language built from JSON that holds only
        // APPS_PROFILE_PAGE_TITLE, so that key is the only one that differs between them.
        strings.setLanguages(new ArrayList<>(Arrays.asList(strings.getLanguage("English"), new Lang("Hindi", "hi", "hin", "", "",
                new Gson().fromJson("{\"APPS_PROFILE_PAGE_TITLE\": [\"प्रोफ़ाइल\"]}", MicroCopy.class)))));
        // LaunchActivity stays paused while settings is in front and resumes only after the
        // language change, so the bottom bar is checked once it has come back.
        controller.pause();
        SettingsActivity settingsActivity = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        // Before any choice is made, the settings title is the English one.
        assertEquals("Profile", settingsActivity.getSupportActionBar().getTitle());

        RadioGroup languages = settingsActivity.findViewById(R.id.language_group);
        ((RadioButton) languages.getChildAt(1)).performClick();
        assertEquals("प्रोफ़ाइल", settingsActivity.getSupportActionBar().getTitle());
        controller.resume();
        MenuItem profileTab = ((BottomNavigationView) launch.findViewById(R.id.bottomBar)).getMenu().findItem(R.id.profile_tab);
        // contentEquals compares the CharSequence title by its content, whatever its concrete
        // type.
        SignedIn.until(() -> "प्रोफ़ाइल".contentEquals(profileTab.getTitle()));
    }

    private static String text(Activity host, int id) {
        TextView view = host.findViewById(id);
        // Returns null while the view is not in the hierarchy, so callers can poll before the
        // profile fragment has inflated its fields.
        return view == null ? null : view.getText().toString();
    }
}
