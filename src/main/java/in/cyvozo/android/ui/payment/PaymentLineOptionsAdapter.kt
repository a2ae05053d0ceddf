/*
 * Lists payment options in a RecyclerView from PaymentOptionDisplay items. Each row binds the name
 * and logo of its paymentLineOption and is tagged with that option. Tapping the row's expand view
 * reports the option id to a PaymentHeaderClickListener. setPaymentList diffs the new list against
 * the current one, dispatches only the changes, then adopts the new list.
 */
package `in`.cyvozo.android.ui.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import `in`.cyvozo.android.R
import `in`.cyvozo.android.model.PaymentOptionDisplay

/**
 * Adapter for the payment option line items.
 * Clicking the expand view of an item reports the option's id to the listener.
 */
class PaymentLineOptionsAdapter(private var lineItems: List<PaymentOptionDisplay>,
                                private val paymentHeaderClickListener: PaymentHeaderClickListener) :
        RecyclerView.Adapter<PaymentLineOptionsAdapter.PaymentLineItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentLineItemViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_payment_option, parent, false)
        return PaymentLineItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentLineItemViewHolder, position: Int) {
        val paymentLineOption = lineItems[position].paymentLineOption
        // The tag keeps the option object on the row view, so code holding only the view can get
        // the option back.
        holder.itemView.tag = paymentLineOption
        holder.title.text = paymentLineOption.name
        holder.image.setImageDrawable(paymentLineOption.logo)
        // Set on every bind, replacing the listener a recycled holder had, so a tap always reports
        // the option now shown.
        holder.expandView.setOnClickListener {
            paymentHeaderClickListener.onPaymentClick(paymentLineOption.id)
        }
    }

    override fun getItemCount(): Int {
        return lineItems.size
    }

    fun setPaymentList(foodList: List<PaymentOptionDisplay>) {
        // The diff is computed synchronously on the calling thread.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return lineItems.size
            }

            override fun getNewListSize(): Int {
                return foodList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // A matching id marks the same option, which lets the diff report moves instead of
                // a remove plus an insert.
                return lineItems[oldItemPosition].paymentLineOption.id == foodList[newItemPosition].paymentLineOption.id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Reference identity means a rebuilt but equal-valued object counts as changed, so
                // a freshly built list rebinds every row whose id it keeps.
                return lineItems[oldItemPosition] === foodList[newItemPosition]
            }
        })
        result.dispatchUpdatesTo(this)
        // Assigned only after the diff, because the callback above reads lineItems as the old
        // list.
        lineItems = foodList
    }

    /**
     * ViewHolder for a payment option, contains title, image and the clickable view.
     */
    class PaymentLineItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once per holder and reused on each bind.
         */
        internal val title: TextView = view.findViewById(R.id.textViewPaymentOption)
        internal val image: ImageView = view.findViewById(R.id.imageViewPaymentOption)
        internal val expandView: View = view.findViewById(R.id.expandPaymentOptionView)
    }

    /**
     * Receives the id of the option whose expand view was tapped.
     */
    interface PaymentHeaderClickListener {
        fun onPaymentClick(paymentId: String)
    }
}
