/*
 * Drives the home bookings screen. It fetches movies for the current city and MultipleFilter from
 * JtMovieDataSource, narrows them by the selected languages on a background AsyncTask, and shows
 * the outcome on the View. The fab* callbacks write into the shared MultipleFilter, reload the
 * list and mirror the change to the View. cityChanged clears filters when the stored city URL no
 * longer matches. Loads finish asynchronously, so results are dropped once isActive() returns
 * false, and the language icon state is recomputed after each delivered list.
 */
package in.cyvozo.android.home;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.cyvozo.android.R;
import in.cyvozo.android.data.GetData;
import in.cyvozo.android.data.JtCitiesDataSource;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.jtutils.CityUtils;
import in.cyvozo.android.jtutils.JtUtils;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.model.ParentFilter;
import in.cyvozo.android.util.Exception.JTMultipleMovieSelectedException;
import in.cyvozo.android.util.Exception.MovieNotFoundException;

import java.util.ArrayList;

public class BookingsOpenPresenter implements BookingsOpenContract.Presenter {
    private final JtMovieDataSource jtMovieDataSource;
    private final JtCitiesDataSource jtCitiesRepository;
    private final BookingsOpenContract.View mBookingsOpenView;
    /**
     * Mutated in place by the fab* methods and clearFilters. The same instance is handed to
     * takeToMovie, so the next screen sees the filters applied here.
     */
    private MultipleFilter currentFilter;

    /**
     * Set only in start() when a city is selected. cityChanged compares it with the current city's
     * URL to decide whether filters are stale.
     */
    private String mCityUrl = "";

    /**
     * Cleared and refilled rather than replaced after the first load, so the list reference passed
     * to onMoviesLoaded stays the same across reloads.
     */
    private ArrayList<Movie> mMovieArrayListLanguage;

    /**
     * Used for CityUtils lookups and to build the default filter.
     */
    private Context context;

    /**
     * A null filter is replaced by a fresh MultipleFilter(context), so currentFilter starts
     * non-null.
     */
    public BookingsOpenPresenter(@NonNull JtMovieDataSource jtMovieDataSource, @NonNull JtCitiesDataSource jtCitiesDataSource, @Nullable MultipleFilter multipleFilterL, @NonNull Context context, @NonNull BookingsOpenContract.View fragment){
        this.jtMovieDataSource = JtUtils.checkNotNull(jtMovieDataSource);
        this.jtCitiesRepository = JtUtils.checkNotNull(jtCitiesDataSource);
        this.context = context;
        this.mBookingsOpenView = JtUtils.checkNotNull(fragment);

        MultipleFilter multipleFilter;
        if (multipleFilterL == null)
            multipleFilter = new MultipleFilter(context);
        else
            multipleFilter = multipleFilterL;
        setCurrentFilter(multipleFilter);
    }

    @Override
    public void start(){
        //Get the current city
        if (CityUtils.isCitySelected(context)) {
            //get the URL
            mCityUrl = CityUtils.getCurrentCity(context).getCityUrl();
            // The first load after start neither forces a refresh nor opens the fab.
            getMoviesList(false, false);
        }
    }

