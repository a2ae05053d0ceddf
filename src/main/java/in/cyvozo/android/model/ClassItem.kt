/*
 * Pairs a class name and unit price with a quantity that defaults to 1.
 */
package `in`.cyvozo.android.model

/**
 * qty is mutable but feeds hashCode, so changing it while the item sits in a hash set or is a map
 * key leaves it under its old hash.
 */
class ClassItem(val className: String, val price: Double, var qty: Int = 1) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassItem) return false

        if (className != other.className) return false
        if (price.compareTo(other.price) != 0) return false
        if (qty != other.qty) return false

        return true
    }

    override fun hashCode(): Int {
        var result = className.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + qty.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClassItem(className=$className, price=$price, qty=$qty)"
    }

}
