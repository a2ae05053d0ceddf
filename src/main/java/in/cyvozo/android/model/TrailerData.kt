/*
 * Holds a trailer's url, title and link, and any of them may be null.
 */
package `in`.cyvozo.android.model

data class TrailerData(
    val url: String?,
    val title: String?,
    val link: String?
)
