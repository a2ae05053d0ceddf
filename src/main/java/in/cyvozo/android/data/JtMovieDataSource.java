/*
 * Asynchronous data-access contract for movies, offers, schedules, sessions, seat blocking, orders
 * and pricing, together with the callback interfaces its methods report through. No query returns
 * a value directly: results arrive through a callback that usually pairs a success method taking
 * the loaded data with a not-available or failure method. Several queries come as two overloads,
 * one of them taking a MultipleFilter. Callbacks extending Fetch add onNetworkNotAvailable as a
 * further outcome.
 */
package in.cyvozo.android.data;

import androidx.collection.ArrayMap;

import in.cyvozo.android.CyvozoDataSource;
import in.cyvozo.android.model.BaseFilterModel;
import in.cyvozo.android.model.BlockSeats;
import in.cyvozo.android.model.BlockSeatsApi;
import in.cyvozo.android.model.FilterDate;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MovieApi;
import in.cyvozo.android.model.MovieScheduleApi;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.model.Offer;
import in.cyvozo.android.model.Screen;
import in.cyvozo.android.model.SessionApi;
import in.cyvozo.android.model.SessionAvailabilityApi;
import in.cyvozo.android.model.Sessions;
import in.cyvozo.android.model.ShowTime;
import in.cyvozo.android.model.Theatre;
import in.cyvozo.android.model.TheatreScreen;
import in.cyvozo.android.model.Time;
import in.cyvozo.android.model.TimeShowTimes;

import java.util.ArrayList;

public interface JtMovieDataSource {
    /**
     * Single-method interface, so a lambda can implement it; JtCitiesRepository passes one that
     * forwards the fetched data to its caller once the local save completes.
     */
    public interface SaveCallBack{
        void onSaveSuccess();
    }

    /**
     * Base interface adding onNetworkNotAvailable; FetchMoviesDataPax, MovieDetailsCallback and
     * LoadSessionCallBack inherit it, so implementers handle it alongside their own outcomes.
     */
    public interface Fetch{
        void onNetworkNotAvailable();
    }

    public interface FetchMoviesDataPax extends Fetch{
        void onFetchedSuccess(MovieApi movieApi);
        void onDataPaxNotAvailable();
    }

    /**
     * Three distinct outcomes: offer ids, no offers, or no logged-in user, which has its own
     * method apart from the empty result.
     */
    public interface FetchLoggedInOffers {
        void onFetchedLoggedInOffers(ArrayList<String> offerIds);
        void onLoggedInOffersNotAvailable();
        void onUserNotLoggedIn();
    }

    /**
     * Declared without public, yet nested interfaces of an interface are implicitly public and
     * static, so this one is exactly as visible as the others here.
     */
    interface MovieDetailsCallback extends Fetch {
        void onMovieDetailsFetchSuccess(MovieScheduleApi movieScheduleApi);
        void onMovieDetailsNotFound();
    }

    public interface LoadMovieCallback {
        void onMovieLoaded(Movie movie);

        void onMovieNotFound();
    }

    public interface LoadScreensCallback {
        void onScreensLoaded(ArrayList<Screen> screens);

        void onScreensNotAvailable();
    }

    /**
     * GetData.fetchOfferPayments treats onOffersNotAvailable as an empty offer list, and
     * JtCitiesRepository.getRechargeOffers falls back to the remote source when the local source
     * calls it.
     */
    public interface LoadOffersCallback {
        void onOffersLoaded(ArrayList<Offer> offers);

        void onOffersNotAvailable();
    }

    /**
     * Has only a success method; GetData.fetchOfferPayments calls it even when no offers are
     * available.
     */
    public interface LoadOfferPaymentsCallback {
        void onPaymentLoaded(ArrayList<BaseFilterModel> payments);
    }

    /**
     * Also success-only; when built by GetData, the list holds one BaseFilterModel per distinct
     * language, sorted by label.
     */
    public interface LoadLanguageCallback {
        void onLanguageLoaded(ArrayList<BaseFilterModel> languages);
    }

    public interface LoadDatesCallback {
        void onDatesLoaded(ArrayList<FilterDate> filterDates);

        void onDatesNotAvailable();
    }

    public interface LoadShowTimesCallback {
        void onShowTimesLoaded(ArrayList<ShowTime> showTimes);

        void onShowTimesNotAvailable();
    }

    /**
     * GetData builds language filters through this callback; its fetchLanguages turns
     * onMoviesNotAvailable into an empty movie list.
     */
    public interface LoadMoviesCallback {
        void onMoviesLoaded(ArrayList<Movie> movies);

        void onMoviesNotAvailable();
    }

    public interface LoadTheatresCallback {
        void onTheatresLoaded(ArrayList<Theatre> theatres);

        void onTheatreNotAvailable();
    }

    public interface LoadTimesCallback {
        void onTimesLoaded(ArrayList<Time> times);

        void onTimesNotAvailable();
    }

    public interface LoadTheatresScreensCallback {
        void onTheatresScreenLoaded(ArrayList<TheatreScreen> theatreScreens);

        void onTheatreNotAvailable();
    }

    public interface LoadTimesShowTimesCallback {
        void onTimesShowTimesLoaded(ArrayList<TimeShowTimes> timeShowTimes);

        void onTimeNotAvailable();
    }

    public interface LoadMovieUrlCallBack {
        void onFoundMovie(Movie movie);

