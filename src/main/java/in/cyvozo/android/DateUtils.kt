/*
 * Extension helpers parse session timestamps with parse and compare them with the current clock.
 * They decide whether a session has started and whether food ordering is still open. The suspend
 * canBookFB also fetches the item list from SessionsApi before it checks the cutoff.
 */
package `in`.cyvozo.android

import com.github.kittinunf.result.Result

import `in`.cyvozo.android.model.FilterDate
import `in`.cyvozo.android.model.OrderSession
import `in`.cyvozo.android.model.SessionData
import `in`.cyvozo.android.model.Sessions
import `in`.cyvozo.android.network.SessionsApi

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * This throws ParseException from parse, or NullPointerException when time is null, and is true
 * only once now is strictly after the start.
 */
@Throws(ParseException::class)
fun SessionData.isPassed(): Boolean {
    val today = Calendar.getInstance().time
    return today > parse(time!!)
}

fun Sessions.isPassed(): Boolean {
    val today = Calendar.getInstance().time
    return today > parse(time)
}

fun OrderSession.isPassed(): Boolean {
    val today = Calendar.getInstance().time
    return today > parse(time)
}

fun Sessions.canBookFB(): Boolean {
    return when {
        // A null foodBeverage and a false flag both give false.
        foodBeverage?.isCan_book_fb == true -> {
            val sessionTime = Calendar.getInstance()
            sessionTime.time = parse(time)
            // The cutoff is the start moved back by closing_time minutes, so "30" with an 18:00
            // start gives 17:30. A null closing_time leaves the cutoff at the start, and a
            // non-numeric value throws NumberFormatException.
            sessionTime.add(Calendar.MINUTE, (foodBeverage?.closing_time?.toInt() ?: 0) * -1)
            Calendar.getInstance().time < sessionTime.time
        }
        else -> return false
    }
}

fun OrderSession.canBookFB(): Boolean {
    return when {
        food_and_beverage.isCan_book_fb -> {
            val sessionTime = Calendar.getInstance()
            sessionTime.time = parse(time)
            sessionTime.add(Calendar.MINUTE, (food_and_beverage.closing_time?.toInt() ?: 0) * -1)
            Calendar.getInstance().time < sessionTime.time
        }
        else -> return false
    }
}

// Food can be booked only if the session offers items and the ordering window before the show is still open
suspend fun canBookFB(data: SessionData): Boolean = when (data.food_and_beverage!!.can_book_fb) {
    true -> {
        when (val it = SessionsApi.getFBItems(data.id!!)) {
            is Result.Success -> {
                // The flag can be set with no items, and that still gives false.
                if (it.value.isEmpty()) {
                    false
                } else {
                    val sessionTime = Calendar.getInstance()
                    sessionTime.time = parse(data.time!!)
                    sessionTime.add(Calendar.MINUTE, (data.food_and_beverage!!.closing_time?.toInt()
                        ?: 0) * -1)
                    Calendar.getInstance().time < sessionTime.time
                }
            }
            is Result.Failure -> {
                // A failed fetch means not bookable, and the error is not rethrown.
                false
            }
        }

    }
    false -> false
}

// Rewrites the trailing zone into a "GMT" form that the "z" pattern letter accepts
@Throws(ParseException::class)
fun parse(date: String): Date {
    val pattern = "yyyy-MM-dd'T'HH:mm:ssz"
    val dateStringToParse = when {
        // A trailing "Z" becomes "GMT-00:00".
        date.endsWith("Z") -> date.substring(0, date.length - 1) + "GMT-00:00"
        else -> {
            // The last 10 characters are dropped and the last 6 are kept as the offset, so
            // "+05:30" becomes "GMT+05:30".
            val base = date.substring(0, date.length - 10)
            val zone: String = date.substring(date.length - 6, date.length)
            "${base}GMT$zone"
        }
    }
    val cal = Calendar.getInstance()
    return SimpleDateFormat(pattern).parse(dateStringToParse)
}

/**
 * Returns a new list in the original order, holding only the filter dates that match some
 * session's date.
 */
fun java.util.ArrayList<FilterDate>.validateDate(sessionList: java.util.ArrayList<Sessions>): java.util.ArrayList<FilterDate> =
    java.util.ArrayList(this.filter { date -> sessionList.any { it.date == date.date } })
