/*
 * Checks the theatre filter on a movie's show times. It opens show times for a date with shows in
 * two theatres, opens FilterActivity from the floating menu, picks Star Talkies and hands the
 * result back, then expects only that theatre's shows. A second round taps the top row, which
 * brings back both theatres. The helpers open the menu only when it is closed, build the filter
 * screen from the intent the movie screen started, and forward the filter's result code and
 * intent. The tall size set by the qualifier lets more rows lay out, because a RecyclerView has
 * children only for laid-out rows.
 */
package in.cyvozo.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import in.cyvozo.android.R;
import in.cyvozo.android.StartApp;
import in.cyvozo.android.payment.Booking;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The filter button of a movie's show times: the theatre chosen in FilterActivity leaves only its shows; "Any theatre" brings back all. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1600dp")
public class FilterActivityTest {

    @Test
    public void theTheatreChosenFromTheFilterButtonLeavesOnlyItsShows() throws Exception {
        // the second date: a whole day of shows, in both theatres
        Activity movie = Booking.showTimes();
        // Both theatres' shows must be visible before filtering, or the later absence of Lakeview
        // would prove nothing.
        assertTrue(StartApp.waitFor(() -> StartApp.textOf(movie).contains("Lakeview Cinemas, Velachery"), 10000));

        Activity filter = theatreFilter(movie);
        RecyclerView theatres = filter.findViewById(R.id.recylerViewFilters);
        // The row lookup matches a text prefix, so "Star Talkies" finds its row whatever follows
        // the name.
        assertTrue(StartApp.waitFor(() -> row(theatres, R.id.filter_text, "Star Talkies") != null, 10000));
        row(theatres, R.id.filter_text, "Star Talkies").performClick();
        // The click has already set the filter's result, and chosen forwards it to the movie
        // screen.
        chosen(movie, filter);

        assertTrue(StartApp.waitFor(() -> !StartApp.textOf(movie).contains("Lakeview Cinemas, Velachery")
                && StartApp.textOf(movie).contains("Star Talkies, Royapettah"), 10000));

        // the top row "Any theatre" clears the choice: both theatres' shows again
        filter = theatreFilter(movie);
        // single_filter_view is the top row, reading Any theatre.
        filter.findViewById(R.id.single_filter_view).performClick();
        chosen(movie, filter);
        assertTrue(StartApp.waitFor(() -> StartApp.textOf(movie).contains("Lakeview Cinemas, Velachery")
                && StartApp.textOf(movie).contains("Star Talkies, Royapettah"), 10000));
        // the menu, closed and opened again, names no theatre
        menuButton(movie).performClick();
        // The first click closes the menu left open by the filter round, and the second opens it
        // again before the label is read.
        menuButton(movie).performClick();
        assertEquals("Any theatre", ((FloatingActionButton) movie.findViewById(R.id.fabTheatre)).getLabelText());
    }

    /** The filter menu's button, under its icon. */
    private static View menuButton(Activity movie) {
        FloatingActionMenu menu = movie.findViewById(R.id.fab_menu);
        // The menu button is the child placed just before the menu's icon view among the menu's
        // children.
        return menu.getChildAt(menu.indexOfChild(menu.getMenuIconView()) - 1);
    }

    private static Activity theatreFilter(Activity movie) throws Exception {
        // The menu button toggles the menu, so it is clicked only while the menu is closed,
        // leaving fabTheatre reachable.
        if (!((FloatingActionMenu) movie.findViewById(R.id.fab_menu)).isOpened()) {
            menuButton(movie).performClick();
        }
        movie.findViewById(R.id.fabTheatre).performClick();
        // peek leaves the request recorded, so chosen can take it afterwards with
        // getNextStartedActivityForResult.
        return StartApp.start(shadowOf(movie).peekNextStartedActivityForResult().intent);
    }

    private static void chosen(Activity movie, Activity filter) {
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        ShadowActivity.IntentForResult request = shadowOf(movie).getNextStartedActivityForResult();
        // The filter's result intent is forwarded as the data, together with the request that
        // started the filter.
        shadowOf(movie).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
    }

    private static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(textId);
            if (shown != null && shown.getText().toString().startsWith(text)) {
                return list.getChildAt(i);
            }
        }
        // Null is returned while no bound row matches, which the callers' waits keep polling for.
        return null;
    }
}
