/*
 * Pairs a food item id with a quantity callers can change.
 */
package `in`.cyvozo.android.model

data class OrderFood(val id: String, var qty: Int)
