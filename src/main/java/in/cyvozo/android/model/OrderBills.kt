/*
 * Models an order-bill response read by Gson and derives display data from it: food items grouped
 * by order state, F&B totals and line items, ticket totals, seat labels and price line items. The
 * OrderData helpers choose F&B bills the same way. A non-null orderBillId keeps only the bill with
 * that fbid. Otherwise a confirmed ticket order keeps every CONFIRMED F&B bill, and in any other
 * case no bill is kept. F&B amounts are summed in paise, divided by 100 and formatted to two
 * decimals behind a rupee sign. Many helpers use !! on bills, breakups and item fields, so they
 * throw when the response lacks them.
 */
package `in`.cyvozo.android.model

import android.content.Context

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson

import `in`.cyvozo.android.R
import `in`.cyvozo.android.language.random

import io.realm.RealmList

data class OrderBills(
    private val assistedOrderID: AssistedOrderID?,
    val bill: Bills?,
    val blockCode: String?,
    val bookingCode: String?,
    private val cancelled: Boolean,
    private val channel: String?,
    val confirmed: Boolean,
    private val dont_notify: Boolean,
    val email: String?,
    val fbBill: FbBill?,
    private val identifier: String?,
    val mobile: String?,
    val name: String?,
    private val notified: Boolean,
    private val paid: Boolean,
    private val payments: Any?,
    private val redirectURL: String?,
    private val refunded: Boolean,
    val sessionId: String?,
    val unpaidBooking: Boolean,
    private val userId: String?
) {
    /**
     * Lets Fuel turn a response body into OrderBills through Gson.
     */
    class Deserializer : ResponseDeserializable<OrderBills> {
        override fun deserialize(content: String): OrderBills {
            return Gson().fromJson(content, OrderBills::class.java)
        }
    }
}

/**
 * Splits the food data into confirmed, cancelled-but-not-refunded and cancelled-and-refunded
 * groups, each aggregated by parseFood.
 */
fun RealmList<FoodData>.foodOrders(): FoodOrder {
    val confirmed = this.filter { it.isConfirmed }.parseFood()
    val cancelled = this.filter { it.isCancelled && !it.isRefunded }.parseFood()
    val refunded = this.filter { it.isCancelled && it.isRefunded }.parseFood()
    return FoodOrder(confirmed, cancelled, refunded)
}


fun List<FoodItem>.foodLabel(): String =
    joinToString(separator = "\n") {
        "${it.foodName} x ${it.qty}"
    }

/**
 * Treats each order line as a positional array and groups lines by element 0, dropping lines where
 * it is null. The count is the number of lines in a group, and the other fields come from the
 * group's first line. For example, three lines keyed "Popcorn" give one FoodItem with count 3. The
 * casts throw if the elements have other types.
 */
private fun List<FoodData>.parseFood(): List<FoodItem> =
    map { it.bill.orderLines }
        .flatten()
        .filter { it[0] != null }
        .groupBy { it[0] as String }
        .map {
            val first = it.value.first()
            FoodItem(first[0] as String, first[1] as String, it.value.size, first[2] as Double)
        }

/**
 * Any non-blank orderBillId counts as an F&B order without checking fnbBills; otherwise a
 * CONFIRMED F&B bill is required.
 */
fun OrderData.hasFnBOrder(orderBillId: String?): Boolean {
    return if (!orderBillId.isNullOrBlank()) {
        true
    } else {
        fnbBills.any { it.status == "CONFIRMED" }
    }
}

/**
 * Only null is ruled out, so an empty orderBillId still counts when the ticket booking is
 * confirmed.
 */
fun OrderData.isSeparateFnBOrder(orderBillId: String?): Boolean =
    orderBills?.confirmed == true && orderBillId != null


fun OrderData.fnbTotal(orderBillId: String?): String {
    val filteredBills = if (orderBillId != null) {
        fnbBills.filter {
            it.fbid == orderBillId
        }
    } else if (orderBills?.confirmed == true) {
        fnbBills.filter { it.status == "CONFIRMED" }
    } else {
        listOf()
    }

    val total = filteredBills.sumOf { it.fnbTotal() }
    return "\u20B9${"%.2f".format(total)}"
}

/**
 * Example: lines of 12050 and 5000 paise give 17050 / 100 = 170.5.
 */
fun FbBill.fnbTotal(): Double {
    return bill!!.sumOf { item: BillX -> item.totalAmountInPaise }.toDouble() / 100
}


/**
 * Builds one line item per BillX id across the selected bills. Entries of that id are grouped
 * again by unit amount, and each group adds a modifier with its count and price. Example: two
 * entries at 15000 and one at 18000 paise give modifiers for 2 × 150.00 and 1 × 180.00, quantity 3
 * and total 480.00.
 */
fun OrderData.foodItems(context: Context, orderBillId: String?): List<PaymentSummaryLineItem>  {
    val list = mutableListOf<PaymentSummaryLineItem>()

    val filteredBills = if (orderBillId != null) {
        fnbBills.filter {
            it.fbid == orderBillId
        }
    } else if (orderBills?.confirmed == true) {
        fnbBills.filter { it.status == "CONFIRMED" }
    } else {
        listOf()
    }

    // Grouping on id merges the same item across several F&B bills.
    val billItems = filteredBills.map { it.bill!! }
        .flatten()
        .groupBy { it.id }

    billItems.entries.forEach {
        val item = it.value.first()
        val modifiers = arrayListOf<String>()
        var totalQty = 0
        var totalPrice = 0.0
        it.value.groupBy {
            it.totalAmountInPaise
        }.entries.forEach { entry ->
            val amt = entry.value.first()
            val price = "%.2f".format(amt.totalAmountInPaise / 100.0)
            modifiers.add(context.getString(R.string.modifier_price, entry.value.size, price))
            totalQty += entry.value.size
            totalPrice += amt.totalAmountInPaise / 100.0 * entry.value.size
        }
        list.add(
            PaymentSummaryLineItem(
                item.id!!,
                item.name!!,
                totalQty,
                modifiers,
                context.getString(R.string.total_price, "%.2f".format(totalPrice.toDouble()) )
            )
        )
    }

    return list
}

