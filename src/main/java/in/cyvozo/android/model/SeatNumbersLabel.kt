/*
 * Renders a class and its seats joined by ", ", e.g. "Gold - A1, A2".
 */
package `in`.cyvozo.android.model

internal object SeatNumbersLabel : (SeatNumber) -> String {
    override fun invoke(it: SeatNumber): String {
        return "${it.className} - ${it.seats.joinToString()}"
    }
}
