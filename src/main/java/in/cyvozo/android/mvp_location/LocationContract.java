/*
 * Callbacks the presenter uses to drive the city screen: the three load outcomes (cities, none,
 * error) and the two search outcomes (filtered list, cleared query).
 */
package in.cyvozo.android.mvp_location;

import java.util.ArrayList;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface LocationContract {
    interface ILocationView {
        void hideCities();

        void showCities(ArrayList<LocationData> cityStateArrayList);

        void showError();

        void searchResults(ArrayList<LocationData> arrayList);

        void clearSearchResults(ArrayList<LocationData> citiesAndPopularCities);
    }
}
