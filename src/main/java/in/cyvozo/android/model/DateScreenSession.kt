/*
 * Groups a date, a screen and a list of sessions. Equality covers all three, so the private screen
 * still tells two groupings apart.
 */
package `in`.cyvozo.android.model

import java.util.ArrayList

/**
 * Any of the three may be null; null matches only null in equals and adds 0 to the hash.
 */
class DateScreenSession(val date: String?, private val screen: Screen?, val sessions: ArrayList<Sessions>?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateScreenSession) return false

        if (date != other.date) return false
        if (screen != other.screen) return false
        if (sessions != other.sessions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date?.hashCode() ?: 0
        result = 31 * result + (screen?.hashCode() ?: 0)
        result = 31 * result + (sessions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DateScreenSession(date=$date, screen=$screen, sessions=$sessions)"
    }


}
