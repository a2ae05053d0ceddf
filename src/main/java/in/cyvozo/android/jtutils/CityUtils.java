/*
 * Keeps the selected city in a private preferences file and in static Constants fields, and looks
 * a city URL up in the list the cities repository returns. In changeCity, getCityState fetches
 * that list through getCityList and reports the first entry with a matching URL through
 * LoadCityState. changeCity then compares it with getCurrentCity. When the URL differs or none is
 * stored, it calls updateCity, refreshes the movies repository and reports the outcome through
 * ChangeCity. updateCity writes the four preference keys that getCurrentCity reads back.
 */
package in.cyvozo.android.jtutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import in.cyvozo.android.Constants;
import in.cyvozo.android.Injection;
import in.cyvozo.android.R;
import in.cyvozo.android.data.JtCitiesDataSource;
import in.cyvozo.android.model.CityState;
import in.cyvozo.android.model.ParentFilter;
import in.cyvozo.android.util.AnalyticsManager;

import java.util.ArrayList;

/**
 * util class helps in performing different operations on the city states
 */
public class CityUtils {

    /**
     * Gets city list.
     *
     * @param context  the context
     * @param callback the callback
     */
    public static void getCityList(Context context, JtCitiesDataSource.LoadCitiesCallback callback) {
        // Results come only through the callback. Unlike unsubscribeCities, this passes the
        // application context to the repository provider.
        Injection.provideCitiesRepository(context.getApplicationContext()).getCities(callback);
    }

    /**
     * Update city.
     *
     * @param context the context
     * @param city    the city
     */
    public static void updateCity(Context context, CityState city) {

        String cityName = city.getName();
        String stateName = city.getState();
        String cityUrl = city.getCityUrl();
        String cityId = city.getCityId();

        // getCurrentCity uses the same file and keys. "City" holds the URL and "CityName" holds
        // the display name, so a key renamed here must be renamed there too.
        SharedPreferences prefs = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("CityName", cityName);
        edit.putString("City", cityUrl);
        edit.putString("CityID", cityId);
        edit.putString("StateName", stateName);
        Constants.stateName = stateName;
        // commit writes to storage synchronously on the calling thread, unlike apply.
        edit.commit();
        Constants.cityID = cityId;
        Constants.stateName = city.getState();
        // Resets loadedMovies and empties the three ParentFilter instances, so no filter picked
        // before the switch survives it.
        Constants.loadedMovies = false;
        ParentFilter.getABLanguageInstance().removeAllFilters();
        ParentFilter.getLanguageInstance().removeAllFilters();
        ParentFilter.getPaymentModeInstance().removeAllFilters();
        AnalyticsManager.Companion.getInstace(context).sendEvent("city", "selected", cityName);
        // Sets a Crashlytics custom key so later crash reports carry the city URL.
        Crashlytics.setString("CITY_URL", cityUrl);
        // Both callback methods are empty; the call only asks the repository for the city list
        // again.
        unsubscribeCities(context, new JtCitiesDataSource.LoadCitiesCallback() {
            @Override
            public void onCitiesLoaded(ArrayList<CityState> entries) {

            }

            @Override
            public void onCitiesNotAvailable() {

            }
        });
        CustomEvent customEvent = new CustomEvent("City Selected").putCustomAttribute("name", cityName);
        Answers.getInstance().logCustom(customEvent);
    }

    /**
     * Despite its name, this only requests the city list with the given callback, passing the
     * context unchanged.
     */
    private static void unsubscribeCities(Context context, JtCitiesDataSource.LoadCitiesCallback callback) {
        Injection.provideCitiesRepository(context).getCities(callback);
    }

    /**
     * Gets current city.
     *
     * @param context the context
     * @return the current city, or null when context is null
     */
    public static CityState getCurrentCity(Context context) {
        // Returns null only for a null context. Otherwise it always returns a CityState, with null
        // fields when nothing was stored, so callers test getCityUrl for emptiness as
        // isCitySelected does.
        if (context != null) {
            SharedPreferences preference = context.getSharedPreferences(
                    context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
            String cityName = preference.getString("CityName", null);
            String city = preference.getString("City", null);
            String cityID = preference.getString("CityID", null);
            String stateName = preference.getString("StateName", null);
            CityState cityState = new CityState();
            cityState.setCityId(cityID);
            cityState.setName(cityName);
            cityState.setState(stateName);
            cityState.setCityUrl(city);
            Crashlytics.setString("CITY_URL", city);
            return cityState;
        }
        return null;
    }

    /**
     * Change city if not same else do nothing.
     *
     * @param context    the context
     * @param cityUrl    the city url
     * @param changeCity the change city
     */
    public static void changeCity(final Context context, final String cityUrl, final ChangeCity changeCity) {
        CityUtils.getCityState(context, cityUrl, new LoadCityState() {
            @Override
            public void onCitiesStateFound(CityState city) {
                boolean changed = false;
                // Each getCurrentCity call rereads the preferences. If "a" is stored, "b" is
                // requested and a match is found, updateCity runs and changed becomes true. If
                // both are "a", nothing happens and false is reported. If no URL is stored, any
                // found city is applied.
                if (CityUtils.getCurrentCity(context) != null && !TextUtils.isEmpty(CityUtils.getCurrentCity(context).getCityUrl())) {
                    if (!CityUtils.getCurrentCity(context).getCityUrl().equals(cityUrl)) {
                        if (city != null) {
                            CityUtils.updateCity(context, city);
                            changed = true;
                        }
                    }
                } else {
                    if (city != null) {
                        CityUtils.updateCity(context, city);
                        changed = true;
                    }
                }
                if (changed) {
                    // Movie data is refreshed only after an actual switch.
                    Injection.provideMoviesRepository(context).refreshDataPax();
                }
                changeCity.onChangedCity(changed);
            }

            @Override
            public void onCityStateNotFound() {
                // An unknown URL or an unavailable list leaves the stored city untouched.
                changeCity.onChangedCity(false);
            }
        });
    }

    /**
     * Returns true if city is selected else false
     *
     * @param context the context
     * @return is city selected
     */
    public static boolean isCitySelected(Context context) {
        return getCurrentCity(context) != null && !TextUtils.isEmpty(CityUtils.getCurrentCity(context).getCityUrl());
    }


    /**
     * Does a linear scan with an exact String.equals on the URL, and the return stops at the first
     * match. An empty list or a null cityUrl ends in onCityStateNotFound.
     */
    private static void getCityState(final Context context, final String cityUrl, final LoadCityState loadCityState) {
        CityUtils.getCityList(context, new JtCitiesDataSource.LoadCitiesCallback() {
            @Override
            public void onCitiesLoaded(ArrayList<CityState> entries) {
                for (CityState city : entries) {
                    if (city.getCityUrl().equals(cityUrl)) {
                        loadCityState.onCitiesStateFound(city);
                        return;
                    }
                }
                loadCityState.onCityStateNotFound();
            }

            @Override
            public void onCitiesNotAvailable() {
                loadCityState.onCityStateNotFound();

            }
        });
    }


    /**
     * The interface Change city.
     */
    public interface ChangeCity {
        /**
         * On changed city.
         *
         * @param isChanged the is changed
         */
        void onChangedCity(boolean isChanged);
    }

    interface LoadCityState {

        void onCitiesStateFound(CityState city);

        void onCityStateNotFound();
    }
}
