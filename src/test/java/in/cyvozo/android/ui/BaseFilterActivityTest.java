/*
 * Exercises the home tab's language filter. Before each test, the city is set to Chennai, its
 * movies are loaded fresh and any chosen language is cleared. The test opens the home screen, taps
 * the languageFilter menu item and builds the BaseFilterActivity it requested. Choosing Tamil and
 * pressing back returns RESULT_OK, which goes back to the home screen, where only the Tamil movie
 * should remain.
 */
package in.cyvozo.android.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.R;
import in.cyvozo.android.StartApp;
import in.cyvozo.android.data.Repositories;
import in.cyvozo.android.model.ParentFilter;
import in.cyvozo.android.ui.fragments.ProfileTab;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.StandIn;

/** The language filter the home tab opens (request 1098): the languages of the city's movies; the chosen one filters the tab. */
@RunWith(RobolectricTestRunner.class)
public class BaseFilterActivityTest {
    /**
     * Robolectric's application for the current test, created anew for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs once, before any test in the class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Before
    public void chennai() throws Exception {
        // Repositories keeps the city and movies between tests. Forgetting them, then choosing the
        // city and loading again, gives each test the same starting data.
        Repositories.forget();
        Repositories.chooseCity(app, "chennai");
        Repositories.loadMovies(app);
        // The language filter comes from a shared instance, so without this a language picked in
        // another test would still apply.
        ParentFilter.getLanguageInstance().removeAllFilters();
    }

    @Test
    public void theChosenLanguageFiltersTheHomeTabsMovies() throws Exception {
        LaunchActivity home = ProfileTab.home(new Bundle()).get();
        Await.until(() -> StartApp.textOf(home).contains("Night Shift"));
        shadowOf(home).clickMenuItem(R.id.languageFilter);
        // The filter screen is started for a result and is not run by Robolectric, so it is built
        // from the recorded intent.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        BaseFilterActivity filter = Robolectric.buildActivity(BaseFilterActivity.class, request.intent).setup().get();
        RecyclerView languages = filter.findViewById(R.id.recylerViewFilters);
        Await.until(() -> languages.getChildCount() > 0);

        // Rows are matched by their text rather than their position, and only the row reading
        // exactly Tamil is tapped.
        for (int i = 0; i < languages.getChildCount(); i++) {
            if (((TextView) languages.getChildAt(i).findViewById(R.id.filter_language_text)).getText().toString().equals("Tamil")) {
                languages.getChildAt(i).performClick();
            }
        }
        // Pressing back is where the filter screen sets its result, which the next line checks
        // before passing it on.
        filter.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // The result goes back with null data, so only the request and the result code reach the
        // home screen.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);

        // the Tamil movie stays, the English one goes
        Await.until(() -> StartApp.textOf(home).contains("The Long Monsoon") && !StartApp.textOf(home).contains("Night Shift"));
    }
}
