/*
 * Describes a metro area: id, name, url and its state.
 */
package `in`.cyvozo.android.model

data class MetroAreaData(
    private val id: String? = null,
    private val name: String? = null,
    private val url: String? = null,
    private val state: StateData? = null
)
