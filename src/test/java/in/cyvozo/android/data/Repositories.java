package in.cyvozo.android.data;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import in.cyvozo.android.Injection;
import in.cyvozo.android.R;
import in.cyvozo.android.data.source.remote.JtRemoteCitiesDataSource;
import in.cyvozo.android.data.source.remote.JtRemoteMovieDataSource;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Test support for the repository tests. The repositories and remote data sources are singletons
 * that keep the application they were first made with; Robolectric makes a new application for
 * every test, so each test forgets them and gets ones bound to its own application.
 */
public final class Repositories {

    private Repositories() {
    }

    public static void forget() throws Exception {
        for (Class<?> singleton : new Class<?>[] {JtMovieRepository.class, JtRemoteMovieDataSource.class,
                JtCitiesRepository.class, JtRemoteCitiesDataSource.class}) {
            Field instance = singleton.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Chooses the city the app shows, as the city screen saves it. */
    public static void chooseCity(Context context, String cityUrl) {
        context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .edit().putString("City", cityUrl).commit();
    }

    /** Loads the chosen city's movies, as the home tab does before a movie screen opens. */
    public static void loadMovies(Context context) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        Injection.provideMoviesRepository(context).fetchMoviesDataPax(new JtMovieDataSource.FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(in.cyvozo.android.model.MovieApi movieApi) {
                answer.set(movieApi);
            }

            @Override
            public void onDataPaxNotAvailable() {
            }

            @Override
            public void onNetworkNotAvailable() {
            }
        });
        await(answer);
    }

    /** Runs the main looper, where Retrofit answers, until the answer is in (10 s at most). */
    public static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no answer", answer.get());
        return answer.get();
    }
}
