/*
 * Builds MovieSearchActivity from an explicit intent, types monsoon into its SearchView without
 * submitting, and waits until the results list has a row. The adapter count of 1 proves the query
 * matched exactly one movie, rather than only that one row was laid out.
 */
package in.cyvozo.android.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;

/** Movie search, opened as the home screen's search icon opens it: a typed query lists the movies it matches. */
@RunWith(RobolectricTestRunner.class)
public class MovieSearchActivityTest {

    /**
     * Runs once, before any test in the class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Test
    public void aTypedQueryListsTheMatchingMovies() throws Exception {
        // The Picasso and Firebase providers are set up by hand before the activity is built.
        Await.providers();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieSearchActivity.class);
        MovieSearchActivity activity = Robolectric.buildActivity(MovieSearchActivity.class, intent).setup().get();
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("monsoon", false);

        RecyclerView results = activity.findViewById(R.id.search_results_rv);
        // setQuery with submit false still reports the text change to the query listener, so the
        // results update without a submit.
        Await.until(() -> results.getChildCount() > 0);
        // The adapter's count covers every match, whereas the child count covers only rows that
        // are laid out.
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("The Long Monsoon", ((TextView) results.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
