/*
 * Interprets each FAB filter callback and decides whether the seat screen stays or the user moves
 * elsewhere. Single picks are written into newFilter by changeFilter and handed to the view
 * through newFilterCombination. A theatre without a screen or a time without a showtime sends the
 * view to the movie info screen. Empty or cleared movie selections send it home. newFilter starts
 * as the same object as currentFilter, so these edits also change what getCurrentFilter returns.
 */
package in.cyvozo.android.ui.seats;

import android.text.TextUtils;

import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.model.MultipleFilter;

import java.util.ArrayList;

public class SeatFabPresenter implements SeatFabContract.Presenter {

    private MultipleFilter currentFilter;
    private MultipleFilter newFilter;
    private JtMovieDataSource jtMovieDataSource;
    private SeatFabContract.View view;

    SeatFabPresenter(JtMovieDataSource jtMovieDataSource, SeatFabContract.View view, MultipleFilter filter) {
        setCurrentFilter(filter);

        this.jtMovieDataSource = jtMovieDataSource;
        this.view = view;
    }

    public void setCurrentFilter(MultipleFilter currentFilter) {
        this.currentFilter = currentFilter;
        newFilter = currentFilter;
    }

    public MultipleFilter getCurrentFilter() {
        return currentFilter;
    }

    public void clearFilters() {
        currentFilter.clearFilters();
    }

    @Override
    public void fabMovieChanged(ArrayList<String> movieList) {
        // Only exactly one movie stays here: ["m1"] sets movie to m1 and notifies the view, while
        // an empty list or ["m1","m2"] sends the view home.
        if (movieList.isEmpty() || movieList.size() > 1)
            view.takeToHome();
        else {
            String mov = movieList.get(0);
            newFilter = changeFilter(newFilter, "movie", mov);
            getSessionId(newFilter);
        }
    }

    /**
     * Edits the filter in place, replacing any earlier value of that type with the single value;
     * an empty type leaves it untouched.
     */
    private MultipleFilter changeFilter(MultipleFilter filter, String type, String value) {
        if (!TextUtils.isEmpty(type)) {
            filter.removeFilter((type));
            filter.addFilter((type), value);
        }
        return filter;
    }



    private void getSessionId(MultipleFilter seatFilter)
    {
        view.newFilterCombination(seatFilter);
    }

    @Override
    public void fabOfferChanged(ArrayList<String> offerList) {
        // Unlike changeFilter, no removeFilter runs first, and the view is not notified.
        currentFilter.addFilter("offer",offerList);
    }

    @Override
    public void fabTheatreChanged(ArrayList<String> theatreList, ArrayList<String> screenList) {
        // An empty theatre list changes nothing; with a theatre but no screen, the view opens the
        // movie info screen with the theatre list.
        if (theatreList.size() > 0) {
            String theatre = theatreList.get(0);
            newFilter = changeFilter(newFilter, "theatre", theatre);
            if (screenList.size() > 0) {
                String screen = screenList.get(0);
                newFilter = changeFilter(newFilter, "screen", screen);
                getSessionId(newFilter);
            } else
                view.takeToMovieScreen("theatre",theatreList);
        }
    }

    @Override
    public void fabTimeChanged(ArrayList<String> timeList, ArrayList<String> showTimeList) {
        // Same pattern as theatres: only the first time and first showtime are used, and a time
        // without a showtime goes to the movie info screen.
        if (timeList.size() > 0) {
            String time = timeList.get(0);
            newFilter = changeFilter(newFilter,"time",time);
            if (showTimeList.size() > 0) {
                String showTime = showTimeList.get(0);
                newFilter = changeFilter(newFilter,"showtime",showTime);
                getSessionId(newFilter);
            }
            else
                view.takeToMovieScreen("time",timeList);
        }

    }

    @Override
    public void fabDateChanged(ArrayList<String> dateList) {
        // Only the first date is used; an empty list is ignored.
        if (dateList.size() > 0 ) {
            String date = dateList.get(0);
            newFilter = changeFilter(newFilter,"date",date);
            getSessionId(newFilter);
        }
    }

    @Override
    public void fabCleared() {
        clearFilters();
        view.takeToHome();
    }



    @Override
    public void start() {
        if (view.isActive()) {
            view.addFab();
        }
    }
}
