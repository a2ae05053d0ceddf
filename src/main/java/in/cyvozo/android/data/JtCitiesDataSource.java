package in.cyvozo.android.data;

import in.cyvozo.android.language.Lang;
import in.cyvozo.android.model.CityApi;
import in.cyvozo.android.model.CityState;

import java.util.ArrayList;

public interface JtCitiesDataSource {
    void getCities(LoadCitiesCallback loadCitiesCallback);

    void getLanguages(LoadLanguagesCallback loadLanguagesCallback);

    void getRechargeOffers(JtMovieDataSource.LoadOffersCallback loadOffersCallback);


    void fetchCities(FetchCities fetchCities);

    interface LoadCitiesCallback {
        void onCitiesLoaded(ArrayList<CityState> cityStates);

        void onCitiesNotAvailable();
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
