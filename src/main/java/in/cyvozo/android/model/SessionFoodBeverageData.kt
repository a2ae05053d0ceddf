/*
 * Holds whether food and beverage can be booked for a session, and an optional closing time.
 */
package `in`.cyvozo.android.model

data class SessionFoodBeverageData(
    val can_book_fb: Boolean,
    val closing_time: String?
)