fun OrderData.total(orderBillId: String?): String {
    return "\u20B9${"%.2f".format(totalDouble(orderBillId))}"
}

fun OrderData.totalDouble(orderBillId: String?): Double {
    val filteredBills = if (orderBillId != null) {
        fnbBills.filter {
            it.fbid == orderBillId
        }
    } else if (orderBills?.confirmed == true) {
        fnbBills.filter { it.status == "CONFIRMED" }
    } else {
        listOf()
    }

    // With a confirmed booking and a given bill id, only that F&B bill is totalled; otherwise the
    // ticket bill total is added, or 0.0 when it is missing.
    val billTotal =
        if (orderBills?.confirmed == true && orderBillId != null) 0.0 else orderBills?.bill?.total
            ?: 0.0
    val total = filteredBills.sumOf { it.fnbTotal() } + billTotal
    return total
}

fun OrderData.ticketTotal(): String {
    return "\u20B9${"%.2f".format(orderBills?.bill?.total)}"
}


/**
 * Adds SURCHARGE amounts and subtracts every other price-card amount. Example: a surcharge of 50
 * with other lines of 200 and 30 gives 50 − 230 = −180.
 */
fun OrderBills.getTransactionValue(): Double {
    var offerAmount = 0.0
    var bookingCharges = 0.0
    bill!!.breakups!!.forEach { breakup ->
        for (i in 0 until breakup.priceCardLineItems!!.size) {
            val amount = breakup.priceCardLineItems[i].price
            val label = breakup.priceCardLineItems[i].priceType
            if (label.equals("SURCHARGE", ignoreCase = true)) {
                offerAmount += amount.toDouble()
            } else {
                bookingCharges += amount.toDouble()
            }
        }
    }
    return offerAmount - bookingCharges
}

/**
 * Counts breakups per seat class in first-seen order. A match is incremented in place, and a class
 * is added only when none matches. Example: breakups A, B, A give A:2 and B:1.
 */
fun OrderBills.getSeatLabelCount(): List<SeatClass> {
    val seats = mutableListOf<SeatClass>()
    bill!!.breakups!!.forEach { breakup ->
        seats.firstOrNull { it.name == breakup.seatClass }
            ?.apply { qty++ }
            ?: seats.add(SeatClass(breakup.seatClass!!, 1))

    }
    return seats
}

/**
 * With no layout or with free seating, only counts per class are shown; otherwise each breakup's
 * seat label is looked up and collected under its class.
 */
fun OrderBills.getSeatLabel(item: LayoutResponseData?): String {
    return if (item == null || item.session!!.free_seating) {
        getSeatLabelCount().joinToString(transform = SeatClassCountLabel)
    } else {
        val seats = mutableListOf<SeatNumber>()
        bill!!.breakups!!.forEach { breakup ->
            seats.firstOrNull { it.className == breakup.seatClass}
                    ?.apply { this.seats.add(findSeatName(breakup.seatId!!, item)) }
                    ?: seats.add(SeatNumber(breakup.seatClass!!, arrayListOf(findSeatName(breakup.seatId!!, item))))
        }
        seats.joinToString(transform = SeatNumbersLabel)
    }
}

/**
 * An unknown seat id yields an empty label, while a layout without a seat map throws.
 */
fun findSeatName(seatId: String, layoutResponseData: LayoutResponseData): String {
    return layoutResponseData.seats!![seatId]?.label ?: ""
}


/**
 * Collects price-card, booking-charge and offer lines from every breakup through addData, each
 * tagged with its seat class and price. Offer lines may be absent, but the other two lists are
 * required.
 */
fun OrderBills.getSeatItems(): List<PaymentSummaryLineItem> {
    val list = mutableListOf<PaymentSummaryLineItem>()
    val items = arrayListOf<PaymentSummaryLineItemDeStructure>()
    bill!!.breakups!!.forEach { breakup ->
        breakup.priceCardLineItems!!.forEach { item ->
            items.addData(item.name!!,
                item.code!!,
                item.priceType!!,
                ClassItem(breakup.seatClass!!, item.price.toDouble())
            )
        }

        breakup.bookingChargeLineItems!!.forEach { item ->
            items.addData(item.name!!,
                item.code!!,
                item.priceType!!,
            ClassItem(breakup.seatClass!!, item.price)
            )
        }

        breakup.offerLineItems?.forEach { item ->
            items.addData(item.name, item.code, item.priceType, ClassItem(breakup.seatClass!!, item.price.toDouble()))
        }
    }

    items.forEach {
        // The quantity comes from the element that random() returns, or 0 when it is null.
        val item = it.classItem.random()
        list.add(
            PaymentSummaryLineItem(
                it.id,
                it.summaryName,
                item?.qty ?: 0,
                ArrayList(it.classItem.map { classItem -> classItem.toLabel(it.priceType) }),
                it.classItem.totalPrice(it.priceType)
            )
        )
    }
    return list
}