    /**
     * Works in two stages. The data source returns the list matching currentFilter, then
     * ProcessLanguage narrows it by the selected languages off the main thread. The inner callback
     * chooses the View state. refresh=true first asks the source to refresh its data.
     */
    @Override
    public void getMoviesList(boolean refresh, final boolean shouldOpenFab) {
        //show progress dialog
        mBookingsOpenView.showLoader();

        //When this is just a refresh, fetch all fabs again.
        if (refresh)
            jtMovieDataSource.refreshDataPax();

        //Get filtered list from data source
        jtMovieDataSource.getMovies(getCurrentFilter(), new JtMovieDataSource.LoadMoviesCallback() {
            @Override
            public void onMoviesLoaded(final ArrayList<Movie> mMovieArrayList) {
                JtUtils.checkNotNull(mMovieArrayList);

                new ProcessLanguage(new JtMovieDataSource.LoadMoviesCallback() {
                    @Override
                    public void onMoviesLoaded(ArrayList<Movie> list) {
                        JtUtils.checkNotNull(list);
                        // The language-filtered list is stored before the isActive check, so
                        // presenter state stays current even when the view has gone.
                        if(mMovieArrayListLanguage != null) {
                            mMovieArrayListLanguage.clear();
                            mMovieArrayListLanguage.addAll(list);
                        }else{
                            mMovieArrayListLanguage = new ArrayList<>(list);
                        }

                        if (!mBookingsOpenView.isActive()){
                            return;
                        }
                        //display movies
                        if (mMovieArrayList.isEmpty()) {
                            // The source returned nothing. With no filters set, the city has no
                            // sessions at all; with filters set, that combination matches nothing.
                            if (getCurrentFilter().isFilterEmpty()) {
                                mBookingsOpenView.noSessionsFound(CityUtils.getCurrentCity(context).getName());
                            } else {
                                mBookingsOpenView.invalidFilterCombinations();
                            }
                            mBookingsOpenView.hideLoader();
                        } else {
                            // The source had movies but the language pass removed them all. For
                            // example, five Hindi movies with only Tamil selected leave an empty
                            // list.
                            if (list.isEmpty()) {
                                mBookingsOpenView.onNoMoviesAvailableWithLanguage();
                                mBookingsOpenView.hideLoader();
                            } else {
                                // The city label and fab are set up before the list is delivered,
                                // and showMovies runs after the loader is hidden.
                                mBookingsOpenView.showSelectedCity();
                                mBookingsOpenView.addFab();
                                mBookingsOpenView.openFabIfFilters(shouldOpenFab);
                                mBookingsOpenView.onMoviesLoaded(mMovieArrayListLanguage);
                                mBookingsOpenView.hideLoader();
                                mBookingsOpenView.showMovies();
                            }
                        }
                        //this must always happen at the last moment
                        computeLanguageFilter();
                    }

                    // Left empty because ProcessLanguage only ever calls onMoviesLoaded.
                    @Override
                    public void onMoviesNotAvailable() {

                    }
                }).execute(mMovieArrayList);
            }

            // The source failed. The error and loader changes are skipped if the view is no longer
            // active.
            @Override
            public void onMoviesNotAvailable() {
                // display error message
                if (!mBookingsOpenView.isActive()){
                    return;
                }
                mBookingsOpenView.onNetworkError();
                mBookingsOpenView.hideLoader();
            }
        });
    }

    /**
     * Language selection is read from the ParentFilter language instance, not from currentFilter.
     * With more than one language available, the icon shows whether a language filter is applied.
     * With one or none available and nothing selected, the icon is hidden because there is nothing
     * to choose.
     */
    private void computeLanguageFilter(){
        //Set the fab header icon according to language
        GetData.getInstance(jtMovieDataSource).fetchLanguages(getCurrentFilter(), languages -> {
            if (!mBookingsOpenView.isActive()){
                return;
            }
            // For example, two languages with none selected give language_filter_not_applied. One
            // language with a selection gives language_filter_applied.
            if (languages.size() > 1){//multiple languages available
                if(ParentFilter.getLanguageInstance().getSelectedFilters().isEmpty()){
                    mBookingsOpenView.onLanguageIconChange("language_filter_not_applied");
                } else{
                    mBookingsOpenView.onLanguageIconChange("language_filter_applied");
                }
            }else{//single language movie available
                if(ParentFilter.getLanguageInstance().getSelectedFilters().isEmpty()){
                    mBookingsOpenView.onLanguageIconChange("hide");
                }else{
                    mBookingsOpenView.onLanguageIconChange("language_filter_applied");
                }
            }
        });
    }

    @Override
    public void selectedMovie(final String id) {
        // The loader is shown before validation, so each error path below has to hide it.
        mBookingsOpenView.showLoader();

        // A null or empty id never reaches the data source. The exception is thrown and caught
        // only to log a stack trace, and then an error toast is shown.
        if(TextUtils.isEmpty(id)){
            try {
                throw new MovieNotFoundException(id);
            } catch (MovieNotFoundException e) {
                e.printStackTrace();
                if (!mBookingsOpenView.isActive()){
                    return;
                }
                mBookingsOpenView.toast(R.string.error_movie_not_found);
                mBookingsOpenView.hideLoader();
            }
            return;
        }

        jtMovieDataSource.getMovie(id, new JtMovieDataSource.LoadMovieCallback() {
            @Override
            public void onMovieLoaded(Movie movie) {
                JtUtils.checkNotNull(movie);
                if (!mBookingsOpenView.isActive()){
                    return;
                }
                mBookingsOpenView.hideLoader();
                mBookingsOpenView.takeToMovie(movie, getCurrentFilter());
            }

            @Override
            public void onMovieNotFound() {
                // A lookup miss is handled like an empty id: the trace is logged, then the toast
                // is shown and the loader hidden if the view is active.
                try{
                    throw new MovieNotFoundException(id);
                }catch (MovieNotFoundException e){
                    e.printStackTrace();
                    if (!mBookingsOpenView.isActive()){
                        return;
                    }
                    mBookingsOpenView.toast(R.string.error_movie_not_found);
                    mBookingsOpenView.hideLoader();
                }
            }
        });
    }

    /**
     * Filters are cleared only when the city URL differs from the one seen by start(). start()
     * then reloads, or does nothing if no city is selected.
     */
    @Override
    public void cityChanged() {
        //Checking with stored city url
        if (!mCityUrl.equals(CityUtils.getCurrentCity(context).getCityUrl())) {
            //City has changed
            //Clear existing filters
            getCurrentFilter().clearFilters();
        }

        start();
    }

