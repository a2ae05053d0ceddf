/*
 * Splits a food order into three non-null lists of FoodItem: confirmed, cancelled and
 * cancel-refunded; only the confirmed list is public.
 */
package `in`.cyvozo.android.model

class FoodOrder(val confirmedOrders: List<FoodItem>, private val cancelledOrders: List<FoodItem>, private val cancelRefundedOrders: List<FoodItem>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FoodOrder) return false

        if (confirmedOrders != other.confirmedOrders) return false
        if (cancelledOrders != other.cancelledOrders) return false
        if (cancelRefundedOrders != other.cancelRefundedOrders) return false

        return true
    }

    override fun hashCode(): Int {
        // Each list hashes by the List contract, where an empty list gives 1, so three empty lists
        // yield 1, then 31*1+1 = 32, then 31*32+1 = 993.
        var result = confirmedOrders.hashCode()
        result = 31 * result + cancelledOrders.hashCode()
        result = 31 * result + cancelRefundedOrders.hashCode()
        return result
    }

    override fun toString(): String {
        return "FoodOrder(confirmedOrders=$confirmedOrders, cancelledOrders=$cancelledOrders, cancelRefundedOrders=$cancelRefundedOrders)"
    }

}
