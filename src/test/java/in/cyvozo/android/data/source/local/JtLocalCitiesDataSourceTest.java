/*
 * Saves served cities and offers through the local source twice. It then reads back the cities and
 * the recharge offers, checking that the second save replaced the first. It also checks that a
 * movie offer saved with the catalogue doesn't come back as a recharge offer. Tasks run inline, so
 * each save has finished before the next line. The main looper's idle then delivers the read
 * callbacks before the assertions. The plain Application in @Config keeps the app's own start from
 * running.
 */
package in.cyvozo.android.data.source.local;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.cyvozo.android.data.JtCitiesDataSource;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.model.CityApi;
import in.cyvozo.android.model.CityState;
import in.cyvozo.android.model.Offer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The served cities and recharge offers saved offline by JtLocalCitiesDataSource and read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JtLocalCitiesDataSourceTest {

    private final Gson gson = new Gson();
    /**
     * Filled by the getCities callback.
     */
    private final List<CityState> cities = new ArrayList<>();
    /**
     * Filled by the getRechargeOffers callback.
     */
    private final List<Offer> offers = new ArrayList<>();

    @Before
    public void runTasksInPlace() {
        // Each AsyncTask runs at once on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The cities and offers as JtRemoteCitiesDataSource hands them on. */
    private CityApi served(String cityNames, String offerIds) {
        CityApi api = new CityApi();
        // Gson builds the list from the JSON, and fields the JSON leaves out stay unset, as
        // Chennai's state does.
        api.setCityStateArrayList(gson.fromJson(cityNames, new TypeToken<ArrayList<CityState>>() {}.getType()));
        api.setRechargeOfferArrayList(gson.fromJson(offerIds, new TypeToken<ArrayList<Offer>>() {}.getType()));
        return api;
    }

    @Test
    public void savedCitiesReplaceTheOldOnesAndOnlyRechargeOffersAreReadAsSuch() {
        JtLocalCitiesDataSource local = JtLocalCitiesDataSource.getInstance();
        // A callback that does nothing; the test only reads what was stored.
        JtMovieDataSource.SaveCallBack saved = () -> { };
        // A movie offer saved with the catalogue is no recharge offer.
        JtLocalMovieDataSource.getInstance().saveMovies(JtLocalMovieDataSourceTest.catalogue(
                gson.fromJson("[{\"id\":\"movie-offer\"}]", new TypeToken<ArrayList<Offer>>() {}.getType())), saved);
        // The first save, with Pune and offer "old", both of which the next save must replace.
        local.saveCities(served("[{\"name\":\"Pune\"}]", "[{\"id\":\"old\"}]"), saved);
        local.saveCities(served("[{\"name\":\"Mumbai\",\"state\":\"Maharashtra\"},{\"name\":\"Chennai\"}]",
                "[{\"id\":\"r1\"}]"), saved);

        local.getCities(new JtCitiesDataSource.LoadCitiesCallback() {
            @Override
            public void onCitiesLoaded(ArrayList<CityState> list) {
                cities.addAll(list);
            }

            @Override
            public void onCitiesNotAvailable() {
            }
        });
        local.getRechargeOffers(new JtMovieDataSource.LoadOffersCallback() {
            @Override
            public void onOffersLoaded(ArrayList<Offer> list) {
                offers.addAll(list);
            }

            @Override
            public void onOffersNotAvailable() {
            }
        });
        // Until the looper idles, the read callbacks may not have run and both lists may be empty.
        shadowOf(Looper.getMainLooper()).idle();

        // Two cities, Mumbai then Chennai in the saved order, and no Pune.
        assertEquals(2, cities.size());
        assertEquals("Mumbai", cities.get(0).getName());
        assertEquals("Maharashtra", cities.get(0).getState());
        // Only r1 comes back: neither the replaced "old" nor the catalogue's movie offer.
        assertEquals(1, offers.size());
        assertEquals("r1", offers.get(0).getId());
    }
}
