/*
 * Builds Retrofit clients by hand and calls two services against the StandIn server, which is
 * started once for the class. The config JSON from StandIn.config() is parsed into Constants
 * before Constants.ORDER_HISTORY_API_URL is read. One call posts a prediction request and checks
 * the booked score; the other searches by text and checks the single movie returned.
 */
package in.cyvozo.android.network;

import static org.junit.Assert.assertEquals;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import in.cyvozo.android.Constants;
import in.cyvozo.android.ExclusionMechanism;
import in.cyvozo.android.model.AssistedOrderProbability;
import in.cyvozo.android.model.MovieResult;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.StandIn;

/**
 * The app's Retrofit services, built as CyvozoNetModule builds them, reach the server stand-in on a
 * config host (LOGGING_HOST over HTTP) and on a host written in the code (apps.moviebuff.com over HTTPS).
 * CyvozoNetModule and CyvozoApplication don't compile yet, so the test builds the services itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerStandInTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    private static Retrofit retrofit(String baseUrl) {
        ExclusionMechanism exclusion = new ExclusionMechanism();
        Gson gson = new GsonBuilder().setLenient()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .addDeserializationExclusionStrategy(exclusion).addSerializationExclusionStrategy(exclusion)
                .create();
        return new Retrofit.Builder().baseUrl(baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(new OkHttpClient.Builder().build())
                .build();
    }

    @Test
    public void servicesReachTheStandInOnConfigAndCodedHosts() throws Exception {
        ExclusionMechanism exclusion = new ExclusionMechanism();
        // Unlike the service Gson, the config is parsed without the snake_case policy, so its JSON
        // keys must match the Java field names as written.
        Gson configGson = new GsonBuilder().addDeserializationExclusionStrategy(exclusion)
                .addSerializationExclusionStrategy(exclusion).create();
        Constants.setConfig(configGson.fromJson(StandIn.config(), in.cyvozo.android.Config.class));

        ArrayList<String> none = new ArrayList<>();
        ArrayList<String> movies = new ArrayList<>();
        movies.add("M1");
        // Arguments follow the service's declared order: ten lists, of which only the sixth
        // carries a movie id, then an int and five strings. execute runs synchronously, and
        // Retrofit's body is null on an error status, so a failed call surfaces as a
        // NullPointerException on the next line.
        AssistedOrderProbability probability = retrofit(Constants.ORDER_HISTORY_API_URL).create(OrderHistoryService.class)
                .getAssistedOrderProbability(none, none, none, none, none, movies, none, none, none, none,
                        2, "500", "GOLD", "false", "", "")
                .execute().body();
        // The 0.001 tolerance absorbs float rounding of the score.
        assertEquals(1.0f, probability.getPrediction().getPredictedScores().getBOOKED(), 0.001f);

        SearchService.SearchResponse found = retrofit("https://apps.moviebuff.com/api/v2").create(SearchService.class)
                .searchUsingQuery("monsoon").execute().body();
        assertEquals(1, found.results.size());
        MovieResult movie = found.results.get(0);
        assertEquals("The Long Monsoon", movie.getName());
        assertEquals("Tamil", movie.getInfo().getLanguage());
    }
}
