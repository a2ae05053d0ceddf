/*
 * Works out which values of one filter category (theatre, screen, show time, date, time, movie or
 * offer) can still be reached given the selections in the other categories, and finds the session
 * that matches a full selection. findValidTags builds a set of allowed ids for each category,
 * where an empty selection means every value. It then widens the screen and show time sets for
 * parents that have no selected child, and filters the Filter rows on the categories other than
 * the excluded one. getExcludedTags then gathers the distinct values of the excluded field from
 * the rows that remain. findSession works on its own and reads only the MultipleFilter selections.
 */
package `in`.cyvozo.android.data

import `in`.cyvozo.android.model.Filter
import `in`.cyvozo.android.model.FilterDate
import `in`.cyvozo.android.model.Movie
import `in`.cyvozo.android.model.MultipleFilter
import `in`.cyvozo.android.model.Screen
import `in`.cyvozo.android.model.Sessions
import `in`.cyvozo.android.model.ShowTime
import `in`.cyvozo.android.model.Theatre
import `in`.cyvozo.android.model.Time

/**
 * Keeps no state besides TAG, so each call depends only on its arguments.
 */
class FindValidTags {

    private val TAG = "FindValidTags"

    // Find out valid tags that can be shown on the excluded filter
    fun findValidTags(
        mMovies: ArrayList<Movie>,
         mDates: ArrayList<FilterDate>,
         mTheatres: ArrayList<Theatre>,
         mTimes: ArrayList<Time>,
         mScreens: ArrayList<Screen>,
         mAllShowTimes: ArrayList<ShowTime>,
         mFilters: ArrayList<Filter>,
         exclude: String,
         multipleFilter: MultipleFilter): ArrayList<String> {

        // For each filter use the selected values, or every value if nothing is selected
        var moviesInThisFilter =
            if (multipleFilter.screenInstance.selectedFilters.isEmpty()) {
                ArrayList<String>(mScreens.map {
                    it.scheduleID
                })
            } else {
                // Copied into a new ArrayList because screen ids of unnarrowed theatres are
                // appended to it below, and that must not change the screen selection itself.
                ArrayList(multipleFilter.screenInstance.selectedFilters)
            }

        // Copied for the same reason: show times of times with no selected show time are appended
        // to this list below.
        var multipleFilterShowTimeInstance =
            if (multipleFilter.showTimeInstance.selectedFilters.isEmpty()) {
                ArrayList(mAllShowTimes.map {
                    it.id
                })
            } else ArrayList(multipleFilter.showTimeInstance.selectedFilters)

        // Time, movie, theatre and date ids are only read later, so a non-empty selection is used
        // as it is, without a copy.
        var multipleFilterTimeInstance =
            if (multipleFilter.timeInstance.selectedFilters.isEmpty()) {
                mTimes.map {
                    it.id
                }
            } else multipleFilter.timeInstance.selectedFilters

        var multipleFilterMovieInstance =
            if (multipleFilter.movieInstance.selectedFilters.isEmpty()) {
                mMovies.map {
                    it.id
                }
            } else multipleFilter.movieInstance.selectedFilters

        var multipleFilterTheatreInstance =
            if (multipleFilter.theatreInstance.selectedFilters.isEmpty()) {
                mTheatres.map {
                    it.objectID
                }
            } else multipleFilter.theatreInstance.selectedFilters

        var multipleFilterDateInstance =
            if (multipleFilter.dateInstance.selectedFilters.isEmpty()) {
                mDates.map {
                    it.id
                }
            } else multipleFilter.dateInstance.selectedFilters


        // Theatres of the selected screens; theatres without a selected screen get all their screens
        val existingTheatres: List<String> = mScreens
            .filter { multipleFilter.screenInstance.selectedFilters.contains(it.scheduleID) }
            .map { it.theatre.objectID }

        // A theatre counts as narrowed only if one of its screens is selected; every other allowed
        // theatre adds all of its screens. Example: screens S1 and S2 belong to T1, S3 to T2, only
        // S1 is selected and no theatre is: existingTheatres is [T1], so T2 adds S3 and the screen
        // set becomes [S1, S3]. With no screen selected every screen is already present and is
        // added again; the repeats only feed contains checks.
        multipleFilterTheatreInstance
            .filter { !existingTheatres.contains(it) }
            .forEach { theatreID ->
                moviesInThisFilter.addAll(
                    mScreens
                        .filter { it.theatre.objectID == theatreID }
                        .map { screen: Screen -> screen.scheduleID })
            }


        // Times of the selected show times; times without a selected show time get all their show times
        val existingTimes2 = mAllShowTimes
            .filter { multipleFilter.showTimeInstance.selectedFilters.contains(it.id) }
            .map { it.parentId }
        // The same widening one level down: each allowed time with no selected show time adds
        // every show time whose parentId is that time, so show times under other times stay
        // allowed.
        multipleFilterTimeInstance.filter { !existingTimes2.contains(it) }
            .forEach { palash ->
                multipleFilterShowTimeInstance.addAll(mAllShowTimes.filter {
                    it.parentId == palash
                }.map { showTime: ShowTime -> showTime.id })
            }

        //=====================================================================================
        // show time, time , movie, date, offer
        val allMovieInsideTheatre: List<Filter> = when (exclude) {
            "theatre" -> mFilters.filter {
                (multipleFilterMovieInstance.contains(it.movie) && multipleFilterTimeInstance.contains(it.time) && multipleFilterShowTimeInstance.contains(it.showtime) && multipleFilterDateInstance.contains(
                    it.date
                ))
                        || multipleFilter.theatreInstance.selectedFilters.contains(it.theatre)
            }
            "screen" -> mFilters.filter {
                (multipleFilterMovieInstance.contains(it.movie) && multipleFilterTimeInstance.contains(it.time) && multipleFilterDateInstance.contains(
                    it.date
                )
                        && multipleFilterShowTimeInstance.contains(it.showtime)
                        )
                        || multipleFilter.screenInstance.selectedFilters.contains(it.screen)
            }
            "showtime" -> mFilters.filter {
                (multipleFilterMovieInstance.contains(it.movie) && multipleFilterTheatreInstance.contains(it.theatre) && moviesInThisFilter.contains(
                    it.screen
                ) && multipleFilterDateInstance.contains(it.date)
                        )
                        || multipleFilter.showTimeInstance.selectedFilters.contains(it.showtime)
            }

            "date" -> mFilters.filter {
                (multipleFilterMovieInstance.contains(it.movie) && multipleFilterTheatreInstance.contains(it.theatre) && moviesInThisFilter.contains(
                    it.screen
                ) &&
                        multipleFilterTimeInstance.contains(
                            it.time
                        ) && multipleFilterShowTimeInstance.contains(it.showtime)
                        )
                        || multipleFilter.dateInstance.selectedFilters.contains(it.date)
            }

            "time" -> mFilters.filter {
                (multipleFilterMovieInstance.contains(it.movie) && multipleFilterTheatreInstance.contains(it.theatre) && moviesInThisFilter.contains(
                    it.screen
                ) && multipleFilterDateInstance.contains(
                    it.date
                )
                        )
                        || multipleFilter.timeInstance.selectedFilters.contains(it.time)
            }

            "movie" -> mFilters.filter {
                (multipleFilterTheatreInstance.contains(it.theatre) && moviesInThisFilter.contains(
                    it.screen
                ) && multipleFilterTimeInstance.contains(
                    it.time
                ) && multipleFilterDateInstance.contains(it.date)
                        && multipleFilterShowTimeInstance.contains(it.showtime))
                        || multipleFilter.movieInstance.selectedFilters.contains(it.movie)
            }

            "offer" -> mFilters.filter {
                (multipleFilterMovieInstance.contains(it.movie) && multipleFilterTheatreInstance.contains(it.theatre) && moviesInThisFilter.contains(
                    it.screen
                ) && multipleFilterTimeInstance.contains(it.time) && multipleFilterDateInstance.contains(it.date)
                        && multipleFilterShowTimeInstance.contains(it.showtime)
                        )
                        || multipleFilter.offerInstance.selectedFilters.contains(it.offer)
            }

            else -> throw IllegalArgumentException("Unknown filter exception")
        }

        // Each branch of the when above keeps a row if it fits the allowed sets it tests, or if
        // its value in the excluded category is already selected. The tested sets differ: theatre
        // skips screen, screen skips theatre, showtime skips time, time skips show time, and date,
        // movie and offer test all the others. Only the offer branch reads the offer field. An
        // unknown exclude key throws IllegalArgumentException.
        var filterMoviesOFOthers = allMovieInsideTheatre
        // I also need to filter the offers here
        // Unless offers are excluded, only filters with a selected offer are kept
        if (multipleFilter.offerInstance.selectedFilters.isNotEmpty() && exclude != "offer") {
            // Runs after the OR above, so a row kept only because its excluded value is selected
            // is still dropped when its offer is not selected. With no offer selected, every row
            // passes.
            filterMoviesOFOthers =
                filterMoviesOFOthers.filter {
                    multipleFilter.offerInstance.selectedFilters.contains(it.offer)
                }
        }

        //=====================================================================================
        return ArrayList(getExcludedTags(exclude, filterMoviesOFOthers))
    }

