package in.cyvozo.android.data;

import android.os.AsyncTask;

import androidx.collection.ArrayMap;

import in.cyvozo.android.CyvozoDataSource;
import in.cyvozo.android.data.source.local.JtLocalMovieDataSource;
import in.cyvozo.android.model.AllTime;
import in.cyvozo.android.model.BlockSeats;
import in.cyvozo.android.model.Day;
import in.cyvozo.android.model.Experiences;
import in.cyvozo.android.model.Featured;
import in.cyvozo.android.model.Filter;
import in.cyvozo.android.model.FilterDate;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MovieApi;
import in.cyvozo.android.model.MovieScheduleApi;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.model.Offer;
import in.cyvozo.android.model.Screen;
import in.cyvozo.android.model.ShowTime;
import in.cyvozo.android.model.Theatre;
import in.cyvozo.android.model.Time;
import in.cyvozo.android.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import static in.cyvozo.android.jtutils.JtUtils.checkNotNull;

/**
 * Concrete implementation to load movies from the data sources into a cache.
 * Notice for this Repository we need a remote and local data source, both of which implement
 * the same interface.
 */
public class JtMovieRepository implements JtMovieDataSource {

    private static JtMovieRepository INSTANCE = null;

    private final JtMovieDataSource mJtRemoteDataSource;

    private final JtMovieDataSource mJtLocalDataSource;

    /**
     * ArrayList of all the different kinds of DataPax that need to be cached
     */
    private ArrayList<ShowTime> mAllShowTimes;
    private ArrayList<AllTime> mAllTimes;
    private ArrayList<FilterDate> mDates;
    private ArrayList<Day> mDays;
    private ArrayList<String> mExclusions;
    private ArrayList<Experiences> mExperiences;
    private ArrayList<Featured> mFeatured;
    private ArrayList<Filter> mFilters;
    private ArrayList<Day> mFirstsDays;
    private ArrayList<FilterDate> mFutureDates;
    private ArrayList<String> mInclusions;
    private ArrayList<String> mMetroArea;
    private ArrayList<Movie> mMovies;
    private ArrayList<Offer> mOffers;
    private ArrayMap<String, ArrayList<Integer>> mTheatrePricing;
    private ArrayList<Screen> mScreens;
    private ArrayList<Theatre> mTheatres;
    private ArrayList<Time> mTimes;
    private ArrayList<Integer> mCityPricingPattern;
    private ArrayList<String> metroArea;
    private ArrayList<String> inclusions;
    private ArrayList<String> exclusions;

    private ArrayMap<String, MovieScheduleApi> movieScheduleApis = new ArrayMap<>();


    /**
     * Marks the cache as invalid, to force an update the next time data is requested. This variable
     * has package local visibility.
     */
    boolean mDataPaxCacheIsDirty = true;
    private boolean fetchedAssistedBookings = false;

    // Prevent direct instantiation.
    private JtMovieRepository(JtMovieDataSource JtRemoteDataSource,
                              JtMovieDataSource JtLocalDataSource) {
        mJtRemoteDataSource = checkNotNull(JtRemoteDataSource);
        mJtLocalDataSource = checkNotNull(JtLocalDataSource);
    }