    /**
     * Replaces the reference without reloading. Callers must trigger getMoviesList themselves.
     */
    public void setCurrentFilter(MultipleFilter currentFilter) {
        this.currentFilter = currentFilter;
    }

    @Override
    public MultipleFilter getCurrentFilter(){
        return this.currentFilter;
    }

    public void clearFilters(){
        currentFilter.clearFilters();
    }


    /**
     * Exactly one movie id is required. Zero or several ids throw
     * JTMultipleMovieSelectedException; one id goes through selectedMovie.
     */
    @Override
    public void fabMovieChanged(ArrayList<String> movies) {
        if (movies.size()!=1) throw new JTMultipleMovieSelectedException(movies);
        selectedMovie(movies.get(0));
    }

    /**
     * Offers are stored under the key offer. The load is asynchronous, so updateActivityFilter
     * runs before the new list arrives.
     */
    @Override
    public void fabOfferChanged(ArrayList<String> offers) {
        getCurrentFilter().addFilter("offer", offers);
        getMoviesList(false, false);
        if (mBookingsOpenView.isActive()){
            mBookingsOpenView.updateActivityFilter("offer", offers);
        }
    }

    /**
     * Theatres and screens go under separate keys, theatre and screen, and the View receives both.
     */
    @Override
    public void fabTheatreChanged(ArrayList<String> theatres, ArrayList<String> screens) {
        getCurrentFilter().addFilter("theatre", theatres);
        getCurrentFilter().addFilter("screen", screens);
        getMoviesList(false, false);
        if (mBookingsOpenView.isActive()){
            mBookingsOpenView.updateActivityFilter("theatre", theatres);
            mBookingsOpenView.updateActivityFilter("screen", screens);
        }
    }

    /**
     * Times and show times are kept under the keys time and showtime.
     */
    @Override
    public void fabTimeChanged(ArrayList<String> times, ArrayList<String> showTimes) {
        getCurrentFilter().addFilter("time", times);
        getCurrentFilter().addFilter("showtime", showTimes);
        getMoviesList(false, false);
        if (mBookingsOpenView.isActive()){
            mBookingsOpenView.updateActivityFilter("time", times);
            mBookingsOpenView.updateActivityFilter("showtime", showTimes);
        }
    }

    @Override
    public void fabDateChanged(ArrayList<String> dates) {
        getCurrentFilter().addFilter("date", dates);
        getMoviesList(false, false);
        if (mBookingsOpenView.isActive()){
            mBookingsOpenView.updateActivityFilter("date", dates);
        }
    }

    /**
     * After every filter is cleared, the View gets null for both type and ids.
     */
    @Override
    public void fabCleared() {
        clearFilters();
        getMoviesList(false, false);
        if (mBookingsOpenView.isActive()){
            mBookingsOpenView.updateActivityFilter(null, null);
        }
    }

    /**
     * doInBackground runs on a worker thread, and onPostExecute runs on the main thread and hands
     * the result to the callback. As an inner class it holds a reference to the presenter.
     */
    private class ProcessLanguage extends AsyncTask<ArrayList<Movie>, Void, ArrayList<Movie>> {
        JtMovieDataSource.LoadMoviesCallback loadMoviesCallback;

        public ProcessLanguage(JtMovieDataSource.LoadMoviesCallback callback) {
            loadMoviesCallback = callback;
        }

        /**
         * Only the first argument is used: the movie list from the data source. The result is a
         * new list, so the input list is not modified.
         */
        final protected ArrayList<Movie> doInBackground(ArrayList<Movie>... contextApiToken) {

            //Get the movies
            ArrayList<Movie> movies;
            ArrayList<Movie> movieArrayList = contextApiToken[0];
            movies = new ArrayList<>();
            movies.clear();

            // Source order is kept. A movie is added once for each selected language equal to its
            // own. For example, with Hindi and Tamil selected, movies A (Hindi), B (English) and C
            // (Tamil) give [A, C].
            if(ParentFilter.getLanguageInstance().getSelectedFilters().size() > 0){
                //some language filter has been applied
                //display those languages only
                for(Movie movie:movieArrayList){
                        for(String language:ParentFilter.getLanguageInstance().getSelectedFilters()){
                             if(movie.getLanguage().equals(language)){
                                 movies.add(movie);
                             }
                         }
                     }
            } else{
                //No language filter has been applied
                //display all languages
                movies.addAll(movieArrayList);
            }
            return movies;
        }

        protected void onPostExecute(ArrayList<Movie> movies) {
            super.onPostExecute(movies);
            // Delivers the filtered list to the callback built in getMoviesList.
            loadMoviesCallback.onMoviesLoaded(movies);
        }
    }
}
