/*
 * Presenter for a show-listing screen that keeps a filter, the loaded dates and screens, and
 * drives a view. start() runs a chained fetch: dates, then screens for those dates, then sessions
 * for the chosen dates, and finally builds cards where each date header is followed by its screens
 * and their sessions. mIsDirty and mIsFetching gate start(), so a reload runs only after a filter
 * change and never while another chain is running. dateSelected is shared by fetchDates,
 * fetchSessions, dateChanged, populateView and buildList, and it decides which dates get cards.
 * The FAB handlers update filter selections and call start(), or they navigate away.
 */
package in.cyvozo.android.home;

import in.cyvozo.android.DateUtilsKt;
import in.cyvozo.android.R;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.jtutils.JtUtils;
import in.cyvozo.android.model.DateScreenSession;
import in.cyvozo.android.model.FilterDate;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MovieScheduleApi;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.model.Screen;
import in.cyvozo.android.model.Sessions;
import in.cyvozo.android.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ShowsPresenter implements ShowsContract.Presenter {

    private MultipleFilter currentFilter;
    /**
     * Ids of the chosen dates. An empty list makes buildList show every date, and fetchSessions
     * fills it with the first loaded date when it is empty.
     */
    private ArrayList<String> dateSelected = new ArrayList<>();
    private ArrayList<FilterDate> datesArrayList = new ArrayList<>();
    private ArrayList<Screen> screensArrayList = new ArrayList<>();
    /**
     * Starts true so that the first start() fetches. Only a fully successful chain in start() sets
     * it back to false.
     */
    private boolean mIsDirty = true;
    /**
     * Set while a start() chain is running, so repeated calls to start() do not launch overlapping
     * fetches.
     */
    private boolean mIsFetching = false;
    private ShowsContract.View mView;
    private JtMovieDataSource jtMovieDataSource;
    private MovieScheduleApi movieScheduleApi;

    public ShowsPresenter(JtMovieDataSource jtMovieDataSource, MultipleFilter currentFilter, ShowsContract.View showsView, MovieScheduleApi movieScheduleApi) {
        setCurrentFilter(currentFilter);
        mView = showsView;
        this.jtMovieDataSource = jtMovieDataSource;
        this.movieScheduleApi = movieScheduleApi;
    }

    public void setCurrentFilter(MultipleFilter currentFilter) {
        this.currentFilter = currentFilter;
    }

    @Override
    public MultipleFilter getCurrentFilter() {
        return currentFilter;
    }

    public void clearFilters() {
        currentFilter.clearFilters();
    }

    /**
     * FAB OPTIONS
     **/

    @Override
    public void fabMovieChanged(ArrayList<String> selected) {
        // True only for exactly one id. One selected movie loads that movie and opens it with the
        // current filter; zero ids or two or more ids go home instead.
        if(!selected.isEmpty() && selected.size() <= 1) {
            String movieId = selected.get(0);
            jtMovieDataSource.getMovie(movieId, new JtMovieDataSource.LoadMovieCallback() {
                @Override
                public void onMovieLoaded(Movie movie) {
                    JtUtils.checkNotNull(movie);
                    // The view may no longer be active, so navigation is skipped in that case.
                    if(!mView.isActive()) {
                        return;
                    }
                    mView.takeToMovie(movie, getCurrentFilter());
                }

                @Override
                public void onMovieNotFound() {
                    mView.toast(R.string.default_error);
                }
            });
            return;
        }
        mView.takeToHome();
    }

    @Override
    public void fabOfferChanged(ArrayList<String> filter) {
        getCurrentFilter().getOfferInstance().setSelectedFilters(filter);
        // Marking the presenter dirty lets the start() guard pass, so the new offer selection is
        // refetched.
        mIsDirty = true;
        start();
    }

    @Override
    public void fabTheatreChanged(ArrayList<String> theatres, ArrayList<String> screens) {
        getCurrentFilter().getTheatreInstance().setSelectedFilters(theatres);
        getCurrentFilter().getScreenInstance().setSelectedFilters(screens);
        mIsDirty = true;
        start();
    }

    @Override
    public void fabTimeChanged(ArrayList<String> sessions, ArrayList<String> times) {
        getCurrentFilter().getShowTimeInstance().setSelectedFilters(times);
        getCurrentFilter().getTimeInstance().setSelectedFilters(sessions);
        mIsDirty = true;
        start();
    }

    @Override
    public void fabDateChanged(ArrayList<String> filter) {
        getCurrentFilter().getDateInstance().setSelectedFilters(filter);
        // After this line the field refers to the caller's list, so any later clear or add on
        // dateSelected acts on that same list object.
        dateSelected = filter;
        mIsDirty = true;
        start();
    }

    @Override
    public void fabCleared() {
        // This clears the filter and the date highlight flags but does not refetch, because the
        // view goes home right away.
        clearFilters();
        for(FilterDate date : datesArrayList) {
            date.setSelected(false);
        }
        mView.takeToHome();
    }

    @Override
    public void start() {
        // A null movieScheduleApi skips loading entirely, because every later fetch reads sessions
        // from it.
        if(mIsDirty && !mIsFetching && movieScheduleApi != null) {
            mIsFetching = true;
            mView.showLoader();
            fetchDates(new ShowsContract.FetchSessionDateCallback() {
                @Override
                public void onDateFetched(ArrayList<FilterDate> filterDates) {
                    // datesArrayList was just replaced by fetchDates, and here it is run through
                    // validateDate against the API's sessions. fetchScreens below still receives
                    // the list exactly as it was loaded.
                    datesArrayList = DateUtilsKt.validateDate(datesArrayList, movieScheduleApi.getSessionsArrayList());
                    fetchScreens(filterDates, new ShowsContract.FetchScreenCallback() {
                        @Override
                        public void onScreensFetched(final ArrayList<Screen> arrayListScreen) {
                            screensArrayList = arrayListScreen;
                            fetchSessions(new ShowsContract.FetchSessionsCallback() {
                                @Override
                                public void onSessionsFetched(ArrayList<Sessions> arrayListSessions) {
                                    // buildList draws cards from the fetched screens and sessions.
                                    // populateView then syncs the date flags and runs a second
                                    // session fetch, which rebuilds the cards from
                                    // screensArrayList.
                                    buildList(arrayListScreen, arrayListSessions);
                                    populateView();
                                    mView.hideLoader();
                                    mView.setUpDateView(datesArrayList);
                                    mView.addFab();
                                    mIsDirty = false;
                                    mIsFetching = false;
                                }

                                @Override
                                public void noSessionsFound() {
                                    // Each failure branch clears mIsFetching but leaves mIsDirty
                                    // true, so the next start() tries again.
                                    mIsDirty = true;
                                    mIsFetching = false;
                                    mView.hideLoader();
                                    mView.invalidFilterType();
                                }
                            });
                        }

                        @Override
                        public void noScreensFound() {
                            mIsDirty = true;
                            mIsFetching = false;
                            mView.hideLoader();
                            mView.invalidFilterType();
                        }
                    });
                }

                @Override
                public void noDatesAvailable() {
                    mIsDirty = true;
                    mIsFetching = false;
                    mView.hideLoader();
                    mView.invalidFilterType();
                }
            });
        }
    }

    /**
     * Removes duplicate screens using equals. Then, for each selected date (or for every date when
     * dateSelected is empty), it adds a header entry followed by one entry per screen that has
     * sessions on that date. Example: the header makes the list size 1 and index 1. Screen A with
     * two sessions raises the size to 2 and the header stays. If no screen matches, the size stays
     * at 1, which equals index, so the header is removed.
     */
    private void buildList(ArrayList<Screen> arrayListScreen, ArrayList<Sessions> arrayListSessions) {
        ArrayList<Screen> screenArrayList = new ArrayList<>();
        for(Screen screen : arrayListScreen) {
            if(!screenArrayList.contains(screen)) {
                screenArrayList.add(screen);
            }
        }
        ArrayList<DateScreenSession> dateScreenSessionArrayList = new ArrayList<>();
        for(FilterDate filterDate : datesArrayList) {
            if(filterDate.isSelected() || dateSelected.isEmpty()) {
                DateScreenSession dateScreenSessionDate = new DateScreenSession(buildDateString(filterDate), null, null);
                dateScreenSessionArrayList.add(dateScreenSessionDate);

                // This is the list size right after the header was added. An unchanged size after
                // the screen loop means no screen had sessions on this date.
                int index  = dateScreenSessionArrayList.size();
                for(Screen screen : screenArrayList) {
                    ArrayList<Sessions> sessionsArrayList = getSessionsFor(filterDate.getId(), screen.getScheduleID(), arrayListSessions);
                    if(sessionsArrayList != null && sessionsArrayList.size() > 0) {
                        DateScreenSession dateScreenSession = new DateScreenSession(null, screen, sessionsArrayList);
                        dateScreenSessionArrayList.add(dateScreenSession);
                    }
                }
                // Drop the date header when no screen has sessions on that date
                if(index == dateScreenSessionArrayList.size()) {
                    dateScreenSessionArrayList.remove(dateScreenSessionDate);
                }
            }
        }
        mView.showCards(dateScreenSessionArrayList);
    }

    /**
     * Linear scan that keeps, in the original order, the sessions whose screen schedule id and
     * date id both match. buildList calls it once per date-screen pair, so the total work grows
     * with dates times screens times sessions.
     */
    private ArrayList<Sessions> getSessionsFor(String dateId, String scheduleId, ArrayList<Sessions> list) {
        ArrayList<Sessions> sessionsArrayList = new ArrayList<>();
        for(Sessions sessions : list) {
            if(sessions.getScreen().getScheduleID().equals(scheduleId) && sessions.getDateID().equals(dateId)) {
                sessionsArrayList.add(sessions);
            }
        }
        return sessionsArrayList;
    }

    /**
     * position indexes datesArrayList, and an index outside it throws. Tapping a date that is
     * already selected does nothing. Otherwise the selection becomes that single date, it is
     * written to the filter, and the cards are reloaded.
     */
    @Override
    public void dateChanged(int position) {
        if(!dateSelected.contains(datesArrayList.get(position).getId())) {
            dateSelected.clear();
            dateSelected.add(datesArrayList.get(position).getId());

            getCurrentFilter().addFilter("date", dateSelected);
            populateView();
        }
    }

    private void populateView() {
        // Syncs each date's selected flag with dateSelected, so buildList's isSelected check and
        // the date view match the current choice.
        for(FilterDate filterDate : datesArrayList) {
            if(dateSelected.contains(filterDate.getId())) {
                filterDate.setSelected(true);
            } else {
                filterDate.setSelected(false);
            }
        }
        fetchSessions(new ShowsContract.FetchSessionsCallback() {
            @Override
            public void onSessionsFetched(ArrayList<Sessions> arrayListSessions) {
                buildList(screensArrayList, arrayListSessions);
                mView.addFab();

            }

            @Override
            public void noSessionsFound() {
                LogUtils.LOGE("ShowsPresenter", "No sessions found");
                // An empty card list replaces any earlier cards, so none for the previous date
                // remain.
                mView.showCards(new ArrayList<DateScreenSession>());
            }
        });
        mView.setUpDateView(datesArrayList);
    }

    /**
     * On a non-empty result this replaces datesArrayList and reloads dateSelected from the
     * filter's date selections before calling back. On an empty result with a non-empty filter,
     * the view gets invalidFilterType here, and start()'s noDatesAvailable branch sends it again.
     */
    public void fetchDates(final ShowsContract.FetchSessionDateCallback callback) {
        getCurrentFilter().getValidDates(new JtMovieDataSource.LoadDatesCallback() {
            @Override
            public void onDatesLoaded(ArrayList<FilterDate> arrayListFilterDates) {
                if(!arrayListFilterDates.isEmpty()) {
                    datesArrayList = arrayListFilterDates;
                    dateSelected.clear();
                    dateSelected.addAll(getCurrentFilter().getDateInstance().getSelectedFilters());
                    callback.onDateFetched(arrayListFilterDates);
                } else {
                    if(!getCurrentFilter().isFilterEmpty()) {
                        mView.invalidFilterType();
                    }
                    callback.noDatesAvailable();
                }
            }

            @Override
            public void onDatesNotAvailable() {
                LogUtils.LOGE("ShowsPresenter", "Dates for current filters not available");
                callback.noDatesAvailable();
            }

        });
    }

    public void fetchSessions(final ShowsContract.FetchSessionsCallback callback) {
        ArrayList<String> filters = new ArrayList<>();
        // If no date is chosen, the first loaded date becomes the default and is written to
        // dateSelected and to the filter. Otherwise the current selection is passed, and that
        // selection can be empty when no dates are loaded.
        if(dateSelected.isEmpty() && !datesArrayList.isEmpty()) {
            filters.add(datesArrayList.get(0).getId());
            dateSelected.add(datesArrayList.get(0).getId());
            currentFilter.addFilter("date", datesArrayList.get(0).getId());
        } else {
            filters.clear();
            filters.addAll(dateSelected);
            currentFilter.addFilter("date", dateSelected);
        }
        getCurrentFilter().getValidSessions(filters, movieScheduleApi.getSessionsArrayList(), new JtMovieDataSource.LoadSessionsCallBack() {
            @Override
            public void onSessionsFound(ArrayList<Sessions> sessionsList) {
                // An empty session list is reported the same way as sessions not found.
                if(sessionsList.isEmpty()) {
                    callback.noSessionsFound();
                } else {
                    callback.onSessionsFetched(sessionsList);
                }
            }

            @Override
            public void onSessionsNotFound() {
                callback.noSessionsFound();
            }
        });
    }

    public void fetchScreens(ArrayList<FilterDate> dates, final ShowsContract.FetchScreenCallback callback) {
        ArrayList<String> dateFilters = new ArrayList<>();
        for(FilterDate date : dates) {
            dateFilters.add(date.getId());
        }

        getCurrentFilter().getValidScreens(dateFilters, movieScheduleApi.getSessionsArrayList(), new JtMovieDataSource.LoadScreensCallback() {
            @Override
            public void onScreensLoaded(ArrayList<Screen> arrayListScreens) {
                if(arrayListScreens.isEmpty()) {
                    callback.noScreensFound();
                } else {
                    // Duplicate screens are removed before sorting, so each screen appears only
                    // once in the result.
                    ArrayList<Screen> screenArrayList = new ArrayList<>();
                    for(Screen screen : arrayListScreens) {
                        if(!screenArrayList.contains(screen)) {
                            screenArrayList.add(screen);
                        }
                    }
                    // Collections.sort is stable, so sorting by screen name first and by theatre
                    // name second gives theatre order, then name order within a theatre. Example:
                    // [T2/S1, T1/S2, T1/S1] becomes [T2/S1, T1/S1, T1/S2] and then [T1/S1, T1/S2,
                    // T2/S1].
                    sortScreensName(screenArrayList);
                    sortScreens(screenArrayList);
                    callback.onScreensFetched(screenArrayList);
                }
            }

            @Override
            public void onScreensNotAvailable() {
                callback.noScreensFound();
            }
        });
    }

    /**
     * Keeps only the movie from the schedule API in the filter, then marks the presenter dirty and
     * reloads through start().
     */
    @Override
    public void clearFiltersExceptMovie() {
        getCurrentFilter().clearFilters();
        getCurrentFilter().getMovieInstance().addSelectedFilter(movieScheduleApi.getMovie().getId());
        mIsDirty = true;
        start();
    }

    /**
     * For weekday W, day D, month M and year Y this gives "W, D M Y".
     */
    private String buildDateString(FilterDate date) {
        return date.getWeekday() + ", " + date.getDay() + " " + date.getMonth() + " " + date.getYear();
    }

    private void sortScreens(ArrayList<Screen> screenArrayList) {
        Collections.sort(screenArrayList, new Comparator<Screen>() {
            public int compare(Screen o1, Screen o2) {
                // Null screens and screens without a theatre sort to the end, and two such screens
                // compare as equal. All other screens compare by theatre name, ignoring case.
                if ((o1 == null && o2 == null)
                        || (o1 != null && o1.getTheatre() == null && o2 != null && o2.getTheatre() == null)) {
                    return 0;
                }
                if (o1 == null || o1.getTheatre() == null) {
                    return 1;
                }
                if (o2 == null || o2.getTheatre() == null) {
                    return -1;
                }
                return o1.getTheatre().getName().compareToIgnoreCase(o2.getTheatre().getName());
            }
        });
    }

    private void sortScreensName(ArrayList<Screen> screenArrayList) {
        Collections.sort(screenArrayList, new Comparator<Screen>() {
            public int compare(Screen o1, Screen o2) {
                // Null screens and screens without a name sort to the end, and two such screens
                // compare as equal. All other screens compare by name, ignoring case.
                if ((o1 == null && o2 == null)
                        || (o1 != null && o1.getName() == null && o2 != null && o2.getName() == null)) {
                    return 0;
                }
                if (o1 == null || o1.getName() == null) {
                    return 1;
                }
                if (o2 == null || o2.getName() == null) {
                    return -1;
                }
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });
    }
}