        void movieNotFound();
    }

    /**
     * Besides found and not found, implementers also receive onNetworkNotAvailable through Fetch.
     */
    public interface LoadSessionCallBack extends Fetch {
        void onSessionFound(SessionApi session);

        void onSessionNotFound();
    }

    public interface LoadSessionAvailabilityCallBack {
        void onSessionAvailabilityFound(SessionAvailabilityApi sessionAvailabilityApi);

        void onSessionAvailabilityNotFound();
    }

    public interface LoadSessionsCallBack {
        void onSessionsFound(ArrayList<Sessions> sessions);
        void onSessionsNotFound();
    }

    /**
     * Failure carries no payload; a finished call carries the BlockSeatsApi response.
     */
    public interface LoadSeatsBlockCallBack {
        void onBlockCallFailed();

        void onBlockCallFinished(BlockSeatsApi blockSeatsApi);
    }

    public interface LoadPricingCallback {
        /**
         * Keyed by String, with a list of Integer as each value; androidx ArrayMap is a Map with
         * array-backed storage.
         */
        void onPricingLoaded(ArrayMap<String, ArrayList<Integer>> pricings);
    }

    public interface LoadMetroAreaCallback {
        void onMetroAreaLoaded(ArrayList<String> metroAreas);

        void onMetroAreaNotAvailable();
    }

    interface LoadCityPricingCallback {
        void onCityPricingLoaded(ArrayList<Integer> cityPricing);
        void onCityPricingNotLoaded();
    }

    interface LoadInclusionsCallback {
        void onInclusionsLoaded(ArrayList<String> inclusions);
        void onInclusionsNotAvailable();
    }

    interface LoadExclusionsCallback {
        void onExclusionsLoaded(ArrayList<String> exclusions);
        void onExclusionsNotAvailable();
    }

    interface LoadMoviesDataPax {

    }

    /**
     * GetData.getABMovieList forwards here directly.
     */
    void getComingSoonMovies(LoadMoviesCallback loadMoviesCallback);

    void getOffers(LoadOffersCallback loadOffersCallback);

    void getOffers(MultipleFilter multipleFilter, LoadOffersCallback loadOffersCallback);

    void fetchLoggedInOffers(FetchLoggedInOffers fetchLoggedInOffers);

    void getMetroAreas(LoadMetroAreaCallback loadMetroAreaCallback);

    void getDates(LoadDatesCallback loadDatesCallback);

    void getDates(MultipleFilter multipleFilter, LoadDatesCallback loadDatesCallback);

    void getShowTimes(LoadShowTimesCallback loadShowTimesCallback);

    void getShowTimes(MultipleFilter multipleFilter, LoadShowTimesCallback loadShowTimesCallback);

    void getMovies(LoadMoviesCallback loadMoviesCallback);

    void getMovies(MultipleFilter multipleFilter, LoadMoviesCallback loadMoviesCallback);

    void getTheatres(MultipleFilter multipleFilter, LoadTheatresCallback loadTheatresCallback);

    void getTheatres(LoadTheatresCallback loadTheatresCallback);

    void getTimes(LoadTimesCallback loadTimesCallback);

    void getTimes(MultipleFilter multipleFilter, LoadTimesCallback loadTimesCallback);

    void getScreens(LoadScreensCallback loadScreensCallback);

    void getScreens(MultipleFilter multipleFilter, LoadScreensCallback loadScreensCallback);

    void refreshDataPax();

    void fetchMoviesDataPax(FetchMoviesDataPax fetchMoviesDataPax);

    void getMoviesDataPax(LoadMoviesDataPax loadMoviesDataPax);

    /**
     * GetData.getMovieFromId passes its url argument as movieId.
     */
    void getMovie(String movieId, LoadMovieCallback loadMovieCallback);

    void findPrimaryUrl(String url, LoadMovieUrlCallBack loadMovieUrlCallBack);

    /**
     * <p>
     * get session details
     * </p>
     *
     * @param sessionId id of the session
     * @param callBack  receives the session or the failure
     */
    void getSession(String sessionId, LoadSessionCallBack callBack);

    /**
     * API to get available seats
     *
     * @see #getSession(String, LoadSessionCallBack)
     */
    void getSessionAvailability(String sessionId, LoadSessionAvailabilityCallBack callBack);

    /**
     * The outcome arrives through LoadSeatsBlockCallBack, either as onBlockCallFailed or as
     * onBlockCallFinished with the response.
     */
    void blockSeats(String sessionId, BlockSeats seatsToBlock, String userId, LoadSeatsBlockCallBack callBack);

    /**
     * Unlike the other methods here, its results go to CyvozoDataSource.ICreateOrderCallback,
     * which is declared outside this interface; amount is passed as a String.
     */
    void createOrder(ArrayList<String> seats, String sessionId, String amount, String userId, String backUrl, CyvozoDataSource.ICreateOrderCallback callback);

    /**
     * Results arrive through MovieDetailsCallback, which can also report onNetworkNotAvailable.
     */
    void getMovieInfo(String url, String cityId, MovieDetailsCallback movieDetailsCallback);

    void getCityPricing(LoadCityPricingCallback loadCityPricingCallback);

    void getInclusions(LoadInclusionsCallback loadInclusionsCallback);

    void getExclusions(LoadExclusionsCallback loadExclusionsCallback);
}
