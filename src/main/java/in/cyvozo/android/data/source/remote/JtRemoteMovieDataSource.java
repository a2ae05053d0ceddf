/*
 * Remote implementation of the movie data source: it fetches the city's movie catalogue,
 * coming-soon titles, session seat layouts and seat availability, blocks seats, creates orders,
 * loads a logged-in user's offer IDs and looks up movie metadata on a separate lookup service, all
 * through Retrofit. Before each request the code injects a network component into the shared
 * retrofitInstance field and at once creates the service interface from it, so the field always
 * holds whatever the most recent injection set. Each response is normalised, with null lists
 * turned into empty ones, packed into a model object and handed to the caller's callback; failed
 * calls and non-successful HTTP responses go to the matching "not available" or "not found"
 * callback. fetchMoviesDataPax is the central fetch: getMovies, getTheatres, getMetroAreas,
 * getInclusions and getExclusions each run one full catalogue fetch and pass on a single slice of
 * it.
 */
package in.cyvozo.android.data.source.remote;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.CyvozoDataSource;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.jtutils.CityUtils;
import in.cyvozo.android.jtutils.JtUtils;
import in.cyvozo.android.jtutils.OffersUtil;
import in.cyvozo.android.model.AllTime;
import in.cyvozo.android.model.BlockSeats;
import in.cyvozo.android.model.BlockSeatsApi;
import in.cyvozo.android.model.Day;
import in.cyvozo.android.model.Experiences;
import in.cyvozo.android.model.Featured;
import in.cyvozo.android.model.Filter;
import in.cyvozo.android.model.FilterDate;
import in.cyvozo.android.model.FilterTag;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MovieApi;
import in.cyvozo.android.model.MovieObject;
import in.cyvozo.android.model.MovieScheduleApi;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.model.Offer;
import in.cyvozo.android.model.Order;
import in.cyvozo.android.model.Screen;
import in.cyvozo.android.model.Seat;
import in.cyvozo.android.model.SessionApi;
import in.cyvozo.android.model.SessionAvailabilityApi;
import in.cyvozo.android.model.Sessions;
import in.cyvozo.android.model.ShowTime;
import in.cyvozo.android.model.Theatre;
import in.cyvozo.android.model.Time;
import in.cyvozo.android.network.CyvozoService;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.network.MoviebuffService;
import in.cyvozo.android.network.OfferID;
import in.cyvozo.android.network.PurchasesService;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.ErrorUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Process-wide singleton created lazily by getInstance; its state is the injected Retrofit
 * instance plus the current city and application context.
 */
public class JtRemoteMovieDataSource implements JtMovieDataSource {
    /**
     * Holds the single instance; it is set on the first getInstance call and never reset.
     */
    private static JtRemoteMovieDataSource INSTANCE;
    /**
     * City URL sent with the catalogue request; the constructor sets it and fetchMoviesDataPax
     * refreshes it before each fetch, so a city change takes effect on the next fetch.
     */
    private String currentCity;
    /**
     * Always the application context, so the singleton does not keep an activity alive and the
     * casts to CyvozoApplication below hold.
     */
    private Context context;

    /**
     * Written by every component's inject(this) call, including the purchase and movie-lookup
     * components, so each request must inject and then create its service right away, before
     * another injection replaces the instance.
     */
    @Inject
    Retrofit retrofitInstance;

    // Prevent direct instantiation.
    private JtRemoteMovieDataSource(@NonNull Context context) {
        // Rejects a null context before it is used to read the current city.
        JtUtils.checkNotNull(context);
        // Takes an initial city value; fetchMoviesDataPax reads it again before use, so this value
        // only matters until the first fetch.
        currentCity = CityUtils.getCurrentCity(context).getCityUrl();
        this.context = context.getApplicationContext();
    }

    /**
     * Only the context passed on the first call is used; later calls return the existing instance
     * and ignore their argument.
     */
    public static JtRemoteMovieDataSource getInstance(@NonNull Context context) {
        if (INSTANCE == null) {
            INSTANCE = new JtRemoteMovieDataSource(context);
        }
        return INSTANCE;
    }


    /**
     * Injects the general network component into this object and builds a CyvozoService from the
     * Retrofit instance it supplies; used by the catalogue and coming-soon fetches.
     */
    private CyvozoService getServiceImplementation(@NonNull final Context context) {
        ((CyvozoApplication) context.getApplicationContext()).getCyvozoNetComponent().inject(this);
        return retrofitInstance.create(CyvozoService.class);
    }

