/*
 * Loads cities from the repository and turns them into two row lists. One is a sectioned list
 * (popular title, popular cities, all-cities title, every city) for the first display. The other
 * is a flat list of city rows, kept in locationDataArrayList, used for searching. Results go to
 * the view through its contract callbacks, and because doCitySearch filters only the flat list, it
 * finds nothing until a load has succeeded.
 */
package in.cyvozo.android.mvp_location;

import android.text.TextUtils;

import in.cyvozo.android.data.JtCitiesDataSource;
import in.cyvozo.android.data.JtCitiesRepository;
import in.cyvozo.android.model.CityState;
import in.cyvozo.android.util.UIUtils;

import java.util.ArrayList;

public class LocationPresenter {

    private final JtCitiesRepository jtCitiesDataSource;
    private final LocationContract.ILocationView iLocationView;
    /**
     * Filled only by successful loads and never cleared.
     */
    private ArrayList<LocationData> locationDataArrayList = new ArrayList<>();
    /**
     * Sectioned rows from the latest successful load, shown again when the query is cleared.
     */
    private ArrayList<LocationData> initialLocationDataArrayList = new ArrayList<>();

    public LocationPresenter(JtCitiesRepository jtCitiesDataSource, LocationContract.ILocationView iLocationView) {
        this.jtCitiesDataSource = jtCitiesDataSource;
        this.iLocationView = iLocationView;
    }

    public void fetchCities() {
        this.jtCitiesDataSource.getCities(new JtCitiesDataSource.LoadCitiesCallback() {
            @Override
            public void onCitiesLoaded(ArrayList<CityState> cityStateArrayList) {
                // A null or empty list from the repository means there are no cities, which is
                // shown as the empty-site state rather than as an error.
                if (!UIUtils.isListNotEmpty(cityStateArrayList)) {
                    getiLocationView().hideCities();
                } else {
                    locationDataArrayList.addAll(getListForSearch(cityStateArrayList));
                    initialLocationDataArrayList = getLocationDataArrayList(cityStateArrayList);
                    getiLocationView().showCities(new ArrayList<>(initialLocationDataArrayList));
                }
            }

            @Override
            public void onCitiesNotAvailable() {
                getiLocationView().showError();
            }
        });
    }

    public void doCitySearch(String searchKey) {
        ArrayList<LocationData> searchResults = new ArrayList<>();
        searchResults.clear();
        // The copy sent for an empty query is a new list, so the adapter can clear its old list
        // without emptying this one.
        searchResults.addAll(initialLocationDataArrayList);

        if (TextUtils.isEmpty(searchKey)) {
            getiLocationView().clearSearchResults(searchResults);
        } else {
            searchResults.clear();
            for (LocationData locationData : locationDataArrayList) {
                if (locationData.getCityState() != null) {
                    // A row matches on a case-insensitive substring test of the city name, using
                    // default-locale toLowerCase. For example, key "UR" matches "Madurai". Rows
                    // whose name is null or empty always match, and rows without a city never do.
                    if (TextUtils.isEmpty(locationData.getCityState().getName()) ||
                            locationData.getCityState().getName().toLowerCase().contains(searchKey.toLowerCase())) {
                        searchResults.add(locationData);
                    }
                }
            }
            getiLocationView().searchResults(searchResults);
        }
    }

    private LocationContract.ILocationView getiLocationView() {
        return iLocationView;
    }

    private ArrayList<LocationData> getLocationDataArrayList(ArrayList<CityState> cityStateArrayList) {

        ArrayList<LocationData> tempLocationDataArrayList = new ArrayList<>();
        ArrayList<CityState> popularCities = new ArrayList<>();

        // Popular cities are collected first only to decide whether the popular title row is
        // needed.
        for (CityState cityState : cityStateArrayList) {
            if (cityState.isPopular()) {
                popularCities.add(cityState);
            }
        }

        if (UIUtils.isListNotEmpty(popularCities)) {
            LocationData locationData = new LocationData();
            locationData.setType(LocationData.POPULAR_CITY_TITLE);
            tempLocationDataArrayList.add(locationData);
        }

        for (CityState cityState : cityStateArrayList) {
            if (cityState.isPopular()) {
                LocationData locationData = new LocationData();
                locationData.setCityState(cityState);
                locationData.setType(LocationData.POPULAR_CITY_DATA);
                tempLocationDataArrayList.add(locationData);
            }
        }

        // The all-cities title is always added, and the loop below lists every city, popular ones
        // included. For example, cities A (popular) and B give these rows: popular title, A,
        // all-cities title, A, B.
        LocationData locationData2 = new LocationData();
        locationData2.setType(LocationData.OTHER_CITY_TITLE);
        tempLocationDataArrayList.add(locationData2);

        for (CityState cityState : cityStateArrayList) {
            LocationData locationData1 = new LocationData();
            locationData1.setType(LocationData.OTHER_CITY_DATA);
            locationData1.setCityState(cityState);
            tempLocationDataArrayList.add(locationData1);
        }

        return tempLocationDataArrayList;
    }

    private ArrayList<LocationData> getListForSearch(ArrayList<CityState> cityStateArrayList) {

        ArrayList<LocationData> tempLocationDataArrayList = new ArrayList<>();
        // Every row is OTHER_CITY_DATA, so search results never contain title rows.
        for (CityState cityState : cityStateArrayList) {
            LocationData locationData2 = new LocationData();
            locationData2.setType(LocationData.OTHER_CITY_DATA);
            locationData2.setCityState(cityState);
            tempLocationDataArrayList.add(locationData2);
        }

        return tempLocationDataArrayList;
    }
}
