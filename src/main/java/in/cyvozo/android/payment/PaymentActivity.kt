/*
 * Runs checkout for one block code. It reads the block code from the launching intent and watches
 * OrderViewModel live data to choose the first screen, either the food-and-beverage fragment or
 * the payment fragment. The observers fill one shared Bundle with bill totals, user details, seat
 * count and the login rule. When the user is logged in, a background coroutine checks whether the
 * simplZeroPaymentCode mode is authorised and approved for one of the user's numbers. Later,
 * open() stamps mode-specific flags onto that same Bundle and shows the dialog fragment for the
 * chosen mode. The observers must have filled the Bundle before open() runs, or the fragment gets
 * default values.
 */
package `in`.cyvozo.android.payment

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.github.kittinunf.result.Result
import `in`.cyvozo.android.AssistedBookingKotlinData
import `in`.cyvozo.android.Constants
import `in`.cyvozo.android.CyvozoApplication
import `in`.cyvozo.android.CyvozoDataRemote
import `in`.cyvozo.android.CyvozoDataSource
import `in`.cyvozo.android.model.AuthorisePaymentTokenResponse
import `in`.cyvozo.android.model.Breakup
import `in`.cyvozo.android.model.OrderBills
import `in`.cyvozo.android.model.OrderData
import `in`.cyvozo.android.model.TransactionEligiblityResponse
import `in`.cyvozo.android.model.User
import `in`.cyvozo.android.model.UserModel
import `in`.cyvozo.android.model.getSeatItems
import `in`.cyvozo.android.model.getTransactionValue as orderBillsTransactionValue
import `in`.cyvozo.android.model.totalDouble
import `in`.cyvozo.android.mvp_payment_activity.PaymentActivityInteractor
import `in`.cyvozo.android.mvp_payment_activity.interfaces.IPaymentActivityListener
import `in`.cyvozo.android.network.LoginHelper
import `in`.cyvozo.android.network.LoginManagerApi
import `in`.cyvozo.android.network.PurchaseManagerApi
import `in`.cyvozo.android.payment.payment_mode.jt_walet.WalletPaymentFragment
import `in`.cyvozo.android.payment.payment_mode.paypal.PayPalFragment
import `in`.cyvozo.android.ui.LaunchActivity
import `in`.cyvozo.android.ui.ThirdPartyWallet
import `in`.cyvozo.android.ui.fragments.CardPaymentFragment
import `in`.cyvozo.android.ui.fragments.FnBClickListener
import `in`.cyvozo.android.ui.fragments.FnBFragment
import `in`.cyvozo.android.ui.fragments.InternetBankingFragment
import `in`.cyvozo.android.ui.fragments.JTCommonDialogFragment
import `in`.cyvozo.android.ui.fragments.ThirdPartyWalletPaymentFragment
import `in`.cyvozo.android.ui.payment.PaymentFragment
import `in`.cyvozo.android.ui.payment.PaymentOptionFragment
import `in`.cyvozo.android.ui.viewmodel.OrderViewModel
import `in`.cyvozo.android.util.AndroidUtils
import `in`.cyvozo.android.util.LogUtils
import `in`.cyvozo.android.util.OfferUtil
import `in`.cyvozo.android.util.cleanMobile
import `in`.cyvozo.android.util.genericErrorToast
import `in`.cyvozo.android.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import java.io.Serializable

/**
 * Acts as the listener for food-and-beverage navigation, for the common dialog's buttons and for
 * payment option selection, so those fragments call back into this activity.
 */
