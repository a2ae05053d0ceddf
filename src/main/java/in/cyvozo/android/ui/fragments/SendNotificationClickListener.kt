/*
 * On click, launches a coroutine that sends AdminApi's notify request with the TicketFragment's
 * block code and reports back through fragment.notified.
 */
package `in`.cyvozo.android.ui.fragments

import android.view.View
import com.github.kittinunf.result.Result
import `in`.cyvozo.android.network.AdminApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class SendNotificationClickListener(private val fragment: TicketFragment) : View.OnClickListener{

    override fun onClick(view: View?) {
        // GlobalScope ties the coroutine to no lifecycle, and Dispatchers.Main runs the fragment
        // callback on the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            // The fragment is notified whether the request succeeds or fails
            when (val result = AdminApi().notify(fragment.orderViewModel.blockCode)) {
                is Result.Success -> {
                    fragment.notified()
                }
                is Result.Failure -> {
                    fragment.notified()
                }
            }
        }
    }
}
