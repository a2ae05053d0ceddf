/*
 * Opens LaunchActivity on its launch_prebook tab, as the shortcut would, for Chennai with nothing
 * cached. It waits until ComingSoonFragment fills the container and its grid has exactly two rows,
 * then compares the titles shown with the expected pair. The titles go into a TreeSet, so the
 * comparison does not depend on the grid's order.
 */
package in.cyvozo.android.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.R;
import in.cyvozo.android.data.Repositories;

import java.util.Set;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;

/** The home screen's pre-book tab, opened as its shortcut opens it: the movies coming soon. */
@RunWith(RobolectricTestRunner.class)
public class ComingSoonFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs once, before any test in the class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Test
    public void listsTheMoviesComingSoon() throws Exception {
        Await.providers();
        // Forgetting drops whatever earlier tests cached, so the grid shows only what this city's
        // request returns.
        Repositories.forget();
        Repositories.chooseCity(app, "chennai");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class,
                LaunchActivity.startActivityIntent(app, null, "launch_prebook", false)).setup().get();
        Await.until(() -> launch.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ComingSoonFragment);
        RecyclerView grid = launch.findViewById(R.id.recycler_grid_view_book);
        // Waiting for exactly 2 rows also keeps the loop below from reading a half-filled grid.
        Await.until(() -> grid.getChildCount() == 2);

        Set<String> titles = new TreeSet<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        assertEquals(new TreeSet<>(Set.of("Paper Boats", "The Last Ferry")), titles);
    }
}
