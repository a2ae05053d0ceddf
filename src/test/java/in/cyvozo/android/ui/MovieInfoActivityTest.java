/*
 * Opens MovieInfoActivity for a movie id in Chennai and checks three of its parts. The first is
 * the title and the about text on the second page. The second is a show time that starts
 * SeatLayoutActivity with the movie and a session. The third is the Reviews tab of two movies
 * reached from the home grid. open builds the screen with a new MultipleFilter and returns once
 * the pager has an adapter, which the later waits build on. reviewsTab finishes each movie screen
 * after reading it, so the next tap on the home grid starts a new one.
 */
package in.cyvozo.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.cyvozo.android.R;
import in.cyvozo.android.StartApp;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.ui.seats.SeatLayoutActivity;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;

/** A movie's screen, opened for a movie id as the home grid opens it: its details, its show times leading to seats, and its reviews. */
@RunWith(RobolectricTestRunner.class)
public class MovieInfoActivityTest {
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
        // The city and movies are forgotten, chosen and loaded afresh before each test, so no test
        // sees data cached by another.
        in.cyvozo.android.data.Repositories.forget();
        in.cyvozo.android.data.Repositories.chooseCity(app, "chennai");
        in.cyvozo.android.data.Repositories.loadMovies(app);
        Await.providers();
    }

    /**
     * Package-private, so other tests in this package can open the screen the same way. It returns
     * as soon as the pager has an adapter, before the pages show any content.
     */
    static MovieInfoActivity open(Application app, String movieId) throws Exception {
        Intent intent = MovieInfoActivity.startActivityIntent(app, new MultipleFilter(app), movieId, false);
        MovieInfoActivity activity = Robolectric.buildActivity(MovieInfoActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.ab_viewpager);
        Await.until(() -> pager.getAdapter() != null);
        return activity;
    }

    @Test
    public void showsTheDetailsOfTheMovieOfTheId() throws Exception {
        MovieInfoActivity activity = open(app, "M2");
        ((ViewPager) activity.findViewById(R.id.ab_viewpager)).setCurrentItem(1);
        // The about view belongs to the second page, which is only laid out after
        // setCurrentItem(1).
        Await.until(() -> activity.findViewById(R.id.shows_movie_about) != null);

        // The action bar title comes from the movie that M2 loads.
        assertEquals("Rocket Street", activity.getSupportActionBar().getTitle());
        assertEquals("Three kids build a rocket from scrap to win a science fair.",
                ((TextView) activity.findViewById(R.id.shows_movie_about)).getText().toString());
    }

    @Test
    public void aShowTimeLeadsToTheSeatLayoutOfThatSession() throws Exception {
        MovieInfoActivity activity = open(app, "M1");
        RecyclerView cards = activity.findViewById(R.id.shows_cards_rv);
        // The last card is used, and the wait lasts until its list of times is bound. The first
        // time in that list is then tapped.
        Await.until(() -> cards.getChildCount() > 0 && cards.getChildAt(cards.getChildCount() - 1).findViewById(R.id.shows_dates_rv) != null);
        RecyclerView times = cards.getChildAt(cards.getChildCount() - 1).findViewById(R.id.shows_dates_rv);
        times.getChildAt(0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeatLayoutActivity.class.getName(), started.getComponent().getClassName());
        // The movie extra is a list of ids, which here holds only M1.
        assertEquals(java.util.List.of("M1"), started.getStringArrayListExtra("movie"));
        // The session id only has to be present and non-empty, because its value comes from the
        // loaded shows.
        assertTrue(started.hasExtra("session_id") && !started.getStringExtra("session_id").isEmpty());
    }

    @Test
    public void theReviewsTabShowsTheReviewsOfEachMovieOpenedFromHome() throws Exception {
        Activity home = StartApp.next(StartApp.launch());
        Await.until(() -> StartApp.textOf(home).contains("Night Shift"));

        // The Long Monsoon has both critic and user reviews, while Night Shift has only user
        // reviews, which the assertFalse below checks.
        List<String> monsoon = reviewsTab(home, "The Long Monsoon");
        assertTrue(monsoon.toString(), monsoon.containsAll(List.of("Critic reviews", "S. Iyer, City Times", "Quietly powerful", "User reviews")));
        List<String> nightShift = reviewsTab(home, "Night Shift");
        assertTrue(nightShift.toString(), nightShift.containsAll(List.of("User reviews", "nightowl", "Kept me guessing till the end.")));
        assertFalse(nightShift.toString(), nightShift.contains("Critic reviews") || nightShift.contains("Quietly powerful"));
    }

    /** Taps the movie's poster on the home grid, then the Reviews tab of the movie's screen: the texts the screen shows, once its reviews are there. */
    private static List<String> reviewsTab(Activity home, String title) throws Exception {
        // Only bound rows are searched, and each row whose title matches gets a tap on its poster
        // image.
        RecyclerView grid = home.findViewById(R.id.recycler_grid_view_book);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString().equals(title)) {
                grid.getChildAt(i).findViewById(R.id.movie_image).performClick();
            }
        }
        // StartApp.next builds the activity that the poster tap started.
        Activity movie = StartApp.next(home);
        TabLayout tabs = movie.findViewById(R.id.ab_tabs);
        // The wait lasts until all 3 tabs exist, since Reviews is read as the third one.
        Await.until(() -> tabs.getTabCount() == 3);
        assertEquals("Reviews", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).view.performClick();
        Await.until(() -> movie.findViewById(R.id.movie_reviews_rv) != null
                && ((RecyclerView) movie.findViewById(R.id.movie_reviews_rv)).getChildCount() > 0);
        // The texts are collected before the screen is finished, and the screen is finished so the
        // next call starts a new one.
        List<String> shown = StartApp.textOf(movie);
        movie.finish();
        return shown;
    }
}
