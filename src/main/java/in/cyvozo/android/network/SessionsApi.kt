/*
 * Fetches session data over HTTP with Fuel: a session's seat layout from the datapax host, and its
 * food and beverage items from the manager host. Both fetches are suspend functions that return a
 * Result. getFBItems also has a callback form, which runs the suspend fetch in GlobalScope and
 * reports to a PurchaseManagerApi.FBItemListener.
 */
package `in`.cyvozo.android.network

import android.util.Log

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.result.Result
import com.google.gson.GsonBuilder

import `in`.cyvozo.android.Constants
import `in`.cyvozo.android.model.Food
import `in`.cyvozo.android.model.LayoutResponseData
import `in`.cyvozo.android.util.LogUtils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import com.github.kittinunf.fuel.coroutines.awaitObjectResult
import com.github.kittinunf.fuel.coroutines.awaitStringResponseResult as awaitStringResponse

object SessionsApi {

    suspend fun getSession(session: String): com.github.kittinunf.result.Result<LayoutResponseData, FuelError> {
        // For session "123" the path is sessions.123.v1.json under the configured datapax host.
        val url = "${Constants.config.datapaxHost}/sessions.$session.v1.json"
        return url.httpGet().awaitObjectResult(LayoutResponseData.Deserializer())
    }

    fun getFBItems(sessionId: String, fbItemListener: PurchaseManagerApi.FBItemListener) {

        // GlobalScope.launch with no dispatcher runs on Dispatchers.Default, so the listener is
        // called off the main thread and the job is not tied to any lifecycle.
        GlobalScope.launch {
            when (val result = getFBItems(sessionId)) {
                is Result.Success -> {
                    fbItemListener.fetchedFBItems(result.get())
                }
                is Result.Failure -> {
                    LogUtils.LOGE("PurchaseManagerApi", "Error : ${result.error}")
                    fbItemListener.noFBItems()
                }
            }
        }
    }

    suspend fun getFBItems(session: String): Result<Array<Food>, Exception> {

        val url = "${Constants.config.managerHost}/fb/items/list?session=$session&channel=${Constants.config.salesChannel}&platform=ANDROID"

        val request = url.httpGet()

        val gson = GsonBuilder().create()

        // A missing or unparsable response ends up as a failure result
        return try {
            val response = request.awaitStringResponse()
            val responseData = response.third.component1()
            // Gson returns null for an empty body, and Result.of turns a null value into a
            // failure.
            Result.of(gson.fromJson(responseData, Array<Food>::class.java))
        } catch (exception: Exception) {
            Log.e("SessionsApi", "message " + exception.message)
            Result.of(null)
        }
    }
}
