/*
 * Checks the movie names the movies repository returns for the saved city, for two cities in turn,
 * against the StandIn data. movieNames fetches through the repository and waits on the main looper
 * for the success callback. It gathers the names into a sorted set, so order plays no part. The
 * failure callbacks record nothing, so a failed fetch surfaces as Repositories.await's "no answer"
 * assertion after about 10 s.
 */
package in.cyvozo.android.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import in.cyvozo.android.Injection;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MovieApi;

import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;

/** The home tab's movie list: the movies showing in the chosen city, from the catalogue host. */
@RunWith(RobolectricTestRunner.class)
public class MoviesOfACityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Before
    public void freshRepositories() throws Exception {
        // Makes the singletons bind to this test's application.
        Repositories.forget();
    }

    @Test
    public void listsTheMoviesShowingInTheChosenCity() throws Exception {
        Repositories.chooseCity(app, "chennai");
        assertEquals(new TreeSet<>(Set.of("Night Shift", "Rocket Street", "The Long Monsoon")), movieNames());

        // The same repository instance serves this fetch, so it must follow the newly saved city
        // and not return Chennai's list again.
        Repositories.chooseCity(app, "bengaluru");
        assertEquals(new TreeSet<>(Set.of("Kaveri Express", "Night Shift")), movieNames());
    }

    private Set<String> movieNames() throws Exception {
        AtomicReference<MovieApi> answer = new AtomicReference<>();
        Injection.provideMoviesRepository(app).fetchMoviesDataPax(new JtMovieDataSource.FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                answer.set(movieApi);
            }

            @Override
            public void onDataPaxNotAvailable() {
            }

            @Override
            public void onNetworkNotAvailable() {
            }
        });
        // A TreeSet drops duplicate names and compares equal to the expected set whatever the
        // fetch order.
        Set<String> names = new TreeSet<>();
        for (Movie movie : Repositories.await(answer).getMovieArrayList()) {
            names.add(movie.getNames());
        }
        return names;
    }
}
