/*
 * Records one ordered food by id, name, quantity and price; only the name and quantity are public.
 */
package `in`.cyvozo.android.model

class FoodItem(private val foodId: String, val foodName: String, val qty: Int, private val price: Double) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FoodItem) return false

        if (foodId != other.foodId) return false
        if (foodName != other.foodName) return false
        if (qty != other.qty) return false
        // Price uses compareTo, so prices of 0.0 and -0.0 differ. Quantity is part of equality, so
        // 2 and 3 of the same food are unequal.
        if (price.compareTo(other.price) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = foodId.hashCode()
        result = 31 * result + foodName.hashCode()
        result = 31 * result + qty.hashCode()
        result = 31 * result + price.hashCode()
        return result
    }

    override fun toString(): String {
        return "FoodItem(foodId=$foodId, foodName=$foodName, qty=$qty, price=$price)"
    }

}
