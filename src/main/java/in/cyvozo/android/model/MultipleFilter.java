/*
 * Keeps a user's selections in seven filter categories and uses them to query a movie data source
 * for matching items. The constructor creates one ParentFilter per category and tags it with a
 * type string. It stores each one both in a named field and in an ordered list, which the
 * emptiness check, the string form and session matching walk through. Selections arrive through
 * the constructors or the type-keyed add and remove methods, which switch on the same strings the
 * getters assign. Every loader is asynchronous and answers through a callback; several chain data
 * source calls and merge their results before calling back.
 */
package in.cyvozo.android.model;

import android.content.Context;

import in.cyvozo.android.Injection;
import in.cyvozo.android.data.JtMovieDataSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class MultipleFilter {

    /**
     * Ordered list of the seven category filters, filled in the constructor as movie, theatre,
     * offer, time, date, screen, show time; toString prints them and getValidSessions checks them
     * in this order.
     */
    private ArrayList<ParentFilter> parentFilters;
    /**
     * Repository obtained from the application context; every loader below delegates to it,
     * passing this object whenever the data source should apply the current selections.
     */
    private JtMovieDataSource jtMovieDataSource;

    /**
     * Each of these fields points to the same ParentFilter that sits in parentFilters, so a change
     * made through a field is seen when the list is iterated; they are null only until the
     * constructor runs the matching getter.
     */
    private ParentFilter MOVIE_INSTANCE = null;
    private ParentFilter THEATRE_INSTANCE = null;
    private ParentFilter OFFER_INSTANCE = null;
    private ParentFilter TIME_INSTANCE = null;
    private ParentFilter DATE_INSTANCE = null;
    private ParentFilter SCREEN_INSTANCE = null;
    private ParentFilter SHOW_TIME_INSTANCE = null;

    /**
     * The getters must run before the list is filled, because they create each ParentFilter on
     * first call; adding the fields first would put seven nulls into parentFilters.
     */
    public MultipleFilter(Context applicationContext) {
        parentFilters = new ArrayList<>();
        jtMovieDataSource = Injection.provideMoviesRepository(applicationContext.getApplicationContext());

        MOVIE_INSTANCE = getMovieInstance();
        THEATRE_INSTANCE = getTheatreInstance();
        OFFER_INSTANCE = getOfferInstance();
        TIME_INSTANCE = getTimeInstance();
        DATE_INSTANCE = getDateInstance();
        SCREEN_INSTANCE = getScreenInstance();
        SHOW_TIME_INSTANCE = getShowTimeInstance();


        parentFilters.add(MOVIE_INSTANCE);
        parentFilters.add(THEATRE_INSTANCE);
        parentFilters.add(OFFER_INSTANCE);
        parentFilters.add(TIME_INSTANCE);
        parentFilters.add(DATE_INSTANCE);
        parentFilters.add(SCREEN_INSTANCE);
        parentFilters.add(SHOW_TIME_INSTANCE);

        getData();
    }

    /**
     * Returns the live list rather than a copy, so callers that change it change the filters this
     * object matches against.
     */
    public ArrayList<ParentFilter> getParentFilters() {
        return parentFilters;
    }

    /**
     * This returns the MOVIE_INSTANCE of ParentFilter, non-singleton
     */
    public ParentFilter getMovieInstance() {
        // Creates the filter on the first call and returns the same object afterwards; the type is
        // rewritten on every call, so it reads "movie" after this getter even if a caller changed
        // it in between.
        if (MOVIE_INSTANCE == null) {
            MOVIE_INSTANCE = new ParentFilter();
        }
        MOVIE_INSTANCE.setType("movie");
        return MOVIE_INSTANCE;
    }

    /**
     * This returns the THEATRE_INSTANCE of ParentFilter, non-singleton
     */
    public ParentFilter getTheatreInstance() {
        // Same lazy pattern; "theatre" is the key that removeFilter and addFilter switch on for
        // this category.
        if (THEATRE_INSTANCE == null) {
            THEATRE_INSTANCE = new ParentFilter();
        }
        THEATRE_INSTANCE.setType("theatre");
        return THEATRE_INSTANCE;
    }

    /**
     * This returns the OFFER_INSTANCE of ParentFilter, non-singleton
     */
    public ParentFilter getOfferInstance() {
        // Same lazy pattern; "offer" is the switch key for this category.
        if (OFFER_INSTANCE == null) {
            OFFER_INSTANCE = new ParentFilter();
        }
        OFFER_INSTANCE.setType("offer");
        return OFFER_INSTANCE;
    }

    /**
     * This returns the TIME_INSTANCE of ParentFilter, non-singleton
     */
    public ParentFilter getTimeInstance() {
        // Same lazy pattern; "time" is the switch key for this category.
        if (TIME_INSTANCE == null) {
            TIME_INSTANCE = new ParentFilter();
        }
        TIME_INSTANCE.setType("time");
        return TIME_INSTANCE;
    }

    /**
     * This returns the DATE_INSTANCE of ParentFilter, non-singleton
     */
    public ParentFilter getDateInstance() {
        // Same lazy pattern; "date" is the switch key for this category.
        if (DATE_INSTANCE == null) {
            DATE_INSTANCE = new ParentFilter();
        }
        DATE_INSTANCE.setType("date");
        return DATE_INSTANCE;
    }

    /**
     * This returns the SHOW_TIME_INSTANCE of ParentFilter, non-singleton
     */
    public ParentFilter getShowTimeInstance() {
        // Same lazy pattern; note the key is "showtime" with no separator, and the switch cases
        // use that exact spelling.
        if (SHOW_TIME_INSTANCE == null) {
            SHOW_TIME_INSTANCE = new ParentFilter();
        }
        SHOW_TIME_INSTANCE.setType("showtime");
        return SHOW_TIME_INSTANCE;
    }

    /**
     * This returns the SCREEN_INSTANCE of ParentFilter, non-singleton
     */
    public ParentFilter getScreenInstance() {
        // Same lazy pattern; "screen" is the switch key for this category.
        if (SCREEN_INSTANCE == null) {
            SCREEN_INSTANCE = new ParentFilter();
        }
        SCREEN_INSTANCE.setType("screen");
        return SCREEN_INSTANCE;
    }

    /**
     * Creates a MultipleFilter with the selected filters of the given one
     */
    public MultipleFilter(Context context, MultipleFilter multipleFilter) {
        // Runs the base constructor first so all seven filters exist, then gives each category the
        // other object's selected list, category by category, so both objects carry the same
        // selections.
        this(context);
        getDateInstance().setSelectedFilters(multipleFilter.getDateInstance().getSelectedFilters());
        getTimeInstance().setSelectedFilters(multipleFilter.getTimeInstance().getSelectedFilters());
        getTheatreInstance().setSelectedFilters(multipleFilter.getTheatreInstance().getSelectedFilters());
        getOfferInstance().setSelectedFilters(multipleFilter.getOfferInstance().getSelectedFilters());
        getScreenInstance().setSelectedFilters(multipleFilter.getScreenInstance().getSelectedFilters());
        getShowTimeInstance().setSelectedFilters(multipleFilter.getShowTimeInstance().getSelectedFilters());
        getMovieInstance().setSelectedFilters(multipleFilter.getMovieInstance().getSelectedFilters());
    }


    /**
     * Initialize a multiple filter object with selected filters from user options filters
     */
    public MultipleFilter(Context context, ArrayList<String> selectedOffers, ArrayList<String> selectedMovies, ArrayList<String> selectedTheatres, ArrayList<String> selectedScreens, ArrayList<String> selectedDates, ArrayList<String> selectedTimes, ArrayList<String> selectedShowTimes) {
        // Each argument becomes the selection of one category once the base constructor has built
        // all seven; the parameter order (offers, movies, theatres, screens, dates, times, show
        // times) differs from the order the setters run in, so callers must match arguments by
        // name.
        this(context);
        getDateInstance().setSelectedFilters(selectedDates);
        getTimeInstance().setSelectedFilters(selectedTimes);
        getTheatreInstance().setSelectedFilters(selectedTheatres);
        getOfferInstance().setSelectedFilters(selectedOffers);
        getScreenInstance().setSelectedFilters(selectedScreens);
        getShowTimeInstance().setSelectedFilters(selectedShowTimes);
        getMovieInstance().setSelectedFilters(selectedMovies);
    }

    /**
     * Loads all filters data
     */
    private void getData() {

        jtMovieDataSource.getMoviesDataPax(new JtMovieDataSource.LoadMoviesDataPax() {

        });
    }


    /**
     * Clear all filters
     */
    public void clearFilters() {
        // Works on the fields directly, which the constructor has already populated, and resets
        // every category including dates.
        TIME_INSTANCE.removeAllFilters();
        DATE_INSTANCE.removeAllFilters();
        THEATRE_INSTANCE.removeAllFilters();
        SCREEN_INSTANCE.removeAllFilters();
        MOVIE_INSTANCE.removeAllFilters();
        SHOW_TIME_INSTANCE.removeAllFilters();
        OFFER_INSTANCE.removeAllFilters();
    }

    /**
     * Clear filter of specified type
     */
    public void removeFilter(String type) {
        // A type string outside the seven cases falls through the switch and changes nothing; a
        // null type makes the String switch throw NullPointerException.
        switch (type) {
            case "offer":
                OFFER_INSTANCE.removeAllFilters();
                break;

            case "movie":
                MOVIE_INSTANCE.removeAllFilters();
                break;

            case "theatre":
                THEATRE_INSTANCE.removeAllFilters();
                break;

            case "screen":
                SCREEN_INSTANCE.removeAllFilters();
                break;

            case "date":
                DATE_INSTANCE.removeAllFilters();
                break;

            case "time":
                TIME_INSTANCE.removeAllFilters();
                break;

            case "showtime":
                SHOW_TIME_INSTANCE.removeAllFilters();
                break;
        }
    }

    /**
     * Add filter of specified type
     */
    public void addFilter(String type, String filter) {
        // Appends one value to the category named by type, e.g. addFilter("movie", "m1") adds "m1"
        // to the movie selection; unknown types are ignored.
        switch (type) {
            case "offer":
                OFFER_INSTANCE.addSelectedFilter(filter);
                break;

            case "movie":
                MOVIE_INSTANCE.addSelectedFilter(filter);
                break;

            case "theatre":
                THEATRE_INSTANCE.addSelectedFilter(filter);
                break;

            case "screen":
                SCREEN_INSTANCE.addSelectedFilter(filter);
                break;

            case "date":
                DATE_INSTANCE.addSelectedFilter(filter);
                break;

            case "time":
                TIME_INSTANCE.addSelectedFilter(filter);
                break;

            case "showtime":
                SHOW_TIME_INSTANCE.addSelectedFilter(filter);
                break;
        }
    }

    /**
     * Set filter of specified type
     */
    public void addFilter(String type, ArrayList<String> filters) {
        // Unlike the single-value overload, this replaces the category's whole selection instead
        // of appending to it.
        switch (type) {
            case "offer":
                OFFER_INSTANCE.setSelectedFilters(filters);
                break;

            case "movie":
                MOVIE_INSTANCE.setSelectedFilters(filters);
                break;

            case "theatre":
                THEATRE_INSTANCE.setSelectedFilters(filters);
                break;

            case "screen":
                SCREEN_INSTANCE.setSelectedFilters(filters);
                break;

            case "date":
                DATE_INSTANCE.setSelectedFilters(filters);
                break;

            case "time":
                TIME_INSTANCE.setSelectedFilters(filters);
                break;

            case "showtime":
                SHOW_TIME_INSTANCE.setSelectedFilters(filters);
                break;
        }
    }


    /**
     * @return true if no filter has been selected, false otherwise
     */
    public boolean isFilterEmpty() {
        // Stops at the first category with a non-empty selection; with nothing selected anywhere
        // all seven lists are checked and true is returned.
        for (ParentFilter parent : parentFilters) {
            if (!parent.getSelectedFilters().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Loads the screens which are having matched tags with subfilters
     */
    public void getValidScreens(final JtMovieDataSource.LoadScreensCallback loadScreensCallback) {
        // Passes this object so the data source can apply the current selections; the result
        // arrives only through the callback.
        jtMovieDataSource.getScreens(this, loadScreensCallback);
    }

    /**
     * Loads the showTimes which have selected filters in their tags
     */
    public void getValidShowTimes(final JtMovieDataSource.LoadShowTimesCallback loadShowTimesCallback) {
        jtMovieDataSource.getShowTimes(this, loadShowTimesCallback);
    }

    /**
     * Loads the offers which have selected filters in their tags
     */
    public void getValidOffers(final JtMovieDataSource.LoadOffersCallback loadOffersCallback) {
        jtMovieDataSource.getOffers(this, loadOffersCallback);
    }

    /**
     * Loads the theatres which have selected filters in their tags
     */
    public void getValidTheatres(final JtMovieDataSource.LoadTheatresCallback loadTheatresCallback) {
        jtMovieDataSource.getTheatres(this, loadTheatresCallback);
    }

    /**
     * Pairs each time with the show times that reference it: one times query, then one show times
     * query per time, with the answers gathered in a shared list.
     */
    public void getValidTimeWithShowTimes(final JtMovieDataSource.LoadTimesShowTimesCallback loadTimesShowTimesCallback) {

        // Shared by all per-time callbacks; its size is what tells the last callback that every
        // time has been answered.
        final ArrayList<TimeShowTimes> timeArrayLists = new ArrayList<>();
        jtMovieDataSource.getTimes(this, new JtMovieDataSource.LoadTimesCallback() {
            @Override
            public void onTimesLoaded(final ArrayList<Time> timeArrayList) {

                for (final Time time : timeArrayList) {
                    // Each time issues its own show times request with the same filters, so for n
                    // times the data source is queried n times.
                    jtMovieDataSource.getShowTimes(MultipleFilter.this, new JtMovieDataSource.LoadShowTimesCallback() {
                        @Override
                        public void onShowTimesLoaded(ArrayList<ShowTime> showTimes) {

                            ArrayList<ShowTime> showTimeArrayList = new ArrayList<>();

                            for (ShowTime showTime : showTimes) {

                                // Sets the parent id of every show time in this batch to the
                                // current time, including show times not kept below.
                                showTime.setParentId(time.getId());

                                // Keeps a show time only when its time list contains this time's
                                // id; a show time with times ["t1","t2"] therefore lands under
                                // both t1 and t2.
                                if (showTime.getTime().contains(time.getId())) {
                                    showTimeArrayList.add(showTime);
                                }
                            }


                            TimeShowTimes timeShowTimes = new TimeShowTimes(time, showTimeArrayList);
                            timeArrayLists.add(timeShowTimes);

                            // Fires the result once the collected count equals the number of
                            // times, e.g. after the third answer when three times were loaded;
                            // with an empty times list this point is never reached and no callback
                            // is made.
                            if (timeArrayList.size() == timeArrayLists.size()) {
                                loadTimesShowTimesCallback.onTimesShowTimesLoaded(timeArrayLists);
                            }

                        }

                        // A missing show times answer for any single time is reported as no times
                        // available, once for each time that gets this answer.
                        @Override
                        public void onShowTimesNotAvailable() {
                            loadTimesShowTimesCallback.onTimeNotAvailable();
                        }
                    });

                }


            }

            // With no times at all the chain ends here, before any show times request is made.
            @Override
            public void onTimesNotAvailable() {
                loadTimesShowTimesCallback.onTimeNotAvailable();

            }
        });
    }

    /**
     * Loads the theatres and screens which have tags in multipleFilter
     */
    public void getValidTheatersWithScreens(final JtMovieDataSource.LoadTheatresScreensCallback loadTheatresScreensCallback) {
        // Shared by every per-theatre callback below; entries are appended in the order the screen
        // answers arrive, not in theatre order.
        final ArrayList<TheatreScreen> theatreScreenArrayList = new ArrayList<>();

        jtMovieDataSource.getTheatres(this, new JtMovieDataSource.LoadTheatresCallback() {
            @Override
            public void onTheatresLoaded(final ArrayList<Theatre> theatreArrayList) {
                // One TheatreScreen and one screens request per theatre; the theatre is attached
                // now and its screens when the answer comes back.
                for (final Theatre theatre : theatreArrayList) {
                    final TheatreScreen theatreScreen = new TheatreScreen();
                    theatreScreen.setTheatre(theatre);
                    jtMovieDataSource.getScreens(MultipleFilter.this, new JtMovieDataSource.LoadScreensCallback() {
                        @Override
                        public void onScreensLoaded(ArrayList<Screen> screens) {
                            ArrayList<Screen> screenArrayList = new ArrayList<>();

                            for (Screen screen : screens) {
                                // Keeps only screens whose theatre has the same object id as this
                                // theatre, so each TheatreScreen holds just its own screens out of
                                // the full filtered list.
                                if (screen.getTheatre().getObjectID().equals(theatre.getObjectID())) {
                                    screenArrayList.add(screen);
                                }

                            }
                            theatreScreen.setScreens(screenArrayList);
                            theatreScreenArrayList.add(theatreScreen);
                            // The callback fires once the number of paired entries equals the
                            // number of theatres; with no theatres nothing is reported.
                            if (theatreArrayList.size() == theatreScreenArrayList.size()) {
                                loadTheatresScreensCallback.onTheatresScreenLoaded(theatreScreenArrayList);
                            }
                        }

                        // Any theatre whose screens are unavailable reports the whole result as
                        // unavailable, once for each such theatre.
                        @Override
                        public void onScreensNotAvailable() {
                            loadTheatresScreensCallback.onTheatreNotAvailable();
                        }
                    });

                }
            }

            @Override
            public void onTheatreNotAvailable() {
                loadTheatresScreensCallback.onTheatreNotAvailable();
            }
        });


    }


    /**
     * Loads the movies which are having matched tags with subfilters
     */
    public void getValidMovies(final JtMovieDataSource.LoadMoviesCallback loadMoviesCallback) {
        // Delegates with this object as the filter; how the selections narrow the movies is
        // decided by the data source.
        jtMovieDataSource.getMovies(this, loadMoviesCallback);
    }

    /**
     * Loads the dates which are having matched tags with subfilters
     */
    public void getValidDates(final JtMovieDataSource.LoadDatesCallback loadDatesCallback) {
        jtMovieDataSource.getDates(this, loadDatesCallback);
    }

    /**
     * Loads the times which are having matched tags with subfilters
     */
    public void getValidTimes(final JtMovieDataSource.LoadTimesCallback loadTimesCallback) {
        jtMovieDataSource.getTimes(this, loadTimesCallback);
    }


    /**
     * Loads the sessions which are having matched tags with subfilters
     */
    public void getValidSessions(final ArrayList<String> selectedDateArray, final ArrayList<Sessions> sessionsArrayList, final JtMovieDataSource.LoadSessionsCallBack loadSessionsCallBack) {

        // Builds the screen and show time sub-filters from the current selections first; all
        // session matching happens inside this callback.
        getAllScreensAndShowTimes(new LoadScreensShowTimesCallback() {
            @Override
            public void onLoadScreenShowTimes(ArrayList<SubFilter> screens, ArrayList<SubFilter> showtimes) {


                ArrayList<Sessions> finalSessions = new ArrayList<>();

                //get sessions satisfying all filters
                session_loop:
                for (Sessions s : sessionsArrayList) {

                    // Get Tag i.e, list of filter names a session satisfies
                    Map<String, Boolean> sessionTags = s.getTags();
                    // Becomes true once at least one category both applies to this session and
                    // matches it; a session to which no category applies is not kept.
                    boolean filterMatch = false;
                    for (ParentFilter parentFilter : parentFilters) {

                        // Screen and show time categories start out not applicable; every other
                        // category starts applicable.
                        boolean shouldFilter = true;
                        if (parentFilter.getType().equals("screen") || parentFilter.getType().equals("showtime")) {
                            shouldFilter = false;
                        }

                        // This runs for every category, not only screen and show time: for each
                        // sub-filter whose parent id is a tag key on the session, applicability
                        // takes that tag's value, and the last match across both loops wins. E.g.
                        // tags {T1: false} with a screen sub-filter whose parent id is T1 switch
                        // the category off for this session.
                        for (SubFilter screenSubFilter : screens) {
                            if (s.getTags().containsKey(screenSubFilter.getParentId())) {
                                shouldFilter = s.getTags().get(screenSubFilter.getParentId());
                            }
                        }

                        for (SubFilter showTimeSubFilter : showtimes) {
                            if (s.getTags().containsKey(showTimeSubFilter.getParentId())) {
                                shouldFilter = s.getTags().get(showTimeSubFilter.getParentId());
                            }
                        }

                        // A category that does not apply is skipped; it neither fails the session
                        // nor marks it as matched.
                        if (!shouldFilter) continue;


                        // A category with nothing selected counts as a match.
                        boolean parentMatch = true;

                        // The date category is judged against the selectedDateArray argument
                        // instead of its own selection: at least one of those dates must be a tag
                        // key on the session, so an empty date array fails every session to which
                        // the date category applies.
                        if (parentFilter.getType().equals("date")) {
                            parentMatch = false;
                            for (String dateSelected : selectedDateArray) {
                                if (sessionTags.containsKey(dateSelected)) {
                                    parentMatch = true;
                                    break;
                                }
                            }
                        } else if (!parentFilter.getSelectedFilters().isEmpty()) {
                            // Any one selected value present as a tag key is enough, e.g. movies
                            // ["m1","m2"] match a session tagged m2.
                            parentMatch = false;
                            for (String subFilter : parentFilter.getSelectedFilters()) {
                                if (sessionTags.containsKey(subFilter)) {
                                    parentMatch = true;
                                    break;
                                }
                            }
                        }

                        // A session failing any applicable filter is dropped
                        if (!parentMatch) continue session_loop;
                        // Reached only when this category applied and passed.
                        filterMatch = true;
                    }

                    //collect only relevant sessions to get relevant screens
                    if (filterMatch) {
                        // The session is added once for every selected date it carries as a tag,
                        // so a session tagged with two selected dates appears twice in
                        // finalSessions.
                        for (String dateSelected : selectedDateArray) {
                            if (filterMatch && s.getTags().containsKey(dateSelected)) {
                                finalSessions.add(s);
                            }
                        }

                    }
                }


                // An empty result goes to onSessionsNotFound instead of delivering an empty list.
                if (!finalSessions.isEmpty()) {
                    loadSessionsCallBack.onSessionsFound(finalSessions);
                } else {
                    loadSessionsCallBack.onSessionsNotFound();
                }

            }

        });

    }

    /**
     * Builds sub-filters for the selected screens and show times from the unfiltered data source
     * lists, screens first and then show times, and calls back once with both lists.
     */
    private void getAllScreensAndShowTimes(final LoadScreensShowTimesCallback loadScreensShowTimesCallback) {

        jtMovieDataSource.getScreens(new JtMovieDataSource.LoadScreensCallback() {
            @Override
            public void onScreensLoaded(ArrayList<Screen> screenArrayList) {

                final ArrayList<SubFilter> screensArray = new ArrayList<>();

                // With no screen selection the list stays empty; otherwise every screen whose
                // schedule id is selected yields one sub-filter, built from the schedule id and
                // the screen's theatre object id.
                if (!getScreenInstance().getSelectedFilters().isEmpty()){
                    for (String screenId : getScreenInstance().getSelectedFilters()) {
                        for (Screen screen : screenArrayList) {
                            if (screen.getScheduleID().equals(screenId)) {
                                screensArray.add(new SubFilter(screen.getScheduleID(), screen.getTheatre().getObjectID()));
                            }
                        }

                    }

                }


                jtMovieDataSource.getShowTimes(new JtMovieDataSource.LoadShowTimesCallback() {
                    @Override
                    public void onShowTimesLoaded(ArrayList<ShowTime> showTimeArrayList) {
                        final ArrayList<SubFilter> showTimesArray = new ArrayList<>();
                        if (!getShowTimeInstance().getSelectedFilters().isEmpty()) {
                            for (String showtimeId : getShowTimeInstance().getSelectedFilters()) {
                                for (ShowTime showTime : showTimeArrayList) {
                                    if (showTime.getId().equals(showtimeId)) {
                                        // One sub-filter per entry in the show time's time list,
                                        // e.g. a selected show time with times ["t1","t2"] yields
                                        // two sub-filters.
                                        for (String time : showTime.getTime()) {
                                            showTimesArray.add(new SubFilter(showTime.getId(), time));
                                        }
                                    }
                                }

                            }

                        }

                        loadScreensShowTimesCallback.onLoadScreenShowTimes(screensArray, showTimesArray);
                    }

                    @Override
                    public void onShowTimesNotAvailable() {
                        // Treats an unavailable answer as an empty list, so the caller is still
                        // called back, with no show time sub-filters.
                        onShowTimesLoaded(new ArrayList<ShowTime>());
                    }
                });
            }

            @Override
            public void onScreensNotAvailable() {
                // Treats unavailable screens as an empty list, so the show times step still runs.
                onScreensLoaded(new ArrayList<Screen>());
            }
        });

    }

    /**
     * Loads the valid screens which have sessions satisfying the selected filters
     */
    public void getValidScreens(final ArrayList<String> selectedDateArray, final ArrayList<Sessions> sessions, final JtMovieDataSource.LoadScreensCallback loadScreensCallback) {

        // Runs three asynchronous steps in sequence: find the matching sessions, load the filtered
        // screens, then keep the screens that some matching session uses.
        getValidSessions(selectedDateArray, sessions, new JtMovieDataSource.LoadSessionsCallBack() {
            @Override
            public void onSessionsFound(final ArrayList<Sessions> sessionsToDisplay) {

                getValidScreens(new JtMovieDataSource.LoadScreensCallback() {
                    @Override
                    public void onScreensLoaded(ArrayList<Screen> screenArrayList) {
                        final ArrayList<Screen> screens = new ArrayList<>();

                        // For each screen, scans the matching sessions and keeps the screen at the
                        // first session with the same schedule id; the break keeps each screen to
                        // one entry, in the data source's order, and sessions without a screen are
                        // passed over.
                        for (final Screen screen : screenArrayList) {

                            for (int screenIndex = 0; screenIndex < sessionsToDisplay.size(); screenIndex++) {


                                Sessions session = sessionsToDisplay.get(screenIndex);

                                if (session.getScreen() != null
                                        && session.getScreen().getScheduleID().equals(screen.getScheduleID())) {
                                    screens.add(screen);
                                    break;
                                }
                            }


                        }


                        loadScreensCallback.onScreensLoaded(screens);


                    }

                    @Override
                    public void onScreensNotAvailable() {
                        loadScreensCallback.onScreensNotAvailable();

                    }
                });
            }

            @Override
            public void onSessionsNotFound() {
                // No matching sessions is reported as no screens, without querying screens at all.
                loadScreensCallback.onScreensNotAvailable();

            }
        });
    }


    /**
     * Loads the screens whose ids are selected in the screen filter
     */
    public void getSelectedScreens(final JtMovieDataSource.LoadScreensCallback loadScreensCallback) {
        // Queries the unfiltered screens and keeps those whose schedule id is in the screen
        // selection; results follow the data source's order, not selection order, and an empty
        // selection gives an empty list rather than the not-available callback.
        jtMovieDataSource.getScreens(new JtMovieDataSource.LoadScreensCallback() {
            @Override
            public void onScreensLoaded(ArrayList<Screen> screens) {
                ArrayList<Screen> final_screens = new ArrayList<>();

                // A screen is added once per matching selected id, so an id selected twice adds
                // that screen twice.
                for (Screen screen : screens) {
                    for (String s : SCREEN_INSTANCE.getSelectedFilters()) {
                        if (screen.getScheduleID().equals(s)) {
                            final_screens.add(screen);
                        }
                    }
                }

                loadScreensCallback.onScreensLoaded(final_screens);
            }

            @Override
            public void onScreensNotAvailable() {
                loadScreensCallback.onScreensNotAvailable();
            }
        });

    }

    /**
     * Loads the show times whose ids are selected in the show time filter
     */
    public void getSelectedShowTimes(final JtMovieDataSource.LoadShowTimesCallback loadTimesCallback) {
        // Same selection-matching pattern, comparing each show time id with the show time
        // selection.
        jtMovieDataSource.getShowTimes(new JtMovieDataSource.LoadShowTimesCallback() {
            @Override
            public void onShowTimesLoaded(ArrayList<ShowTime> showTimes) {
                ArrayList<ShowTime> final_showtime = new ArrayList<>();


                for (ShowTime showTime : showTimes) {
                    for (String s : SHOW_TIME_INSTANCE.getSelectedFilters()) {
                        if (showTime.getId().equals(s)) {
                            final_showtime.add(showTime);
                        }
                    }

                }

                loadTimesCallback.onShowTimesLoaded(final_showtime);
            }

            @Override
            public void onShowTimesNotAvailable() {
                loadTimesCallback.onShowTimesNotAvailable();
            }
        });

    }


    /**
     * Loads the offers whose ids are selected in the offer filter
     */
    public void getSelectedOffers(final JtMovieDataSource.LoadOffersCallback loadDatesCallback) {
        // Same pattern for offers, compared by offer id against the offer selection.
        jtMovieDataSource.getOffers(new JtMovieDataSource.LoadOffersCallback() {
            @Override
            public void onOffersLoaded(ArrayList<Offer> offers) {
                ArrayList<Offer> final_offer = new ArrayList<>();


                for (Offer offer : offers) {
                    for (String s : OFFER_INSTANCE.getSelectedFilters()) {
                        if (offer.getId().equals(s)) {
                            final_offer.add(offer);
                        }
                    }

                }

                loadDatesCallback.onOffersLoaded(final_offer);
            }

            @Override
            public void onOffersNotAvailable() {
                loadDatesCallback.onOffersNotAvailable();
            }
        });

    }

    /**
     * Loads the theatres whose ids are selected in the theatre filter
     */
    public void getSelectedTheatres(final JtMovieDataSource.LoadTheatresCallback loadTheatresCallback) {
        // Same pattern for theatres, compared by the theatre's object id.
        jtMovieDataSource.getTheatres(new JtMovieDataSource.LoadTheatresCallback() {
            @Override
            public void onTheatresLoaded(ArrayList<Theatre> theatres) {
                ArrayList<Theatre> final_theatre = new ArrayList<>();


                for (Theatre theatre : theatres) {
                    for (String s : THEATRE_INSTANCE.getSelectedFilters()) {
                        if (theatre.getObjectID().equals(s)) {
                            final_theatre.add(theatre);
                        }
                    }

                }

                loadTheatresCallback.onTheatresLoaded(final_theatre);
            }

            @Override
            public void onTheatreNotAvailable() {
                loadTheatresCallback.onTheatreNotAvailable();
            }
        });

    }

    /**
     * Loads the movies whose ids are selected in the movie filter
     */
    public void getSelectedMovies(final JtMovieDataSource.LoadMoviesCallback loadMoviesCallback) {
        // Same pattern for movies, compared by movie id.
        jtMovieDataSource.getMovies(new JtMovieDataSource.LoadMoviesCallback() {
            @Override
            public void onMoviesLoaded(ArrayList<Movie> movies) {
                ArrayList<Movie> final_movie = new ArrayList<>();


                for (Movie movie : movies) {
                    for (String s : MOVIE_INSTANCE.getSelectedFilters()) {
                        if (movie.getId().equals(s)) {
                            final_movie.add(movie);
                        }
                    }

                }

                loadMoviesCallback.onMoviesLoaded(final_movie);
            }

            @Override
            public void onMoviesNotAvailable() {
                loadMoviesCallback.onMoviesNotAvailable();

            }
        });
    }

    /**
     * Loads the dates whose ids are selected in the date filter
     */
    public void getSelectedDates(final JtMovieDataSource.LoadDatesCallback loadDatesCallback) {
        // Same pattern for dates, using the date category's own selection rather than any date
        // array passed to getValidSessions.
        jtMovieDataSource.getDates(new JtMovieDataSource.LoadDatesCallback() {
            @Override
            public void onDatesLoaded(ArrayList<FilterDate> dates) {
                ArrayList<FilterDate> final_date = new ArrayList<>();


                for (FilterDate date : dates) {
                    for (String s : DATE_INSTANCE.getSelectedFilters()) {
                        if (date.getId().equals(s)) {
                            final_date.add(date);
                        }
                    }

                }

                loadDatesCallback.onDatesLoaded(final_date);
            }

            @Override
            public void onDatesNotAvailable() {
                loadDatesCallback.onDatesNotAvailable();
            }
        });
    }

    /**
     * Loads the times whose ids are selected in the time filter
     */
    public void getSelectedTimes(final JtMovieDataSource.LoadTimesCallback loadTimesCallback) {
        // Same pattern for times, compared by time id.
        jtMovieDataSource.getTimes(new JtMovieDataSource.LoadTimesCallback() {
            @Override
            public void onTimesLoaded(ArrayList<Time> times) {
                ArrayList<Time> final_time = new ArrayList<>();


                for (Time time : times) {
                    for (String s : TIME_INSTANCE.getSelectedFilters()) {
                        if (time.getId().equals(s)) {
                            final_time.add(time);
                        }
                    }

                }

                loadTimesCallback.onTimesLoaded(final_time);
            }

            @Override
            public void onTimesNotAvailable() {
                loadTimesCallback.onTimesNotAvailable();
            }
        });

    }


    /**
     * Lists the selected filters with their types
     */
    @Override
    public String toString() {
        // An empty selection returns a fixed message, so the loop below runs only when something
        // is selected.
        if (isFilterEmpty()) {
            return "Current Filter is empty";
        }
        String res = "\n";
        // One line per selected value, in parentFilters order, e.g. movie "m1" and date "d1" give
        // "\n movie : m1\n date : d1\n".
        for (ParentFilter parent : parentFilters) {
            for (String filter : parent.getSelectedFilters()) {
                res += " " + parent.getType() + " : " + filter + "\n";
            }
        }
        return res;
    }

    /**
     * Package-private callback that getAllScreensAndShowTimes uses to hand both sub-filter lists
     * to getValidSessions in a single call.
     */
    interface LoadScreensShowTimesCallback {
        void onLoadScreenShowTimes(ArrayList<SubFilter> screens, ArrayList<SubFilter> showTimes);

    }


}
