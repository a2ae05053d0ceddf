/*
 * Screen name with its theatre; the id stays private.
 */
package `in`.cyvozo.android.model

data class ScreenData(
    private var id: String?,
    val name: String?,
    val theatre: TheatreData?
)
