/*
 * Saves a movie catalogue through the local source and reads back movies, theatres or a single
 * movie. catalogue builds a MovieApi with three theatres and filters that tie m1 to t1 and m2 to
 * t3. Every other list is left empty, and JtLocalCitiesDataSourceTest also uses it. Setup runs
 * tasks inline and deletes the stored movies, so each test starts from an empty store. Reads land
 * on the main looper, and idle delivers them before the assertions.
 */
package in.cyvozo.android.data.source.local;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.model.Filter;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MovieApi;
import in.cyvozo.android.model.Offer;
import in.cyvozo.android.model.Theatre;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * A city's catalogue saved offline by JtLocalMovieDataSource and read back as the screens ask: the
 * queries rest on equalTo/or (the filter tags), sort (the server's order) and the primary-key update.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JtLocalMovieDataSourceTest {

    /**
     * The one shared instance, which is why setup clears it.
     */
    private final JtLocalMovieDataSource local = JtLocalMovieDataSource.getInstance();
    private final List<Movie> movies = new ArrayList<>();
    private final List<Theatre> theatres = new ArrayList<>();
    /**
     * Set by the getMovie callback.
     */
    private Movie found;

    @Before
    public void runTasksInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Keeps one test's saved movies out of another test's lists.
        local.deleteAllMovies();
    }

    private static Movie movie(String id, String name, int index, boolean bookingOpen) {
        Movie movie = new Movie();
        movie.setId(id);
        movie.setNames(name);
        movie.setIndex(index);
        movie.setBookingOpen(bookingOpen);
        return movie;
    }

    /** The catalogue as JtRemoteMovieDataSource hands it on: three theatres, two of them in the filters. */
    static MovieApi catalogue(ArrayList<Offer> offers, Movie... list) {
        Gson gson = new Gson();
        MovieApi api = new MovieApi();
        api.setMovieArrayList(new ArrayList<>(Arrays.asList(list)));
        api.setTheatreArrayList(gson.fromJson("[{\"id\":\"t3\",\"name\":\"Zeta\"},{\"id\":\"t2\",\"name\":\"Beta\"},"
                + "{\"id\":\"t1\",\"name\":\"Alpha\"}]", new TypeToken<ArrayList<Theatre>>() {}.getType()));
        api.setFilterArrayList(gson.fromJson("[{\"movie\":\"m1\",\"theatre\":\"t1\"},{\"movie\":\"m2\",\"theatre\":\"t3\"}]",
                new TypeToken<ArrayList<Filter>>() {}.getType()));
        // The remaining lists are empty, so the catalogue has no dates, times, screens or
        // experiences.
        api.setFilterDateArrayList(new ArrayList<>());
        api.setFutureDateArrayList(new ArrayList<>());
        api.setDayArrayList(new ArrayList<>());
        api.setFirstDayArrayList(new ArrayList<>());
        api.setShowTimeArrayList(new ArrayList<>());
        api.setTimeArrayList(new ArrayList<>());
        api.setScreenArrayList(new ArrayList<>());
        api.setAllTimeArrayList(new ArrayList<>());
        api.setExperiencesArrayList(new ArrayList<>());
        api.setOfferArrayList(offers);
        return api;
    }

    private final JtMovieDataSource.SaveCallBack saved = () -> { };

    /**
     * Collects every loaded movie into movies.
     */
    private final JtMovieDataSource.LoadMoviesCallback moviesLoaded = new JtMovieDataSource.LoadMoviesCallback() {
        @Override
        public void onMoviesLoaded(ArrayList<Movie> list) {
            movies.addAll(list);
        }

        @Override
        public void onMoviesNotAvailable() {
        }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedCatalogueReadsBackMoviesInServerOrderAndOnlyTheFilteredTheatres() {
        // m2 is passed first with index 1 and m1 second with index 0, so reading back First then
        // Second shows the order follows the index, not the save order.
        local.saveMovies(catalogue(new ArrayList<>(), movie("m2", "Second", 1, true), movie("m1", "First", 0, true)), saved);

        local.getMovies(moviesLoaded);
        local.getTheatres(null, new JtMovieDataSource.LoadTheatresCallback() {
            @Override
            public void onTheatresLoaded(ArrayList<Theatre> list) {
                theatres.addAll(list);
            }

            @Override
            public void onTheatreNotAvailable() {
            }
        });
        idle();

        assertEquals("First", movies.get(0).getNames());
        assertEquals("Second", movies.get(1).getNames());
        // Beta (t2) is in no filter, so only two theatres come back. Alpha (t1) comes first even
        // though the catalogue lists Zeta first.
        assertEquals(2, theatres.size());
        assertEquals("Alpha", theatres.get(0).getName());
        assertEquals("Zeta", theatres.get(1).getName());
    }

    @Test
    public void aComingSoonMovieThatOpensForBookingIsStoredOnceWithTheNewData() {
        // The overload that takes a plain movie list, saving m1 as not yet open for booking.
        local.saveMovies(new ArrayList<>(Arrays.asList(movie("m1", "Coming soon", 0, false))), saved);
        // Saves the same id m1 again, now bookable and under a new name.
        local.saveMovies(catalogue(new ArrayList<>(), movie("m1", "Now showing", 0, true)), saved);

        local.getMovie("m1", new JtMovieDataSource.LoadMovieCallback() {
            @Override
            public void onMovieLoaded(Movie movie) {
                found = movie;
            }

            @Override
            public void onMovieNotFound() {
            }
        });
        local.getMovies(moviesLoaded);
        idle();

        assertEquals("Now showing", found.getNames());
        // Exactly one movie, so the second save updated the m1 row by its key rather than adding a
        // second one.
        assertEquals(1, movies.size());
    }
}