    /**
     * Returns the single instance of this class, creating it if necessary.
     *
     * @param  JtRemoteDataSource the backend data source
     * @param  JtLocalDataSource  the device storage data source
     * @return the {@link JtMovieRepository} instance
     */
    public static JtMovieRepository getInstance(JtMovieDataSource JtRemoteDataSource,
                                                JtMovieDataSource JtLocalDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new JtMovieRepository(JtRemoteDataSource, JtLocalDataSource);
        }
        return INSTANCE;
    }

    /**
     * Gets movies from cache, local data source or remote data source, which ever is
     * available first.
     */
    @Override
    public void getMovies(final LoadMoviesCallback loadMoviesCallback) {
        checkNotNull(loadMoviesCallback);
        // Respond immediately with cache if available and not dirty
        if (mMovies != null && !mDataPaxCacheIsDirty) {
            loadMoviesCallback.onMoviesLoaded(new ArrayList<>(mMovies));
            return;
        }

        if (mDataPaxCacheIsDirty) {
            // If the cache is dirty we need to fetch new data from the network.
            getMoviesFromRemote(loadMoviesCallback);
        } else {
            // Query the local storage if available. If not, query the network.
            mJtLocalDataSource.getMovies(new LoadMoviesCallback() {
                @Override
                public void onMoviesLoaded(ArrayList<Movie> movies) {
                    loadMoviesCallback.onMoviesLoaded(movies);
                    if (mMovies == null) {
                        // fetch new data
                        getMoviesFromRemote(loadMoviesCallback);
                    }
                }

                @Override
                public void onMoviesNotAvailable() {
                    getMoviesFromRemote(loadMoviesCallback);
                }
            });
        }
    }

    @Override
    public void getComingSoonMovies(final LoadMoviesCallback loadMoviesCallback) {
        if (fetchedAssistedBookings && !mDataPaxCacheIsDirty) {
            getMovies(new LoadMoviesCallback() {
                @Override
                public void onMoviesLoaded(ArrayList<Movie> movieList) {
                    // load assisted bookings
                    ArrayList<Movie> finalList = new ArrayList<>();
                    for (Movie movie : movieList) {
                        if (movie.isAssistedBooking()) {
                            finalList.add(movie);
                        }
                    }
                    loadMoviesCallback.onMoviesLoaded(finalList);
                }

                @Override
                public void onMoviesNotAvailable() {
                    LogUtils.LOGE("JtMovieRepository", "Movies not available");
                }
            });
        } else {
            mJtRemoteDataSource.getComingSoonMovies(new LoadMoviesCallback() {
                @Override
                public void onMoviesLoaded(ArrayList<Movie> comingSoonMovieList) {
                    getMovies(new LoadMoviesCallback() {
                        @Override
                        public void onMoviesLoaded(ArrayList<Movie> movieList) {
                            ArrayList<String> comingSoonId = new ArrayList<>();
                            ArrayList<String> movieIdList = new ArrayList<>();
                            for (Movie movie : comingSoonMovieList)
                                comingSoonId.add(movie.getId());

                            for (Movie movie : movieList) {
                                if (comingSoonId.contains(movie.getId()))
                                    movie.setAssistedBooking(true);
                                else movie.setAssistedBooking(false);
                                movieIdList.add(movie.getId());
                            }

                            for (Movie movie : comingSoonMovieList) {
                                movie.setAssistedBooking(true);
                                if (!movieIdList.contains(movie.getId()))
                                    movieList.add(movie);
                            }

                            ((JtLocalMovieDataSource) mJtLocalDataSource).saveMovies(movieList, new SaveCallBack() {
                                @Override
                                public void onSaveSuccess() {
                                    fetchedAssistedBookings = true;
                                }
                            });

                            ArrayList<Movie> finalList = new ArrayList<>();
                            for (Movie movie : movieList) {
                                if (movie.isAssistedBooking()) {
                                    finalList.add(movie);
                                }
                            }

                            if (mMovies == null)
                                mMovies = new ArrayList<>();
                            mMovies.clear();
                            mMovies.addAll(movieList);
                            loadMoviesCallback.onMoviesLoaded(finalList);
                        }

                        @Override
                        public void onMoviesNotAvailable() {
                            loadMoviesCallback.onMoviesNotAvailable();
                        }
                    });
                }

                @Override
                public void onMoviesNotAvailable() {
                    loadMoviesCallback.onMoviesNotAvailable();
                }
            });
        }
    }

    /**
     * Gets movies from cache, local data source or remote data source, which ever is
     * available first. based on the specified MultipleFilter.
     *
     * @param currentFilter
     * @param loadMoviesCallback
     */
    @Override
    public void getMovies(final MultipleFilter currentFilter, final LoadMoviesCallback loadMoviesCallback) {
        checkNotNull(loadMoviesCallback);
        // Respond immediately with cache if available and not dirty
        if (mMovies != null && !mDataPaxCacheIsDirty) {
            findValidMovies(currentFilter, loadMoviesCallback);
            return;
        }

        if (mDataPaxCacheIsDirty) {
            // If the cache is dirty we need to fetch new data from the network.
            getMoviesFromRemote(currentFilter, loadMoviesCallback);
        } else {
            // Query the local storage if available. If not, query the network.
            mJtLocalDataSource.getMovies(currentFilter, new LoadMoviesCallback() {
                @Override
                public void onMoviesLoaded(ArrayList<Movie> movies) {
                    if (mMovies == null) {
                        getMoviesFromRemote(currentFilter, loadMoviesCallback);
                    } else {
                        loadMoviesCallback.onMoviesLoaded(new ArrayList<>(movies));
                    }
                }

                @Override
                public void onMoviesNotAvailable() {
                    getMoviesFromRemote(currentFilter, loadMoviesCallback);
                }
            });
        }
    }

    /**
     * Finds valid movies from the mMovies array list based on the tags in MultipleFilter.
     *
     * @param currentFilter
     * @param loadMoviesCallback
     */
    private void findValidMovies(final MultipleFilter currentFilter, final LoadMoviesCallback loadMoviesCallback) {
        new AsyncTask<Void, Void, ArrayList<Movie>>() {
            @Override
            protected ArrayList<Movie> doInBackground(Void... params) {
                ArrayList<Movie> filteredMovies = new ArrayList<>();
                ArrayList<String> validTags = findMultipleValidTags("movie", currentFilter);
                for (Movie movie : mMovies) {
                    for (String tag : validTags) {
                        if (movie.getId().equals(tag)) {
                            filteredMovies.add(movie);
                        }
                    }
                }
                return filteredMovies;
            }

            @Override
            protected void onPostExecute(ArrayList<Movie> movies) {
                super.onPostExecute(movies);
                loadMoviesCallback.onMoviesLoaded(movies);
            }
        }.execute();
    }

    /**
     * Gets the available Dates for the user to select, based on the specified MultipleFilter.
     *
     * @param currentFilter
     * @param loadDatesCallback
     */
    @Override
    public void getDates(final MultipleFilter currentFilter, final LoadDatesCallback loadDatesCallback) {
        checkNotNull(loadDatesCallback);
        // Respond immediately with cache if available and not dirty
        if (mDates != null && !mDataPaxCacheIsDirty) {
            findValidDates(currentFilter, loadDatesCallback);
            return;
        }

        if (mDataPaxCacheIsDirty) {
            // If the cache is dirty we need to fetch new data from the network.
            getDatesFromRemote(currentFilter, loadDatesCallback);
        } else {
            // Query the local storage if available. If not, query the network.
            mJtLocalDataSource.getDates(currentFilter, new LoadDatesCallback() {
                @Override
                public void onDatesLoaded(ArrayList<FilterDate> filterDates) {
                    loadDatesCallback.onDatesLoaded(new ArrayList<>(filterDates));
                }

                @Override
                public void onDatesNotAvailable() {
                    getDatesFromRemote(currentFilter, loadDatesCallback);
                }
            });
        }
    }

    @Override
    public void getDates(final LoadDatesCallback loadDatesCallback) {
        checkNotNull(loadDatesCallback);
        // Respond immediately with cache if available and not dirty
        if (mDates != null && !mDataPaxCacheIsDirty) {
            loadDatesCallback.onDatesLoaded(mDates);
            return;
        }
        if (mDataPaxCacheIsDirty) {
            // If the cache is dirty we need to fetch new data from the network.
            getDatesFromRemote(loadDatesCallback);
        } else {
            // Query the local storage if available. If not, query the network.
            mJtLocalDataSource.getDates(new LoadDatesCallback() {
                @Override
                public void onDatesLoaded(ArrayList<FilterDate> filterDates) {
                    loadDatesCallback.onDatesLoaded(new ArrayList<>(filterDates));
                }

                @Override
                public void onDatesNotAvailable() {
                    getDatesFromRemote(loadDatesCallback);
                }
            });
        }
    }

    /**
     * Finds valid dates from the mDates array list based on the tags in MultipleFilter.
     *
     * @param currentFilter
     * @param loadDatesCallback
     */
    private void findValidDates(final MultipleFilter currentFilter, final LoadDatesCallback loadDatesCallback) {
        new AsyncTask<Void, Void, ArrayList<FilterDate>>() {
            @Override
            protected ArrayList<FilterDate> doInBackground(Void... params) {
                ArrayList<FilterDate> filteredDates = new ArrayList<>();
                ArrayList<String> validTags = findMultipleValidTags("date", currentFilter);
                for (FilterDate date : mDates) {
                    for (String tag : validTags) {
                        if (date.getId().equals(tag)) {
                            filteredDates.add(date);
                        }
                    }
                }
                return filteredDates;
            }

            @Override
            protected void onPostExecute(ArrayList<FilterDate> filterDates) {
                super.onPostExecute(filterDates);
                loadDatesCallback.onDatesLoaded(filterDates);
            }
        }.execute();
    }

    /**
     * Gets theatres from cache, local data source or remote data source, which ever is
     * available first. based on the specified MultipleFilter.
     *
     * @param currentFilter
     * @param loadTheatresCallback
     */
    @Override
    public void getTheatres(final MultipleFilter currentFilter, final LoadTheatresCallback loadTheatresCallback) {
        checkNotNull(loadTheatresCallback);
        checkNotNull(currentFilter);
        // Respond immediately with cache if available and not dirty
        if (mTheatres != null && !mDataPaxCacheIsDirty) {
            findValidTheatres(currentFilter, loadTheatresCallback);
            return;
        }

        if (mDataPaxCacheIsDirty) {
            // If the cache is dirty we need to fetch new data from the network.
            getTheatresFromRemote(new LoadTheatresCallback() {
                @Override
                public void onTheatresLoaded(ArrayList<Theatre> theatres) {
                    findValidTheatres(currentFilter, loadTheatresCallback);
                }

                @Override
                public void onTheatreNotAvailable() {
                    loadTheatresCallback.onTheatreNotAvailable();
                }
            });
        } else {
            // Query the local storage if available. If not, query the network.
            mJtLocalDataSource.getTheatres(currentFilter, new LoadTheatresCallback() {
                @Override
                public void onTheatresLoaded(ArrayList<Theatre> theatres) {
                    loadTheatresCallback.onTheatresLoaded(new ArrayList<>(theatres));
                }

                @Override
                public void onTheatreNotAvailable() {
                    getTheatresFromRemote(new LoadTheatresCallback() {
                        @Override
                        public void onTheatresLoaded(ArrayList<Theatre> theatres) {
                            findValidTheatres(currentFilter, loadTheatresCallback);
                        }

                        @Override
                        public void onTheatreNotAvailable() {
                            loadTheatresCallback.onTheatreNotAvailable();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void getTheatres(final LoadTheatresCallback loadTheatresCallback) {
        if (mTheatres != null && !mDataPaxCacheIsDirty) {
            loadTheatresCallback.onTheatresLoaded(mTheatres);
            return;
        }
        if (mDataPaxCacheIsDirty) {
            // If the cache is dirty we need to fetch new data from the network.
            getTheatresFromRemote(loadTheatresCallback);
        } else {
            // Query the local storage if available. If not, query the network.
            mJtLocalDataSource.getTheatres(new LoadTheatresCallback() {
                @Override
                public void onTheatresLoaded(ArrayList<Theatre> theatres) {
                    loadTheatresCallback.onTheatresLoaded(new ArrayList<>(theatres));
                }

                @Override
                public void onTheatreNotAvailable() {
                    getTheatresFromRemote(loadTheatresCallback);
                }
            });
        }
    }

    @Override
    public void getMetroAreas(LoadMetroAreaCallback loadMetroAreaCallback) {
        if (metroArea != null && !mDataPaxCacheIsDirty) {
            loadMetroAreaCallback.onMetroAreaLoaded(metroArea);
            return;
        }
        if (mDataPaxCacheIsDirty) {
            getMetroAreasFromRemote(loadMetroAreaCallback);
        } else {
            mJtLocalDataSource.getMetroAreas(new LoadMetroAreaCallback() {
                @Override
                public void onMetroAreaLoaded(ArrayList<String> metroAreas) {
                    loadMetroAreaCallback.onMetroAreaLoaded(metroAreas);
                }

                @Override
                public void onMetroAreaNotAvailable() {
                    getMetroAreasFromRemote(loadMetroAreaCallback);
                }
            });
        }
    }

    @Override
    public void getInclusions(LoadInclusionsCallback loadInclusionsCallback) {
        if (inclusions != null && !mDataPaxCacheIsDirty) {
            loadInclusionsCallback.onInclusionsLoaded(inclusions);
            return;
        }
        if (mDataPaxCacheIsDirty) {
            getInclusionsFromRemote(loadInclusionsCallback);
        } else {
            mJtLocalDataSource.getInclusions(new LoadInclusionsCallback() {
                @Override
                public void onInclusionsLoaded(ArrayList<String> inclusions) {
                    loadInclusionsCallback.onInclusionsLoaded(inclusions);
                }

                @Override
                public void onInclusionsNotAvailable() {
                    getInclusionsFromRemote(loadInclusionsCallback);
                }
            });
        }
    }

    @Override
    public void getExclusions(LoadExclusionsCallback loadExclusionsCallback) {
        if (exclusions != null && !mDataPaxCacheIsDirty) {
            loadExclusionsCallback.onExclusionsLoaded(exclusions);
            return;
        }
        if (mDataPaxCacheIsDirty) {
            getExclusionsFromRemote(loadExclusionsCallback);
        } else {
            mJtLocalDataSource.getExclusions(new LoadExclusionsCallback() {
                @Override
                public void onExclusionsLoaded(ArrayList<String> exclusions) {
                    loadExclusionsCallback.onExclusionsLoaded(exclusions);
                }

                @Override
                public void onExclusionsNotAvailable() {
                    getExclusionsFromRemote(loadExclusionsCallback);
                }
            });
        }
    }

    /**
     * Gets offers from cache, local data source or remote data source, which ever is
     * available first. based on the specified MultipleFilter.
     *
     * @param currentFilter
     * @param loadOffersCallback
     */
    @Override
    public void getOffers(final MultipleFilter currentFilter, final LoadOffersCallback loadOffersCallback) {
        checkNotNull(loadOffersCallback);
        // Respond immediately with cache if available and not dirty
        if (mOffers != null && !mDataPaxCacheIsDirty) {
            findValidOffer(currentFilter, loadOffersCallback);
            return;
        }

        if (mDataPaxCacheIsDirty) {
            // If the cache is dirty we need to fetch new data from the network.
            getOffersFromRemote(currentFilter, loadOffersCallback);
        } else {
            // Query the local storage if available. If not, query the network.
            mJtLocalDataSource.getOffers(currentFilter, new LoadOffersCallback() {
                @Override
                public void onOffersLoaded(ArrayList<Offer> offers) {
                    loadOffersCallback.onOffersLoaded(new ArrayList<>(offers));
                }

                @Override
                public void onOffersNotAvailable() {
                    getOffersFromRemote(currentFilter, loadOffersCallback);
                }
            });
        }
    }

    @Override
    public void getOffers(LoadOffersCallback loadOffersCallback) {
        checkNotNull(loadOffersCallback);
        // Respond immediately with cache if available and not dirty
        if (mOffers != null && !mDataPaxCacheIsDirty) {
            loadOffersCallback.onOffersLoaded(mOffers);
            return;
        }
        if (mDataPaxCacheIsDirty) {
            // If the cache is dirty we need to fetch new data from the network.
            getOffersFromRemote(loadOffersCallback);
        } else {
            // Query the local storage if available. If not, query the network.
            mJtLocalDataSource.getOffers(new LoadOffersCallback() {
                @Override
                public void onOffersLoaded(ArrayList<Offer> offers) {
                    loadOffersCallback.onOffersLoaded(new ArrayList<>(offers));
                }

                @Override
                public void onOffersNotAvailable() {
                    getOffersFromRemote(loadOffersCallback);
                }
            });
        }
    }

    private void getOffersFromRemote(final LoadOffersCallback loadOffersCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                loadOffersCallback.onOffersLoaded(movieApi.getOfferArrayList());
            }

            @Override
            public void onNetworkNotAvailable() {
                loadOffersCallback.onOffersNotAvailable();
            }

            @Override
            public void onDataPaxNotAvailable() {
                loadOffersCallback.onOffersNotAvailable();
            }
        });
    }

    /**
     * Finds valid offers from the mOffers array list based on the tags in MultipleFilter.
     *
     * @param currentFilter
     * @param loadOffersCallback
     */
    private void findValidOffer(final MultipleFilter currentFilter, final LoadOffersCallback loadOffersCallback) {
        new AsyncTask<Void, Void, ArrayList<Offer>>() {
            @Override
            protected ArrayList<Offer> doInBackground(Void... params) {
                ArrayList<Offer> filteredOffers = new ArrayList<>();
                ArrayList<String> validTags = findMultipleValidTags("offer", currentFilter);
                for (Offer offer : mOffers) {
                    for (String tag : validTags) {
                        if (offer.getId().equals(tag)) {
                            filteredOffers.add(offer);
                        }
                    }
                }
                return filteredOffers;
            }

            @Override
            protected void onPostExecute(ArrayList<Offer> offers) {
                super.onPostExecute(offers);
                loadOffersCallback.onOffersLoaded(offers);
            }
        }.execute();
    }

    /**
     * Gets times from cache, local data source or remote data source, which ever is
     * available first. based on the specified MultipleFilter.
     *
     * @param currentFilter
     * @param loadTimesCallback
     */
    @Override
    public void getTimes(final MultipleFilter currentFilter, final LoadTimesCallback loadTimesCallback) {
        checkNotNull(loadTimesCallback);
        // Respond immediately with cache if available and not dirty
        if (mTimes != null && !mDataPaxCacheIsDirty) {
            findValidTime(currentFilter, loadTimesCallback);
            return;
        }

        if (mDataPaxCacheIsDirty) {
            // If the cache is dirty we need to fetch new data from the network.
            getTimesFromRemote(currentFilter, loadTimesCallback);
        } else {
            // Query the local storage if available. If not, query the network.
            mJtLocalDataSource.getTimes(currentFilter, new LoadTimesCallback() {
                @Override
                public void onTimesLoaded(ArrayList<Time> times) {
                    loadTimesCallback.onTimesLoaded(new ArrayList<>(times));
                }

                @Override
                public void onTimesNotAvailable() {
                    getTimesFromRemote(currentFilter, loadTimesCallback);
                }
            });
        }
    }

    @Override
    public void getTimes(final LoadTimesCallback loadTimesCallback) {
        checkNotNull(loadTimesCallback);
        if (mTimes != null && !mDataPaxCacheIsDirty) {
            loadTimesCallback.onTimesLoaded(mTimes);
            return;
        }
        if (mDataPaxCacheIsDirty) {
            // If the cache is dirty we need to fetch new data from the network.
            getTimesFromRemote(loadTimesCallback);
        } else {
            // Query the local storage if available. If not, query the network.
            mJtLocalDataSource.getTimes(new LoadTimesCallback() {
                @Override
                public void onTimesLoaded(ArrayList<Time> times) {
                    loadTimesCallback.onTimesLoaded(new ArrayList<>(times));
                }

                @Override
                public void onTimesNotAvailable() {
                    getTimesFromRemote(loadTimesCallback);
                }
            });
        }
    }

    private void getTimesFromRemote(final LoadTimesCallback loadTimesCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                loadTimesCallback.onTimesLoaded(movieApi.getTimeArrayList());
            }

            @Override
            public void onNetworkNotAvailable() {
                loadTimesCallback.onTimesNotAvailable();
            }

            @Override
            public void onDataPaxNotAvailable() {
                loadTimesCallback.onTimesNotAvailable();
            }
        });
    }

    private void getTimesFromRemote(final MultipleFilter currentFilter, final LoadTimesCallback loadTimesCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                findValidTime(currentFilter, loadTimesCallback);
            }

            @Override
            public void onNetworkNotAvailable() {

            }

            @Override
            public void onDataPaxNotAvailable() {
                loadTimesCallback.onTimesNotAvailable();
            }
        });
    }

    private void getOffersFromRemote(final MultipleFilter currentFilter, final LoadOffersCallback loadOffersCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                findValidOffer(currentFilter, loadOffersCallback);
            }

            @Override
            public void onNetworkNotAvailable() {

            }

            @Override
            public void onDataPaxNotAvailable() {
                loadOffersCallback.onOffersNotAvailable();
            }
        });
    }

    /**
     * Finds all valid times from the mTimes array list based on the tags in MultipleFilter.
     *
     * @param currentFilter
     * @param loadTimesCallback
     */
    private void findValidTime(final MultipleFilter currentFilter, final LoadTimesCallback loadTimesCallback) {
        new AsyncTask<Void, Void, ArrayList<Time>>() {
            @Override
            protected ArrayList<Time> doInBackground(Void... params) {
                ArrayList<Time> filteredTimes = new ArrayList<>();
                ArrayList<String> validTags = findMultipleValidTags("time", currentFilter);
                for (Time time : mTimes) {
                    for (String tag : validTags) {
                        if (time.getId().equals(tag)) {
                            filteredTimes.add(time);
                        }
                    }
                }
                return filteredTimes;
            }

            @Override
            protected void onPostExecute(ArrayList<Time> times) {
                super.onPostExecute(times);
                loadTimesCallback.onTimesLoaded(times);
            }
        }.execute();
    }

    /**
     * Finds valid theatres from the mTheatres array list based on the tags in MultipleFilter.
     *
     * @param currentFilter
     * @param LoadTheatreCallback
     */
    private void findValidTheatres(final MultipleFilter currentFilter, final LoadTheatresCallback LoadTheatreCallback) {
        new AsyncTask<Void, Void, ArrayList<Theatre>>() {
            @Override
            protected ArrayList<Theatre> doInBackground(Void... params) {
                ArrayList<Theatre> filteredTheatres = new ArrayList<>();
                ArrayList<String> validTags = findMultipleValidTags("theatre", currentFilter);
                for (String tag : validTags) {
                    for (Theatre theatre : mTheatres) {
                        if (theatre.getObjectID().equals(tag)) {
                            filteredTheatres.add(theatre);
                        }
                    }
                }
                Collections.sort(filteredTheatres, new Comparator<Theatre>() {
                    @Override
                    public int compare(Theatre theatre, Theatre t1) {
                        if ((theatre == null && t1 == null)
                                || ((theatre != null && theatre.getName() == null)
                                && (t1 != null && t1.getName() == null))) {
                            return 0;
                        } else if (theatre != null && theatre.getName() != null) {
                            // Named theatres come before unnamed ones
                            if (t1 != null && t1.getName() != null) {
                                return theatre.getName().compareToIgnoreCase(t1.getName());
                            }
                            return -1;
                        } else {
                            return 1;
                        }
                    }
                });
                return filteredTheatres;
            }

            @Override
            protected void onPostExecute(ArrayList<Theatre> theatres) {
                super.onPostExecute(theatres);
                LoadTheatreCallback.onTheatresLoaded(new ArrayList<>(theatres));
            }
        }.execute();
    }

    @Override
    public void getShowTimes(final MultipleFilter currentFilter, final LoadShowTimesCallback loadShowTimesCallback) {
        checkNotNull(loadShowTimesCallback);
        // Respond immediately with cache if available and not dirty
        if (mAllShowTimes != null && !mDataPaxCacheIsDirty) {
            findValidShowTime(currentFilter, loadShowTimesCallback);
            return;
        }
        if (mDataPaxCacheIsDirty) {
            // If the cache is dirty we need to fetch new data from the network.
            getShowTimesFromRemote(currentFilter, loadShowTimesCallback);
        } else {
            // Query the local storage if available. If not, query the network.
            mJtLocalDataSource.getShowTimes(currentFilter, new LoadShowTimesCallback() {
                @Override
                public void onShowTimesLoaded(ArrayList<ShowTime> showTimes) {
                    loadShowTimesCallback.onShowTimesLoaded(new ArrayList<>(showTimes));
                }

                @Override
                public void onShowTimesNotAvailable() {
                    getShowTimesFromRemote(currentFilter, loadShowTimesCallback);
                }
            });
        }
    }

    @Override
    public void getShowTimes(final LoadShowTimesCallback loadShowTimesCallback) {
        // Respond immediately with cache if available and not dirty
        checkNotNull(loadShowTimesCallback);
        if (mAllShowTimes != null && !mDataPaxCacheIsDirty) {
            loadShowTimesCallback.onShowTimesLoaded(mAllShowTimes);
            return;
        }
        if (mDataPaxCacheIsDirty) {
            // If the cache is dirty we need to fetch new data from the network.
            getShowTimesFromRemote(loadShowTimesCallback);
        } else {
            // Query the local storage if available. If not, query the network.
            mJtLocalDataSource.getShowTimes(new LoadShowTimesCallback() {
                @Override
                public void onShowTimesLoaded(ArrayList<ShowTime> showTimes) {
                    loadShowTimesCallback.onShowTimesLoaded(new ArrayList<>(showTimes));
                }

                @Override
                public void onShowTimesNotAvailable() {
                    getShowTimesFromRemote(loadShowTimesCallback);
                }
            });
        }
    }

    private void getShowTimesFromRemote(final LoadShowTimesCallback loadShowTimesCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                loadShowTimesCallback.onShowTimesLoaded(movieApi.getShowTimeArrayList());
            }

            @Override
            public void onNetworkNotAvailable() {
                loadShowTimesCallback.onShowTimesNotAvailable();
            }

            @Override
            public void onDataPaxNotAvailable() {
                loadShowTimesCallback.onShowTimesNotAvailable();
            }
        });
    }

    private void getShowTimesFromRemote(final MultipleFilter currentFilter, final LoadShowTimesCallback loadShowTimesCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                findValidShowTime(currentFilter, loadShowTimesCallback);
            }

            @Override
            public void onNetworkNotAvailable() {

            }

            @Override
            public void onDataPaxNotAvailable() {
                loadShowTimesCallback.onShowTimesNotAvailable();
            }
        });
    }

    private void findValidShowTime(final MultipleFilter currentFilter, final LoadShowTimesCallback loadShowTimesCallback) {
        new AsyncTask<Void, Void, ArrayList<ShowTime>>() {
            @Override
            protected ArrayList<ShowTime> doInBackground(Void... params) {
                ArrayList<ShowTime> filteredShowTimes = new ArrayList<>();
                ArrayList<String> validTags = findMultipleValidTags("showtime", currentFilter);
                for (String tag : validTags) {
                    for (ShowTime showTime : mAllShowTimes) {
                        if (showTime.getId().equals(tag)) {
                            filteredShowTimes.add(showTime);
                        }
                    }
                }
                Collections.sort(filteredShowTimes, new Comparator<ShowTime>() {
                    @Override
                    public int compare(ShowTime showTime, ShowTime t1) {
                        return showTime.getSort().compareTo(t1.getSort());
                    }
                });
                return filteredShowTimes;
            }

            @Override
            protected void onPostExecute(ArrayList<ShowTime> showTimes) {
                super.onPostExecute(showTimes);
                loadShowTimesCallback.onShowTimesLoaded(showTimes);
            }
        }.execute();
    }

    /**
     * Fetches the DataPax from the remote data source, which refreshes the cache (e.g. {@link #mMovies})
     * and sets {@link #mDataPaxCacheIsDirty} to false, so that the next call to {@link #getMovies}
     * can be served from memory.
     * This is called if the dataPax have not been set yet or if they are invalidated.
     *
     * @param loadMoviesCallback
     */
    private void getMoviesFromRemote(final LoadMoviesCallback loadMoviesCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                loadMoviesCallback.onMoviesLoaded(movieApi.getMovieArrayList());
            }

            @Override
            public void onNetworkNotAvailable() {

            }

            @Override
            public void onDataPaxNotAvailable() {
                loadMoviesCallback.onMoviesNotAvailable();
            }
        });
    }

    /**
     * Fetches the DataPax from the remote data source, which refreshes the cache (e.g. {@link #mMovies})
     * and sets {@link #mDataPaxCacheIsDirty} to false, so that the next call to {@link #getMovies}
     * can be served from memory.
     * This is called if the dataPax have not been set yet or if they are invalidated.
     *
     * @param currentFilter
     * @param loadMoviesCallback
     */
    private void getMoviesFromRemote(final MultipleFilter currentFilter, final LoadMoviesCallback loadMoviesCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                findValidMovies(currentFilter, loadMoviesCallback);
            }

            @Override
            public void onNetworkNotAvailable() {
                loadMoviesCallback.onMoviesNotAvailable();
            }

            @Override
            public void onDataPaxNotAvailable() {
                loadMoviesCallback.onMoviesNotAvailable();
            }
        });
    }

    /**
     * Fetches the DataPax from the remote data source, which refreshes the cache (e.g. {@link #mDates})
     * and sets {@link #mDataPaxCacheIsDirty} to false, so that the next call can be served from memory.
     * This is called if the dataPax have not been set yet or if they are invalidated.
     *
     * @param loadDatesCallback
     */
    private void getDatesFromRemote(final LoadDatesCallback loadDatesCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                loadDatesCallback.onDatesLoaded(movieApi.getFilterDateArrayList());
            }

            @Override
            public void onNetworkNotAvailable() {
                loadDatesCallback.onDatesNotAvailable();
            }

            @Override
            public void onDataPaxNotAvailable() {
                loadDatesCallback.onDatesNotAvailable();
            }
        });
    }

    /**
     * Fetches the DataPax from the remote data source, which refreshes the cache (e.g. {@link #mDates})
     * and sets {@link #mDataPaxCacheIsDirty} to false, so that the next call can be served from memory.
     * This is called if the dataPax have not been set yet or if they are invalidated.
     *
     * @param currentFilter
     * @param loadDatesCallback
     */
    private void getDatesFromRemote(final MultipleFilter currentFilter, final LoadDatesCallback loadDatesCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                findValidDates(currentFilter, loadDatesCallback);
            }

            @Override
            public void onNetworkNotAvailable() {
                loadDatesCallback.onDatesNotAvailable();
            }

            @Override
            public void onDataPaxNotAvailable() {
                loadDatesCallback.onDatesNotAvailable();
            }
        });
    }

    /**
     * Fetches the DataPax from the remote data source, which refreshes the cache (e.g. {@link #mTheatres})
     * and sets {@link #mDataPaxCacheIsDirty} to false, so that the next call can be served from memory.
     * This is called if the dataPax have not been set yet or if they are invalidated.
     *
     * @param loadTheatreCallback
     */
    private void getTheatresFromRemote(final LoadTheatresCallback loadTheatreCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                loadTheatreCallback.onTheatresLoaded(movieApi.getTheatreArrayList());
            }

            @Override
            public void onNetworkNotAvailable() {
                loadTheatreCallback.onTheatreNotAvailable();
            }

            @Override
            public void onDataPaxNotAvailable() {
                loadTheatreCallback.onTheatreNotAvailable();
            }
        });
    }

    private void getMetroAreasFromRemote(final LoadMetroAreaCallback loadMetroAreaCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                loadMetroAreaCallback.onMetroAreaLoaded(movieApi.getMetroarea());
            }

            @Override
            public void onNetworkNotAvailable() {
                loadMetroAreaCallback.onMetroAreaNotAvailable();
            }

            @Override
            public void onDataPaxNotAvailable() {
                loadMetroAreaCallback.onMetroAreaNotAvailable();
            }
        });
    }

    private void getInclusionsFromRemote(final LoadInclusionsCallback loadInclusionsCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                loadInclusionsCallback.onInclusionsLoaded(movieApi.getInclusions());
            }

            @Override
            public void onNetworkNotAvailable() {
                loadInclusionsCallback.onInclusionsNotAvailable();
            }

            @Override
            public void onDataPaxNotAvailable() {
                loadInclusionsCallback.onInclusionsNotAvailable();
            }
        });
    }

    private void getExclusionsFromRemote(final LoadExclusionsCallback loadExclusionsCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                loadExclusionsCallback.onExclusionsLoaded(movieApi.getExclusions());
            }

            @Override
            public void onNetworkNotAvailable() {
                loadExclusionsCallback.onExclusionsNotAvailable();
            }

            @Override
            public void onDataPaxNotAvailable() {
                loadExclusionsCallback.onExclusionsNotAvailable();
            }
        });
    }

    /**
     * Fetches the DataPax from the remote data source, which refreshes the cache (e.g. {@link #mScreens})
     * and sets {@link #mDataPaxCacheIsDirty} to false, so that the next call can be served from memory.
     * This is called if the dataPax have not been set yet or if they are invalidated.
     *
     * @param loadScreensCallback
     */
    private void getScreensFromRemote(final LoadScreensCallback loadScreensCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                loadScreensCallback.onScreensLoaded(sortScreens(movieApi.getScreenArrayList()));
            }

            @Override
            public void onNetworkNotAvailable() {
                loadScreensCallback.onScreensNotAvailable();
            }

            @Override
            public void onDataPaxNotAvailable() {
                loadScreensCallback.onScreensNotAvailable();
            }
        });
    }

    /**
     * Fetches the DataPax from the remote data source, which refreshes the cache (e.g. {@link #mScreens})
     * and sets {@link #mDataPaxCacheIsDirty} to false, so that the next call can be served from memory.
     * This is called if the dataPax have not been set yet or if they are invalidated.
     *
     * @param currentFilter
     * @param loadScreensCallback
     */
    private void getScreensFromRemote(final MultipleFilter currentFilter, final LoadScreensCallback loadScreensCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                findValidScreens(currentFilter, loadScreensCallback);
            }

            @Override
            public void onNetworkNotAvailable() {
                loadScreensCallback.onScreensNotAvailable();
            }

            @Override
            public void onDataPaxNotAvailable() {
                loadScreensCallback.onScreensNotAvailable();
            }
        });
    }


    /**
     * Finds valid screens from the mScreens array list based on the tags in MultipleFilter.
     *
     * @param currentFilter
     * @param loadScreensCallback
     */
    private void findValidScreens(final MultipleFilter currentFilter, final LoadScreensCallback loadScreensCallback) {
        new AsyncTask<Void, Void, ArrayList<Screen>>() {
            @Override
            protected ArrayList<Screen> doInBackground(Void... params) {
                ArrayList<Screen> filteredScreens = new ArrayList<>();
                ArrayList<String> validTags = findMultipleValidTags("screen", currentFilter);
                for (String tag : validTags) {
                    for (Screen screen : mScreens) {
                        if (screen.getScheduleID().equals(tag)) {
                            filteredScreens.add(screen);
                        }
                    }
                }
                return sortScreens(filteredScreens);
            }

            @Override
            protected void onPostExecute(ArrayList<Screen> screens) {
                super.onPostExecute(screens);
                loadScreensCallback.onScreensLoaded(screens);
            }
        }.execute();
    }

    private ArrayList<Screen> sortScreens(ArrayList<Screen> screens) {
        Collections.sort(screens, new Comparator<Screen>() {
            @Override
            public int compare(Screen screen, Screen t1) {
                if ((screen == null && t1 == null)
                        || ((screen != null && screen.getName() == null)
                        && (t1 != null && t1.getName() == null))) {
                    return 0;
                } else if (screen != null && screen.getName() != null) {
                    // Named screens come before unnamed ones
                    if (t1 != null && t1.getName() != null) {
                        return screen.getName().compareToIgnoreCase(t1.getName());
                    }
                    return -1;
                } else {
                    return 1;
                }
            }
        });
        return screens;
    }

    @Override
    public void getScreens(final LoadScreensCallback loadScreensCallback) {
        checkNotNull(loadScreensCallback);
        // Respond immediately with cache if available and not dirty
        if (mScreens != null && !mDataPaxCacheIsDirty) {
            loadScreensCallback.onScreensLoaded(sortScreens(mScreens));
            return;
        }

        if (mDataPaxCacheIsDirty) {
            // If the cache is dirty we need to fetch new data from the network.
            getScreensFromRemote(loadScreensCallback);
        } else {
            // Query the local storage if available. If not, query the network.
            mJtLocalDataSource.getScreens(new LoadScreensCallback() {
                @Override
                public void onScreensLoaded(ArrayList<Screen> screens) {
                    loadScreensCallback.onScreensLoaded(new ArrayList<>(screens));
                }

                @Override
                public void onScreensNotAvailable() {
                    getScreensFromRemote(loadScreensCallback);
                }
            });
        }
    }

    @Override
    public void getScreens(final MultipleFilter currentFilter, final LoadScreensCallback loadScreensCallback) {
        checkNotNull(loadScreensCallback);
        // Respond immediately with cache if available and not dirty
        if (mScreens != null && !mDataPaxCacheIsDirty) {
            findValidScreens(currentFilter, loadScreensCallback);
            return;
        }

        if (mDataPaxCacheIsDirty) {
            // If the cache is dirty we need to fetch new data from the network.
            getScreensFromRemote(currentFilter, loadScreensCallback);
        } else {
            // Query the local storage if available. If not, query the network.
            mJtLocalDataSource.getScreens(currentFilter, new LoadScreensCallback() {
                @Override
                public void onScreensLoaded(ArrayList<Screen> screens) {
                    loadScreensCallback.onScreensLoaded(new ArrayList<>(screens));
                }

                @Override
                public void onScreensNotAvailable() {
                    getScreensFromRemote(currentFilter, loadScreensCallback);
                }
            });
        }
    }

    @Override
    public void getMovie(final String movieId, final LoadMovieCallback loadMovieCallback) {
        checkNotNull(loadMovieCallback);
        checkNotNull(movieId);
        if (mMovies != null && !mDataPaxCacheIsDirty) {
            getMovieFromList(movieId, loadMovieCallback);
            return;
        }
        // Load from server/persisted if needed.
        if (mDataPaxCacheIsDirty) {
            // If the cache is dirty we need to fetch new data from the network.
            getMovieFromRemote(movieId, loadMovieCallback);
        } else {
            // Query the local storage if available. If not, query the network.
            mJtLocalDataSource.getMovie(movieId, new LoadMovieCallback() {
                @Override
                public void onMovieLoaded(Movie movie) {
                    getMovieFromList(movieId, loadMovieCallback);
                    if (mMovies == null) {
                        getMoviesFromRemote(new LoadMoviesCallback() {
                            @Override
                            public void onMoviesLoaded(ArrayList<Movie> dataPaxMovie) {
                                getMovieFromList(movieId, loadMovieCallback);
                            }

                            @Override
                            public void onMoviesNotAvailable() {

                            }
                        });
                    }

                }

                @Override
                public void onMovieNotFound() {
                    getMovieFromRemote(movieId, loadMovieCallback);
                }
            });
        }
    }

    @Override
    public void getSession(String sessionId, LoadSessionCallBack back) {
        mJtRemoteDataSource.getSession(sessionId, back);
    }

    @Override
    public void getSessionAvailability(String sessionId, LoadSessionAvailabilityCallBack back) {
        mJtRemoteDataSource.getSessionAvailability(sessionId, back);
    }

    /**
     * Gets a Movie from the Remote Service and caches it to {@link #mMovies}
     *
     * @param movieId
     * @param loadMovieCallback
     */
    private void getMovieFromRemote(final String movieId, final LoadMovieCallback loadMovieCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                getMovieFromList(movieId, loadMovieCallback);
            }

            @Override
            public void onNetworkNotAvailable() {

            }

            @Override
            public void onDataPaxNotAvailable() {
                loadMovieCallback.onMovieNotFound();
            }
        });
    }

    /**
     * Finds a single movie from the mMovies array list
     *
     * @param movieId
     * @param loadMovieCallback
     */
    private void getMovieFromList(final String movieId, final LoadMovieCallback loadMovieCallback) {
        if (mMovies == null) {
            getMoviesFromRemote(new LoadMoviesCallback() {
                @Override
                public void onMoviesLoaded(ArrayList<Movie> movies) {
                    for (Movie movie : mMovies) {
                        if (movie.getId().equals(movieId)) {
                            loadMovieCallback.onMovieLoaded(movie);
                            return;
                        } else if (movie.getUrl().equals(movieId)) {
                            loadMovieCallback.onMovieLoaded(movie);
                            return;
                        }
                    }
                }

                @Override
                public void onMoviesNotAvailable() {
                    loadMovieCallback.onMovieNotFound();
                }
            });
        } else {
            for (Movie movie : mMovies) {
                if (movie.getId().equals(movieId)) {
                    loadMovieCallback.onMovieLoaded(movie);
                    return;
                } else if (movie.getUrl().equals(movieId)) {
                    loadMovieCallback.onMovieLoaded(movie);
                    return;
                }
            }
            loadMovieCallback.onMovieNotFound();
        }
    }

    @Override
    public void fetchMoviesDataPax(FetchMoviesDataPax fetchMoviesDataPax) {
        fetchedAssistedBookings = false;
        mJtRemoteDataSource.fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                fetchLoggedInOffers(new FetchLoggedInOffers() {
                    @Override
                    public void onFetchedLoggedInOffers(ArrayList<String> offerIdArray) {
                        // Keep only the offers whose ids were returned for the logged-in user
                        ArrayMap<String, Offer> globalOffers = new ArrayMap<>();
                        for (Offer offer : movieApi.getOfferArrayList())
                            globalOffers.put(offer.getId(), offer);

                        ArrayList<Offer> finalOffers = new ArrayList<>();
                        for (String offerId : offerIdArray)
                            if (globalOffers.containsKey(offerId))
                                finalOffers.add(globalOffers.get(offerId));

                        movieApi.setOfferArrayList(finalOffers);

                        refreshDataPaxCache(movieApi);
                        refreshLocalMoviesDataSource(movieApi, () -> fetchMoviesDataPax.onFetchedSuccess(movieApi));
                    }

                    @Override
                    public void onLoggedInOffersNotAvailable() {
                        refreshDataPaxCache(movieApi);
                        refreshLocalMoviesDataSource(movieApi, new SaveCallBack() {
                            @Override
                            public void onSaveSuccess() {
                                fetchMoviesDataPax.onFetchedSuccess(movieApi);
                            }
                        });
                    }

                    @Override
                    public void onUserNotLoggedIn() {
                        refreshDataPaxCache(movieApi);
                        refreshLocalMoviesDataSource(movieApi, new SaveCallBack() {
                            @Override
                            public void onSaveSuccess() {
                                fetchMoviesDataPax.onFetchedSuccess(movieApi);
                            }
                        });
                    }
                });
            }

            @Override
            public void onNetworkNotAvailable() {
                fetchMoviesDataPax.onNetworkNotAvailable();
            }

            @Override
            public void onDataPaxNotAvailable() {
                fetchMoviesDataPax.onDataPaxNotAvailable();
            }
        });
    }

    @Override
    public void fetchLoggedInOffers(FetchLoggedInOffers callback) {
        mJtRemoteDataSource.fetchLoggedInOffers(callback);
    }

    @Override
    public void getMoviesDataPax(LoadMoviesDataPax moviesDataPax) {
    }

    @Override
    public void getCityPricing(final LoadCityPricingCallback loadPricingCallback) {
        checkNotNull(loadPricingCallback);
        // Respond immediately with cache if available and not dirty
        if (mCityPricingPattern != null && !mDataPaxCacheIsDirty) {
            loadPricingCallback.onCityPricingLoaded(new ArrayList<>(mCityPricingPattern));
            return;
        }
        if (mDataPaxCacheIsDirty) {
            // If the cache is dirty we need to fetch new data from the network.
            getCitiesPricingFromRemote(loadPricingCallback);
        } else {
            // Query the local storage if available. If not, query the network.
            mJtLocalDataSource.getCityPricing(new LoadCityPricingCallback() {
                @Override
                public void onCityPricingLoaded(ArrayList<Integer> pricing) {
                    loadPricingCallback.onCityPricingLoaded(new ArrayList<>(mCityPricingPattern));
                }

                @Override
                public void onCityPricingNotLoaded() {
                    getCitiesPricingFromRemote(loadPricingCallback);
                }
            });
        }
    }

    /**
     * Fetches the Pricing Patterns of all the cities available from the remote data source and caches them in {@link #mCityPricingPattern}
     *
     * @param loadPricingCallback
     */
    private void getCitiesPricingFromRemote(final LoadCityPricingCallback loadPricingCallback) {
        fetchMoviesDataPax(new FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                loadPricingCallback.onCityPricingLoaded(movieApi.getCityPricingPattern());
            }

            @Override
            public void onNetworkNotAvailable() {
                loadPricingCallback.onCityPricingNotLoaded();
            }

            @Override
            public void onDataPaxNotAvailable() {
                loadPricingCallback.onCityPricingNotLoaded();
            }
        });
    }

    /**
     * Gets the Pricing Patterns of all the theatres available for the cities
     *
     * @param loadPricingCallback
     */
    public void getTheatrePricing(final LoadPricingCallback loadPricingCallback) {
        getTheatres(new LoadTheatresCallback() {
            @Override
            public void onTheatresLoaded(ArrayList<Theatre> theatres) {
                ArrayMap<String, ArrayList<Integer>> theatrePricing = new ArrayMap<>();
                for (Theatre theatre : theatres) {
                    theatrePricing.put(theatre.getObjectID(), theatre.getPricing());
                }
                loadPricingCallback.onPricingLoaded(theatrePricing);
            }

            @Override
            public void onTheatreNotAvailable() {
                loadPricingCallback.onPricingLoaded(new ArrayMap<String, ArrayList<Integer>>());
            }
        });
    }

    /**
     * Clears all the cached variables, creating any that are not set yet
     */
    public void deleteDataPax() {
        if (mAllShowTimes == null) {
            mAllShowTimes = new ArrayList<>();
        }
        mAllShowTimes.clear();
        if (mAllTimes == null) {
            mAllTimes = new ArrayList<>();
        }
        mAllTimes.clear();
        if (mDates == null) {
            mDates = new ArrayList<>();
        }
        mDates.clear();
        if (mDays == null) {
            mDays = new ArrayList<>();
        }
        mDays.clear();
        if (mExclusions == null) {
            mExclusions = new ArrayList<>();
        }
        mExclusions.clear();
        if (mExperiences == null) {
            mExperiences = new ArrayList<>();
        }
        mExperiences.clear();
        if (mFeatured == null) {
            mFeatured = new ArrayList<>();
        }
        mFeatured.clear();
        if (mFilters == null) {
            mFilters = new ArrayList<>();
        }
        mFilters.clear();
        if (mFirstsDays == null) {
            mFirstsDays = new ArrayList<>();
        }
        mFirstsDays.clear();
        if (mFutureDates == null) {
            mFutureDates = new ArrayList<>();
        }
        mFutureDates.clear();
        if (mInclusions == null) {
            mInclusions = new ArrayList<>();
        }
        mInclusions.clear();
        if (mMetroArea == null) {
            mMetroArea = new ArrayList<>();
        }
        mMetroArea.clear();
        if (mMovies == null) {
            mMovies = new ArrayList<>();
        }
        mMovies.clear();
        if (mOffers == null) {
            mOffers = new ArrayList<>();
        }
        mOffers.clear();
        if (mTheatrePricing == null) {
            mTheatrePricing = new ArrayMap<>();
        }
        mTheatrePricing.clear();
        if (mScreens == null) {
            mScreens = new ArrayList<>();
        }
        mScreens.clear();
        if (mTheatres == null) {
            mTheatres = new ArrayList<>();
        }
        mTheatres.clear();
        if (mTimes == null) {
            mTimes = new ArrayList<>();
        }
        mTimes.clear();
        if (mCityPricingPattern == null) {
            mCityPricingPattern = new ArrayList<>();
        }
        if (metroArea == null)
            metroArea = new ArrayList<>();
        metroArea.clear();
        if (inclusions == null)
            inclusions = new ArrayList<>();
        inclusions.clear();
        if (exclusions == null)
            exclusions = new ArrayList<>();
        exclusions.clear();
        mCityPricingPattern.clear();
        movieScheduleApis.clear();
    }

    /**
     * Caches the data passed and adds it to the total number of data
     *
     * @param movieApi
     */
    public void saveDataPax(MovieApi movieApi) {
        checkNotNull(movieApi);
        mAllShowTimes.addAll(movieApi.getShowTimeArrayList());
        mAllTimes.addAll(movieApi.getAllTimeArrayList());
        mDates.addAll(movieApi.getFilterDateArrayList());
        for (FilterDate filterDateItem : movieApi.getFutureDateArrayList())
            filterDateItem.setIsFuture(true);
        mDates.addAll(movieApi.getFutureDateArrayList());
        for (Day day : movieApi.getFirstDayArrayList())
            day.setIsPartOfFirsts(true);
        mDays.addAll(movieApi.getFirstDayArrayList());
        mExclusions.addAll(movieApi.getExclusions());
        mExperiences.addAll(movieApi.getExperiencesArrayList());
        mFeatured.addAll(movieApi.getFeaturedArrayList());
        mFilters.addAll(movieApi.getFilterArrayList());
        mFirstsDays.addAll(movieApi.getFirstDayArrayList());
        mFutureDates.addAll(movieApi.getFutureDateArrayList());
        mInclusions.addAll(movieApi.getInclusions());
        mMetroArea.addAll(movieApi.getMetroarea());
        mMovies.addAll(movieApi.getMovieArrayList());
        mOffers.addAll(movieApi.getOfferArrayList());
        mTheatrePricing.putAll(movieApi.getTheatrePricePatterns());
        mScreens.addAll(movieApi.getScreenArrayList());
        mTheatres.addAll(movieApi.getTheatreArrayList());
        mTimes.addAll(movieApi.getTimeArrayList());
        mCityPricingPattern.addAll(movieApi.getCityPricingPattern());
        metroArea.addAll(movieApi.getMetroarea());
        inclusions.addAll(movieApi.getInclusions());
        exclusions.addAll(movieApi.getExclusions());
    }

    /**
     * Updates the cache to make the passed value the only value in the cache
     *
     * @param movieApi
     */
    private void refreshDataPaxCache(MovieApi movieApi) {
        checkNotNull(movieApi);
        deleteDataPax();
        saveDataPax(movieApi);
        mDataPaxCacheIsDirty = false;
    }

    /**
     * Marks the cache dirty, to indicate that is must refresh the data from the network the next
     * time it is queried
     */
    @Override
    public void refreshDataPax() {
        mDataPaxCacheIsDirty = true;
        fetchedAssistedBookings = false;
    }

    @Override
    public void blockSeats(String showId, BlockSeats blockSeats, String
            selectedSeats, LoadSeatsBlockCallBack callBack) {
        mJtRemoteDataSource.blockSeats(showId, blockSeats, selectedSeats, callBack);
    }

    @Override
    public void createOrder(ArrayList<String> seatRowIds, String developerPayload, String userId
            , String sessionId, String offerIDs, CyvozoDataSource.ICreateOrderCallback iCreateOrderCallback) {
        mJtRemoteDataSource.createOrder(seatRowIds, developerPayload, userId, sessionId, offerIDs,
                iCreateOrderCallback);
    }

    @Override
    public void getMovieInfo(String apiKey, String movieId, MovieDetailsCallback
            movieDetailsCallback) {
        if (movieScheduleApis.containsKey(movieId) && !mDataPaxCacheIsDirty) {
            movieDetailsCallback.onMovieDetailsFetchSuccess(movieScheduleApis.get(movieId));
            return;
        }

        mJtRemoteDataSource.getMovieInfo(apiKey, movieId, new MovieDetailsCallback() {
            @Override
            public void onNetworkNotAvailable() {
                movieDetailsCallback.onNetworkNotAvailable();
            }

            @Override
            public void onMovieDetailsFetchSuccess(MovieScheduleApi movieScheduleApi) {
                if (movieScheduleApi.getMovie() == null) {
                    movieDetailsCallback.onMovieDetailsNotFound();
                    return;
                }
                movieDetailsCallback.onMovieDetailsFetchSuccess(movieScheduleApi);
                if (movieScheduleApis.containsKey(movieScheduleApi.getMovie().getUrl()))
                    movieScheduleApis.remove(movieScheduleApi.getMovie().getUrl());
                movieScheduleApis.put(movieScheduleApi.getMovie().getUrl(), movieScheduleApi);
            }

            @Override
            public void onMovieDetailsNotFound() {
                movieDetailsCallback.onMovieDetailsNotFound();
            }
        });
    }

    @Override
    public void findPrimaryUrl(String eventUrl, LoadMovieUrlCallBack callBack) {
        mJtRemoteDataSource.findPrimaryUrl(eventUrl, callBack);
    }

    /**
     * Replaces the old Local Data Of Movies With New One
     */
    private void refreshLocalMoviesDataSource(MovieApi movieApi, SaveCallBack callBack) {
        ((JtLocalMovieDataSource) mJtLocalDataSource).saveMovies(movieApi, callBack);
    }

    /**
     * It finds and returns a common array of all the valid Tags (as a String ArrayList) from the DataPax arrays.
     * Currently the arrays are: Movie, Dates, Theatre, Time, Screens, ShowTime and Filter arrays
     *
     * @param tagType
     * @param currentFilter
     */
    private ArrayList<String> findMultipleValidTags(String tagType, MultipleFilter currentFilter) {
        return new FindValidTags().findValidTags(mMovies, mDates, mTheatres, mTimes, mScreens,
                mAllShowTimes, mFilters, tagType, currentFilter);
    }
}
