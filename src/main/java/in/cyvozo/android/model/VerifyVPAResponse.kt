/*
 * Gson fills the finalised and verified flags from the same-named JSON keys.
 */
package `in`.cyvozo.android.model

import com.google.gson.annotations.SerializedName

data class VerifyVPAResponse(@SerializedName("finalised") val finalised: Boolean, @SerializedName("verified") val verified: Boolean)
