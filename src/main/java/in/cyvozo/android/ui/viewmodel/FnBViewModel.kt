/*
 * Fetches Food items for the current session through SessionsApi once a non-empty session id is
 * set, posts them to foodList for observers, and logs failures without changing foodList.
 */
package `in`.cyvozo.android.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.github.kittinunf.result.Result

import `in`.cyvozo.android.model.Food
import `in`.cyvozo.android.network.SessionsApi
import `in`.cyvozo.android.util.LogUtils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FnBViewModel : ViewModel() {
    private var sessionId: String = ""
    val foodList: MutableLiveData<Array<Food>> = MutableLiveData()

    fun setSessionId(value: String) {
        sessionId = value
        // An empty id starts no request, and each non-empty call launches a fresh fetch, so
        // repeated calls fetch again.
        if (sessionId.isNotEmpty()) GlobalScope.launch {
            getFnB()
        }
    }

    private suspend fun getFnB() {
        val request = SessionsApi.getFBItems(sessionId)
        when (request) {
            is Result.Success -> {
                // postValue is needed because GlobalScope.launch runs this on a background
                // dispatcher, not the main thread.
                foodList.postValue(request.value)
            }
            is Result.Failure -> LogUtils.LOGE("FnBViewModel", "Error : ${request.error}")
        }
    }
}
