/*
 * Converts filter selections between MultipleFilter and the intent extras or Bundle arguments that
 * carry them, under the keys offer, movie, theatre, screen, date, time and showtime. The two
 * readers build a MultipleFilter from an intent or a Bundle. filterToBundle writes one back under
 * the same keys, so a selection can round-trip through a Bundle. In both readers, a true "clear"
 * extra on the intent yields the one-argument MultipleFilter, whatever other filters are present.
 */
package in.cyvozo.android.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import in.cyvozo.android.model.MultipleFilter;

import java.util.ArrayList;

public class IntentBundleUtils {

    /**
     * A null intent or a true "clear" extra gives the one-argument MultipleFilter. Otherwise each
     * list is read from its own extra.
     */
    public static MultipleFilter getIntentToFilters(Activity mActivity, Intent intent) {

        ArrayList<String> offerArray = null;
        ArrayList<String> movieArray = null;
        ArrayList<String> theatreArray = null;
        ArrayList<String> screenArray = null;
        ArrayList<String> dateArray = null;
        ArrayList<String> timeArray = null;
        ArrayList<String> showArray = null;

        MultipleFilter multipleFilter;

        if (intent != null) {
            if (intent.hasExtra("clear") && intent.getBooleanExtra("clear", false)) {

                multipleFilter = new MultipleFilter(mActivity);
            } else {

                // Each key the intent lacks stays null, so the constructor receives null rather
                // than an empty list for that category.
                if (intent.hasExtra("offer")) {
                    offerArray = intent.getStringArrayListExtra("offer");
                }
                if (intent.hasExtra("movie")) {
                    movieArray = intent.getStringArrayListExtra("movie");
                }
                if (intent.hasExtra("theatre")) {
                    theatreArray = intent.getStringArrayListExtra("theatre");
                }
                if (intent.hasExtra("screen")) {
                    screenArray = intent.getStringArrayListExtra("screen");
                }
                if (intent.hasExtra("date")) {
                    dateArray = intent.getStringArrayListExtra("date");
                }
                if (intent.hasExtra("time")) {
                    timeArray = intent.getStringArrayListExtra("time");
                }
                if (intent.hasExtra("showtime")) {
                    showArray = intent.getStringArrayListExtra("showtime");
                }

                multipleFilter = new MultipleFilter(mActivity,
                        offerArray,
                        movieArray,
                        theatreArray,
                        screenArray,
                        dateArray,
                        timeArray,
                        showArray);
            }
        } else {
            multipleFilter = new MultipleFilter(mActivity);
        }

        return multipleFilter;
    }

    /**
     * Checks the activity's own intent for "clear" before the bundle, so a clearing intent
     * overrides saved arguments. A null bundle also gives the one-argument MultipleFilter.
     */
    public static MultipleFilter getArgumentsToFilters(Activity mActivity, Bundle bundleFilters) {

        ArrayList<String> offerArray;
        ArrayList<String> movieArray;
        ArrayList<String> theatreArray;
        ArrayList<String> screenArray;
        ArrayList<String> dateArray;
        ArrayList<String> timeArray;
        ArrayList<String> showTimeArray;

        MultipleFilter multipleFilter = null;
        Intent intent = mActivity.getIntent();

        if (intent != null && intent.hasExtra("clear") && intent.getBooleanExtra("clear", false)) {
            multipleFilter = new MultipleFilter(mActivity);
        } else if (bundleFilters != null) {
            // getStringArrayList returns null for a missing key, so absent categories reach the
            // constructor as null, as in the intent reader.
            offerArray = bundleFilters.getStringArrayList("offer");
            movieArray = bundleFilters.getStringArrayList("movie");
            theatreArray = bundleFilters.getStringArrayList("theatre");
            screenArray = bundleFilters.getStringArrayList("screen");
            dateArray = bundleFilters.getStringArrayList("date");
            timeArray = bundleFilters.getStringArrayList("time");
            showTimeArray = bundleFilters.getStringArrayList("showtime");

            multipleFilter = new MultipleFilter(mActivity, offerArray, movieArray, theatreArray, screenArray, dateArray, timeArray, showTimeArray);
        } else {
            multipleFilter = new MultipleFilter(mActivity);
        }

        return multipleFilter;
    }

    /**
     * multipleFilter must not be null. Only categories with at least one selection are written, so
     * a filter with no selections gives an empty Bundle, and the readers above turn each absent
     * key back into null.
     */
    public static Bundle filterToBundle(MultipleFilter multipleFilter) {

        Bundle bundle = new Bundle();
        // When the filter reports itself empty, every per-category check is skipped and the Bundle
        // stays empty.
        if (!multipleFilter.isFilterEmpty()) {

            if (!multipleFilter.getOfferInstance().getSelectedFilters().isEmpty()) {
                bundle.putStringArrayList("offer", multipleFilter.getOfferInstance().getSelectedFilters());
            }

            if (!multipleFilter.getMovieInstance().getSelectedFilters().isEmpty()) {
                bundle.putStringArrayList("movie", multipleFilter.getMovieInstance().getSelectedFilters());
            }

            if (!multipleFilter.getTheatreInstance().getSelectedFilters().isEmpty()) {
                bundle.putStringArrayList("theatre", multipleFilter.getTheatreInstance().getSelectedFilters());
            }

            if (!multipleFilter.getScreenInstance().getSelectedFilters().isEmpty()) {
                bundle.putStringArrayList("screen", multipleFilter.getScreenInstance().getSelectedFilters());
            }

            if (!multipleFilter.getDateInstance().getSelectedFilters().isEmpty()) {
                bundle.putStringArrayList("date", multipleFilter.getDateInstance().getSelectedFilters());
            }

            if (!multipleFilter.getTimeInstance().getSelectedFilters().isEmpty()) {
                bundle.putStringArrayList("time", multipleFilter.getTimeInstance().getSelectedFilters());
            }

            if (!multipleFilter.getShowTimeInstance().getSelectedFilters().isEmpty()) {
                bundle.putStringArrayList("showtime", multipleFilter.getShowTimeInstance().getSelectedFilters());
            }
        }

        return bundle;
    }
}
