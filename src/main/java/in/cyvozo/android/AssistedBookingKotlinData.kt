/*
 * Holds assisted-booking state in one process-wide instance, reached through the companion's
 * lazily built instance; the private constructor stops other code from making more. clearAll sets
 * strings to empty rather than null, empties the collections and lowers two flags, while mode and
 * fromMultipleFilter keep their values.
 */
package `in`.cyvozo.android

import `in`.cyvozo.android.model.MovieResult
import `in`.cyvozo.android.ui.AssistedBookingFormItem

class AssistedBookingKotlinData private constructor() {
    var vpa: String? = null
    var estimate: String? = null
    var upiVpa: String? = null
    var isVPAChecked = false
    var paramToSubmit: MutableMap<AssistedBookingFormItem, ArrayList<String>> = mutableMapOf()
    var savedVPA = ArrayList<String>()
    var shouldRedirect = false
    var fromMultipleFilter = false
    var movieID: String? = null
    var mode: String? = null
    var searchResult = ArrayList<MovieResult>()

    /**
     * With a single instance, writing through instance and through this reaches the same object.
     */
    fun clearAll(){
        instance.vpa = ""
        instance.estimate = ""
        instance.upiVpa = ""
        paramToSubmit.clear()
        instance.savedVPA.clear()
        shouldRedirect = false
        isVPAChecked = false
        instance.movieID = ""
        searchResult.clear()
    }
    companion object {
        val instance: AssistedBookingKotlinData by lazy { InstanceHolder.INSTANCE }
    }
    private object InstanceHolder {
        val INSTANCE = AssistedBookingKotlinData()
    }
}
