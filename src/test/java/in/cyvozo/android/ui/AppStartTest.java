/*
 * Launches the app from its splash screen with the StartApp helpers and follows the intent the
 * splash starts to LaunchActivity. One test waits for a movie title on the home screen, reads the
 * bottom bar's tab titles and checks the config stored in shared preferences. The other collects
 * every Robolectric log line and checks that the chat, crash-report and analytics entries appear
 * in that order.
 */
package in.cyvozo.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.cyvozo.android.R;
import in.cyvozo.android.StartApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app's start: config from the white-label host, the update check, the home screen with its 4 tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsOnTheHomeScreenWithTheMoviesOfTheDetectedCity() throws Exception {
        Activity splash = StartApp.launch();
        Intent home = StartApp.nextIntent(splash);
        assertEquals(LaunchActivity.class.getName(), home.getComponent().getClassName());
        // launch_default is the tab key the splash passes when the launch asks for no particular
        // tab.
        assertEquals("launch_default", home.getStringExtra("launch_tab"));

        Activity launch = StartApp.start(home);
        // A movie title shows only after the city's movie list has loaded, so the wait allows up
        // to 15000 ms.
        assertTrue(StartApp.waitFor(() -> StartApp.textOf(launch).contains("The Long Monsoon"), 15000));
        Menu tabs = ((BottomNavigationView) launch.findViewById(R.id.bottomBar)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            titles.add(tabs.getItem(i).getTitle().toString());
        }
        assertEquals(4, titles.size());
        assertEquals("Bookings", titles.get(0));
        // The config is a JSON string under the key config, in the preferences file named by
        // R.string.pref_key. The empty default makes a missing config fail the contains check, and
        // the message shows what was stored.
        String config = launch.getSharedPreferences(launch.getString(R.string.pref_key), Context.MODE_PRIVATE)
                .getString("config", "");
        assertTrue(config, config.contains("\"SALES_CHANNEL\":\"CYVOZO\""));
    }

    @Test
    public void reportsToAnalyticsCrashReportsAndChatAlongTheStart() throws Exception {
        Activity launch = StartApp.next(StartApp.launch());
        StartApp.waitFor(() -> StartApp.textOf(launch).contains("Night Shift"), 15000);
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        // (?s) lets .* cross line breaks, so the pattern needs the three entries in this order
        // with any lines between them. The brace in {name=Chennai} is escaped because it is a
        // regex quantifier character.
        assertTrue(log.toString(), log.toString().matches("(?s).*Freshchat: init: app .*Crashlytics: CITY_URL = chennai"
                + ".*Answers: City Selected \\{name=Chennai}.*"));
    }
}
