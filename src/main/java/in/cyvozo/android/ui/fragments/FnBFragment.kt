/*
 * Lists food items, keeps each item's ordered quantity in the activity-scoped OrderViewModel, and
 * then opens payment. The adapter reads the fragment's foods snapshot and the view model's
 * fnbOrders, and both LiveData observers only rebind the list. A child PaymentSummaryFragment
 * built from the block code fills the summary slot. The proceed button places the food order when
 * the cart has items, then replaces the payment container with PaymentFragment.
 */
package `in`.cyvozo.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.cyvozo.android.CyvozoApplication
import `in`.cyvozo.android.R
import `in`.cyvozo.android.model.Food
import `in`.cyvozo.android.ui.payment.PaymentFragment
import `in`.cyvozo.android.ui.viewmodel.OrderViewModel
import `in`.cyvozo.android.util.genericErrorToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The session's food menu: the chosen items are ordered with the booking, then the payment page opens. */
class FnBFragment : Fragment() {

    private lateinit var viewModel: OrderViewModel
    /**
     * Latest menu from viewModel.foodList; it starts empty, so the list shows no rows until the
     * first emission.
     */
    private var foods = listOf<Food>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_fnb, container, false)

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Asking with the activity returns the same view model instance to any fragment of that
        // activity, so the cart outlives this fragment's view.
        viewModel = ViewModelProviders.of(requireActivity()).get(OrderViewModel::class.java)
        val list = requireView().findViewById<RecyclerView>(R.id.fnb_menu)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = MenuAdapter()
        viewModel.foodList.observe(viewLifecycleOwner, Observer {
            foods = it
            list.adapter?.notifyDataSetChanged()
        })
        // Quantity changes from addFood and subFood land here; the emitted value is ignored and
        // every row is rebound.
        viewModel.fnbOrdersData.observe(viewLifecycleOwner, Observer { list.adapter?.notifyDataSetChanged() })
        childFragmentManager.beginTransaction()
            .replace(R.id.fnb_order_summary, PaymentSummaryFragment.newInstance(viewModel.blockCode))
            .commit()
        val proceed = requireView().findViewById<Button>(R.id.fnb_proceed)
        proceed.text = CyvozoApplication.languageString.getLangString("PAYMENT_BUTTON")
        proceed.setOnClickListener {
            // Disabled at once so repeated taps cannot start a second launch; only the failure
            // path enables it again.
            proceed.isEnabled = false
            GlobalScope.launch(Dispatchers.Main) {
                // An empty cart skips the order call; a false result from orderFoodItems keeps the
                // user on this page with a toast and the button usable again.
                if (viewModel.fnbOrders.isNotEmpty() && !viewModel.orderFoodItems()) {
                    activity?.genericErrorToast()
                    proceed.isEnabled = true
                    return@launch
                }
                // The coroutine is not bound to this fragment, so after it is detached the
                // transaction is skipped; requireFragmentManager would throw then.
                if (!isAdded) return@launch
                // Kept on the back stack under "Payment", so Back returns to this menu.
                requireFragmentManager().beginTransaction()
                    .replace(R.id.payment_activity_container, PaymentFragment.newInstance())
                    .addToBackStack("Payment")
                    .commit()
            }
        }
    }

    private inner class MenuAdapter : RecyclerView.Adapter<MenuHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MenuHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fnb_food, parent, false))

        override fun getItemCount() = foods.size

        override fun onBindViewHolder(holder: MenuHolder, position: Int) {
            val food = foods[position]
            // A null id becomes an empty key for both the quantity lookup and the add and remove
            // calls.
            val id = food.id ?: ""
            holder.name.text = food.name
            // Amounts are held in paise: 12550 / 100.0 gives 125.5, printed as the rupee sign
            // followed by 125.50.
            holder.price.text = "\u20B9${"%.2f".format(food.totalAmountInPaise / 100.0)}"
            // Quantity comes from the order entry with the same id; an item not ordered yet shows
            // 0.
            holder.qty.text = (viewModel.fnbOrders.firstOrNull { it.id == id }?.qty ?: 0).toString()
            holder.add.setOnClickListener { viewModel.addFood(id) }
            holder.remove.setOnClickListener { viewModel.subFood(id) }
        }
    }

    private class MenuHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.fnb_food_name)
        val price: TextView = view.findViewById(R.id.fnb_food_price)
        val qty: TextView = view.findViewById(R.id.fnb_food_qty)
        val add: View = view.findViewById(R.id.fnb_food_add)
        val remove: View = view.findViewById(R.id.fnb_food_remove)
    }

    companion object {
        /**
         * Keeps the caller's bundle as the arguments; nothing in this class reads them.
         */
        @JvmStatic
        fun getFnBFragment(bundle: Bundle): Fragment = FnBFragment().apply { arguments = bundle }
    }
}
