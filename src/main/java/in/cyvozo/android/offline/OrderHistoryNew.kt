/*
 * Declares Retrofit endpoints for a user's booking history, account statement and assisted orders,
 * and each emits one parsed response as an RxJava Single. The nested classes are the Gson targets
 * for those bodies and keep their fields private behind getters.
 */
package `in`.cyvozo.android.offline

import com.google.gson.annotations.SerializedName

import `in`.cyvozo.android.model.AccountTransaction
import `in`.cyvozo.android.model.AssistedOrder
import `in`.cyvozo.android.model.OrderHistory

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderHistoryNew {

    @GET("v2/history/{user_id}")
    fun fetchBookingHistory(@Path("user_id") userId: String, @Query("year") year: Int, @Query("month") month: Int, @Query("channel") channel: String): Single<OrderHistoryResponse>

    /**
     * year and month are nullable, and Retrofit drops a query parameter whose value is null, so
     * passing null requests the statement without that filter.
     */
    @GET("v1/statement/{user_id}")
    fun getAccountStatement(@Path("user_id") userId: String, @Query("year") year: Int?, @Query("month") month: Int?, @Query("channel") channel: String): Single<AccountStatementResponse>

    @GET("v1/assisted_history/{user_id}")
    fun fetchAssistedOrders(@Path("user_id") userId: String, @Query("page") page: Int, @Query("channel") channel: String): Single<AssistedOrderHistoryResponse>

    class AssistedOrderHistoryResponse {
        // The list fields stay null when the JSON lacks their key; the getters then give an empty list.
        @SerializedName("orders")
        private var mOrders: ArrayList<AssistedOrder>? = null

        fun getMOrders() = mOrders ?: ArrayList()
    }

    class OrderHistoryResponse {

        @SerializedName("current")
        private var currentDate: String = ""

        @SerializedName("orders")
        private var mOrderHistories: ArrayList<OrderHistory>? = null

        fun getMOrderHistories() = mOrderHistories ?: ArrayList()
    }

    class AccountStatementResponse {
        @SerializedName("items")
        private var mTransactions: ArrayList<AccountTransaction>? = null

        fun getMTransactions() = mTransactions ?: ArrayList()
    }
}
