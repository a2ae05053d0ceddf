/*
 * Gson fills status and redirectUrl from the same-named JSON keys of the eligibility reply.
 */
package `in`.cyvozo.android.model

import com.google.gson.annotations.SerializedName

data class TransactionEligiblityResponse(@SerializedName("status") val status: Boolean, @SerializedName("redirectUrl") val redirectUrl: String)
