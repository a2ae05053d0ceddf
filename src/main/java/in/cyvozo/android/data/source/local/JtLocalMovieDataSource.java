/*
 * Reads and writes cinema listing data (movies, theatres, screens, showtimes, dates, times, offers
 * and filter rows) in the default Realm database. Each read opens its own Realm instance inside an
 * AsyncTask background step and can narrow the query to ids collected by findValidTags from the
 * stored Filter rows. It then detaches the rows with copyFromRealm, closes the instance and hands
 * the detached list to a callback in onPostExecute, which runs on the main thread. Writes go the
 * other way: saveMovies clears tables and copies freshly fetched objects in, and deleteAllMovies
 * wipes the listing tables synchronously on the calling thread. Apart from the singleton reference
 * no state is kept in memory, so every call sees whatever the database holds at that moment.
 */
package in.cyvozo.android.data.source.local;

import android.os.AsyncTask;

import in.cyvozo.android.CyvozoDataSource;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.jtutils.JtUtils;
import in.cyvozo.android.model.AllTime;
import in.cyvozo.android.model.BlockSeats;
import in.cyvozo.android.model.Day;
import in.cyvozo.android.model.Experiences;
import in.cyvozo.android.model.Featured;
import in.cyvozo.android.model.Filter;
import in.cyvozo.android.model.FilterDate;
import in.cyvozo.android.model.FilterTag;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MovieApi;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.model.Offer;
import in.cyvozo.android.model.ParentFilter;
import in.cyvozo.android.model.Screen;
import in.cyvozo.android.model.ShowTime;
import in.cyvozo.android.model.Theatre;
import in.cyvozo.android.model.Time;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements JtMovieDataSource on top of Realm; no instance fields besides the static singleton,
 * so all calls share data only through the database.
 */
public class JtLocalMovieDataSource implements JtMovieDataSource {

    /**
     * Lazily created single instance returned to every caller of getInstance.
     */
    private static JtLocalMovieDataSource INSTANCE;

    // Prevent direct instantiation.
    private JtLocalMovieDataSource() {}