    /**
     * Runs a full catalogue fetch and passes on only the movie list; both failure paths of the
     * fetch map to onMoviesNotAvailable.
     */
    @Override
    public void getMovies(@NonNull final LoadMoviesCallback LoadMoviesCallback) {

        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi dataPax) {
                // The list is never null here because fetchMoviesDataPax replaces a null movie
                // list with an empty one.
                LoadMoviesCallback.onMoviesLoaded(dataPax.getMovieArrayList());
            }

            @Override
            public void onDataPaxNotAvailable() {
                LoadMoviesCallback.onMoviesNotAvailable();

            }

            @Override
            public void onNetworkNotAvailable() {
                LoadMoviesCallback.onMoviesNotAvailable();
            }
        });
    }

    /**
     * Loads coming-soon titles from their own endpoint, with no city argument; unlike getSession
     * and getMovieInfo there is no connectivity check first, so offline cases arrive through
     * onFailure.
     */
    @Override
    public void getComingSoonMovies(@NonNull final LoadMoviesCallback loadMoviesCallback) {
        CyvozoService service = getServiceImplementation(context);



        service.getComingMovies().enqueue(new Callback<CyvozoService.MovieResponse>() {
            @Override
            public void onResponse(retrofit2.Call<CyvozoService.MovieResponse> call, Response<CyvozoService.MovieResponse> response) {

                // Checks the body for null as well as the status, so an empty successful response
                // goes to the error path.
                if (response.isSuccessful() && response.body() != null) {
                    ArrayList<Movie> movies;
                    movies = response.body().movies;
                    movies = movies != null ? movies : new ArrayList<>();

                    // Each coming-soon movie is flagged for assisted booking before callers see
                    // it; the catalogue fetch sets setBookingOpen instead.
                    for (Movie movie : movies) {
                        movie.setAssistedBooking(true);
                    }

                    loadMoviesCallback.onMoviesLoaded(movies);
                } else {
                    // The error is reported first and the callback runs after it, so any logging
                    // finishes before the caller reacts.
                    ErrorUtils.handleRetrofitError(response,
                            "JtRemoteMovieDataSource",
                            "getComingMovies()");
                    loadMoviesCallback.onMoviesNotAvailable();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CyvozoService.MovieResponse> call, Throwable t) {
                // Transport failures such as no connectivity or a timeout are not logged, only
                // reported as not available.
                loadMoviesCallback.onMoviesNotAvailable();
            }
        });

    }

    /**
     * Runs a full catalogue fetch just to return its theatre list; each call of this and the
     * sibling getters below sends a new request.
     */
    @Override
    public void getTheatres(@NonNull final LoadTheatresCallback loadTheatresCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi dataPax) {
                loadTheatresCallback.onTheatresLoaded(dataPax.getTheatreArrayList());
            }

            @Override
            public void onDataPaxNotAvailable() {
                loadTheatresCallback.onTheatreNotAvailable();
            }

            @Override
            public void onNetworkNotAvailable() {
                loadTheatresCallback.onTheatreNotAvailable();
            }
        });
    }

    /**
     * Returns the metro-area names taken from the catalogue response, or reports none on any
     * failure.
     */
    @Override
    public void getMetroAreas(@NonNull final LoadMetroAreaCallback loadMetroAreaCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi dataPax) {
                loadMetroAreaCallback.onMetroAreaLoaded(dataPax.getMetroarea());
            }

            @Override
            public void onDataPaxNotAvailable() {
                loadMetroAreaCallback.onMetroAreaNotAvailable();
            }

            @Override
            public void onNetworkNotAvailable() {
                loadMetroAreaCallback.onMetroAreaNotAvailable();
            }
        });
    }

    /**
     * Returns the catalogue's inclusions strings; the callback parameter keeps the name
     * loadTheatresCallback although it is an inclusions callback.
     */
    @Override
    public void getInclusions(@NonNull final LoadInclusionsCallback loadTheatresCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi dataPax) {
                loadTheatresCallback.onInclusionsLoaded(dataPax.getInclusions());
            }

            @Override
            public void onDataPaxNotAvailable() {
                loadTheatresCallback.onInclusionsNotAvailable();
            }

            @Override
            public void onNetworkNotAvailable() {
                loadTheatresCallback.onInclusionsNotAvailable();
            }
        });
    }

    /**
     * Returns the catalogue's exclusions strings through the same full fetch as the other getters.
     */
    @Override
    public void getExclusions(@NonNull final LoadExclusionsCallback loadTheatresCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi dataPax) {
                loadTheatresCallback.onExclusionsLoaded(dataPax.getExclusions());
            }

            @Override
            public void onDataPaxNotAvailable() {
                loadTheatresCallback.onExclusionsNotAvailable();
            }

            @Override
            public void onNetworkNotAvailable() {
                loadTheatresCallback.onExclusionsNotAvailable();
            }
        });
    }

    @Override
    public void refreshDataPax() {

    }

    @Override
    public void getShowTimes(@NonNull LoadShowTimesCallback loadShowTimesCallback) {

    }

    @Override
    public void getTimes(@NonNull LoadTimesCallback loadTimesCallback) {

    }

    @Override
    public void getOffers(@NonNull LoadOffersCallback loadOffersCallback) {

    }

    @Override
    public void getMovie(@NonNull String MovieId, @NonNull LoadMovieCallback loadMovieCallback) {

    }

    @Override
    public void getDates(@NonNull LoadDatesCallback loadDatesCallback) {

    }

    @Override
    public void getCityPricing(@NonNull LoadCityPricingCallback loadCityPricingCallback) {

    }

    @Override
    public void getScreens(@NonNull LoadScreensCallback callback) {

    }

    /**
     * Fetches the whole catalogue for the current city and sales channel, derives per-movie and
     * per-showtime fields, and delivers everything as one MovieApi; any failure goes to
     * onDataPaxNotAvailable.
     */
    @Override
    public void fetchMoviesDataPax(@NonNull final FetchMoviesDataPax fetchMoviesDataPax) {
        // Reads the city again so a city chosen after this singleton was built is the one
        // requested.
        currentCity = CityUtils.getCurrentCity(context).getCityUrl();
        getServiceImplementation(context).getMovies(Constants.config.getSalesChannel(), currentCity).enqueue(new Callback<CyvozoService.MovieResponse>() {
            @Override
            public void onResponse(Call<CyvozoService.MovieResponse> call, Response<CyvozoService.MovieResponse> response) {
                // Only the HTTP status is checked, so the body is used directly as the response's
                // data.
                if (response.isSuccessful()) {
                    CyvozoService.MovieResponse movieResponse = response.body();
                    // Side effect on global state: the city ID from this response is stored in
                    // Constants for other code to read.
                    Constants.cityID = movieResponse.cityID;
                    ArrayList<Movie> movies = movieResponse.movies;
                    // Null lists from the response are replaced with empty ones so the loops and
                    // setters below never see null.
                    movies = movies != null ? movies : new ArrayList<>();
                    ArrayList<Filter> filters = movieResponse.filters;
                    ArrayList<FilterDate> mFilterDates = movieResponse.mFilterDates;
                    ArrayList<FilterDate> mFutureDates = movieResponse.mFutureDates;
                    ArrayList<Day> mFirstDates = movieResponse.mFirstDates;
                    ArrayList<Day> days = movieResponse.days;
                    ArrayList<Time> times = movieResponse.times;
                    ArrayList<Screen> screens = movieResponse.screens;
                    ArrayList<ShowTime> showTimes = movieResponse.allShowTimes;
                    ArrayList<AllTime> allTimes = movieResponse.allTimes;
                    ArrayList<Experiences> experiences = movieResponse.experiences;
                    ArrayList<Theatre> theatres = movieResponse.threatresList;
                    ArrayList<Offer> offers = movieResponse.offers;
                    ArrayList<Featured> featured = movieResponse.featuredList;
                    ArrayList<String> inclusions = movieResponse.inclusions;
                    ArrayList<String> exclusions = movieResponse.exclusions;
                    ArrayList<String> metroAreaList = movieResponse.metroarea;
                    ArrayList<Integer> pricing = movieResponse.cityPricingPattern;
                    MovieApi mMovieApi = new MovieApi();
                    // Maps each theatre's object ID to its pricing list; if two theatres share an
                    // ID, the later one in the list wins.
                    ArrayMap<String, ArrayList<Integer>> map = new ArrayMap<>();
                    theatres = theatres != null ? theatres : new ArrayList<>();
                    for (Theatre t : theatres) {
                        String name = t.getObjectID();
                        ArrayList<Integer> p = t.getPricing();
                        map.put(name, p);
                    }
                    mMovieApi.setTheatrePricePatterns(map);

                    // Every catalogue movie is marked open for booking and given its position in
                    // the response list as its index.
                    for (Movie movie : movies) {
                        movie.setBookingOpen(true);
                        // indexOf scans the list for the first element equal to this movie, so it
                        // costs a linear scan per movie.
                        movie.setIndex(movies.indexOf(movie));
                        // Converts the keys of the movie's tag map into FilterTag objects; the
                        // Boolean values are ignored, so a tag mapped to false is still added, and
                        // a movie with no tag map gets an empty list.
                        Map<String, Boolean> tagMap = movie.getTags();
                        RealmList<FilterTag> filterTags = new RealmList<>();
                        if (tagMap != null) {
                            for (String tag : tagMap.keySet()) {
                                FilterTag filterTag = new FilterTag();
                                filterTag.setTag(tag);
                                filterTags.add(filterTag);
                            }
                        }
                        movie.setFilterTags(filterTags);
                    }


                    // if null convert all to empty array lists
                    inclusions = inclusions != null ? inclusions : new ArrayList<>();
                    // Theatres were already normalised before the pricing map was built; the rest
                    // are normalised here before they are stored.
                    exclusions = exclusions != null ? exclusions : new ArrayList<>();
                    metroAreaList = metroAreaList != null ? metroAreaList : new ArrayList<>();
                    allTimes = allTimes != null ? allTimes : new ArrayList<>();
                    days = days != null ? days : new ArrayList<>();
                    times = times != null ? times : new ArrayList<>();
                    screens = screens != null ? screens : new ArrayList<>();
                    showTimes = showTimes != null ? showTimes : new ArrayList<>();
                    theatres = theatres != null ? theatres : new ArrayList<>();
                    experiences = experiences != null ? experiences : new ArrayList<>();
                    filters = filters != null ? filters : new ArrayList<>();
                    mFilterDates = mFilterDates != null ? mFilterDates : new ArrayList<>();
                    mFutureDates = mFutureDates != null ? mFutureDates : new ArrayList<>();
                    mFirstDates = mFirstDates != null ? mFirstDates : new ArrayList<>();
                    offers = offers != null ? offers : new ArrayList<>();
                    featured = featured != null ? featured : new ArrayList<>();
                    pricing = pricing != null ? pricing : new ArrayList<>();

                    // Gives each showtime the distinct times of the filters that point at it, kept
                    // in first-seen order, so a filter with showtime s1 at 10:00 twice and once at
                    // 13:00, plus one for s2 at 10:00, gives s1 [10:00, 13:00] and s2 [10:00]; the
                    // cost grows with showtimes times filters.
                    for (ShowTime s : showTimes) {
                        ArrayList<String> timeArray = new ArrayList<>();
                        for (Filter f : filters) {
                            if (f.getShowtime().equals(s.getId())) {
                                if (!timeArray.contains(f.getTime()))
                                    timeArray.add(f.getTime());
                            }

                        }
                        s.setTime(timeArray);
                    }

                    // Offers are narrowed by sales channel and platform in OffersUtil before they
                    // are stored.
                    offers = OffersUtil.filterOffersBySalesChannelAndSalesPlatform(offers);
                    mMovieApi.setCityPricingPattern(pricing);
                    mMovieApi.setInclusions(inclusions);
                    mMovieApi.setExclusions(exclusions);
                    mMovieApi.setMetroarea(metroAreaList);
                    mMovieApi.setMovieArrayList(movies);
                    mMovieApi.setAllTimeArrayList(allTimes);
                    mMovieApi.setDayArrayList(days);
                    mMovieApi.setTimeArrayList(times);
                    mMovieApi.setScreenArrayList(screens);
                    mMovieApi.setShowTimeArrayList(showTimes);
                    mMovieApi.setTheatreArrayList(theatres);
                    mMovieApi.setExperiencesArrayList(experiences);
                    mMovieApi.setFilterArrayList(filters);
                    mMovieApi.setFilterDateArrayList(mFilterDates);
                    mMovieApi.setFutureDateArrayList(mFutureDates);
                    mMovieApi.setFirstDayArrayList(mFirstDates);
                    mMovieApi.setOfferArrayList(offers);
                    mMovieApi.setFeaturedArrayList(featured);
                    // The assembled MovieApi goes to one callback; each getter above takes only
                    // its own slice from it.
                    fetchMoviesDataPax.onFetchedSuccess(mMovieApi);

                } else {
                    // A non-successful HTTP status and a transport failure both end in
                    // onDataPaxNotAvailable, so callers cannot tell them apart.
                    fetchMoviesDataPax.onDataPaxNotAvailable();
                }

            }

            @Override
            public void onFailure(Call<CyvozoService.MovieResponse> call, Throwable t) {
                fetchMoviesDataPax.onDataPaxNotAvailable();
            }
        });


    }

    /**
     * Get offers based on logged in user user's id.
     * @param fetchLoggedInOffers loads offers
     */
    @Override
    public void fetchLoggedInOffers(@NonNull final JtMovieDataSource.FetchLoggedInOffers fetchLoggedInOffers) {
		// With no logged-in user no request is sent and onUserNotLoggedIn is called at once.
		if (LoginHelper.isLoggedIn(context)) {
			String userId = LoginHelper.getUser(context).getUserId();
            ((CyvozoApplication) context.getApplicationContext()).getPurchaseNetComponent().inject(this);
            // Injects the purchase component first, so the Retrofit instance used here is the
            // purchases one; the second argument is sent as an empty string and the platform as
            // ANDROID.
            retrofitInstance.create(PurchasesService.class).getValidOffers(userId, "", Constants.config.getSalesChannel(), "ANDROID").enqueue(new Callback<OfferID>() {
				@Override
				public void onResponse(Call<OfferID> call, Response<OfferID> response) {
					if (response.isSuccessful()) {
						OfferID offersIds = response.body();
						// A successful response without offer IDs counts as no offers, not as an
						// error.
						if (offersIds.getOfferIDs() != null) {
							// Offer IDs are copied into a new ArrayList, so the callback gets a
							// list apart from the response body's own collection.
							fetchLoggedInOffers.onFetchedLoggedInOffers(new ArrayList<>(offersIds.getOfferIDs()));
						} else {
							fetchLoggedInOffers.onLoggedInOffersNotAvailable();
						}
					} else {
						// Here the callback runs before the error is logged, the reverse of the
						// order in getComingSoonMovies.
						fetchLoggedInOffers.onLoggedInOffersNotAvailable();
						ErrorUtils.handleRetrofitError(response, "JtRemoteMovieDataSource", "getValidOffers");
					}
				}

				@Override
				public void onFailure(Call<OfferID> call, Throwable t) {
					fetchLoggedInOffers.onLoggedInOffersNotAvailable();
				}
			});

		} else {
			fetchLoggedInOffers.onUserNotLoggedIn();
		}
    }

    @Override
    public void getSession(final String sessionId, final LoadSessionCallBack loadSessionCallBack) {
        // Checks connectivity before sending the request, so offline callers get
        // onNetworkNotAvailable instead of a failed request.
        if (!AndroidUtils.isNetworkConnected(context)) {
            loadSessionCallBack.onNetworkNotAvailable();

        } else {

            ((CyvozoApplication) context.getApplicationContext()).getCyvozoNetComponent().inject(this);
            // Requests the seat layout, seats, best seats, seat scores, offers and movie for one
            // session.
            retrofitInstance.create(CyvozoService.class).getLayoutForSession(sessionId).enqueue(new Callback<CyvozoService.LayoutResponse>() {
                @Override
                public void onResponse(@NonNull Call<CyvozoService.LayoutResponse> call, @NonNull Response<CyvozoService.LayoutResponse> response) {
                    if (response.isSuccessful()) {
                        CyvozoService.LayoutResponse layoutResponse = response.body();
                        List layouts = layoutResponse.layouts;
                        ArrayMap<String, Seat> seats = layoutResponse.seats;
                        ArrayList<Offer> offers = layoutResponse.session.offers;
                        Sessions sessions = layoutResponse.session;
                        ArrayList<String> best = layoutResponse.best_seats;
                        ArrayMap<String, Double> scores = layoutResponse.scores;
                        Movie movie = layoutResponse.movie;

                        SessionApi mSessionApi = new SessionApi();
                        // Null parts become empty values and a null movie becomes a blank Movie,
                        // so SessionApi always gets non-null layouts, seats, offers and movie.
                        layouts = layouts != null ? layouts : new ArrayList<>();
                        seats = seats != null ? seats : new ArrayMap<>();
                        offers = offers != null ? offers : new ArrayList<>();
                        movie = movie != null ? movie : new Movie();
                        best = best != null ? best : new ArrayList<>();
                        scores = scores != null ? scores : new ArrayMap<>();


                        // Best seats are not stored on SessionApi directly; each best-seat ID
                        // flags the matching Seat in the map, and IDs with no matching seat are
                        // skipped.
                        for (String bestSeat : best) {
                            Seat bestSeatObj = seats.get(bestSeat);
                            if (bestSeatObj != null) {
                                bestSeatObj.setBestSeat(true);
                            }
                        }

                        // Scores are copied the same way, onto the Seat with the same key; scores
                        // for IDs missing from the seat map are dropped.
                        for (Map.Entry<String, Double> entry : scores.entrySet()) {
                            String key = entry.getKey();
                            Double val = entry.getValue();
                            Seat scoredSeat = seats.get(key);
                            if (scoredSeat != null) {
                                scoredSeat.setScore(val);
                            }
                        }


                        // Session offers are narrowed by sales channel and platform, the same
                        // filter used for catalogue offers.
                        offers = OffersUtil.filterOffersBySalesChannelAndSalesPlatform(offers);
                        // The raw layout list is copied into a new ArrayList before it is stored.
                        mSessionApi.setLayouts(new ArrayList<>(layouts));
                        mSessionApi.setSeats(seats);
                        mSessionApi.setOffers(offers);
                        mSessionApi.setSessions(sessions);
                        mSessionApi.setMovie(movie);
                        loadSessionCallBack.onSessionFound(mSessionApi);

                    } else {
                        // A non-successful status and a transport failure both end in
                        // onSessionNotFound.
                        loadSessionCallBack.onSessionNotFound();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CyvozoService.LayoutResponse> call, @NonNull Throwable t) {
                    loadSessionCallBack.onSessionNotFound();
                }
            });
        }
    }


    @Override
    public void getSessionAvailability(final String sessionId, final LoadSessionAvailabilityCallBack loadSessionCallBack) {
        ((CyvozoApplication) context.getApplicationContext()).getPurchaseNetComponent().inject(this);
        // Queries availability through the purchase service, sending the sales channel with an
        // -ANDROID suffix plus ANDROID as the platform, the same pair used for blocking seats and
        // creating orders.
        retrofitInstance.create(PurchasesService.class).getSeatAvailability(
                sessionId,
                Constants.config.getSalesChannel() + "-ANDROID",
                "ANDROID").enqueue(new Callback<PurchasesService.SeatAvailability>() {
            @Override
            public void onResponse(@NonNull Call<PurchasesService.SeatAvailability> call, @NonNull Response<PurchasesService.SeatAvailability> response) {
                if (response.isSuccessful()) {
                    List<String> availables = response.body().availables;
                    List<String> blocks = response.body().blocks;
                    String session = response.body().session_id;
                    // Null available or blocked seat lists become empty, and both are copied into
                    // new lists for SessionAvailabilityApi.
                    availables = availables != null ? availables : new ArrayList<>();
                    blocks = blocks != null ? blocks : new ArrayList<>();
                    // The session ID echoed by the server is only checked here; the stored ID is
                    // the one the caller asked for.
                    JtUtils.checkNotNull(session);

                    SessionAvailabilityApi mSessionAvailabilityApi = new SessionAvailabilityApi();
                    mSessionAvailabilityApi.setBlocks(new ArrayList<>(blocks));
                    mSessionAvailabilityApi.setAvailables(new ArrayList<>(availables));
                    mSessionAvailabilityApi.setSessionId(sessionId);
                    loadSessionCallBack.onSessionAvailabilityFound(mSessionAvailabilityApi);

                } else {
                    loadSessionCallBack.onSessionAvailabilityNotFound();
                }
            }

            @Override
            public void onFailure(@NonNull Call<PurchasesService.SeatAvailability> call, @NonNull Throwable t) {
                loadSessionCallBack.onSessionAvailabilityNotFound();
            }
        });
    }

    /**
     * @param sessionId    id of session to be booked
     * @param blockSeats   model for body of the call
     * @param user_id      id of the user
     * @param callBack     to provide callbacks to the caller
     */
    @Override
    public void blockSeats(String sessionId, BlockSeats blockSeats, String user_id, final LoadSeatsBlockCallBack callBack) {
        ((CyvozoApplication)context).getPurchaseNetComponent().inject(this);
        // The purchase component is injected straight from context, which holds the application
        // context, before seats are blocked for this user and session.
        retrofitInstance.create(PurchasesService.class).blockSeats(blockSeats,sessionId,user_id,Constants.config.getSalesChannel()+"-ANDROID","ANDROID").enqueue(new Callback<BlockSeats>() {
            @Override
            public void onResponse(Call<BlockSeats> call, Response<BlockSeats> response) {
                if(response.isSuccessful()){
                    BlockSeatsApi blockSeatsApi = new BlockSeatsApi();

                    // The body's fields are read into locals and normalised before they go into
                    // BlockSeatsApi.
                    String blockCode = response.body().getBlockCode();
                    String blockStatus = response.body().getBlockStatus();
                    float remainingTime = response.body().getRemainingTime();
                    ArrayList<String> seatIds = response.body().getSeatIds();

                    // TextUtils.isEmpty is true for null as well, so a missing block code or
                    // status becomes an empty string, never null.
                    blockCode = TextUtils.isEmpty(blockCode)? "":blockCode;
                    blockStatus = TextUtils.isEmpty(blockStatus)? "":blockStatus;

                    // A missing seat list becomes empty, so callers can loop over it without a
                    // null check.
                    seatIds = seatIds != null? seatIds: new ArrayList<>();

                    blockSeatsApi.setBlockCode(blockCode);
                    blockSeatsApi.setBlockStatus(blockStatus);
                    // The cast to int drops the fraction of the remaining time, so 299.9 becomes
                    // 299.
                    blockSeatsApi.setRemainingTime((int) remainingTime);
                    blockSeatsApi.setSeatIds(seatIds);
                    callBack.onBlockCallFinished(blockSeatsApi);


                }else {
                    // A non-successful status and a transport failure both end in
                    // onBlockCallFailed, with no response details.
                    callBack.onBlockCallFailed();
                }
            }

            @Override
            public void onFailure(Call<BlockSeats> call, Throwable t) {
                callBack.onBlockCallFailed();
            }
        });
    }

    /**
     * @param blockCodes         list of seat block codes
     * @param sessionId          session id
     * @param userId             user id
     * @param offerId            offer id
     * @param paymentCode        string identifying payment method
     * @param createOrderCallback callback to handle both success and failure call.
     */
    @Override
    public void createOrder(ArrayList<String> blockCodes, String sessionId, String userId, String offerId, String paymentCode,
                            final CyvozoDataSource.ICreateOrderCallback createOrderCallback) {
        ((CyvozoApplication) context).getPurchaseNetComponent().inject(this);
        // Creates an order from the blocked seat codes, offer and payment code, passing the same
        // channel and platform values used for blocking seats.
        retrofitInstance.create(PurchasesService.class).createOrder(blockCodes,
                sessionId,userId, Constants.config.getSalesChannel()+"-ANDROID",offerId,paymentCode,"ANDROID").enqueue(new Callback<Order>() {
                    @Override
                    public void onResponse(Call<Order> call, Response<Order> response) {
                        if(response.isSuccessful()){
                            // The whole Retrofit Response is passed on, so the callback reads the
                            // Order body and status itself.
                            createOrderCallback.onOrderCreated(response);
                        }else {
                            // The HTTP error response is passed on so the callback can read its
                            // error body.
                            createOrderCallback.onOrderCreationFailed(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<Order> call, Throwable t) {
                        // A transport failure has no response, so onOrderCreationFailed gets null
                        // and must handle that case.
                        createOrderCallback.onOrderCreationFailed(null);
                    }
                });
    }

    @Override
    public void getMovieInfo(final String id, final String date, final MovieDetailsCallback movieDetailsCallback) {
        // Checks connectivity first; offline callers get onNetworkNotAvailable with no request
        // sent.
        if (!AndroidUtils.isNetworkConnected(context)) {
            movieDetailsCallback.onNetworkNotAvailable();
        } else {
            ((CyvozoApplication) context.getApplicationContext()).getCyvozoNetComponent().inject(this);
            // Loads the movie and its sessions for one movie ID and date on the current sales
            // channel.
            retrofitInstance.create(CyvozoService.class).getSessions(Constants.config.getSalesChannel(), id, date).enqueue(new Callback<CyvozoService.MovieSchedule>() {
                @Override
                public void onResponse(@NonNull Call<CyvozoService.MovieSchedule> call, @NonNull Response<CyvozoService.MovieSchedule> response) {
                    if (response.isSuccessful()) {
                        CyvozoService.MovieSchedule movieResponse = response.body();
                        List<Sessions> sessions = movieResponse.mSessions;
                        Movie movie = movieResponse.movie;

                        // A missing movie becomes a blank Movie and missing sessions an empty
                        // list, so MovieScheduleApi never holds null for either.
                        movie = movie != null ? movie : new Movie();
                        sessions = sessions != null ? sessions : new ArrayList<>();
                        MovieScheduleApi mMovieDetailsApi = new MovieScheduleApi();
                        mMovieDetailsApi.setMovie(movie);
                        mMovieDetailsApi.setSessionsArrayList(new ArrayList<>(sessions));
                        movieDetailsCallback.onMovieDetailsFetchSuccess(mMovieDetailsApi);
                    } else {
                        // A non-successful HTTP status is reported as network not available too,
                        // so callers see the same signal for server errors, transport failures and
                        // being offline.
                        movieDetailsCallback.onNetworkNotAvailable();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<CyvozoService.MovieSchedule> call, @NonNull Throwable t) {
                    movieDetailsCallback.onNetworkNotAvailable();
                }
            });


        }
    }

    @Override
    public void getOffers(@NonNull MultipleFilter filter, @NonNull LoadOffersCallback loadOffersCallback) {

    }

    @Override
    public void getTheatres(@NonNull MultipleFilter filter, @NonNull LoadTheatresCallback loadTheatresCallback) {

    }

    @Override
    public void getTimes(@NonNull MultipleFilter filter, @NonNull LoadTimesCallback loadTimesCallback) {

    }

    @Override
    public void getDates(@NonNull MultipleFilter filter, @NonNull LoadDatesCallback loadDatesCallback) {

    }

    @Override
    public void getScreens(@NonNull MultipleFilter filter, @NonNull LoadScreensCallback loadScreensCallback) {

    }

    @Override
    public void getShowTimes(@NonNull MultipleFilter filter, @NonNull LoadShowTimesCallback loadShowTimesCallback) {

    }

    @Override
    public void getMovies(@NonNull MultipleFilter filter, @NonNull LoadMoviesCallback loadMoviesCallback) {

    }

    @Override
    public void getMoviesDataPax(@NonNull LoadMoviesDataPax loadMoviesDataPax) {

    }



    @Override
    public void findPrimaryUrl(String movieName, final LoadMovieUrlCallBack movieUrlCallBack) {
        ((CyvozoApplication) context.getApplicationContext()).getMovieBuffRatingComponent().inject(this);
        // Injects the movie-lookup component, so the Retrofit instance used here belongs to that
        // service, and searches it by movie name.
        retrofitInstance.create(MoviebuffService.class).findMovie(movieName).enqueue(new Callback<MovieObject>() {
            @Override
            public void onResponse(@NonNull Call<MovieObject> call, @NonNull Response<MovieObject> response) {
                if (response.isSuccessful()) {

                    // An empty successful body counts as not found instead of reaching the field
                    // reads below.
                    if (response.body() == null) {
                        movieUrlCallBack.movieNotFound();
                        return;
                    }

                    // Only a result with a non-empty URL is used; without one the movie is treated
                    // as not found.
                    if (!TextUtils.isEmpty(response.body().getMoviebuffUrl())) {
                        String temp = response.body().getMoviebuffUrl();
                        // Keeps the last path segment of the URL as the movie's URL key, so x/y/z
                        // gives z; String.split drops trailing empty parts, so x/y/z/ also gives
                        // z.
                        String match = temp.split("/")[temp.split("/").length - 1];

                        // Builds a new Movie from the lookup result, copying its ID, name and
                        // detail fields, with the URL key in place of the full URL.
                        MovieObject temporary = response.body();
                        Movie movie = new Movie();
                        movie.setId(response.body().getId());
                        movie.setUrl(match);
                        movie.setCast(temporary.getCast());
                        movie.setCrew(temporary.getCrew());
                        movie.setCertification(temporary.getCertification());
                        movie.setPoster(temporary.getPoster());
                        movie.setRelease_date(temporary.getRelease_date());
                        movie.setRunning_time(temporary.getRunning_time());
                        movie.setNames(response.body().getName());
                        movie.setLanguage(temporary.getLanguage());
                        movie.setSynopsis(temporary.getSynopsis());
                        movie.setTrailer(temporary.getTrailer());

                        movieUrlCallBack.onFoundMovie(movie);
                    } else {
                        // A successful response without a URL is reported like a failed request,
                        // as movieNotFound.
                        movieUrlCallBack.movieNotFound();
                    }

                } else {
                    movieUrlCallBack.movieNotFound();
                }
            }

            @Override
            public void onFailure(Call<MovieObject> call, Throwable t) {
                movieUrlCallBack.movieNotFound();
            }
        });
    }


}
