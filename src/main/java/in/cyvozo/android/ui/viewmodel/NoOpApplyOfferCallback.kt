/*
 * A Retrofit callback for an Order call that drops both the response and any failure.
 */
package `in`.cyvozo.android.ui.viewmodel

import `in`.cyvozo.android.model.Order

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoOpApplyOfferCallback internal constructor() : Callback<Order> {

    override fun onFailure(call: Call<Order>, t: Throwable) {

    }

    override fun onResponse(call: Call<Order>, response: Response<Order>) {

    }

}
