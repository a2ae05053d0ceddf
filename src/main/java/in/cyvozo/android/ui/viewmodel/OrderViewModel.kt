/*
 * Keeps the order state for one booking code. Setting blockCode fetches the order and its food
 * bills. The order's session id then fetches the food menu and the session layout. Each successful
 * fetch rebuilds orderData from the latest bills, food bills and layout, so observers see partial
 * results as each request lands. The cart in fnbOrders is edited by addFood and subFood and sent
 * by orderFoodItems. Separate food payments run in their own coroutines and report through
 * FbSeparateOrderListener.
 */
package `in`.cyvozo.android.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result

import `in`.cyvozo.android.Constants
import `in`.cyvozo.android.model.FbBill
import `in`.cyvozo.android.model.Food
import `in`.cyvozo.android.model.LayoutResponseData
import `in`.cyvozo.android.model.OrderBills
import `in`.cyvozo.android.model.OrderData
import `in`.cyvozo.android.model.OrderFood
import `in`.cyvozo.android.model.User
import `in`.cyvozo.android.network.PurchaseManagerApi
import `in`.cyvozo.android.network.PurchasesService
import `in`.cyvozo.android.network.SessionsApi
import `in`.cyvozo.android.util.LogUtils
import `in`.cyvozo.android.util.OfferUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Retrofit

class OrderViewModel  : ViewModel(){
    /**
     * Assigning a non-empty code runs fetchOrder and then fetchFnBOrder in one coroutine, in that
     * order. An empty string is stored without fetching.
     */
    var blockCode : String = ""
    set(value) {
        field = value
        if (field.isNotEmpty()){
            GlobalScope.launch {
                fetchOrder()
                fetchFnBOrder()
            }
        }
    }
    /**
     * fetchOrder also assigns this. Each non-empty assignment, even of the same id, fetches the
     * menu and then the layout again.
     */
    var sessionId : String = ""
    set(value) {
        field = value
        if (field.isNotEmpty()){
            GlobalScope.launch {
                getFnB()
                getSessions()
            }
        }
    }
    var fbId : String? = null
    private var orderBills : OrderBills? = null
    val orderData = MutableLiveData<OrderData>()
    /**
     * Food bills are replaced wholesale by fetchFnBOrder and edited in place by orderFoodItems.
     */
    private var foodOrders = mutableListOf<FbBill>()

    val foodList = MutableLiveData<List<Food>>()
    val fnbOrdersData = MutableLiveData<List<OrderFood>>()
    /**
     * This is the cart of item ids and quantities. fnbOrdersData is posted this same list object,
     * not a copy.
     */
    val fnbOrders = mutableListOf<OrderFood>()
    /**
     * The layout is cached here so every orderData rebuild can include it.
     */
    private var layoutData : LayoutResponseData? = null

    var layoutResponseData = MutableLiveData<LayoutResponseData>()
        private set


    val simplPayment = MutableLiveData<Boolean>()
    var expandedPaymentId : String? = null
        private set

    suspend fun fetchOrder(){
        when(val result = PurchaseManagerApi.getOrderStatus(blockCode)){
            is Result.Success -> {
                result.value.let {
                    // The !! throws if the reply has no session id. Assigning sessionId runs its
                    // setter, so the menu and layout fetches start from here.
                    sessionId = it.sessionId!!
                    orderBills = it
                    // Parts not fetched yet go into OrderData as null or as the current food bill
                    // list.
                    orderData.postValue(OrderData(orderBills, foodOrders, layoutData))
                }
            }
            is Result.Failure -> {
                LogUtils.LOGE("OrderViewModel", "fetchOrder Error : ${result.error}")
            }
        }
    }

    /**
     * Three request fields are sent as empty strings, next to the configured sales channel and the
     * platform name. The reply goes to NoOpApplyOfferCallback, and this method returns before it
     * arrives.
     */
    fun applyOffer(
        retrofit: Retrofit,
        offerId: String,
        sessionId: String,
        blockCode: String,
        amount: Int,
        rate: Double
    ) {
        val service: PurchasesService = retrofit.create(PurchasesService::class.java)
        service.applyOffer(offerId,
                          sessionId,
                          "",
            "",
                "",
            Constants.config.salesChannel,
            "ANDROID",
                          blockCode,
                          Constants.accessToken,
                          amount.toString(),
                        OfferUtil.getInstance().promoCodeString)?.enqueue(NoOpApplyOfferCallback())

    }

    private suspend fun fetchFnBOrder(){
        when(val result = PurchaseManagerApi.getFnBOrderStatus(blockCode)){
            is Result.Success -> {
                result.value.let {
                    // The reply is copied into a mutable list so that orderFoodItems can later add
                    // and remove bills.
                    it.toMutableList().let { it1 ->
                        foodOrders = it1
                    }
                    orderData.postValue(OrderData(orderBills, foodOrders, layoutData))
                }
            }
            is Result.Failure -> {
                LogUtils.LOGE("OrderViewModel", "fetchOrder Error : ${result.error}")
            }
        }
    }

    /**
     * Adding "A" twice leaves one entry OrderFood("A", 2) rather than two entries.
     */
    fun addFood(foodId : String){
        val existing = fnbOrders.firstOrNull { it.id == foodId }
        if (existing != null){
            existing.qty++
        }else{
            fnbOrders.add(OrderFood(foodId,1))
        }
        fnbOrdersData.postValue(fnbOrders)
    }

