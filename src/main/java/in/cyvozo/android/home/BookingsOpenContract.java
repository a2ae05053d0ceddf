package in.cyvozo.android.home;

import in.cyvozo.android.FabContract;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MultipleFilter;

import java.util.ArrayList;

public interface BookingsOpenContract {

    interface View {
        void showLoader();

        void hideLoader();

        void onNetworkError();

        void noSessionsFound(String cityName);

        void invalidFilterCombinations();

        void onMoviesLoaded(ArrayList<Movie> movieArrayList);

        void takeToMovie(Movie movie, MultipleFilter filter);

        boolean isActive();

        void showMovies();

        void addFab();

        void openFabIfFilters(boolean openFab);

        void showSelectedCity();

        void toast(int message);

        void onNoMoviesAvailableWithLanguage();

        void onLanguageIconChange(String iconState);

        void updateActivityFilter(String filterType, ArrayList<String> movieIds);
    }

    interface Presenter extends FabContract.FabPresenter {

        /**
         * Get All Movies List
         * @param refresh whether to refresh data
         * @param shouldOpenFab whether to open fab after load
         */
        void getMoviesList(boolean refresh, boolean shouldOpenFab);

        /**
         * Selected movie id
         * @param id id of movie
         */
        void selectedMovie(String id);

        /**
         * User has changed city
         */
        void cityChanged();
    }
}