    /**
     * The first call creates the instance; later calls return that same object.
     */
    public static JtLocalMovieDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new JtLocalMovieDataSource();
        }
        return INSTANCE;
    }

    @Override
    public void getMovies(final LoadMoviesCallback loadMoviesCallback) {

        // The query runs in doInBackground on a worker thread, and onPostExecute delivers the
        // result on the main thread, so the callback always fires on the main thread.
        new AsyncTask<Void, Void, ArrayList<Movie>>(){
            @Override
            protected ArrayList<Movie> doInBackground(Void... params) {

                // Realm instances are bound to the thread that opened them, so this one is opened,
                // used and closed entirely inside doInBackground.
                Realm mRealm = Realm.getDefaultInstance();

                // Only movies whose bookingOpen flag is true are listed here.
                RealmResults<Movie> mtp = mRealm.where(Movie.class).equalTo("bookingOpen", true).findAll();

                // RealmResults.sort returns a new sorted result set rather than reordering in
                // place, so the reassignment is what gives ascending index order.
                mtp = mtp.sort("index", Sort.ASCENDING);

                ArrayList<Movie> movieArrayList = new ArrayList<>();

                for (Movie movie: mtp) {
                    movieArrayList.add(movie);
                }

                // copyFromRealm turns the managed rows into plain objects; without it the movies
                // would become unreadable once the instance is closed on the next line and could
                // not cross to the main thread.
                movieArrayList = (ArrayList<Movie>) mRealm.copyFromRealm(movieArrayList);
                mRealm.close();

                return movieArrayList;
            }

            @Override
            protected void onPostExecute(ArrayList<Movie> movies) {
                super.onPostExecute(movies);


                // An empty list is reported through onMoviesNotAvailable instead of being
                // delivered as an empty load.
                if (movies.isEmpty()) {
                    loadMoviesCallback.onMoviesNotAvailable();
                } else {
                    loadMoviesCallback.onMoviesLoaded(new ArrayList<>(movies));
                }
            }
        }.execute();
    }

    @Override
    public void getComingSoonMovies(LoadMoviesCallback callback) {

    }

    @Override
    public void getTheatres(final MultipleFilter currentFilter, final LoadTheatresCallback loadTheatresCallback) {

        // Builds the theatre list limited to the objectID values that findValidTags accepts for
        // the type "theatre".
        AsyncTask<Void, Void, ArrayList<Theatre>> initializeTask = new AsyncTask<Void, Void, ArrayList<Theatre>>() {
            @Override
            protected ArrayList<Theatre> doInBackground(Void... params) {

                Realm mRealm = Realm.getDefaultInstance();
                ArrayList<String> validTags = findValidTags(mRealm, "theatre", currentFilter);

                RealmQuery<Theatre> realmQuery = mRealm.where(Theatre.class);


                // Chains the tags into one OR query, e.g. tags [t1, t2, t3] give objectID==t1 OR
                // objectID==t2 OR objectID==t3; only the last tag omits the trailing or(). With no
                // tags the query has no condition and matches every theatre.
                for(int i = 0; i < validTags.size(); i++) {
                    if (i < validTags.size() - 1) {
                        realmQuery.equalTo("objectID", validTags.get(i)).or();
                    } else {
                        realmQuery.equalTo("objectID", validTags.get(i));
                    }
                }

                RealmResults<Theatre> theatreRealmResults = realmQuery.findAll();

                theatreRealmResults.sort("name");

                // Rows are detached before closing so the sort below and the callback work on
                // plain objects.
                ArrayList<Theatre> theatres = (ArrayList<Theatre>) mRealm.copyFromRealm(theatreRealmResults);
                mRealm.close();


                // Orders by name ignoring case, with null theatres or null names placed after
                // every named one; e.g. "alpha", null name, "Beta" end up as alpha, Beta, null
                // name.
                Collections.sort(theatres, new Comparator<Theatre>() {
                    @Override
                    public int compare(Theatre theatre, Theatre theatre2) {

                        if ((theatre == null && theatre2 == null) || (theatre != null && theatre.getName() == null && theatre2 != null && theatre2.getName() == null)) {
                            return 0;
                        } else if (theatre != null && theatre.getName() != null) {
                            if (theatre2 != null && theatre2.getName() != null) {
                                return theatre.getName().compareToIgnoreCase(theatre2.getName());
                            } else {
                                return -1;
                            }
                        } else {
                            return 1;
                        }

                    }
                });

                return theatres;
            }

            @Override
            protected void onPostExecute(ArrayList<Theatre> theatres) {
                super.onPostExecute(theatres);


                // The callback receives the list even when it is empty; there is no separate
                // not-found path for theatres.
                loadTheatresCallback.onTheatresLoaded(theatres);
            }
        };

        initializeTask.execute();

    }

    /**
     * Same loading and ordering as the filtered variant, but over every stored theatre.
     */
    @Override
    public void getTheatres(final LoadTheatresCallback loadTheatresCallback) {

        AsyncTask<Void, Void, ArrayList<Theatre>> initializeTask = new AsyncTask<Void, Void, ArrayList<Theatre>>() {
            @Override
            protected ArrayList<Theatre> doInBackground(Void... params) {


                Realm mRealm = Realm.getDefaultInstance();

                RealmResults<Theatre> theatreRealmResults = mRealm.where(Theatre.class).findAll();

                theatreRealmResults.sort("name");

                ArrayList<Theatre> theatres = (ArrayList<Theatre>) mRealm.copyFromRealm(theatreRealmResults);
                mRealm.close();


                // Same null-last, case-insensitive name ordering as the filtered theatre list.
                Collections.sort(theatres, new Comparator<Theatre>() {
                    @Override
                    public int compare(Theatre theatre, Theatre theatre2) {

                        if ((theatre == null && theatre2 == null) || (theatre != null && theatre.getName() == null && theatre2 != null && theatre2.getName() == null)) {
                            return 0;
                        } else if (theatre != null && theatre.getName() != null) {
                            if (theatre2 != null && theatre2.getName() != null) {
                                return theatre.getName().compareToIgnoreCase(theatre2.getName());
                            } else {
                                return -1;
                            }
                        } else {
                            return 1;
                        }

                    }
                });

                return theatres;
            }

            @Override
            protected void onPostExecute(ArrayList<Theatre> theatres) {
                super.onPostExecute(theatres);


                loadTheatresCallback.onTheatresLoaded(theatres);
            }
        };

        initializeTask.execute();

    }

    @Override
    public void getMovieInfo(String movieId, String name, MovieDetailsCallback callback) {

    }

    @Override
    public void fetchLoggedInOffers(FetchLoggedInOffers offers) {

    }

    @Override
    public void getMetroAreas(LoadMetroAreaCallback loadMetroAreaCallback) {

        // Answers at once with no database lookup; metro areas are not served from local storage.
        loadMetroAreaCallback.onMetroAreaNotAvailable();
    }

    @Override
    public void getInclusions(LoadInclusionsCallback callback) {

        // Answers at once with no database lookup.
        callback.onInclusionsNotAvailable();

    }

    @Override
    public void getExclusions(LoadExclusionsCallback callback) {

        // Answers at once with no database lookup.
        callback.onExclusionsNotAvailable();

    }

    /**
     * Loads offers whose id is among the offer tags accepted by findValidTags for the current
     * filter.
     */
    @Override
    public void getOffers(final MultipleFilter currentFilter, final LoadOffersCallback loadOffersCallback) {

        AsyncTask<Void, Void, ArrayList<Offer>> offerTask = new AsyncTask<Void, Void, ArrayList<Offer>>() {
            @Override
            protected ArrayList<Offer> doInBackground(Void... params) {


                Realm mRealm = Realm.getDefaultInstance();

                ArrayList<String> validTags = findValidTags(mRealm, "offer", currentFilter);

                RealmQuery<Offer> realmQuery = mRealm.where(Offer.class);

                // Same OR chain as for theatres, here on the id field; an empty tag set leaves the
                // query unconditioned, so all offers match.
                for (int i = 0; i < validTags.size(); i++) {
                    if (i < validTags.size() - 1) {
                        realmQuery.equalTo("id", validTags.get(i)).or();
                    } else {
                        realmQuery.equalTo("id", validTags.get(i));
                    }
                }

                // No ordering is applied, so offers arrive in the order Realm returns them.
                ArrayList<Offer> offers = (ArrayList<Offer>) mRealm.copyFromRealm(realmQuery.findAll());
                mRealm.close();

                return offers;
            }

            @Override
            protected void onPostExecute(ArrayList<Offer> offers) {
                super.onPostExecute(offers);

                loadOffersCallback.onOffersLoaded(offers);


            }
        };

        offerTask.execute();

    }

    @Override
    public void getOffers(final LoadOffersCallback loadOffersCallback) {

        AsyncTask<Void, Void, ArrayList<Offer>> offerAllTasks = new AsyncTask<Void, Void, ArrayList<Offer>>() {
            @Override
            protected ArrayList<Offer> doInBackground(Void... params) {

                Realm mRealm = Realm.getDefaultInstance();

                // Reads every offer row, detaching before close as in the other loaders.
                ArrayList<Offer> offers = (ArrayList<Offer>) mRealm.copyFromRealm(mRealm.where(Offer.class).findAll());
                mRealm.close();

                return offers;
            }

            @Override
            protected void onPostExecute(ArrayList<Offer> offers) {
                super.onPostExecute(offers);

                loadOffersCallback.onOffersLoaded(offers);
            }
        };

        offerAllTasks.execute();



    }

    @Override
    public void getMoviesDataPax(LoadMoviesDataPax pax) {

    }

    @Override
    public void getCityPricing(LoadCityPricingCallback callback) {

    }

    @Override
    public void refreshDataPax() {

    }

    @Override
    public void fetchMoviesDataPax(FetchMoviesDataPax pax) {

    }

    /**
     * Filtered movie list: booking-open movies whose id is among the movie tags that findValidTags
     * accepts.
     */
    @Override
    public void getMovies(final MultipleFilter currentFilter, final LoadMoviesCallback loadMoviesCallback) {

        AsyncTask<Void, Void, ArrayList<Movie>> moviesTask = new AsyncTask<Void, Void, ArrayList<Movie>>() {
            @Override
            protected ArrayList<Movie> doInBackground(Void... params) {

                Realm mRealm = Realm.getDefaultInstance();

                RealmQuery<Movie> movieRealmQuery = mRealm.where(Movie.class).equalTo("bookingOpen", true);

                ArrayList<String> validTags = findValidTags(mRealm, "movie", currentFilter);

                // The OR chain sits inside beginGroup/endGroup so bookingOpen applies to every
                // alternative; e.g. tags [m1, m2] give bookingOpen AND (id==m1 OR id==m2). With no
                // tags no group is opened and only the bookingOpen condition remains.
                for (int i = 0; i < validTags.size(); i++) {
                    if (i == 0) {
                        movieRealmQuery.beginGroup();
                    }
                    if (i < validTags.size() - 1) {
                        movieRealmQuery.equalTo("id", validTags.get(i)).or();
                    } else {
                        movieRealmQuery.equalTo("id", validTags.get(i)).endGroup();
                    }
                }

                // Unlike the unfiltered getMovies, no index sort is applied to this result.
                ArrayList<Movie> movies = (ArrayList<Movie>) mRealm.copyFromRealm(movieRealmQuery.findAll());
                mRealm.close();

                return movies;
            }

            @Override
            protected void onPostExecute(ArrayList<Movie> movies) {
                super.onPostExecute(movies);

                // An empty result again goes to onMoviesNotAvailable rather than onMoviesLoaded.
                if (movies.isEmpty()) {
                    loadMoviesCallback.onMoviesNotAvailable();
                } else {
                    loadMoviesCallback.onMoviesLoaded(new ArrayList<>(movies));
                }

            }
        };

        moviesTask.execute();

    }

    /**
     * Loads showtimes whose id is among the "showtime" tags accepted for the current filter,
     * ordered by their sort value.
     */
    @Override
    public void getShowTimes(final MultipleFilter currentFilter, final LoadShowTimesCallback loadShowTimesCallback) {

        AsyncTask<Void, Void, ArrayList<ShowTime>> initializeTask = new AsyncTask<Void, Void, ArrayList<ShowTime>>() {
            @Override
            protected ArrayList<ShowTime> doInBackground(Void... params) {

                Realm mRealm = Realm.getDefaultInstance();

                ArrayList<String> validTags = findValidTags(mRealm, "showtime", currentFilter);

                RealmQuery<ShowTime> realmQuery = mRealm.where(ShowTime.class);

                // OR chain on id; with no tags every showtime row matches.
                for(int i = 0; i < validTags.size(); i++) {
                    if (i < validTags.size() - 1) {
                        realmQuery.equalTo("id", validTags.get(i)).or();
                    } else {
                        realmQuery.equalTo("id", validTags.get(i));
                    }
                }

                RealmResults<ShowTime> showTimeRealmResults = realmQuery.findAll();

                showTimeRealmResults.sort("sort");

                ArrayList<ShowTime> showTimes = (ArrayList<ShowTime>) mRealm.copyFromRealm(showTimeRealmResults);
                mRealm.close();

                // Final order comes from this in-memory sort on the detached copies, comparing
                // getSort values in their natural order.
                Collections.sort(showTimes, new Comparator<ShowTime>() {
                    @Override
                    public int compare(ShowTime showTime1, ShowTime showTime2) {

                        return showTime1.getSort().compareTo(showTime2.getSort());
                    }
                });

                return showTimes;
            }

            @Override
            protected void onPostExecute(ArrayList<ShowTime> showTimes) {
                super.onPostExecute(showTimes);


                loadShowTimesCallback.onShowTimesLoaded(showTimes);
            }
        };

        initializeTask.execute();

    }

    /**
     * Unfiltered variant: every showtime, ordered the same way by getSort.
     */
    @Override
    public void getShowTimes(final LoadShowTimesCallback loadShowTimesCallback) {

        AsyncTask<Void, Void, ArrayList<ShowTime>> initializeTask = new AsyncTask<Void, Void, ArrayList<ShowTime>>() {
            @Override
            protected ArrayList<ShowTime> doInBackground(Void... params) {


                Realm mRealm = Realm.getDefaultInstance();

                RealmResults<ShowTime> showTimeRealmResults = mRealm.where(ShowTime.class).findAll();

                showTimeRealmResults.sort("sort");

                ArrayList<ShowTime> showTimes = (ArrayList<ShowTime>) mRealm.copyFromRealm(showTimeRealmResults);
                mRealm.close();

                // Same in-memory ordering by getSort as the filtered showtime list.
                Collections.sort(showTimes, new Comparator<ShowTime>() {
                    @Override
                    public int compare(ShowTime showTime1, ShowTime showTime2) {

                        return showTime1.getSort().compareTo(showTime2.getSort());
                    }
                });

                return showTimes;
            }

            @Override
            protected void onPostExecute(ArrayList<ShowTime> showTimes) {
                super.onPostExecute(showTimes);


                loadShowTimesCallback.onShowTimesLoaded(showTimes);
            }
        };

        initializeTask.execute();

    }

    /**
     * Loads FilterDate rows whose id is among the "date" tags accepted for the current filter.
     */
    @Override
    public void getDates(final MultipleFilter currentFilter, final LoadDatesCallback loadDatesCallback) {

        AsyncTask<Void, Void, ArrayList<FilterDate>> initializeTask = new AsyncTask<Void, Void, ArrayList<FilterDate>>() {
            @Override
            protected ArrayList<FilterDate> doInBackground(Void... params) {

                Realm mRealm = Realm.getDefaultInstance();

                ArrayList<String> validTags = findValidTags(mRealm, "date", currentFilter);

                RealmQuery<FilterDate> dateRealmQuery = mRealm.where(FilterDate.class);


                // OR chain on id; no tags means every date row matches.
                for(int i = 0; i < validTags.size(); i++) {
                    if (i < validTags.size() - 1) {
                        dateRealmQuery.equalTo("id", validTags.get(i)).or();
                    } else {
                        dateRealmQuery.equalTo("id", validTags.get(i));
                    }
                }

                // Dates are returned in Realm order with no sort.
                ArrayList<FilterDate> dates = (ArrayList<FilterDate>) mRealm.copyFromRealm(dateRealmQuery.findAll());
                mRealm.close();

                return dates;
            }

            @Override
            protected void onPostExecute(ArrayList<FilterDate> filterDates) {
                super.onPostExecute(filterDates);

                loadDatesCallback.onDatesLoaded(filterDates);
            }
        };

        initializeTask.execute();



    }

    @Override
    public void getDates(final LoadDatesCallback loadDatesCallback) {

        AsyncTask<Void, Void, ArrayList<FilterDate>> initializeTask = new AsyncTask<Void, Void, ArrayList<FilterDate>>() {
            @Override
            protected ArrayList<FilterDate> doInBackground(Void... params) {

                // Unfiltered: every FilterDate row, detached and returned unsorted.
                Realm mRealm = Realm.getDefaultInstance();
                ArrayList<FilterDate> dates = (ArrayList<FilterDate>) mRealm.copyFromRealm(mRealm.where(FilterDate.class).findAll());
                mRealm.close();
                return dates;
            }

            @Override
            protected void onPostExecute(ArrayList<FilterDate> dates) {
                super.onPostExecute(dates);

                loadDatesCallback.onDatesLoaded(dates);
            }
        };

        initializeTask.execute();

    }

    /**
     * The "screen" tag set holds both the screen and the showtime value of each accepted Filter
     * row, because of the case fall-through in getExcludedTags, and all of them are matched
     * against scheduleID.
     */
    @Override
    public void getScreens(final MultipleFilter currentFilter, final LoadScreensCallback loadShowTimesCallback) {

        AsyncTask<Void, Void, ArrayList<Screen>> initializeTask = new AsyncTask<Void, Void, ArrayList<Screen>>() {
            @Override
            protected ArrayList<Screen> doInBackground(Void... params) {

                Realm mRealm = Realm.getDefaultInstance();

                ArrayList<String> validTags = findValidTags(mRealm, "screen", currentFilter);

                RealmQuery<Screen> screenRealmQuery = mRealm.where(Screen.class);

                // OR chain on scheduleID; an empty tag set matches every screen.
                for(int i = 0; i < validTags.size(); i++) {
                    if (i < validTags.size() - 1) {
                        screenRealmQuery.equalTo("scheduleID", validTags.get(i)).or();
                    } else {
                        screenRealmQuery.equalTo("scheduleID", validTags.get(i));
                    }
                }

                // Here the instance stays open while sorting, which works because the list was
                // already detached; it is closed just before returning.
                ArrayList<Screen> screens = (ArrayList<Screen>) mRealm.copyFromRealm(screenRealmQuery.findAll());

                // Case-insensitive name order with null screens or null names last, the same rule
                // as for theatres.
                Collections.sort(screens, new Comparator<Screen>() {
                    @Override
                    public int compare(Screen screen, Screen screen2) {
                        if ((screen == null && screen2 == null) || (screen != null && screen.getName() == null && screen2 != null && screen2.getName() == null)) {
                            return 0;
                        } else if (screen != null && screen.getName() != null) {
                            if (screen2 != null && screen2.getName() != null) {
                                return screen.getName().compareToIgnoreCase(screen2.getName());
                            } else {
                                return -1;
                            }
                        } else {
                            return 1;
                        }

                    }
                });

                mRealm.close();

                return screens;
            }

            @Override
            protected void onPostExecute(ArrayList<Screen> screens) {
                super.onPostExecute(screens);

                loadShowTimesCallback.onScreensLoaded(screens);
            }
        };

        initializeTask.execute();
    }

    /**
     * Unfiltered variant: every screen, sorted by name the same way.
     */
    @Override
    public void getScreens(final LoadScreensCallback loadScreensCallback) {

        AsyncTask<Void, Void, ArrayList<Screen>> initializeTask = new AsyncTask<Void, Void, ArrayList<Screen>>() {
            @Override
            protected ArrayList<Screen> doInBackground(Void... params) {

                Realm mRealm = Realm.getDefaultInstance();
                ArrayList<Screen> screens = (ArrayList<Screen>) mRealm.copyFromRealm(mRealm.where(Screen.class).findAll());

                // Same null-last, case-insensitive name ordering as the filtered screen list.
                Collections.sort(screens, new Comparator<Screen>() {
                    @Override
                    public int compare(Screen screen, Screen screen2) {
                        if ((screen == null && screen2 == null) || (screen != null && screen.getName() == null && screen2 != null && screen2.getName() == null)) {
                            return 0;
                        } else if (screen != null && screen.getName() != null) {
                            if (screen2 != null && screen2.getName() != null) {
                                return screen.getName().compareToIgnoreCase(screen2.getName());
                            } else {
                                return -1;
                            }
                        } else {
                            return 1;
                        }

                    }
                });

                mRealm.close();
                return screens;
            }

            @Override
            protected void onPostExecute(ArrayList<Screen> screens) {
                super.onPostExecute(screens);

                loadScreensCallback.onScreensLoaded(screens);
            }
        };

        initializeTask.execute();

    }

    /**
     * Loads Time rows whose id is among the "time" tags accepted for the current filter.
     */
    @Override
    public void getTimes(final MultipleFilter currentFilter, final LoadTimesCallback loadTimesCallback) {

        AsyncTask<Void, Void, ArrayList<Time>> initializeTask = new AsyncTask<Void, Void, ArrayList<Time>>() {
            @Override
            protected ArrayList<Time> doInBackground(Void... params) {


                Realm mRealm = Realm.getDefaultInstance();

                ArrayList<String> validTags = findValidTags(mRealm, "time", currentFilter);

                RealmQuery<Time> timeRealmQuery = mRealm.where(Time.class);

                // OR chain on id; with no tags every time row matches.
                for(int i = 0; i < validTags.size(); i++) {
                    if (i < validTags.size() - 1) {
                        timeRealmQuery.equalTo("id", validTags.get(i)).or();
                    } else {
                        timeRealmQuery.equalTo("id", validTags.get(i));
                    }
                }

                // Detached before close and returned unsorted.
                ArrayList<Time> times = (ArrayList<Time>) mRealm.copyFromRealm(timeRealmQuery.findAll());

                mRealm.close();

                return times;
            }

            @Override
            protected void onPostExecute(ArrayList<Time> times) {
                super.onPostExecute(times);


                loadTimesCallback.onTimesLoaded(times);
            }
        };

        initializeTask.execute();
    }

    @Override
    public void getTimes(final LoadTimesCallback loadTimesCallback) {

        AsyncTask<Void, Void, ArrayList<Time>> initializeTask = new AsyncTask<Void, Void, ArrayList<Time>>() {
            @Override
            protected ArrayList<Time> doInBackground(Void... params) {

                // Unfiltered: every Time row, detached and unsorted.
                Realm mRealm = Realm.getDefaultInstance();
                ArrayList<Time> times = (ArrayList<Time>) mRealm.copyFromRealm(mRealm.where(Time.class).findAll());
                mRealm.close();

                return times;
            }

            @Override
            protected void onPostExecute(ArrayList<Time> times) {
                super.onPostExecute(times);


                loadTimesCallback.onTimesLoaded(times);
            }
        };

        initializeTask.execute();

    }

    /**
     * Looks up one movie by id, regardless of its bookingOpen flag, and reports either the movie
     * or not found.
     */
    @Override
    public void getMovie(final String movieId, final LoadMovieCallback loadMovieCallback) {

        AsyncTask<Void, Void, Movie> initializeTask = new AsyncTask<Void, Void, Movie>() {
            @Override
            protected Movie doInBackground(Void... params) {


                Realm mRealm = Realm.getDefaultInstance();

                RealmResults<Movie> movies = mRealm.where(Movie.class).equalTo("id", movieId).findAll();

                // When several rows share the id, the first in result order is used.
                if (movies.size() > 0) {

                    // Detach before the close on the next line; the managed row would be unusable
                    // afterwards.
                    Movie movie = mRealm.copyFromRealm(movies.first());

                    mRealm.close();
                    return movie;
                }
                // The instance is closed on both return paths; null is the not-found signal read
                // in onPostExecute.
                mRealm.close();
                return null;
            }

            @Override
            protected void onPostExecute(Movie movie) {
                super.onPostExecute(movie);


                // A null result from the background step maps to onMovieNotFound.
                if (movie != null) {
                    loadMovieCallback.onMovieLoaded(movie);
                } else {
                    loadMovieCallback.onMovieNotFound();
                }
            }
        };

        initializeTask.execute();

    }

    @Override
    public void getSession(String showId, LoadSessionCallBack back) {

    }

    @Override
    public void getSessionAvailability(String showId, LoadSessionAvailabilityCallBack back) {

    }

    @Override
    public void blockSeats(String showID, BlockSeats seats, String cityId, LoadSeatsBlockCallBack back) {

    }

    @Override
    public void createOrder(ArrayList<String> seatIDs, String showID, String name, String email, String phone, CyvozoDataSource.ICreateOrderCallback callback) {

    }

    @Override
    public void findPrimaryUrl(String cityName, LoadMovieUrlCallBack back) {

    }

    /**
     * Runs synchronously on the calling thread and inside a single transaction, so either all
     * listed deletions commit together or none do.
     */
    public void deleteAllMovies() {

        Realm mRealm = Realm.getDefaultInstance();

        mRealm.beginTransaction();

        // Only booking-open movies are removed; movies with bookingOpen false stay in the table.
        mRealm.where(Movie.class).equalTo("bookingOpen", true).findAll().deleteAllFromRealm();
        // These calls empty whole tables, with no condition applied.
        mRealm.delete(FilterDate.class);
        mRealm.delete(FilterTag.class);
        mRealm.delete(Filter.class);
        mRealm.delete(Day.class);
        mRealm.delete(Time.class);
        mRealm.delete(Offer.class);
        mRealm.delete(ShowTime.class);
        mRealm.delete(AllTime.class);
        mRealm.delete(Experiences.class);
        mRealm.delete(Featured.class);
        mRealm.delete(Theatre.class);
        mRealm.delete(Screen.class);

        mRealm.commitTransaction();
        mRealm.close();
    }

    /**
     * Replaces the whole movie table with the given list on a background thread and then reports
     * success on the main thread.
     */
    public void saveMovies(final ArrayList<Movie> moviesArrayList, final SaveCallBack saveCallBack) {

        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... params) {

                Realm mRealm = Realm.getDefaultInstance();

                mRealm.beginTransaction();

                // Clears every movie row, including those with bookingOpen false, inside the same
                // transaction as the insert.
                mRealm.delete(Movie.class);

                // copyToRealmOrUpdate needs a primary key on Movie; because the table was just
                // cleared, entries in the list that share a key collapse into the last one copied.
                mRealm.copyToRealmOrUpdate(moviesArrayList);

                mRealm.commitTransaction();
                mRealm.close();

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);


                saveCallBack.onSaveSuccess();
            }
        }.execute();
    }

    /**
     * Stores a full fetched payload: clears the listing tables, then copies every collection from
     * movieApi in one transaction.
     */
    public void saveMovies(final MovieApi movieApi, final SaveCallBack saveCallBack) {

        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... params) {

                // deleteAllMovies opens, commits and closes its own instance on this worker thread
                // before the insert transaction below begins, so deletion and insertion are two
                // separate commits.
                deleteAllMovies();
                Realm mRealm = Realm.getDefaultInstance();


                mRealm.beginTransaction();


                // All copies from here to the commit share one transaction, so readers see the new
                // data only once it is complete.
                mRealm.copyToRealmOrUpdate(movieApi.getMovieArrayList());
                mRealm.copyToRealmOrUpdate(movieApi.getFilterDateArrayList());
                mRealm.copyToRealmOrUpdate(movieApi.getShowTimeArrayList());

                ArrayList<FilterDate> filterDateArrayList = movieApi.getFutureDateArrayList();
                for (FilterDate date : filterDateArrayList) {
                    date.setIsFuture(true);
                }


                mRealm.copyToRealmOrUpdate(movieApi.getFutureDateArrayList());



                mRealm.copyToRealmOrUpdate(movieApi.getFilterArrayList());
                mRealm.copyToRealmOrUpdate(movieApi.getDayArrayList());

                ArrayList<Day> dayArrayList = movieApi.getFirstDayArrayList();
                for(Day day : dayArrayList) {
                    day.setIsPartOfFirsts(true);
                }

                mRealm.copyToRealmOrUpdate(movieApi.getFirstDayArrayList());

                mRealm.copyToRealmOrUpdate(movieApi.getTimeArrayList());
                mRealm.copyToRealmOrUpdate(movieApi.getScreenArrayList());
                mRealm.copyToRealmOrUpdate(movieApi.getAllTimeArrayList());
                mRealm.copyToRealmOrUpdate(movieApi.getExperiencesArrayList());

                mRealm.copyToRealmOrUpdate(movieApi.getTheatreArrayList());
                mRealm.copyToRealmOrUpdate(movieApi.getOfferArrayList());


                // Commits the whole payload; close must follow on this same thread.
                mRealm.commitTransaction();
                mRealm.close();

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Reached after doInBackground returns, i.e. after the commit and close.
                saveCallBack.onSaveSuccess();
            }
        }.execute();
    }

    /**
     * Returns the distinct ids of the given type taken from every stored Filter row that matches
     * the current selection; each filtered loader uses the result as its OR list.
     */
    private ArrayList<String> findValidTags(Realm mRealm, String type, MultipleFilter currentFilter) {

        // All Filter rows are detached into memory so the matching below runs on plain objects.
        List<Filter> filters = mRealm.copyFromRealm(mRealm.where(Filter.class).findAll());

        ArrayList<Filter> validFilters = new ArrayList<>();

        for (Filter filter: filters) {

            // The row's tags as strings; selected values from other filter groups are looked up in
            // this list.
            ArrayList<String> strings = JtUtils.convertFilterToStringList(filter);

            boolean isValid = true;


            // A null or empty currentFilter accepts every row; otherwise a row starts rejected and
            // must be accepted while walking the parent filters.
            if(currentFilter != null && !currentFilter.isFilterEmpty()) {

                isValid = false;

                // If isFilterEmpty is false but getParentFilters is empty, the loop never runs and
                // the row stays rejected.
                for(ParentFilter parentFilter : currentFilter.getParentFilters()) {

                    // A parent filter of the requested type accepts the row regardless of its own
                    // selection, so a group never narrows its own list of options.
                    if(parentFilter.getType().equals(type)) {
                        isValid = true;
                    } else {
                        // E.g. selected ["a", "b"] against a row holding "b": "a" sets isValid
                        // false, then "b" sets it true and stops the inner loop.
                        if(!parentFilter.getSelectedFilters().isEmpty()) {
                            // A filter matches when it carries any of the selected tags.
                            for (String string : parentFilter.getSelectedFilters()) {

                                if (strings.contains(string)) {
                                    isValid = true;
                                    break;
                                } else {
                                    isValid = false;
                                }
                            }
                        } else {
                            // A group with nothing selected places no restriction on the row.
                            isValid = true;
                        }

                        // The first group the row fails stops the walk, so a row is kept only if
                        // it passes every other-type group that has a selection. E.g. theatre
                        // selected [T1] and date with nothing selected, asked for "movie": a row
                        // holding T1 is kept, a row without it is dropped.
                        if(!isValid) {
                            break;
                        }

                    }
                }

            }

            if(isValid) {
                validFilters.add(filter);
            }
        }

        // Projects the accepted rows onto the single field that belongs to the requested type.
        Set<String> validTags = getExcludedTags(type, new ArrayList<Filter>(validFilters));

        // The set removes duplicate ids, so the OR queries get each id once, in no defined order.
        return new ArrayList<>(validTags);
    }

    /**
     * Collects, per accepted Filter row, the field named by type; an unrecognised type yields an
     * empty set, which leaves the caller's query without conditions.
     */
    private Set<String> getExcludedTags(String type, ArrayList<Filter> validFilters) {

        Set<String> validTags = new HashSet<>();

        for (Filter filter : validFilters) {
            // Switching on a String compares with equals, so the type must match one of these
            // labels exactly, in lower case.
            switch (type) {

                case "date":
                    validTags.add((filter.getDate()));
                    break;
                case "time":
                    validTags.add((filter.getTime()));
                    break;
                case "theatre":
                    validTags.add((filter.getTheatre()));
                    break;
                case "screen":
                    validTags.add((filter.getScreen()));
                    // falls through: screens also collect the showtime tag
                case "showtime":
                    validTags.add((filter.getShowtime()));
                    break;
                case "movie":
                    validTags.add((filter.getMovie()));
                    break;
                case "offer":
                    validTags.add((filter.getOffer()));
                    break;
                default:
                    break;
            }

        }

        return validTags;
    }


}
