/*
 * Shows an order's payment summary with a ticket tab and a food-and-beverage tab, placing one of
 * two FnBOrderSummaryFragment children into the payment_line_summary container. Both children get
 * the block code from this fragment's arguments. The activity-scoped OrderViewModel drives the
 * layout: each orderData update refreshes the total and picks separate-FnB, combined or
 * ticket-only mode. In combined mode, tab taps call showTickets or showFnB, which fade the tabs,
 * slide the highlight and swap the child. The listener callbacks set shouldOpen on both children
 * together.
 */
package `in`.cyvozo.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import `in`.cyvozo.android.CyvozoApplication
import `in`.cyvozo.android.R
import `in`.cyvozo.android.model.OrderData
import `in`.cyvozo.android.model.hasFnBOrder
import `in`.cyvozo.android.model.isSeparateFnBOrder
import `in`.cyvozo.android.model.total
import `in`.cyvozo.android.ui.viewmodel.OrderViewModel

/**
 * A simple [Fragment] subclass.
 * Use the [PaymentSummaryFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class PaymentSummaryFragment : Fragment(), FnBOrderSummaryFragment.PaymentSummaryListener {

    private lateinit var orderViewModel: OrderViewModel
    /**
     * Both children are lateinit and assigned in onActivityCreated, so calling isOpen, isClosed,
     * showTickets or showFnB earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentOrderSummaryFragment: FnBOrderSummaryFragment
    private lateinit var fnBOrderSummaryFragment: FnBOrderSummaryFragment

    /**
     * Writes the same value to both children so their flags never differ.
     */
    override fun isOpen() {
        fnBOrderSummaryFragment.shouldOpen = true
        paymentOrderSummaryFragment.shouldOpen = true
    }

    override fun isClosed() {
        fnBOrderSummaryFragment.shouldOpen = false
        paymentOrderSummaryFragment.shouldOpen = false
    }

    companion object {
        /**
         * Stores blockCode under the same key that onActivityCreated reads back.
         */
        fun newInstance(blockCode: String) =
                PaymentSummaryFragment().apply {
                    arguments = Bundle().apply {
                        putString("blockCode", blockCode)
                    }
                }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_summary, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        // If the arguments or the key are missing, the children get an empty block code instead of
        // null.
        val blockCode = arguments?.getString("blockCode") ?: ""

        // The two instances differ only in their first argument. They are created once here and
        // reused by every later replace.
        paymentOrderSummaryFragment = FnBOrderSummaryFragment.newInstance("TICKET_SUMMARY", blockCode)
        fnBOrderSummaryFragment = FnBOrderSummaryFragment.newInstance("FNB_SUMMARY", blockCode)

        requireView().findViewById<TextView>(R.id.buttonTicket).text = CyvozoApplication.languageString.getLangString("BILL_TICKET_TAB")
        requireView().findViewById<TextView>(R.id.textViewTotalLabel).text = CyvozoApplication.languageString.getLangString("TOTAL_LABEL")
        activity?.let {

            // Scoped to the activity, so this ViewModel instance is shared with other fragments of
            // the same activity.
            orderViewModel = ViewModelProviders.of(it).get(OrderViewModel::class.java)

            // Uses viewLifecycleOwner so updates stop when the view is destroyed. Each emission
            // re-runs the whole mode selection below.
            orderViewModel.orderData.observe(viewLifecycleOwner, Observer<OrderData> { orderData ->


                requireView().findViewById<TextView>(R.id.textViewTotalValue).text = orderData.total(orderViewModel.fbId)

                when {

                    // Checked before hasFnBOrder, so an order that satisfies both shows the
                    // FnB-only layout.
                    orderData.isSeparateFnBOrder(orderViewModel.fbId) -> {

                        // Only the ticket tab is hidden here. The visibility of fnb_view is left
                        // as it was.
                        requireView().findViewById<LinearLayout>(R.id.ticket_view).visibility = View.GONE

                        childFragmentManager.beginTransaction().replace(R.id.payment_line_summary, fnBOrderSummaryFragment).commit()
                    }
                    orderData.hasFnBOrder(orderViewModel.fbId) -> {

                        requireView().findViewById<LinearLayout>(R.id.fnb_view).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.ticket_view).visibility = View.VISIBLE

                        childFragmentManager.beginTransaction().replace(R.id.payment_line_summary, paymentOrderSummaryFragment).commit()

                        // Starts with the FnB tab dimmed to 0.3, matching the ticket child just
                        // shown. These are the same alpha values that showTickets and showFnB
                        // animate between.
                        requireView().findViewById<LinearLayout>(R.id.fnb_view).alpha = 0.3f

                        // The tab click listeners are only attached in combined mode.
                        requireView().findViewById<LinearLayout>(R.id.fnb_view).setOnClickListener { showFnB() }

                        requireView().findViewById<LinearLayout>(R.id.ticket_view).setOnClickListener { showTickets() }
                    }
                    else -> {

                        childFragmentManager.beginTransaction().replace(R.id.payment_line_summary, paymentOrderSummaryFragment).commit()

                        requireView().findViewById<LinearLayout>(R.id.fnb_view).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.ticket_view).visibility = View.VISIBLE
                    }
                }

            })
        }
    }

    fun showTickets() {
        requireView().findViewById<LinearLayout>(R.id.ticket_view).animate().alpha(1.0f)
        requireView().findViewById<LinearLayout>(R.id.fnb_view).animate().alpha(0.3f)

        // Moving back to translationX 0 returns the highlight to its starting position under the
        // ticket tab.
        requireView().findViewById<View>(R.id.high_light_view).animate().translationX(0.toFloat())
        childFragmentManager.beginTransaction().replace(R.id.payment_line_summary, paymentOrderSummaryFragment).commit()
    }

    fun showFnB() {
        requireView().findViewById<LinearLayout>(R.id.ticket_view).animate().alpha(0.3f)
        requireView().findViewById<LinearLayout>(R.id.fnb_view).animate().alpha(1.0f)

        // Slides the highlight by the ticket tab's measured width. For example, a 360 px wide
        // ticket tab moves it 360 px from its start.
        requireView().findViewById<View>(R.id.high_light_view).animate()
                .translationX(requireView().findViewById<LinearLayout>(R.id.ticket_view).width.toFloat())
        childFragmentManager.beginTransaction().replace(R.id.payment_line_summary, fnBOrderSummaryFragment).commit()
    }

}
