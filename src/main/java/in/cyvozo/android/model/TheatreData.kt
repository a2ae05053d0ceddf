/*
 * Holds a theatre's area, city and name, which are read-only and start as null.
 */
package `in`.cyvozo.android.model

class TheatreData {
    val area: String? = null
    val city: CityData? = null
    val name: String? = null
}
