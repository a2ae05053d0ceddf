/*
 * Formats class items as priced labels and totals, negating DISCOUNT prices, and merges items into
 * summaries keyed by summary name.
 */
package `in`.cyvozo.android.model

fun ClassItem.toLabel(priceType: String): String {
    var nPrice = "%.2f".format(price)
    if (priceType == "DISCOUNT") {
        nPrice = "-$nPrice"
    }
    return "$className - $qty x ₹ $nPrice"
}

fun ArrayList<ClassItem>.totalPrice(priceType: String): String {
    var total = 0.000
    forEach {
        var nPrice = it.price
        if (priceType == "DISCOUNT") {
            nPrice = -nPrice
        }
        // Example: qty 2 at price 150.0 under DISCOUNT adds -300.0, returned as "₹ -300.00".
        total += it.qty * nPrice
    }
    return "₹ " + "%.2f".format(total)
}

fun ArrayList<PaymentSummaryLineItemDeStructure>.addData(
    summaryName: String, seatId: String,
    priceType: String, classObj: ClassItem
) {
    firstOrNull { it.summaryName == summaryName }?.let { summ ->
        summ.classItem.firstOrNull {
            // Items merge only when class name and price both match, adding one to the stored qty;
            // otherwise the item is appended.
            it.className == classObj.className
                    && it.price == classObj.price
        }?.let {
            it.qty += 1
        } ?: run {
            summ.classItem.add(classObj)
        }
    } ?: run {
        add(
            PaymentSummaryLineItemDeStructure(
                seatId, summaryName, priceType,
                arrayListOf(classObj)
            )
        )
    }
}
