/*
 * Binds each PaymentSummaryLineItem to one item_fnb_payment row showing the name with its
 * quantity, the description lines and the price text. setFoodList swaps in a whole new list, and
 * every row is redrawn.
 */
package `in`.cyvozo.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.cyvozo.android.R
import `in`.cyvozo.android.model.PaymentSummaryLineItem

/** The lines of an order summary: seats or food, each with its quantity, price breakdown and total. */
class FnBPaymentViewAdapter(private var foodList: List<PaymentSummaryLineItem>) :
    RecyclerView.Adapter<FnBPaymentViewAdapter.ViewHolder>() {

    fun setFoodList(list: List<PaymentSummaryLineItem>) {
        foodList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fnb_payment, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = foodList[position]
        // For example, name "Popcorn" with qty 2 shows as "Popcorn x 2".
        holder.name.text = "${item.name} x ${item.qty}"
        // Each description entry gets its own line, and an empty list leaves the view blank.
        holder.description.text = item.description.joinToString("\n")
        // The price is shown as the text given, with no formatting here.
        holder.price.text = item.price
    }

    override fun getItemCount() = foodList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.textViewItemName)
        val description: TextView = view.findViewById(R.id.textViewItemDescription)
        val price: TextView = view.findViewById(R.id.textViewItemPrice)
    }
}
