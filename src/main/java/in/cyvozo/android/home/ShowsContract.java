/*
 * Declares the MVP contract for the shows screen. The View renders a date strip and cards of
 * screen sessions and can navigate to a movie or home. The Presenter adds date selection by
 * position and clearing of all filters except the movie to the fab presenter. Three callbacks
 * deliver screens, session dates or sessions, or report that none were found.
 */
package in.cyvozo.android.home;

import in.cyvozo.android.FabContract;
import in.cyvozo.android.model.DateScreenSession;
import in.cyvozo.android.model.FilterDate;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.model.Screen;
import in.cyvozo.android.model.Sessions;

import java.util.ArrayList;

public interface ShowsContract {

    interface View{

        void showLoader();

        void hideLoader();

        void takeToHome();

        void invalidFilterType();

        void setUpDateView(ArrayList<FilterDate> mFilterDateList);

        void showCards(ArrayList<DateScreenSession> cards);

        void takeToMovie(Movie movie, MultipleFilter filter);

        void addFab();

        void toast(int message);

        boolean isActive();
    }

    interface Presenter extends FabContract.FabPresenter {

        void dateChanged(int position);

        void clearFiltersExceptMovie();
    }

    interface FetchScreenCallback{
        void onScreensFetched(ArrayList<Screen> screens);
        void noScreensFound();
    }

    interface FetchSessionDateCallback{
        void onDateFetched(ArrayList<FilterDate> filterDates);
        void noDatesAvailable();
    }

    interface FetchSessionsCallback{
        void onSessionsFetched(ArrayList<Sessions> sessions);
        void noSessionsFound();
    }
}
