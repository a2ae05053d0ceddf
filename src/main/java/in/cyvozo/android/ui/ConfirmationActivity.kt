/*
 * Shows a booked ticket. onCreate reads the block code from the intent and hands it to
 * OrderViewModel, and on the first creation only it puts a TicketFragment for the same code into
 * ticket_container. When launched with SHOW_NOTIFICATION, it also watches the order data until it
 * carries a booking code, and then posts one confirmation notification.
 * startActivityIntentAfterTicketBooked is the entry used after a booking, and the up button goes
 * through onBackPressed.
 */
package `in`.cyvozo.android.ui

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import `in`.cyvozo.android.CyvozoApplication
import `in`.cyvozo.android.R
import `in`.cyvozo.android.model.OrderData
import `in`.cyvozo.android.payment.PaymentActivity
import `in`.cyvozo.android.ui.fragments.FnBClickListener
import `in`.cyvozo.android.ui.fragments.TicketFragment
import `in`.cyvozo.android.ui.viewmodel.OrderViewModel
import `in`.cyvozo.android.util.NotificationHelper

/** The booked ticket of a block code: TicketFragment over the order OrderViewModel fetches. */
class ConfirmationActivity : AppCompatActivity(), FnBClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket)
        supportActionBar?.let {
            it.title = CyvozoApplication.languageString.getLangString("APPS_ORDER_CONFIRMATION_PAGE_TITLE")
            it.setDisplayHomeAsUpEnabled(true)
        }
        // A missing extra becomes an empty code rather than null; the view model and the fragment
        // get the same value.
        val blockCode = intent?.extras?.getString("blockCode") ?: ""
        val orderViewModel = ViewModelProviders.of(this).get(OrderViewModel::class.java)
        orderViewModel.blockCode = blockCode
        // savedInstanceState is null only on the first creation, so a rotation or other recreation
        // does not post the notification again.
        if (intent.getBooleanExtra("SHOW_NOTIFICATION", false) && savedInstanceState == null) {
            orderViewModel.orderData.observe(this, object : Observer<OrderData> {
                override fun onChanged(data: OrderData) {
                    // Order data without bills or a booking code is skipped, and the observer
                    // stays attached for a later value.
                    val bookingCode = data.orderBills?.bookingCode ?: return
                    // The observer removes itself at the first value that has a code, so one
                    // observation posts at most one notification.
                    orderViewModel.orderData.removeObserver(this)
                    NotificationHelper(this@ConfirmationActivity, "order_channel", "Booking Code $bookingCode",
                        "Congratulations! Your order $bookingCode has been confirmed. You will receive an email and SMS shortly.",
                        R.drawable.ic_notification_icon, LaunchActivity::class.java).showCommonNotification()
                }
            })
        }
        // After a recreation the fragment manager restores the existing TicketFragment; replacing
        // it again would build a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.ticket_container, TicketFragment.newInstance(blockCode))
                .commit()
        }
    }

    /**
     * The value is passed unchanged to PaymentActivity's intent builder.
     */
    override fun takeToFnB(value: String) {
        startActivity(PaymentActivity.startActivityIntent(this, value))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * A null blockCode is stored as a null extra, which onCreate turns into an empty string.
         */
        @JvmStatic
        fun startActivityIntent(context: Context, blockCode: String?): Intent =
            Intent(context, ConfirmationActivity::class.java).putExtra("blockCode", blockCode)

        /** Opens the ticket over the home screen, so Back leaves the booking flow. */
        @JvmStatic
        @JvmOverloads
        fun startActivityIntentAfterTicketBooked(activity: Activity, blockCode: String?, showNotification: Boolean = false) {
            // The first intent is the bottom of the new stack and the second sits on top, so
            // ConfirmationActivity is the one shown with LaunchActivity beneath it.
            TaskStackBuilder.create(activity)
                .addNextIntent(LaunchActivity.startActivityIntent(activity, null, "launch_default", false))
                .addNextIntent(startActivityIntent(activity, blockCode).putExtra("SHOW_NOTIFICATION", showNotification))
                .startActivities()
        }
    }
}