class PaymentActivity: AppCompatActivity(),
    FnBClickListener,
    JTCommonDialogFragment.OnDialogFragmentClickListener,
    PaymentOptionFragment.PaymentOptionListener
{

    // Set true only in the coroutine, when an authorisation token with a true status came back and
    // simplZeroPaymentCode is configured. open() passes it on as "isLinked".
    private var hasUserLinked: Boolean = false
    // Set true only by the approval check's onSuccess callback. open() passes it on as
    // "isUserApproved".
    private var isApprovedSimplUserAndNotLinked: Boolean = false
    private lateinit var confirmationViewModel: OrderViewModel
    // Only applyOffer reads this. If it is still uninitialised when an offer is applied, Kotlin
    // throws UninitializedPropertyAccessException.
    lateinit var retrofit: Retrofit
    // Holds the bill total from the latest orderData emission. It stays 0.0 until the first
    // emission, which would make the approval amount "0".
    var total = 0.0
    // Makes the foodList observer navigate only on its first emission. Later emissions are
    // ignored, so a list refresh never replaces the screen the user is on.
    private var autoRedirect = true
    // Stays empty until the eligibility callback succeeds. open() hands over whatever value is
    // present when the user picks the mode.
    private var simplRedirectURL = ""

    // One Bundle is shared by all observers and every open() call. Keys written for an earlier
    // payment choice, such as "walletProvider" or "identifier", stay unless the next choice
    // overwrites them.
    val bundle = Bundle()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as CyvozoApplication).purchaseNetComponent.inject(this)
        setContentView(R.layout.activity_payment)
        // Color.parseColor throws IllegalArgumentException if the configured colour string cannot
        // be parsed.
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.parseColor(Constants.config.primaryColour))
        setSupportActionBar(findViewById(R.id.toolbar))
                supportActionBar?.let {
                    it.title = CyvozoApplication.languageString.getLangString("PAYMENT_BUTTON")
                    it.setDisplayHomeAsUpEnabled(true)
                }


        // Scoped to this activity, so the same OrderViewModel survives configuration changes.
        confirmationViewModel = ViewModelProviders.of(this)
                .get(OrderViewModel::class.java)

        val blockCode = intent?.extras?.getString("blockCode")
        // Missing extras fall back to false.
        val passFnb = intent?.extras?.getBoolean("PASS_FNB") ?: false
         val isFromDeepLink =  intent?.extras?.getBoolean("DEEP_LINK") ?: false
        // Without a block code, a toast is shown and onCreate returns before any observer is
        // registered. The activity then shows only the toolbar.
        if (blockCode == null) {
            genericErrorToast()
            return
        }

    // Stored on the view model before the observers are attached.
    confirmationViewModel.blockCode = blockCode
        confirmationViewModel.foodList.observe(this, Observer { food ->
            if (autoRedirect) {
                // Two transactions are committed one after the other, so both FnB and Payment sit
                // on the back stack and Payment is visible. Back then returns to FnB, and
                // onBackPressed restores the food title. The title stays "PAYMENT_BUTTON" here.
                if (passFnb) {
                    val fragment = FnBFragment.getFnBFragment(Bundle())
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.payment_activity_container, fragment)
                        .addToBackStack("FnB")
                        .commit()
                    val fragment2 = PaymentFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.payment_activity_container, fragment2)
                        .addToBackStack("Payment")
                        .commit()

                } else {
                    // A non-empty food list opens FnB with the food title. An empty list goes
                    // straight to payment with the payment page title.
                    if (food.isNotEmpty()) {
                        val fragment = FnBFragment.getFnBFragment(Bundle())
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.payment_activity_container, fragment)
                            .addToBackStack("FnB")
                            .commit()
                        findViewById<Toolbar>(R.id.toolbar)?.title = CyvozoApplication.languageString.getLangString("ADD_FOOD_BUTTON")

                    } else {
                        val fragment = PaymentFragment.newInstance()
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.payment_activity_container, fragment)
                            .addToBackStack("Payment")
                            .commit()
                        findViewById<Toolbar>(R.id.toolbar)?.title = CyvozoApplication.languageString.getLangString("APPS_PAYMENT_PAGE_TITLE")

                    }
                }

                // Cleared after the first navigation, so later food updates never navigate again.
                autoRedirect = false
            }
        })
        confirmationViewModel.orderData.observe(this, Observer { orderData ->
            total = orderData.totalDouble(confirmationViewModel.fbId)
            bundle.putDouble("billTotal", total)
            // The !! throws NullPointerException if orderBills, bill or breakups is missing from
            // the order data.
            bundle.putDouble("transactionValue", getTransactionValue(orderData.orderBills?.bill?.breakups!!))
            bundle.putSerializable("userData",
                getUserDetail(orderData.orderBills?.unpaidBooking ?: true, orderData) as Serializable
            )

            val uniqueCode = OfferUtil.getInstance()
            // Runs again on every orderData emission while OfferUtil reports an offer. A missing
            // seat list counts as 0 seats, and a missing bill counts as 0.0.
            if (uniqueCode.isOfferApplied) {
                val sessionId = confirmationViewModel.sessionId
                val blockCode = confirmationViewModel.blockCode
                applyOffer(sessionId, blockCode, orderData.orderBills?.getSeatItems()?.size ?: 0,
                    orderData.orderBills?.orderBillsTransactionValue() ?: 0.0
                )
            }
        })
        confirmationViewModel.layoutResponseData.observe(this, Observer {
            val seats = it?.seats
            // Missing layout data gives 0 seats and counts as requiring login.
            bundle.putInt("numberOfSeats", seats?.size ?: 0)
            bundle.putBoolean("sessionRequiresLogin", it?.session?.login ?: true)
        })
        if(LoginHelper.isLoggedIn(this)){

        // This coroutine is not tied to the activity lifecycle. Results reach the UI only through
        // simplPayment.postValue, which LiveData allows from background threads.
        GlobalScope.launch {
            val acces = LoginManagerApi.getAccessToken()

            // Only the first component, the token, is used. Any error component is dropped.
            val (token, _) = acces
            // With no usable access token, the mode is marked unavailable and no authorisation
            // call is made.
            if (token?.access_token.isNullOrEmpty()) {
                confirmationViewModel.simplPayment.postValue(false)

                return@launch
            }
            val pair = runCheckForSimpl()
            val phone = pair.first.mobile ?: ""
            val authorisePaymentTokenResponse = pair.second
            val code = Constants.config.simplZeroPaymentCode
            // All three must hold: an authorised response exists, its status is true, and a mode
            // code is configured. Otherwise the mode is marked unavailable.
            if (authorisePaymentTokenResponse != null && authorisePaymentTokenResponse.status && code != null) {
                hasUserLinked = true
                doSimplUserApproval(pair.first.email, phone.cleanMobile(), code)
            } else {
                confirmationViewModel.simplPayment.postValue(false)
            }
        }
        }
    }

    // The offer id comes from the OfferUtil singleton, and the request is sent through the view
    // model using the retrofit field.
    private fun applyOffer(sessionId: String, blockCode: String, seatsCount: Int, totalTransactionAmount: Double) {
        val uniqueCode = OfferUtil.getInstance()
        val offerId = uniqueCode.selectedOfferId
        confirmationViewModel.applyOffer(retrofit,  offerId, sessionId, blockCode, seatsCount, totalTransactionAmount)
    }


    private fun doSimplUserApproval(email: String?,phone:String,paymentMode: String) {
      // Rounds the bill total to a whole number before turning it into a string. For example, a
      // total of 249.6 becomes "250".
      val  transactionAmountInPaise= Math.round(total).toString()
        PaymentActivityInteractor().checkSimplUserApproval(
            transactionAmountInPaise,
            object : IPaymentActivityListener {
                override fun onError() {
                    confirmationViewModel.simplPayment.postValue(false)
                }

                // Records the approval and stores the phone number as the OfferUtil identifier. It
                // then starts the eligibility check, which runs asynchronously, so simplPayment
                // can be posted true before simplRedirectURL is filled.
                override fun onSuccess() {
                    isApprovedSimplUserAndNotLinked = true
                    val offerUtil: OfferUtil = OfferUtil.getInstance()
                    offerUtil.setIdentifier(phone)
                    checkTransactionEligiblity(baseContext,paymentMode,phone,transactionAmountInPaise)
                    confirmationViewModel.simplPayment.postValue(true)
                }
            },
            phone,
            email
        )
    }
    // On success this stores the redirect URL for open() to use. On failure it leaves the earlier
    // value in place, which starts as the empty string.
    fun checkTransactionEligiblity(
        context: Context,
        paymentMode: String,
        identifier: String,
        amountInPaise: String
    ) {
        CyvozoDataRemote().checkTransactionEligiblity(context, identifier, paymentMode, amountInPaise, object : CyvozoDataSource.TransactionEligiblityCallback {
            override fun onDataFetched(transactionEligiblityResponse: TransactionEligiblityResponse) {
                simplRedirectURL = transactionEligiblityResponse.redirectUrl

            }

            override fun onDataNotFetched() {

            }
        })
    }
    // Returns the stored user paired with the first authorised token response, or with null. With
    // more than one stored number, it tries each in order and stops at the first true status. With
    // one number or none, it sends user.mobile instead of a phoneSet entry.
    suspend fun runCheckForSimpl(): Pair<User, AuthorisePaymentTokenResponse?> {
        val user = LoginHelper.getUser(this)
        // If no mode code is configured, it returns null straight away and makes no network call.
        val code = Constants.config.simplZeroPaymentCode ?: return Pair(user, null)
        if (user.phoneSet != null && user.phoneSet.size > 1) {
                for (phone in user.phoneSet) {
                // stored numbers carry a three-character country prefix
                val cleanphone = phone.substring(3)
                val accessToken = Constants.accessToken
                    val authorisePaymentTokenResult = PurchaseManagerApi.authorisePaymentToken(code, cleanphone,accessToken)

                if(authorisePaymentTokenResult is Result.Success){
                    if (authorisePaymentTokenResult.value.status) {
                        // user.mobile gets the full entry, prefix included. The caller removes the
                        // prefix again with cleanMobile.
                        user.mobile = phone
                        return Pair(user ,authorisePaymentTokenResult.value)
                    }
                }else if (authorisePaymentTokenResult is Result.Failure){
                    // Failures are logged and the loop moves on to the next number.
                    LogUtils.LOGE("runCheckForSimpl","error ${authorisePaymentTokenResult.error}")
                }
            }
        } else {
            val accessToken = Constants.accessToken
            val authorisePaymentTokenResult = PurchaseManagerApi.authorisePaymentToken(code, user.mobile,accessToken)
            when(authorisePaymentTokenResult){
                is Result.Success -> {
                    if (authorisePaymentTokenResult.value.status) {
                        return Pair(user, authorisePaymentTokenResult.value)

                    }
                }
                is Result.Failure -> {
                    LogUtils.LOGE("runCheckForSimpl","error ${authorisePaymentTokenResult.error}")
                }
            }
        }
        // Reached when no number got a token response with a true status.
        return Pair(user, null)
    }


    // The toolbar home button goes through onBackPressed, so it gets the same in-progress dialog
    // rule. super is called afterwards for every item.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null) {
            if (item.itemId == android.R.id.home) {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Called with the selected mode code. It writes the common keys, resets the three payment-type
    // flags so earlier choices do not leak, then adds the keys for the chosen mode and shows the
    // matching dialog fragment.
    override fun open(paymentCode: String) {

        // Treated as a non-FnB order if orderData has not arrived yet.
        val isFnBOrder = confirmationViewModel.orderData.value?.isFnBOrder(confirmationViewModel.fbId) ?: false
        bundle.putString("paymentMode", paymentCode )
        bundle.putString("blockCode", confirmationViewModel.blockCode)
        bundle.putString("sessionId", confirmationViewModel.sessionId)
        bundle.putBoolean("isTezPayment", false)
        bundle.putBoolean("isUPIPayment", false)
        bundle.putBoolean("isSimplPayment", false)
        bundle.putBoolean("IS_FNB", isFnBOrder)
        bundle.putString("FNB_ID", confirmationViewModel.fbId)
        // Bundle.getDouble returns 0.0 when the orderData observer has not yet stored "billTotal".
        bundle.putDouble("total",bundle.getDouble("billTotal") )

        // Branches are checked in order against the configured codes, so if two config codes hold
        // the same string, the earlier branch wins. Most branches set "guest_booking" from that
        // mode's own config flag.
        val dialogFragment : DialogFragment = when (paymentCode) {
            Constants.config.walletPaymentCode -> {
                val walletPaymentFragment = WalletPaymentFragment.newInstance()
                bundle.putBoolean("guest_booking", Constants.config.isWalletPaymentGuestNotification)
                walletPaymentFragment
            }
            Constants.config.cardPaymentCode -> {
                val cardPaymentFragment = CardPaymentFragment.newInstance()
                bundle.putBoolean("guest_booking", Constants.config.isCardPaymentGuestNotification)
                cardPaymentFragment
            }
            Constants.config.netbankingPaymentCode -> {
                val internetBankingFragment = InternetBankingFragment.newInstance()
                bundle.putBoolean("guest_booking", Constants.config.isNetbankingPaymentGuestNotification)
                internetBankingFragment
            }
            Constants.config.paytmPaymentCode -> {
                bundle.putSerializable("walletProvider",ThirdPartyWallet.PAYTM)
                bundle.putBoolean("guest_booking", Constants.config.isPaytmPaymentGuestNotification)
                val thirdPartyWalletPaymentFragment = ThirdPartyWalletPaymentFragment.newInstance()
                thirdPartyWalletPaymentFragment
            }
            Constants.config.payuPaymentCode -> {
                bundle.putSerializable("walletProvider",ThirdPartyWallet.PAYU)
                bundle.putBoolean("guest_booking", Constants.config.isPayuPaymentGuestNotification)
                val thirdPartyWalletPaymentFragment = ThirdPartyWalletPaymentFragment.newInstance()
                thirdPartyWalletPaymentFragment
            }
            Constants.config.mobikwikPaymentCode -> {
                bundle.putBoolean("guest_booking", Constants.config.isMobikwikPaymentGuestNotification)
                bundle.putSerializable("walletProvider",ThirdPartyWallet.MOBIKWIK)
                val thirdPartyWalletPaymentFragment = ThirdPartyWalletPaymentFragment.newInstance()
                thirdPartyWalletPaymentFragment
            }
            Constants.config.phonepePaymentCode -> {
                bundle.putBoolean("guest_booking", Constants.config.isPhonepePaymentGuestNotification)
                bundle.putSerializable("walletProvider",ThirdPartyWallet.PHONEPE)
                val thirdPartyWalletPaymentFragment = ThirdPartyWalletPaymentFragment.newInstance()
                thirdPartyWalletPaymentFragment
            }
            Constants.config.olaPaymentCode -> {
                bundle.putBoolean("guest_booking", Constants.config.isOlaPaymentGuestNotification)
                bundle.putSerializable("walletProvider",ThirdPartyWallet.OLA)
                val thirdPartyWalletPaymentFragment = ThirdPartyWalletPaymentFragment.newInstance()
                thirdPartyWalletPaymentFragment
            }
            Constants.config.upiPaymentCode -> {
                bundle.putBoolean("guest_booking", Constants.config.isUpiPaymentGuestNotification)
                bundle.putSerializable("walletProvider",ThirdPartyWallet.UPI)
                bundle.putBoolean("isUPIPayment",true)
                val thirdPartyWalletPaymentFragment = ThirdPartyWalletPaymentFragment.newInstance()
                thirdPartyWalletPaymentFragment
            }
            Constants.config.tezByGooglePaymentCode -> {
                bundle.putSerializable("walletProvider", ThirdPartyWallet.TEZ)
                bundle.putBoolean("guest_booking", Constants.config.isGooglePayGuestNotifications)
                bundle.putBoolean("isTezPayment",true)
                val thirdPartyWalletPaymentFragment = ThirdPartyWalletPaymentFragment.newInstance()
                thirdPartyWalletPaymentFragment
            }
            Constants.config.amazonPaymentCode -> {
                bundle.putBoolean("guest_booking", Constants.config.isAmazonPaymentGuestNotification)
                bundle.putSerializable("walletProvider",ThirdPartyWallet.AMAZON)
                val thirdPartyWalletPaymentFragment = ThirdPartyWalletPaymentFragment.newInstance()
                thirdPartyWalletPaymentFragment
            }
            // Passes the approval state, the redirect URL and the stored mobile number gathered by
            // the background check. Their values are whatever that check has produced at the
            // moment of selection.
            Constants.config.simplZeroPaymentCode -> {
                bundle.putBoolean("guest_booking", Constants.config.isSimplPaymentGuestNotification)
                bundle.putBoolean("isLinked",hasUserLinked)

                val user = LoginHelper.getUser(this)
                bundle.putString("identifier", user.mobile)
                bundle.putString("simplRedirectUrl",simplRedirectURL)
                bundle.putSerializable("walletProvider",ThirdPartyWallet.SIMPL)
                bundle.putBoolean("isUserApproved",isApprovedSimplUserAndNotLinked)
                // This equals paymentCode here, because this branch only matches that value.
                bundle.putString("paymentMode",Constants.config.simplZeroPaymentCode)
            bundle.putBoolean("isSimplPayment",true)
                val thirdPartyWalletPaymentFragment = ThirdPartyWalletPaymentFragment.newInstance()
                thirdPartyWalletPaymentFragment
            }
            Constants.config.paypalPaymentCode -> {
                bundle.putSerializable("walletProvider",ThirdPartyWallet.PAYPAL)
                bundle.putString("paymentMode", Constants.config.paypalPaymentCode )
                bundle.putBoolean("guest_booking", Constants.config.isPaypalPaymentGuestNotifications)
                val payPalFragment = PayPalFragment()
                payPalFragment


            }
            else -> {
                // An unknown code shows a bare DialogFragment with no content.
                val dialogFragment = DialogFragment()
                dialogFragment
            }
        }
        // startFragment assigns the same Bundle again, so this assignment has no further effect.
        dialogFragment.arguments=bundle
        startFragment(dialogFragment)


    }



    // Adds SURCHARGE line items, compared without regard to case, and subtracts every other line
    // item. For example, surcharges of 30 and 10 with one other item of 5 give 35. An empty list
    // gives 0.0, and a breakup whose line items are null throws through the !!.
    private fun getTransactionValue(breakup: List<Breakup>): Double {
        var total = 0.0
        var commission = 0.0
        for (j in breakup.indices) {
            val lineitems = breakup[j].priceCardLineItems!!
            for (k in lineitems.indices) {
                val lineItem = lineitems[k]
                if (lineItem.priceType.equals("SURCHARGE", ignoreCase = true)) {
                    total += lineItem.price
                } else {
                    commission += lineItem.price
                }
            }
        }
        return total - commission
    }

    // A logged-in user with a paid booking gets the account's name, email and phone. Otherwise the
    // bill's contact details are used and unpaidBooking is copied over. If the bill is null, the
    // UserModel is returned with no details set.
    private fun getUserDetail(unpaidBooking: Boolean,orderData: OrderData): UserModel {
        val user = LoginHelper.getUser(this)
        val isLoggedIn = LoginHelper.isLoggedIn(this)
        val userModel = UserModel()
        val orderBills : OrderBills?= orderData.orderBills
        if (isLoggedIn && !unpaidBooking) {
             userModel.userName= user.name
             userModel.userEmail=user.email
             userModel.userPhone= user.mobile
           } else if (orderBills != null) {
            userModel.userName= orderBills.name
             userModel.userEmail=orderBills.email
             userModel.userPhone=orderBills.mobile
            userModel.unpaidBooking = unpaidBooking
        }
        return userModel
    }

    // Shown with an empty tag, so the fragment manager cannot look the dialog up by tag later.
    private fun startFragment(dialogFragment: DialogFragment) {
        dialogFragment.arguments= bundle
        dialogFragment.show(supportFragmentManager,"")
    }

    companion object {
        /**
         * Generates Java overloads for the default arguments. The built task stack puts
         * LaunchActivity under this activity, so back from payment leads to the launch screen.
         */
        @JvmOverloads
        fun startActivityForPayment(context: Context, blockCode: String, passFnb: Boolean = false,isFromDeepLink : Boolean = false) {

        val taskStackBuilder = TaskStackBuilder.create(context)
        val intent = LaunchActivity.startActivityIntent(context, null, "launch_default", false)
        taskStackBuilder.addParentStack(LaunchActivity::class.java)
        taskStackBuilder.addNextIntent(intent)

        val intentToSeatLayoutLoadingActivity =
            Intent(context, PaymentActivity::class.java)
        intentToSeatLayoutLoadingActivity.putExtra("blockCode", blockCode)
        intentToSeatLayoutLoadingActivity.putExtra("PASS_FNB", passFnb)
        intentToSeatLayoutLoadingActivity.putExtra("DEEP_LINK", isFromDeepLink)

        taskStackBuilder.addNextIntent(intentToSeatLayoutLoadingActivity)
        taskStackBuilder.startActivities()

        }

        @JvmOverloads
        fun startActivityIntent(context: Context, blockCode: String, isFromDeepLink : Boolean = false): Intent {
            val intent =
            Intent(context, PaymentActivity::class.java)
            intent.putExtra("blockCode", blockCode)
            intent.putExtra("DEEP_LINK",isFromDeepLink)
            return intent

        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AndroidUtils.handleOnNewIntent(intent)
    }

    // With exactly one back stack entry, back shows a payment-in-progress dialog instead of
    // popping. Otherwise it pops, and if FnB is then the only entry, the food title is restored.
    // For example, in the passFnb flow, back from Payment leaves FnB with the count at 1.
    override fun onBackPressed() {
        if(supportFragmentManager.backStackEntryCount == 1) JTCommonDialogFragment.buildPaymentInProgressDialog().show(supportFragmentManager,"dialog") else super.onBackPressed()
        if(supportFragmentManager.backStackEntryCount == 1 && supportFragmentManager.findFragmentById(R.id.payment_activity_container) is FnBFragment )  {
            findViewById<Toolbar>(R.id.toolbar)?.title =CyvozoApplication.languageString.getLangString("ADD_FOOD_BUTTON")
        }
    }

    // Clears the multiple-filter flag and opens LaunchActivity. This activity is not finished
    // here.
    override fun onPositiveButtonClicked() {
        AssistedBookingKotlinData.instance.fromMultipleFilter=false
        startActivity(Intent(this,LaunchActivity::class.java))
    }

    override fun onNegativeButtonClicked() {

    }

    // The block code is ignored. The top back stack entry is popped at once, for example returning
    // from Payment to FnB.
    override fun takeToFnB(blockCode: String) {
        supportFragmentManager.popBackStackImmediate()
    }
}
