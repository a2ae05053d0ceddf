/*
 * Holds one price breakdown for a seat. It carries a seat class and seat id, three line-item lists
 * (booking charges, offers and price card) each with its own id, and a total. Equality, hashing
 * and the text form use all nine fields, including the private ones.
 */
package `in`.cyvozo.android.model

class Breakup {
    private val bookingChargeId: String? = null
    val bookingChargeLineItems: List<BookingChargeLineItem>? = null
    private val offerID: String? = null
    val offerLineItems: List<LineItems>? = null
    private val priceCardId: String? = null
    val priceCardLineItems: List<PriceCardLineItem>? = null
    val seatClass: String? = null
    val seatId: String? = null
    private val total: Double = 0.toDouble()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Breakup) return false

        if (bookingChargeId != other.bookingChargeId) return false
        // List equality compares item by item and depends on order, so the same items in another
        // order make two breakdowns unequal.
        if (bookingChargeLineItems != other.bookingChargeLineItems) return false
        if (offerID != other.offerID) return false
        if (offerLineItems != other.offerLineItems) return false
        if (priceCardId != other.priceCardId) return false
        if (priceCardLineItems != other.priceCardLineItems) return false
        if (seatClass != other.seatClass) return false
        if (seatId != other.seatId) return false
        // compareTo uses a total order, so 0.0 and -0.0 differ and NaN equals NaN; this matches
        // Double.hashCode below.
        if (total.compareTo(other.total) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bookingChargeId?.hashCode() ?: 0
        result = 31 * result + (bookingChargeLineItems?.hashCode() ?: 0)
        result = 31 * result + (offerID?.hashCode() ?: 0)
        result = 31 * result + (offerLineItems?.hashCode() ?: 0)
        result = 31 * result + (priceCardId?.hashCode() ?: 0)
        result = 31 * result + (priceCardLineItems?.hashCode() ?: 0)
        result = 31 * result + (seatClass?.hashCode() ?: 0)
        result = 31 * result + (seatId?.hashCode() ?: 0)
        result = 31 * result + total.hashCode()
        return result
    }

    override fun toString(): String {
        return "Breakup(bookingChargeId=$bookingChargeId, bookingChargeLineItems=$bookingChargeLineItems, offerID=$offerID, offerLineItems=$offerLineItems, priceCardId=$priceCardId, priceCardLineItems=$priceCardLineItems, seatClass=$seatClass, seatId=$seatId, total=$total)"
    }

}
