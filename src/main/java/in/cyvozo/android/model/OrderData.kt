/*
 * Groups an order's bills, food bills and layout response together.
 */
package `in`.cyvozo.android.model

data class OrderData(
    val orderBills: OrderBills?, val fnbBills: List<FbBill>,
    val layoutResponseData: LayoutResponseData?
) {
    fun isFnBOrder(fbId: String?): Boolean {
        var isSeparateFnb = false
        fnbBills.let {
            val bill = it.firstOrNull { bill -> bill.fbid == fbId }
            // Result stays false unless the order is confirmed and a food bill matches fbId.
            if (orderBills != null && orderBills.confirmed && bill != null) {
                isSeparateFnb = bill.type == "Separate"
            }
        }
        return isSeparateFnb
    }
}
