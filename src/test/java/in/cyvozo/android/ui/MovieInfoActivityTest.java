package in.cyvozo.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import in.cyvozo.android.R;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.ui.seats.SeatLayoutActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;

/** A movie's screen, opened for a movie id as the home grid opens it: its details, and its show times leading to seats. */
@RunWith(RobolectricTestRunner.class)
public class MovieInfoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Before
    public void chennai() throws Exception {
        in.cyvozo.android.data.Repositories.forget();
        in.cyvozo.android.data.Repositories.chooseCity(app, "chennai");
        in.cyvozo.android.data.Repositories.loadMovies(app);
        Await.providers();
    }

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
        Await.until(() -> activity.findViewById(R.id.shows_movie_about) != null);

        assertEquals("Rocket Street", activity.getSupportActionBar().getTitle());
        assertEquals("Three kids build a rocket from scrap to win a science fair.",
                ((TextView) activity.findViewById(R.id.shows_movie_about)).getText().toString());
    }

    @Test
    public void aShowTimeLeadsToTheSeatLayoutOfThatSession() throws Exception {
        MovieInfoActivity activity = open(app, "M1");
        RecyclerView cards = activity.findViewById(R.id.shows_cards_rv);
        Await.until(() -> cards.getChildCount() > 0 && cards.getChildAt(cards.getChildCount() - 1).findViewById(R.id.shows_dates_rv) != null);
        RecyclerView times = cards.getChildAt(cards.getChildCount() - 1).findViewById(R.id.shows_dates_rv);
        times.getChildAt(0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeatLayoutActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(java.util.List.of("M1"), started.getStringArrayListExtra("movie"));
        assertTrue(started.hasExtra("session_id") && !started.getStringExtra("session_id").isEmpty());
    }
}
