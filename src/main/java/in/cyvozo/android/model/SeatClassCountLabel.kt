/*
 * Renders a seat class as its name and quantity, e.g. "Gold x 2".
 */
package `in`.cyvozo.android.model

internal object SeatClassCountLabel : (SeatClass) -> String {
    override fun invoke(it: SeatClass): String {
        return "${it.name} x ${it.qty}"
    }
}
