/*
 * Shows a collapsible bill summary inside a parent fragment, listing either food-and-beverage
 * lines or seat lines taken from the activity-wide OrderViewModel. newInstance packs the summary
 * mode and an initial-open flag into the arguments. onActivityCreated reads them, sets the
 * starting expanded or collapsed state, binds an empty adapter and then refills the list and both
 * total labels on every orderData emission. onAttach must run first, because openPaymentSummary
 * and hidePaymentSummary both call the parent listener it stores. Tapping the expand view switches
 * between the two states.
 */
package `in`.cyvozo.android.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import `in`.cyvozo.android.CyvozoApplication
import `in`.cyvozo.android.R
import `in`.cyvozo.android.model.OrderData
import `in`.cyvozo.android.model.PaymentSummaryLineItem
import `in`.cyvozo.android.model.foodItems
import `in`.cyvozo.android.model.fnbTotal
import `in`.cyvozo.android.model.getSeatItems
import `in`.cyvozo.android.model.isSeparateFnBOrder
import `in`.cyvozo.android.model.ticketTotal
import `in`.cyvozo.android.ui.adapters.FnBPaymentViewAdapter
import `in`.cyvozo.android.ui.viewmodel.OrderViewModel

class FnBOrderSummaryFragment : Fragment() {

    companion object {
        /**
         * ticketFnBSummary picks the mode: "FNB_SUMMARY" or "TICKET_SUMMARY" are the only values
         * the observer acts on, and any other string leaves the list empty and the totals unset.
         */
        fun newInstance(
            ticketFnBSummary: String,
            blockCode: String,
            status: Boolean = false
        ): FnBOrderSummaryFragment {
            return FnBOrderSummaryFragment().apply {
                arguments = Bundle().apply {
                    putString("blockCode", blockCode)
                    putString("SUMMARY", ticketFnBSummary)
                    putBoolean("STATUS", status)
                }
            }
        }
    }

    /**
     * Holds the mode string; it falls back to "TICKET_SUMMARY" when no argument was given.
     */
    private lateinit var summary: String
    /**
     * Read only once, in onActivityCreated, so it must be set before that callback to have effect;
     * a true STATUS argument opens the summary regardless of this flag.
     */
    var shouldOpen: Boolean = false
    private lateinit var orderViewModel: OrderViewModel

    private lateinit var paymentSummaryListener: PaymentSummaryListener
    private lateinit var fnBPaymentViewAdapter: FnBPaymentViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_order_summary, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        summary = arguments?.getString("SUMMARY") ?: "TICKET_SUMMARY"

        // Exactly one of open or hide runs here, so the parent listener always hears the initial
        // state, even when it is collapsed.
        if (arguments?.getBoolean("STATUS") == true) {
            openPaymentSummary()
        } else if (shouldOpen) {
            openPaymentSummary()
        } else {
            hidePaymentSummary()
        }

        requireView().findViewById<TextView>(R.id.textViewPaymentSummaryLabel).text = CyvozoApplication.languageString.getLangString("BILL_HEADING")
        // Starts empty so the list is bound before any order data arrives; each later emission
        // replaces its contents through setFoodList.
        fnBPaymentViewAdapter = FnBPaymentViewAdapter(emptyList())
        requireView().findViewById<RecyclerView>(R.id.fnbOrderRecyclerView).adapter = fnBPaymentViewAdapter
        val activity: FragmentActivity? = this@FnBOrderSummaryFragment.activity

