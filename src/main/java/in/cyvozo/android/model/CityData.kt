/*
 * Describes a city by id, name, url, state, metro area, a popular flag and a list of lookup
 * strings. equals and hashCode use all seven fields, so instances can serve as set members or map
 * keys.
 */
package `in`.cyvozo.android.model

import java.util.ArrayList

class CityData {
    private val id: String? = null
    val name: String? = null
    private val url: String? = null
    private val state: StateData? = null
    private val metroArea: MetroAreaData? = null
    private val popular: Boolean = false
    private val lookups: ArrayList<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CityData) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (url != other.url) return false
        if (state != other.state) return false
        if (metroArea != other.metroArea) return false
        if (popular != other.popular) return false
        if (lookups != other.lookups) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (metroArea?.hashCode() ?: 0)
        // The flag adds 1 or 0. With every other field null and popular true, the hash stays 0
        // through metroArea, becomes 1 here and ends as 31 after lookups.
        result = 31 * result + (if (popular) 1 else 0)
        result = 31 * result + (lookups?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CityData(id=$id, name=$name, url=$url, state=$state, metroArea=$metroArea, popular=$popular, lookups=$lookups)"
    }
}
