/*
 * Resolves the device's city from a location web service and matches it against the repository's
 * list of cities. Each public method launches a coroutine on the main dispatcher, awaits the
 * location request, loads the cities and then reports to a listener. findCityAndSet switches the
 * app to the matched city, while checkCity only compares the located city with the current one.
 * Both match the service's city value against each city's url or id.
 */
package `in`.cyvozo.android.network

import android.content.Context

import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.httpGet
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import `in`.cyvozo.android.Injection
import `in`.cyvozo.android.data.JtCitiesDataSource
import `in`.cyvozo.android.jtutils.CityUtils
import `in`.cyvozo.android.model.CityState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import com.github.kittinunf.fuel.coroutines.awaitObjectResult

class LocationApi {

    /**
     * Sets the base path on the shared FuelManager singleton, so creating any LocationApi changes
     * it for every later request made through that instance.
     */
    init {
        FuelManager.instance.basePath = "https://geo.example/v1"
    }

    /**
     * Receives the outcome of findCityAndSet. success means the city was changed. error means no
     * city matched or the change reported no reload. maintenanceMode means the location request
     * failed or no cities were available.
     */
    interface LocationListener {
        fun success()
        fun error()
        fun maintenanceMode()
    }

    /**
     * Receives the outcome of checkCity. same means the located city is already current, and
     * changed carries the matched city's url. error means a failed request or no match.
     * maintenanceMode means no cities were available.
     */
    interface LocationCheckListener {
        fun same()
        fun changed(city: String?)
        fun error()
        fun maintenanceMode()
    }

    /**
     * Body of the location response; Gson fills city from the "city" key and leaves it null when
     * that key is absent.
     */
    class LocationData {
        @SerializedName("city")
        val city: String? = null

        internal class Deserializer : ResponseDeserializable<LocationData> {
            override fun deserialize(content: String): LocationData =
                    Gson().fromJson(content, LocationData::class.java)
        }
    }

    fun findCityAndSet(context: Context, locationListener: LocationListener) {
        // Uses the main dispatcher so listener calls made directly in this block run on the main
        // thread, and getLocation suspends instead of blocking it.
        GlobalScope.launch(Dispatchers.Main) {
            val result = getLocation()
            when (result) {
                is com.github.kittinunf.result.Result.Success -> {
                    val data = result.get()
                    Injection.provideCitiesRepository(context)
                        .getCities(object : JtCitiesDataSource.LoadCitiesCallback {
                            override fun onCitiesNotAvailable() {
                                locationListener.maintenanceMode()
                            }

                            override fun onCitiesLoaded(cityStates: ArrayList<CityState>) {
                                // An empty list is reported like unavailable cities rather than as
                                // a failed match.
                                if (cityStates.size == 0) {
                                    locationListener.maintenanceMode()
                                } else {
                                    // The location service may report the city by url or by id
                                    val state = cityStates.find {
                                        it.city.url == data.city || it.city.id == data.city
                                    }
                                    // find takes the first match. For example, a located value "x"
                                    // that equals a state's city.id yields that state's cityUrl.
                                    // No match, or a null cityUrl, ends in error.
                                    val cityUrl = state?.cityUrl
                                    if (cityUrl == null) {
                                        locationListener.error()
                                        return
                                    }
                                    CityUtils.changeCity(context, cityUrl,
                                        object : CityUtils.ChangeCity {
                                            // Only a reload counts as success; false is reported
                                            // as error.
                                            override fun onChangedCity(shouldReload: Boolean) {
                                                if (shouldReload) {
                                                    locationListener.success()
                                                }
                                                else {
                                                    locationListener.error()
                                                }
                                            }
                                        })
                                }
                            }
                        })
                }
                is com.github.kittinunf.result.Result.Failure -> {
                    // Here a failed location request counts as maintenance, whereas checkCity
                    // reports it as error.
                    val ex = result.getException()
                    locationListener.maintenanceMode()
                }
            }
        }
    }

    fun checkCity(context: Context, locationCheckListener: LocationCheckListener) {
        GlobalScope.launch(Dispatchers.Main) {
            val result = getLocation()
            when (result) {
                is com.github.kittinunf.result.Result.Success -> {
                    val data = result.get()

                    Injection.provideCitiesRepository(context)
                        .getCities(object : JtCitiesDataSource.LoadCitiesCallback {
                            override fun onCitiesNotAvailable() {
                                locationCheckListener.maintenanceMode()
                            }

                            override fun onCitiesLoaded(cityStates: ArrayList<CityState>) {
                                val state = cityStates.find {
                                    it.city.url == data.city || it.city.id == data.city
                                }
                                val cityUrl = state?.cityUrl
                                if (cityStates.size == 0) {
                                    locationCheckListener.maintenanceMode()
                                } else {
                                    // This check runs before the lookup result is used, so same
                                    // wins even when no list entry matches. For example, a current
                                    // cityId of "x" and a located value of "x" give same.
                                    if (CityUtils.getCurrentCity(context).cityUrl == data.city
                                        || CityUtils.getCurrentCity(context).cityId == data.city) {
                                        locationCheckListener.same()
                                    }
                                    else if( cityUrl == null) {
                                        locationCheckListener.error()
                                    } else {
                                        locationCheckListener.changed(cityUrl)
                                    }
                                }
                            }
                        })
                }
                is com.github.kittinunf.result.Result.Failure -> {
                    val ex = result.getException()
                    locationCheckListener.error()
                }
            }
        }
    }

    /**
     * Awaits a GET through Fuel and parses the body into LocationData, returning a Result that
     * holds either the data or a FuelError instead of throwing.
     */
    private suspend fun getLocation() =
            "".httpGet().awaitObjectResult(LocationData.Deserializer())
}
