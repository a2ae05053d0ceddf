/*
 * Sends a GET to an order's notify path, against a host set on Fuel's shared manager at
 * construction. The listener form runs the suspending form on GlobalScope; callers may await the
 * result directly instead.
 */
package `in`.cyvozo.android.network

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.result.Result

import `in`.cyvozo.android.Constants

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import com.github.kittinunf.fuel.coroutines.awaitStringResponseResult as awaitStringResponse

class AdminApi {

    init {
        // This sets the base path for every request made through the shared FuelManager, not only
        // these.
        FuelManager.instance.apply {
            basePath = Constants.config.loggingHost
        }
    }

    fun notify(orderId: String, notifyListener: NotifyListener) {
        // Not tied to any lifecycle, so the listener is called on a background thread.
        GlobalScope.launch {
            val result = notify(orderId)
            // The listener is told the call finished whether it succeeded or not.
            when (result) {
                is Result.Success -> {
                    notifyListener.success()
                }
                is Result.Failure -> {
                    notifyListener.success()
                }
            }
        }
    }

    suspend fun notify(orderId: String): Result<String, FuelError> {
        val request = "/v1/bookings/${orderId}/notify".httpGet()
        // Takes the Result from the request, response and result triple; HTTP errors arrive as
        // Failure rather than being thrown.
        return request.awaitStringResponse().third
    }

    interface NotifyListener {
        fun success()
    }
}