    /**
     * With an unknown id the cart is unchanged but still posted. An entry at quantity 1 drops to 0
     * and is removed.
     */
    fun subFood(foodId: String){
        val existing = fnbOrders.firstOrNull { it.id == foodId }
        existing?.let {
            it.qty--
        }
        if (existing?.qty == 0){
            fnbOrders.remove(existing)
        }
        fnbOrdersData.postValue(fnbOrders)
    }

    private suspend fun getFnB(){
        when(val result = SessionsApi.getFBItems(sessionId)){
            is Result.Success -> {
                foodList.postValue(result.value.toMutableList())
            }
            is Result.Failure -> {
                // On failure an empty menu is posted, so observers still get a value.
                foodList.postValue(mutableListOf())
                LogUtils.LOGE("OrderViewModel", "getFnB Error : ${result.error}")
            }
        }
    }

    private suspend fun getSessions(){
        when(val result = SessionsApi.getSession(sessionId)){
            is Result.Success -> {
                layoutData = result.value
                orderData.postValue(OrderData(orderBills, foodOrders, layoutData))
                layoutResponseData.postValue(result.value)
            }
            is Result.Failure -> {
                LogUtils.LOGE("OrderViewModel", "getSessions Error : ${result.error}")
            }
        }
    }

    interface FbSeparateOrderListener {
        fun orderSuccessful(fbBill: FbBill)
        fun orderFailed()
    }

    /**
     * Forwards to the full overload with no offer code.
     */
    fun payFbSeparateOrder(
        paymentMode: String, fbIdTemp: String, user: User, fbSeparateOrderListener: FbSeparateOrderListener
    ) {
        payFbSeparateOrder(paymentMode,
                           fbIdTemp,
                           user,
                           null,
                           fbSeparateOrderListener)
    }

    /**
     * Runs on the Default dispatcher in a new scope that is not tied to this view model's
     * lifecycle. The block receives this view model and the arguments.
     */
    fun payFbSeparateOrder(paymentMode: String, fbIdTemp: String, user: User, offerCode: String? = null, fbSeparateOrderListener: FbSeparateOrderListener){
        CoroutineScope(Dispatchers.Default).launch(
            block = PayFbSeparateOrderBlock(this, paymentMode, user, fbIdTemp, offerCode, fbSeparateOrderListener)
        )
    }

    /**
     * For non-wallet modes the payment result is returned as is. For wallet mode a successful
     * payment is followed by confirmation, and the confirmation's result is returned instead.
     */
    internal suspend fun paymentFbSeparateOrder(paymentMode: String, user: User, fbIdTemp: String, offerCode: String?):Result<FbBill, FuelError> {
        val fbSeparateOrder = PurchaseManagerApi.SeparateFbOrder(
            paymentMode, user.userId, fbIdTemp, user.name, user.email, user.mobile,
                Constants.accessToken, offerCode)
        val result = PurchaseManagerApi.payFBSeparateOrder(fbSeparateOrder)
        if (paymentMode != Constants.config.walletPaymentCode) return result
        // Wallet payments are confirmed right after the order is placed
        return when(result){
            is Result.Success -> {
                PurchaseManagerApi.confirmFBSeparateOrder(fbIdTemp)
            }
            is Result.Failure -> {
                result
            }
        }

    }

    fun paymentFbSeparateOrderConfirm(fbIdTemp: String, fbSeparateOrderListener: FbSeparateOrderListener) {
        // The confirmation block is started on the Main dispatcher.
        GlobalScope.launch(Dispatchers.Main, block = ConfirmFbSeparateOrderBlock(fbIdTemp, fbSeparateOrderListener))
    }

    /**
     * Quantities expand into repeated ids: a cart of ("A",2) and ("B",1) becomes ["A","A","B"].
     * The cart itself is never cleared here.
     */
    suspend fun orderFoodItems() : Boolean{
        val allList = arrayListOf<String>()
        fnbOrders.forEach {order ->
            (1..order.qty).forEach { _ ->
                allList.add(order.id)
            }
        }
        // Confirmed bookings send the extra "Separate" argument.
        val fbOrder  = if (orderBills?.confirmed == true){
            PurchaseManagerApi.FbOrder(sessionId, blockCode, allList, "Separate")
        }else{
            PurchaseManagerApi.FbOrder(sessionId, blockCode, allList)
        }

        when(val resultBills = PurchaseManagerApi.postOrder(fbOrder)){
            is Result.Success -> {
                val result = resultBills.value
                // Food bills are refreshed before the reply type is checked, whatever that type
                // turns out to be.
                fetchFnBOrder()
                // For an FbBill reply, its id is kept and the order is fetched again, which
                // republishes orderData.
                return if (result is FbBill){
                    fbId = result.fbid
                    fetchOrder()
                    true
                }else if (result is OrderBills){
                    fbId = result.fbBill?.fbid
                    orderBills = result
                    result.fbBill?.let {newBill->
                        // Replace a bill already held under the same id
                        if (foodOrders.any { it.fbid == newBill.fbid }){
                            foodOrders.remove(foodOrders.find {
                                it.fbid == newBill.fbid
                            })
                        }
                        foodOrders.add(newBill)
                    }
                    orderData.postValue(OrderData(orderBills, foodOrders, layoutData))
                    true
                }else{
                    false
                }
            }
            is Result.Failure -> {
                // On failure nothing is refetched, and the caller receives false.
                LogUtils.LOGE("OrderViewModel", "orderFoodItems Error : ${resultBills.error}")
                return false
            }
        }
    }
}
