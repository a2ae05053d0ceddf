/*
 * Pairs a state id with its name, and either field may be null.
 */
package `in`.cyvozo.android.model

data class StateData(
    val id: String?,
    val name: String?
)