        activity?.let {
            // Scoped to the activity, so this fragment sees the same order data as other fragments
            // of that activity.
            orderViewModel = ViewModelProviders.of(it).get(OrderViewModel::class.java)

            // Bound to viewLifecycleOwner, so emissions stop once the view is destroyed and the
            // requireView calls inside only run while a view exists.
            orderViewModel.orderData.observe(viewLifecycleOwner, androidx.lifecycle.Observer { data: OrderData ->
                if (summary == "FNB_SUMMARY") {
                    // Here it is the activity from the enclosing let, passed as the first argument
                    // along with the view model's fbId.
                    fnBPaymentViewAdapter.setFoodList(
                        data.foodItems(
                            it,
                            orderViewModel.fbId
                        )
                    )
                    requireView().findViewById<TextView>(R.id.textViewPaymentTotal).text =
                        data.fnbTotal(orderViewModel.fbId)
                    requireView().findViewById<TextView>(R.id.textViewPaymentTotalBottom).text =
                        data.fnbTotal(orderViewModel.fbId)
                    // A separate FnB order forces the details open on each emission; nothing in
                    // the observer collapses them again.
                    if (data.isSeparateFnBOrder(orderViewModel.fbId)) {
                        openPaymentSummary()
                    }
                } else if (summary == "TICKET_SUMMARY") {
                    // A null orderBills yields an empty list, which clears the rows while the
                    // totals still come from ticketTotal.
                    var seatItems: List<PaymentSummaryLineItem> = data.orderBills?.getSeatItems()
                        ?: ArrayList()

                    fnBPaymentViewAdapter.setFoodList(seatItems)
                    requireView().findViewById<TextView>(R.id.textViewPaymentTotal).text =
                        data.ticketTotal()
                    requireView().findViewById<TextView>(R.id.textViewPaymentTotalBottom).text =
                        data.ticketTotal()
                }
            })
        }


        // The details group's visibility is the only state used to decide the toggle direction, so
        // the two helpers below must keep it in step with the icons.
        requireView().findViewById<View>(R.id.expandPaymentSummaryView).setOnClickListener {
            requireView().findViewById<Group>(R.id.groupPaymentSummaryDetails).apply {
                if (visibility == View.GONE) {
                    openPaymentSummary()
                } else {
                    hidePaymentSummary()
                }
            }
        }
    }

    private fun hidePaymentSummary() {

        // The listener is told before the views change, and this call needs onAttach to have
        // stored it.
        paymentSummaryListener.isClosed()

        requireView().findViewById<Group>(R.id.groupPaymentSummaryDetails).apply {
            visibility = View.GONE
        }
        requireView().findViewById<Group>(R.id.groupPaymentSummary).apply {
            visibility = View.VISIBLE
        }
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so swapping icons does
        // not shift the header.
        requireView().findViewById<ImageView>(R.id.imageViewPaymentCollapseSummary).apply {
            visibility = View.INVISIBLE
        }

        requireView().findViewById<ImageView>(R.id.imageViewPaymentExpandSummary).apply {
            visibility = View.VISIBLE
        }
    }

    /**
     * Shows the payment summary details and notifies the listener
     */
    internal fun openPaymentSummary() {
        paymentSummaryListener.isOpen()
        requireView().findViewById<Group>(R.id.groupPaymentSummaryDetails).apply {
            visibility = View.VISIBLE
        }
        requireView().findViewById<Group>(R.id.groupPaymentSummary).apply {
            // Mirror of hidePaymentSummary: the compact group is removed while the details and the
            // collapse icon are shown.
            visibility = View.GONE
        }
        requireView().findViewById<ImageView>(R.id.imageViewPaymentCollapseSummary).apply {
            visibility = View.VISIBLE
        }

        requireView().findViewById<ImageView>(R.id.imageViewPaymentExpandSummary).apply {
            visibility = View.INVISIBLE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching directly to an activity, with no parent fragment, fails here because a null
        // parent is not a PaymentSummaryListener.
        if (parentFragment !is PaymentSummaryListener) {
            throw RuntimeException("The parent fragment must implement OnChildFragmentInteractionListener")
        }
        paymentSummaryListener = parentFragment as PaymentSummaryListener
    }

    /**
     * Callbacks sent on every open or close, including the initial state set in onActivityCreated.
     */
    interface PaymentSummaryListener {
        fun isOpen()
        fun isClosed()
    }
}
