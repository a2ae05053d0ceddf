/*
 * Extension helpers that summarise a list of sessions: all their experience tags merged, plus an
 * "F&B" tag when some session can book food and beverage.
 */
package `in`.cyvozo.android.jtutils

import `in`.cyvozo.android.model.FoodBeverage
import `in`.cyvozo.android.model.Sessions

fun ArrayList<Sessions>.getExperiences(): List<String> {
    var strExperiences: ArrayList<String> = ArrayList()
    for (session in this) {
        strExperiences.addAll(session.experiences)
    }
    if (getFB()) {
        strExperiences.add("F&B")
    }
    // distinct keeps first-seen order and drops tags repeated across sessions.
    return strExperiences.distinct()
}


/**
 * True only when some session has a non-null foodBeverage whose isCan_book_fb is not false; an
 * empty list gives false.
 */
fun ArrayList<Sessions>.getFB(): Boolean {
    if (this.isNotEmpty()) {
        val filteredList = this.filter { it.foodBeverage != null }
        if (filteredList.isEmpty()) {
            return false
        }

        if (filteredList.all { it.foodBeverage?.isCan_book_fb == false }) {
            return false
        }
    } else {
        return false
    }
    return true
}
