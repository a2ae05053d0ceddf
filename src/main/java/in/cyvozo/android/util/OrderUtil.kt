package `in`.cyvozo.android.util

import `in`.cyvozo.android.model.Order
import `in`.cyvozo.android.model.OrderBills

/**
 * True when any bill breakup holds a BOOKING_CHARGE line item priced above zero.
 */
fun Order.isBookingChargeAvailable(): Boolean =
        bill.breakups.any { it.bookingChargeLineItems!!.any { it.code == "BOOKING_CHARGE" && it.price > 0 } }

fun OrderBills.isBookingChargeAvailable(): Boolean =
        bill!!.breakups!!.any { it.bookingChargeLineItems!!.any { it.code == "BOOKING_CHARGE" && it.price > 0 } }
