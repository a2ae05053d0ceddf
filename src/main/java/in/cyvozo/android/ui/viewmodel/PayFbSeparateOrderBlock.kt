/*
 * A suspend block that pays for the order fbIdTemp through the view model's
 * paymentFbSeparateOrder, passing mode, user and an optional bank code, then reports failure or
 * the success value to the listener.
 */
package `in`.cyvozo.android.ui.viewmodel

import com.github.kittinunf.result.Result

import `in`.cyvozo.android.model.User

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PayFbSeparateOrderBlock(
    private val model: OrderViewModel,
    private val paymentMode: String,
    private val user: User,
    private val fbIdTemp: String,
    private val bankCode: String?,
    private val fbSeparateOrderListener: OrderViewModel.FbSeparateOrderListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The payment call runs on the dispatcher the block was launched with; only the two
        // listener calls move to Main.
        val result = model.paymentFbSeparateOrder(paymentMode, user, fbIdTemp, bankCode)
        // Listener callbacks are delivered on the main thread
        when (result) {
            is Result.Failure -> {
                withContext(Dispatchers.Main) { fbSeparateOrderListener.orderFailed() }
            }
            is Result.Success -> {
                val data = result.value
                withContext(Dispatchers.Main) { fbSeparateOrderListener.orderSuccessful(data) }
            }

        }
    }

}
