/*
 * Extension functions that format a Movie's language, certification, release date, running time
 * and rating into display strings. Any missing part becomes an empty string, and getDetails drops
 * those empty parts.
 */
package `in`.cyvozo.android.util

import `in`.cyvozo.android.Constants
import `in`.cyvozo.android.model.Movie
import kotlin.math.floor

fun Movie.getDetails(): String {
    val certification = certification ?: ""
    val releaseDate = this.releaseDate()
    val runningTime = this.runningTime()
    // Empty parts are filtered out, so a movie with no certification and a zero running time shows
    // only language and date, as in "X • date".
    return listOf(this.language, certification, releaseDate, runningTime)
            .asSequence()
            .filterNot { it == "" }
            .joinToString(" • ")
}

fun Movie.runningTime(): String {
    return if (running_time != 0) AndroidUtils.getRunningTime(running_time.toLong()) else ""
}

fun Movie.releaseDate(): String {
    var releaseDate: String = ""
    if (this.release_date != null) {
        val date = this.release_date.split("-".toRegex())
        // Trailing empty segments are dropped first. Thus "2019--" leaves only ["2019"], which is
        // not three parts and so yields "".
        val lastIndexOfNonEmpty = date.indexOfLast { it.isNotEmpty() }
        val releaseDateList = date.take(lastIndexOfNonEmpty + 1)
        releaseDate = if (releaseDateList.size == 3) {
            // For example, "2019-07-05" becomes the seventh entry of Constants.MONTH_LIST followed
            // by " 05 2019".
            Constants.MONTH_LIST[releaseDateList[1].toInt() - 1] + " " + releaseDateList[2] + " " + releaseDateList[0]
        } else {
            ""
        }
    }
    return releaseDate
}

fun Movie.getRating(): String {
    // Rounds down to the nearest half: 3.7 becomes 3.5 and 4 becomes "4.0". A rating of exactly 0
    // shows "-".
    return if (this.rating != 0f) (floor((this.rating * 2).toDouble()).toFloat() / 2).toString() else "-"
}
