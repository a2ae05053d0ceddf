/*
 * Groups the show times listed under a single time value.
 */
package `in`.cyvozo.android.model

data class TimeShowTimes(val time: Time, val showTimes: ArrayList<ShowTime>)
