/*
 * Describes a movie as nullable or defaulted properties, mostly private; name, language,
 * certification, poster and running_time are public.
 */
package `in`.cyvozo.android.model

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor. Gson can
 * then create the object, and any field absent from the JSON keeps its default, such as 0 or
 * false.
 */
data class MovieData(
    private val index: Int = 0,
    private val id: String? = null,
    val name: String? = null,
    private val url: String? = null,
    val language: String? = null,
    val certification: String? = null,
    val poster: String? = null,
    private val coming_poster: String? = null,
    private val synopsis: String? = null,
    private val rating: Float = 0f,
    private val trailer: TrailerData? = null,
    private val crew: ArrayList<Any>? = null,
    private val cast: ArrayList<Any>? = null,
    private val genre: ArrayList<String>? = null,
    private val moviebuff_url: String? = null,
    val running_time: Int = 0,
    private val release_date: String? = null,
    private val isBookingOpen: Boolean = false,
    private val isAssistedBooking: Boolean = false,
    private val tags: Map<String,Boolean>? = null,
    private val urls: Map<String,Boolean>? = null,
    private val filterTags : ArrayList<Any>? = null
)
