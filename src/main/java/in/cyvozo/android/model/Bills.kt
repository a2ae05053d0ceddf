/*
 * Bill total with block codes and its breakup entries.
 */
package `in`.cyvozo.android.model

data class Bills(
        val blockCode: String?,
        val boBlockCode: String?,
        val breakups: List<Breakup>?,
        val total: Double
)
