/*
 * Renders a ticket summary into TicketFragment's view each time the observed OrderData changes:
 * price, food lines, seat labels, seat count, first offer name and booking code. Price and food
 * figures are taken for the view model's fbId. Each change also sets a click listener on the
 * expand view, which reveals the detail groups using the OrderData of that change.
 */
package `in`.cyvozo.android.ui.fragments

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import `in`.cyvozo.android.CyvozoApplication
import `in`.cyvozo.android.R
import `in`.cyvozo.android.model.OrderData
import `in`.cyvozo.android.model.foodItems
import `in`.cyvozo.android.model.getSeatLabel
import `in`.cyvozo.android.model.getSeatLabelCount
import `in`.cyvozo.android.model.hasFnBOrder
import `in`.cyvozo.android.model.total

internal class TicketOrderDataObserver(private val fragmentActivity: FragmentActivity, private val fragment: TicketFragment, private val blockCode: String): Observer<OrderData> {

    override fun onChanged(orderData: OrderData) {
        // Every lookup goes through requireView, so an update arriving while the fragment has no
        // view throws IllegalStateException.
        fragment.requireView().findViewById<TextView>(R.id.textViewPrice).text = orderData.total(fragment.orderViewModel.fbId)
        // hasFnBOrder returns a nullable Boolean; only true shows the food group, while false or
        // null hides it.
        if (orderData.hasFnBOrder(fragment.orderViewModel.fbId) == true) {
            fragment.requireView().findViewById<Group>(R.id.fnbContent).visibility = View.VISIBLE
            // One line per item in the form "name x qty", joined with newlines.
            fragment.requireView().findViewById<TextView>(R.id.textViewFnB).text = orderData.foodItems(fragmentActivity, fragment.orderViewModel.fbId).joinToString("\n") { "${it.name} x ${it.qty}" }
        }else{
            fragment.requireView().findViewById<Group>(R.id.fnbContent).visibility = View.GONE
        }

        fragment.requireView().findViewById<TextView>(R.id.textViewSeat).text = orderData.orderBills?.getSeatLabel(orderData.layoutResponseData)
        // The count is the sum of qty over the label counts, e.g. 2 and 1 give 3; with no
        // orderBills the sum is null and toString yields the text "null".
        fragment.requireView().findViewById<TextView>(R.id.textViewseatsCount).text = orderData.orderBills?.getSeatLabelCount()?.sumBy { it.qty }.toString()
        // Only the first breakup's first offer item is shown; any missing level gives null, which
        // TextView displays as empty text.
        fragment.requireView().findViewById<TextView>(R.id.textViewOffer).text =  orderData.orderBills?.bill?.breakups?.getOrNull(0)?.offerLineItems?.getOrNull(0)?.name

        if (orderData.orderBills?.bookingCode.isNullOrBlank().not()) {
            fragment.requireView().findViewById<TextView>(R.id.textViewBookingID).visibility = View.VISIBLE
            // Shown as the localized label, a space, then the code.
            fragment.requireView().findViewById<TextView>(R.id.textViewBookingID).text =
                String.format(
                    "%s %s",
                    CyvozoApplication.languageString.getLangString("BOOKING_CODE_LABEL"),
                    orderData.orderBills?.bookingCode
                )
        }else{
            fragment.requireView().findViewById<TextView>(R.id.textViewBookingID).visibility = View.GONE

        }

        // Replaced on every change, so a click always works from the newest OrderData.
        fragment.requireView().findViewById<View>(R.id.expandView).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Expanding swaps the collapsed group for the extra group.
                fragment.requireView().findViewById<Group>(R.id.extraContent).visibility = View.VISIBLE
                fragment.requireView().findViewById<Group>(R.id.collapseContent).visibility = View.GONE

                // Uses the same first-offer name as textViewOffer, so the offer group appears only
                // when that text is non-blank.
                if (orderData.orderBills?.bill?.breakups?.getOrNull(0)?.offerLineItems?.getOrNull(0)?.name.isNullOrBlank().not()){
                    fragment.requireView().findViewById<Group>(R.id.offerContent).visibility = View.VISIBLE
                }else{
                    fragment.requireView().findViewById<Group>(R.id.offerContent).visibility = View.GONE
                }

                // Contact rows are hidden only when the value is present but blank
                if(orderData.orderBills?.confirmed == true && orderData.orderBills?.mobile?.isBlank() != true){

                    fragment.requireView().findViewById<Group>(R.id.mobileContent).visibility = View.VISIBLE
                    fragment.requireView().findViewById<TextView>(R.id.textViewMobile).text = orderData.orderBills?.mobile
                }
                else{
                    fragment.requireView().findViewById<Group>(R.id.mobileContent).visibility = View.GONE
                }

                // Same rule as the mobile row: the booking must be confirmed, and only a present
                // but blank email hides the row.
                if(orderData.orderBills?.confirmed == true && orderData.orderBills?.email?.isBlank() != true){
                    fragment.requireView().findViewById<Group>(R.id.emailContent).visibility = View.VISIBLE
                    fragment.requireView().findViewById<TextView>(R.id.textViewEmail).text = orderData.orderBills?.email
                }
                else{
                    fragment.requireView().findViewById<Group>(R.id.emailContent).visibility = View.GONE
                }

            }
        })

    }

}