    /*
    * Returns the id of the first session matching all selected filters, or an empty string
    * */

    fun findSession(multipleFilter: MultipleFilter, sessions: ArrayList<Sessions>): String {
        // An empty string is returned when no session matches.
        var sessionID = ""
        // A session matches only if each of its six ids is in the matching selection. An empty
        // selection contains nothing, so any category left unselected means no session is found.
        // Offers are not checked, and firstOrNull takes the earliest match in list order.
        val existingId = sessions.firstOrNull {
            multipleFilter.movieInstance.selectedFilters.contains(it.movieID)
                    && multipleFilter.theatreInstance.selectedFilters.contains(it.theatreID)
                    && multipleFilter.screenInstance.selectedFilters.contains(it.screen.scheduleID)
                    && multipleFilter.timeInstance.selectedFilters.contains(it.timeId)
                    && multipleFilter.showTimeInstance.selectedFilters.contains(it.showTimeID)
                    && multipleFilter.dateInstance.selectedFilters.contains(it.dateID)
        }
        if (existingId != null) {
            sessionID = existingId.id
        }
        return sessionID
    }

    /**
     * A key with no branch adds nothing and gives an empty set; findValidTags throws for such keys
     * before it gets here.
     */
    private fun getExcludedTags(
        excludeKey: String,
        getAllThisTheatre: List<Filter>
    ): Set<String> {
        // The HashSet collapses the repeats that come from rows sharing a value. Its iteration
        // order is unspecified, so the list that findValidTags builds from it has no set order.
        val uniqueTags = HashSet<String>()
        for (i in getAllThisTheatre) {
            when (excludeKey) {
                "theatre" -> {
                    uniqueTags.add(i.theatre)
                }
                "screen" -> {
                    uniqueTags.add(i.screen)
                }
                "showtime" -> {
                    uniqueTags.add(i.showtime)
                }
                "date" -> {
                    uniqueTags.add(i.date)
                }
                "time" -> {
                    uniqueTags.add(i.time)
                }
                "movie" -> {
                    uniqueTags.add(i.movie)
                }
                "offer" -> {
                    uniqueTags.add(i.offer)
                }
            }
        }
        return uniqueTags
    }
}
