/*
 * Tests how the city lookup, the theatres lookup and the routing of a prebook push behave when the
 * catalogue host answers with an error or with no body. Before each test, setup starts an
 * HttpServer on a free local port and writes a config pointing DATAPAX_HOST at it. It then reruns
 * the app's onCreate and forgets the repository singletons, so the rebuilt ones use that host.
 * Each test sets the status first and then makes its call. Repositories.await then idles the main
 * looper until a callback records an outcome string.
 */
package in.cyvozo.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.Injection;
import in.cyvozo.android.R;
import in.cyvozo.android.StartApp;
import in.cyvozo.android.data.source.remote.JtRemoteMovieDataSource;
import in.cyvozo.android.model.City;
import in.cyvozo.android.model.Theatre;
import in.cyvozo.android.ui.LaunchActivity;
import in.cyvozo.android.ui.SplashActivity;

import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;

/**
 * The launch screen's check of the chosen city when the catalogue host fails: an HTTP error, and
 * an answer with no body; the theatres lookup, and a prebook push, when it fails. The app's "config" setting, read when the app starts, points its
 * catalogue host at a server in the test, which answers every request with the status the test sets.
 */
@RunWith(RobolectricTestRunner.class)
public class CityLookupErrorsTest {
    /**
     * The application under test, whose onCreate setup reruns once the config has been rewritten.
     */
    private final CyvozoApplication app = (CyvozoApplication) RuntimeEnvironment.getApplication();
    /**
     * Filled only by lookUp's openCitySelectionScreen callback; the 204 test checks that it stays
     * empty.
     */
    private final ArrayList<City> choices = new ArrayList<>();
    private HttpServer server;
    /**
     * Volatile because the handler reads it on the HttpServer's threads while the test thread
     * writes it.
     */
    private volatile int status;

    /**
     * Starts StandIn once, before any test's setup runs.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Before
    public void startCatalogueHost() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context matches every path, so every request gets the same answer.
        server.createContext("/", exchange -> {
            // A length of -1 sends no body, so a 500 and a 204 both arrive empty.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();

        // The app's start fetches the white-label config and keeps it in the same setting: let that
        // land first, so that the setting the test writes is the one the restart reads.
        SharedPreferences settings = app.getSharedPreferences(app.getString(R.string.pref_key), Context.MODE_PRIVATE);
        // Polls up to 500 times at 20 ms each, about 10 s in all. If the config never appears, the
        // loop simply ends and setup goes on.
        for (int i = 0; i < 500 && !settings.contains("config"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The bundled config is the base, so only the host differs from what ships.
        JsonObject config;
        try (InputStreamReader bundled = new InputStreamReader(app.getAssets().open("whitelabel/config.json"),
                StandardCharsets.UTF_8)) {
            config = new JsonParser().parse(bundled).getAsJsonObject();
        }
        config.addProperty("DATAPAX_HOST", "http://127.0.0.1:" + server.getAddress().getPort());
        // commit writes synchronously, so the onCreate call on the next line reads the new value.
        settings.edit().putString("config", config.toString()).commit();
        app.onCreate();
        // Must come after onCreate, because singletons made earlier would keep the old host and
        // application.
        Repositories.forget();
    }

    @After
    public void stopCatalogueHost() {
        // stop(0) doesn't wait for open exchanges and frees the port for the next test.
        server.stop(0);
    }

    @Test
    public void anHttpErrorLeavesTheChosenCityNotFound() throws Exception {
        status = 500;
        // With a city saved, the 500 answer makes the lookup call cityNotFound.
        Repositories.chooseCity(app, "chennai");
        assertEquals("not found", lookUp());
    }

    @Test
    public void anEmptyAnswerOffersTheCityChoiceWithNoCities() throws Exception {
        // No city is chosen here, and the empty 204 body leads to openCitySelectionScreen with no
        // cities.
        status = 204;
        assertEquals("choose", lookUp());
        assertTrue(choices.isEmpty());
    }

    @Test
    public void anHttpErrorLeavesTheTheatresNotAvailable() throws Exception {
        status = 500;
        Repositories.chooseCity(app, "chennai");
        AtomicReference<String> outcome = new AtomicReference<>();
        // Calls the remote source directly rather than going through a repository.
        JtRemoteMovieDataSource.getInstance(app).getTheatres(new JtMovieDataSource.LoadTheatresCallback() {
            @Override
            public void onTheatresLoaded(ArrayList<Theatre> theatres) {
                outcome.set("loaded");
            }

            @Override
            public void onTheatreNotAvailable() {
                outcome.set("not available");
            }
        });
        assertEquals("not available", Repositories.await(outcome));
    }

    @Test
    public void aPrebookPushOpensTheHomeTabWhenTheCatalogueHostFails() throws Exception {
        status = 500;
        Repositories.chooseCity(app, "chennai");
        // A push as the app receives it, aimed at SplashActivity with type prebook and a movie id.
        Intent push = new Intent(Intent.ACTION_MAIN).putExtra("type", "prebook").putExtra("movieId", "M9")
                .setClassName(app, SplashActivity.class.getName());
        Intent next = StartApp.nextIntent(StartApp.launch(push));
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        // Expects the default tab rather than a screen for the pushed movie.
        assertEquals("launch_default", next.getStringExtra("launch_tab"));
    }

    /**
     * Maps each cities callback to a string ("choose", "found <url>" or "not found") and waits for
     * it on the main looper.
     */
    private String lookUp() throws Exception {
        AtomicReference<String> outcome = new AtomicReference<>();
        Injection.provideCitiesRepository(app).getCities(new JtCitiesDataSource.LoadCityCallBack() {
            @Override
            public void openCitySelectionScreen(ArrayList<City> cities) {
                choices.addAll(cities);
                outcome.set("choose");
            }

            @Override
            public void onCityFound(City city) {
                outcome.set("found " + city.getUrl());
            }

            @Override
            public void cityNotFound() {
                outcome.set("not found");
            }
        });
        return Repositories.await(outcome);
    }
}
