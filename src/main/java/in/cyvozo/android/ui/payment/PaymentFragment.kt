/*
 * Shows the payment screen for the order held in the activity-scoped OrderViewModel. Once the
 * activity exists, it observes the order data. When isSeparateFnBOrder holds for the view model's
 * fbId, it hides the ticket panel; otherwise it shows the panel and swaps in a TicketFragment for
 * the block code. It also stores the session's filtered offers in the OfferUtil singleton, which
 * decides whether the offer tab shows. Tapping the offer card opens PaymentOffersActivity for a
 * result, and on return the order is fetched again and the selected-offer row is redrawn from
 * OfferUtil. Payment option picks go straight to the host activity, which onAttach requires to be
 * a PaymentOptionListener.
 */
package `in`.cyvozo.android.ui.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import `in`.cyvozo.android.R
import `in`.cyvozo.android.jtutils.OffersUtil
import `in`.cyvozo.android.model.getSeatItems
import `in`.cyvozo.android.model.getTransactionValue
import `in`.cyvozo.android.model.isSeparateFnBOrder
import `in`.cyvozo.android.model.toOffers
import `in`.cyvozo.android.ui.PaymentOffersActivity
import `in`.cyvozo.android.ui.fragments.TicketFragment
import `in`.cyvozo.android.ui.payment.PaymentOptionFragment.PaymentOptionListener
import `in`.cyvozo.android.ui.viewmodel.OrderViewModel
import `in`.cyvozo.android.util.OfferUtil
import `in`.cyvozo.android.util.UIUtils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PaymentFragment : Fragment(), PaymentOptionFragment.PaymentOptionListener {
    /**
     * Set in onAttach from the host activity, so it is ready before any open call reaches this
     * fragment.
     */
    private lateinit var paymentOptionListener: PaymentOptionListener
    private lateinit var viewModel: OrderViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_payment, container, false)
    }
    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Scoping the view model to the activity gives this fragment the same OrderViewModel
            // instance as anything else that asks that activity for it.
            viewModel = ViewModelProviders.of(it).get(OrderViewModel::class.java)
            // Tied to viewLifecycleOwner, so the body runs on each orderData emission only while
            // this fragment's view exists, which keeps the requireView calls valid.
            viewModel.orderData.observe(viewLifecycleOwner, Observer { orderData ->
                if (orderData.isSeparateFnBOrder(viewModel.fbId)) {
                    requireView().findViewById<FrameLayout>(R.id.ticketFragment).visibility =
                            View.GONE
                } else {
                    requireView().findViewById<FrameLayout>(R.id.ticketFragment).visibility =
                            View.VISIBLE
                    fragmentManager?.beginTransaction()
                            ?.replace(R.id.ticketFragment, TicketFragment.newInstance(viewModel.blockCode))
                            ?.commit()
                }
                // A missing layout response, session or offers list falls back to an empty list
                // rather than null.
                val offers = orderData.layoutResponseData?.session?.offers ?: arrayListOf()
                // An empty list leaves OfferUtil's stored offers untouched, so offers stored
                // earlier still count in the check below.
                if (offers.isNotEmpty()) {
                    OfferUtil.getInstance()
                            .offers = OffersUtil.filterOffersBySalesChannelAndSalesPlatform(offers.toOffers())
                }
                // The tab needs both stored offers and a non-separate order; for example, a
                // separate order with three offers still hides the tab.
                if (UIUtils.isListNotEmpty(OfferUtil.getInstance().offers) && !orderData.isSeparateFnBOrder(viewModel.fbId)) {
                    requireView().findViewById<ConstraintLayout>(R.id.offerTab).visibility = View.VISIBLE
                    updateSelectedOfferData()
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.offerTab).visibility = View.GONE
                }
            })
            requireView().findViewById<CardView>(R.id.cardViewOfferContainer)
                    .setOnClickListener { startPaymentOffersActivity() }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code is handled here, including a cancelled return.
        if (requestCode == PAYMENT_OFFERS_REQUEST_CODE) {
            // The fetch runs in a coroutine outside this fragment's lifecycle, and the refresh on
            // the next line runs right away without waiting for it.
            GlobalScope.launch {
                viewModel.fetchOrder()
            }
            updateSelectedOfferData()
        }
    }

    private fun updateSelectedOfferData() {
        // Reads only OfferUtil's singleton state, not the order data.
        if (OfferUtil.getInstance().isOfferApplied) {
            requireView().findViewById<Group>(R.id.selectedOfferContent).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.textViewSelectedOffer).text =
                    OfferUtil.getInstance().selectedOfferName
        } else {
            requireView().findViewById<Group>(R.id.selectedOfferContent).visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check is on the host activity; failing fast here keeps open from reaching an
        // uninitialised listener.
        if (activity !is PaymentOptionListener) {
            throw RuntimeException("The parent fragment must implement OnChildFragmentInteractionListener")
        }
        paymentOptionListener = activity as PaymentOptionListener
    }

    /**
     * Forwards the payment code unchanged to the host activity.
     */
    override fun open(paymentCode: String) {
        paymentOptionListener.open(paymentCode)
    }

    private fun startPaymentOffersActivity() {
        val intent = Intent(context, PaymentOffersActivity::class.java)
        intent.putExtra("sessionId", viewModel.sessionId)
        intent.putExtra("blockCode", viewModel.blockCode)
        // Missing order data sends 0.0 or 0, so each extra is always present.
        intent.putExtra("billTotal", viewModel.orderData.value?.orderBills?.bill?.total ?: 0.0)
        intent.putExtra("numberOfSeats", viewModel.orderData.value?.orderBills?.getSeatItems()?.size ?: 0)
        intent.putExtra("transactionValue", viewModel.orderData.value?.orderBills?.getTransactionValue() ?: 0.0)
        startActivityForResult(intent, PAYMENT_OFFERS_REQUEST_CODE)
    }

    companion object {
        /**
         * Matched in onActivityResult to tell the offers screen's result apart from others.
         */
        private const val PAYMENT_OFFERS_REQUEST_CODE = 23

        fun newInstance(): PaymentFragment {
            return PaymentFragment()
        }

    }
}
