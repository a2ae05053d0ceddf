package in.cyvozo.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.Gson;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.language.Lang;
import in.cyvozo.android.language.LanguageString;
import in.cyvozo.android.language.MicroCopy;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;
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

/** The profile: signing in from it shows the user, and its settings change the language of the app's text. */
@RunWith(RobolectricTestRunner.class)
public class YourProfileFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Before
    public void firebase() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.cyvozo.android.firebaseinitprovider");
    }

    @Test
    public void signingInShowsTheUserAndTheLanguageSettingChangesTheText() throws Exception {
        SharedPrefUtil.getInstance(app, "Cyvozo").clear();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        YourProfileFragment profile = YourProfileFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).commitNow();

        SignedIn.until(() -> host.findViewById(R.id.profile_login) != null);
        host.findViewById(R.id.profile_login).performClick();
        Uri signIn = shadowOf(host).getNextStartedActivity().getData();
        assertTrue(signIn.toString(), signIn.toString().startsWith("http://localhost:8090/moviepass/dialog/authorize?redirect_uri=app://home"));
        // the sign-in page sends the app back with a code, and the app comes to the front again
        AndroidUtils.handleOnNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://home?code=c1&expires_in=3600"))
                .putExtra("launch_tab", "launch_accounts"));
        controller.pause().resume();
        SignedIn.until(() -> "Priya Raman".equals(text(host, R.id.user_name)));
        assertEquals("priya.raman@mail.example", text(host, R.id.user_email));

        profile.onOptionsItemSelected(new RoboMenuItem(R.id.info));
        Intent settings = shadowOf(host).getNextStartedActivity();
        LanguageString strings = CyvozoApplication.languageString;
        strings.setLanguages(new ArrayList<>(Arrays.asList(strings.getLanguage("English"), new Lang("Hindi", "hi", "hin", "", "",
                new Gson().fromJson("{\"APPS_PROFILE_PAGE_TITLE\": [\"प्रोफ़ाइल\"]}", MicroCopy.class)))));
        SettingsActivity settingsActivity = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        assertEquals("Profile", settingsActivity.getSupportActionBar().getTitle());

        RadioGroup languages = settingsActivity.findViewById(R.id.language_group);
        ((RadioButton) languages.getChildAt(1)).performClick();
        assertEquals("प्रोफ़ाइल", settingsActivity.getSupportActionBar().getTitle());
        assertEquals("Hindi", strings.getUserLanguage().getName());
    }

    private static String text(AppCompatActivity host, int id) {
        TextView view = host.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
