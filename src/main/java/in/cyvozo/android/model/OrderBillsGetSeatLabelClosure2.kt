package `in`.cyvozo.android.model

internal object OrderBillsGetSeatLabelClosure2 : (SeatNumber) -> String {
    override fun invoke(it: SeatNumber): String {
        return "${it.className} - ${it.seats.joinToString()}"
    }
}
