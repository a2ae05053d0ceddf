/*
 * Holds the user and movie for a notification as a Serializable value.
 */
package `in`.cyvozo.android.model

import java.io.Serializable

data class NotifyData(
    val userObject: User?,
    val movieObject: Movie?
):Serializable
