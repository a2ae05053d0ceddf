/*
 * A suspend block run in a coroutine scope: it confirms the order for fbIdTemp through
 * PurchaseManagerApi and reports either failure or the success value to the listener.
 */
package `in`.cyvozo.android.ui.viewmodel

import com.github.kittinunf.result.Result

import `in`.cyvozo.android.network.PurchaseManagerApi

import kotlinx.coroutines.CoroutineScope

internal class ConfirmFbSeparateOrderBlock(
    private val fbIdTemp: String,
    private val fbSeparateOrderListener: OrderViewModel.FbSeparateOrderListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = PurchaseManagerApi.confirmFBSeparateOrder(fbIdTemp)
        // No switch to the main dispatcher happens here, so the listener runs on whatever
        // dispatcher launched the block.
        when (result) {
            is Result.Failure -> {
                fbSeparateOrderListener.orderFailed()
            }
            is Result.Success -> {
                val data = result.value
                fbSeparateOrderListener.orderSuccessful(data)
            }

        }
    }

}
