/*
 * Shows the payment options in a RecyclerView and forwards a tap on an option to the parent
 * fragment. The parent is captured in onAttach, which runs before onActivityCreated, so the
 * listener exists by the time the adapter can report clicks. onActivityCreated takes the
 * activity-scoped OrderViewModel and builds the first list without Simpl. It then rebuilds the
 * list whenever simplPayment emits, passing the emitted value as the flag that admits Simpl.
 */
package `in`.cyvozo.android.ui.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import `in`.cyvozo.android.R
import `in`.cyvozo.android.model.PaymentOptionDisplay
import `in`.cyvozo.android.ui.viewmodel.OrderViewModel

class PaymentOptionFragment : Fragment() {
    private lateinit var paymentOptionListener: PaymentOptionListener
    private lateinit var paymentLineOptionsAdapter: PaymentLineOptionsAdapter
    private lateinit var orderViewModel: OrderViewModel

    interface PaymentOptionListener {
        fun open(paymentCode: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_payment_option, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let { context ->

            orderViewModel = ViewModelProviders.of(context).get(OrderViewModel::class.java)

            val paymentList = generatePaymentList(context)
                .map {
                    // Only the option whose id equals expandedPaymentId is shown expanded, so a
                    // rebuilt list keeps the same option open.
                    val openned = it.id == orderViewModel.expandedPaymentId
                    PaymentOptionDisplay(it, openned)
                }
            val listener = object : PaymentLineOptionsAdapter.PaymentHeaderClickListener {
                override fun onPaymentClick(paymentCode: String) {
                    paymentOptionListener.open(paymentCode)
                }
            }
            paymentLineOptionsAdapter = PaymentLineOptionsAdapter(paymentList, listener)

            // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
            orderViewModel.simplPayment.observe(viewLifecycleOwner, Observer {
                val paymentList = generatePaymentList(context, it)
                    .map { payOption ->
                        val openned = payOption.id == orderViewModel.expandedPaymentId
                        PaymentOptionDisplay(payOption, openned)
                    }

                paymentLineOptionsAdapter.setPaymentList(paymentList)
            })
        }

        view!!.findViewById<RecyclerView>(R.id.recylerViewPaymentOptions).apply {
            adapter = paymentLineOptionsAdapter
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the parent is missing or lacks PaymentOptionListener, so a wrong host fails
        // at attach time rather than on the first tap.
        if (parentFragment is PaymentOptionListener) {
            paymentOptionListener = parentFragment as PaymentOptionListener
        } else {
            throw RuntimeException("The parent fragment must implement OnChildFragmentInteractionListener")
        }
    }
}
