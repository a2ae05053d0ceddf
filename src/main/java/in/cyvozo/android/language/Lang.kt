/*
 * Language record: names, codes, font details and its UI text.
 */
package `in`.cyvozo.android.language

data class Lang (
    val name: String,
    val ianaCode: String,
    val isoCode: String,
    val fontFamily:String,
    val fontUrl: String,
    val microCopy: MicroCopy
)
