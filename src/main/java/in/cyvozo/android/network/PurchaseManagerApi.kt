/*
 * Wraps HTTP calls to the manager host as suspend functions that return a Fuel Result: ticket
 * order status, food-and-beverage order status and creation, separate F&B payment and
 * confirmation, and payment token checks. Each URL starts with Constants.config.managerHost, and
 * most also carry the sales channel and the ANDROID platform. Responses are decoded in one of two
 * ways: Gson parses the raw string, or a model Deserializer is passed to awaitObjectResult.
 * Separate F&B payments are sent as parameter pairs built by the private toList extension.
 */
package `in`.cyvozo.android.network

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import `in`.cyvozo.android.Constants
import `in`.cyvozo.android.model.AuthorisePaymentTokenResponse
import `in`.cyvozo.android.model.FbBill
import `in`.cyvozo.android.model.Food
import `in`.cyvozo.android.model.OrderBills
import com.github.kittinunf.fuel.coroutines.awaitObjectResult
import com.github.kittinunf.fuel.coroutines.awaitStringResponseResult as awaitStringResponse

object PurchaseManagerApi {
    interface FBItemListener {
        fun fetchedFBItems(items: Array<Food>)
        fun noFBItems()
    }

    /**
     * The fields are private, but Gson serialises them by reflection, so postOrder's JSON body
     * still holds sessionId, blockCode and ids. The default type "Attached" makes postOrder decode
     * the reply as OrderBills.
     */
    data class FbOrder(private val sessionId: String, private val blockCode: String, private val ids: ArrayList<String>, val type: String = "Attached")

    suspend fun getOrderStatus(blockCode: String): Result<OrderBills, Exception> {
        val url = "${Constants.config.managerHost}/orders?block_code=${blockCode}&channel=${Constants.config.salesChannel}&platform=ANDROID"
        val request = url.httpGet()
        val gson = GsonBuilder().create()
        val result = request.awaitStringResponse()
        /**
         * A request or HTTP error returns early as Result.error, so the body is parsed as
         * OrderBills only after a successful response.
         */
        result.third.component2()?.let { return Result.error(it) }
        val bills = gson.fromJson(result.third.component1(), OrderBills::class.java)
        return Result.of(bills)
    }

    suspend fun getFnBOrderStatus(blockCode: String): Result<Array<FbBill>, Exception> {
        val url = "${Constants.config.managerHost}/fb/order?blockCode=${blockCode}&channel=${Constants.config.salesChannel}&platform=ANDROID"
        val request = url.httpGet()
        val gson = GsonBuilder().create()
        val result = request.awaitStringResponse()
        // The body string is parsed as a JSON array, and each element becomes an FbBill.
        val bills = gson.fromJson(result.third.component1(), Array<FbBill>::class.java)
        return Result.of(bills)
    }

    suspend fun payFBSeparateOrder(order: SeparateFbOrder): Result<FbBill, FuelError> {
        val url = "${Constants.config.managerHost}/fb/payment?channel=${Constants.config.salesChannel}-ANDROID&platform=ANDROID"
        return Fuel.post(url, order.toList()).awaitObjectResult(FbBill.Deserializer())
    }

    suspend fun confirmFBSeparateOrder(orderId: String): Result<FbBill, FuelError> {
        // The channel is given the same "-ANDROID" suffix as in payFBSeparateOrder, while the
        // order and status endpoints send the bare sales channel.
        val url = "${Constants.config.managerHost}/fb/order/$orderId/confirm?channel=${Constants.config.salesChannel}" + "-ANDROID&platform=ANDROID"
        return Fuel.post(url, listOf(Pair("order_id", orderId))).awaitObjectResult(FbBill.Deserializer())
    }

    suspend fun authorisePaymentToken(mode: String, identifier: String, token: String): Result<AuthorisePaymentTokenResponse, FuelError> {
        val url = "${Constants.config.managerHost}/users/token/check"
        // On a GET request, Fuel appends these pairs to the URL as query parameters, so mode,
        // identifier and token travel in the query string.
        return Fuel.get(url, listOf(
                Pair("mode", mode),
                Pair("identifier", identifier),
                Pair("token", token)
                )
            ).awaitObjectResult(AuthorisePaymentTokenResponse.Deserializer())
    }

    /**
     * The return type is Any because the two branches decode different models, so callers must
     * check for OrderBills or FbBill.
     */
    suspend fun postOrder(order: FbOrder): Result<Any, FuelError> {
        val url = "${Constants.config.managerHost}/fb/order?channel=${Constants.config.salesChannel}&platform=ANDROID"
        val request = url.httpPost()

        // Orders attached to a ticket booking come back as order bills, separate ones as a single F&B bill
        if( order.type == "Attached" ) {
            request.jsonBody(Gson().toJson(order))
            return request.awaitObjectResult(OrderBills.Deserializer())
        }

        request.jsonBody(Gson().toJson(order))
        return request.awaitObjectResult(FbBill.Deserializer())
    }

    /**
     * user_id, token and bankCode may be null, and redirect_url defaults to a path under
     * managerHost.
     */
    data class SeparateFbOrder(val payment_mode: String, val user_id: String?, val id: String, val name: String, val email: String, val mobile: String, val token: String?, val bankCode: String? = null, val redirect_url: String = "${Constants.config.managerHost}/fbpayament")

    private fun SeparateFbOrder.toList(): List<Pair<String, String?>> {
        // PhonePe payments ask the server not to redirect
        val no_redirect = if (payment_mode == Constants.config.phonepePaymentCode) "true" else ""

        /**
         * The keys are snake_case, so bankCode goes out as "bank_code", and the order of the pairs
         * sets the order of the parameters.
         */
        return listOf(
            "user_id" to user_id,
            "id" to id,
            "name" to name,
            "email" to email,
            "mobile" to mobile,
            "token" to token,
            "redirect_url" to redirect_url,
            "payment_mode" to payment_mode,
            "bank_code" to bankCode,
            "no_redirect" to no_redirect
        )
    }
}
