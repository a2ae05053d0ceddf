/*
 * Nests a presenter interface extending BasePresenter whose callbacks take lists of chosen string
 * values, two of them as paired lists, plus a clear call and a getter for the current
 * MultipleFilter.
 */
package in.cyvozo.android;

import in.cyvozo.android.model.MultipleFilter;

import java.util.ArrayList;

/**
 * This specifies the contract for the filter presenter.
 */

public interface FabContract {
    interface FabPresenter extends BasePresenter {
        void fabMovieChanged(ArrayList<String> movies);

        void fabTheatreChanged(ArrayList<String> theatres,ArrayList<String> theatreIds);

        void fabDateChanged(ArrayList<String> dates);

        void fabTimeChanged(ArrayList<String> times,ArrayList<String> time_groups);

        void fabCleared();

        MultipleFilter getCurrentFilter();

        void fabOfferChanged(ArrayList<String> offers);
    }
}
