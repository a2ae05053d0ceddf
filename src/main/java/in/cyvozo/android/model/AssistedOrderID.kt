/*
 * Holds an order identifier string and whether it is valid.
 */
package `in`.cyvozo.android.model

data class AssistedOrderID(
    val String: String,
    val Valid: Boolean
)
