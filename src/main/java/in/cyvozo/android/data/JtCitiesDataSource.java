/*
 * Contract for sources of city states, cities, languages and recharge offers, each answered
 * asynchronously through a callback. Most callbacks pair a loaded method with a not-available
 * method; LoadCityCallBack instead ends in one of three outcomes.
 */
package in.cyvozo.android.data;

import in.cyvozo.android.language.Lang;
import in.cyvozo.android.model.City;
import in.cyvozo.android.model.CityApi;
import in.cyvozo.android.model.CityState;

import java.util.ArrayList;

public interface JtCitiesDataSource {
    void getCities(LoadCitiesCallback loadCitiesCallback);

    void getCities(LoadCityCallBack loadCityCallBack);

    void getLanguages(LoadLanguagesCallback loadLanguagesCallback);

    void getRechargeOffers(JtMovieDataSource.LoadOffersCallback loadOffersCallback);


    /**
     * Delivers the whole CityApi response; JtCitiesRepository takes both its city-state list and
     * its recharge offers from it.
     */
    void fetchCities(FetchCities fetchCities);

    interface LoadCitiesCallback {
        void onCitiesLoaded(ArrayList<CityState> cityStates);

        void onCitiesNotAvailable();
    }

    /**
     * Finds the city the user has chosen among the served cities.
     */
    interface LoadCityCallBack {
        void openCitySelectionScreen(ArrayList<City> cities);

        void onCityFound(City city);

        void cityNotFound();
    }

    interface FetchCities {
        void onCitiesLoaded(CityApi cityApiResponse);

        void onCitiesNotAvailable();
    }

    interface LoadLanguagesCallback {
        void onLanguagesLoaded(ArrayList<Lang> languages);

        void onLanguagesNotAvailable();
    }
}
