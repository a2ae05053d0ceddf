/*
 * Records context for a failed Retrofit call as Crashlytics custom keys: HTTP status, error body,
 * request URL, calling class and method, selected filters and the current session. This method
 * only sets the keys; Crashlytics attaches them to the reports it sends later.
 */
package `in`.cyvozo.android.util

import com.crashlytics.android.Crashlytics

import `in`.cyvozo.android.Constants
import `in`.cyvozo.android.model.MultipleFilter

import java.io.IOException

import retrofit2.Response

class ErrorUtils {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun handleRetrofitError(response: Response<*>?, callingClass: String, sourceMethod: String, filter: MultipleFilter? = null) {
            response?.let {
                Crashlytics.setInt("status", it.code())
                try {
                    // Reading errorBody() can throw IOException; it is printed and the response
                    // key is skipped.
                    Crashlytics.setString("response", it.errorBody()?.string())
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // The safe calls give a null URL when response is null.
            Crashlytics.setString("url", response?.raw()?.request()?.url()?.toString())
            Crashlytics.setString("class", callingClass)
            Crashlytics.setString("method", sourceMethod)
            filter?.let { multipleFilter ->
                for (parentFilter in multipleFilter.parentFilters) {
                    var values: String? = null
                    for (selectedFilter in parentFilter.selectedFilters) {
                        // Joins each parent filter's selections with commas, so "a" and "b" become
                        // "a,b"; a parent with no selections sets no key.
                        values = if (values == null) selectedFilter else "$values,$selectedFilter"
                    }
                    values?.let { Crashlytics.setString(parentFilter.type, it) }
                }
            }
            // Skipped when no session is selected.
            Constants.session_selected?.let {
                Crashlytics.setString("session", it)
            }
        }
    }
}
