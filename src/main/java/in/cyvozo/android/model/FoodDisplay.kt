/*
 * Pairs a Food with a quantity for display; equality needs the same quantity and a Food equal in
 * all twelve fields.
 */
package `in`.cyvozo.android.model

class FoodDisplay(val food: Food, val qty: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FoodDisplay) return false

        if (food != other.food) return false
        if (qty != other.qty) return false

        return true
    }

    override fun hashCode(): Int {
        var result = food.hashCode()
        result = 31 * result + qty.hashCode()
        return result
    }

    override fun toString(): String {
        return "FoodDisplay(food=$food, qty=$qty)"
    }
}
