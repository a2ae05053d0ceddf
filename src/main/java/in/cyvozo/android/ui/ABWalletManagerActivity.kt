/*
 * Offers the payment modes for an assisted booking (wallet, UPI and Simpl) as three collapsible
 * containers, each filled by a fragment that switchFragment swaps in. On creation it copies the
 * intent extras into one shared argument bundle, asks the presenter whether any of the user's
 * phone numbers is authorised for the Simpl payment code, and selects the wallet section. If that
 * check comes back false, the screen tries Simpl approval for each phone number in turn, and
 * simplUserApprovalFailed moves currentIndex forward until a number succeeds or none are left. An
 * OK activity result leads to doPreorder, and the preorder's response code decides between a
 * success dialog, a no-balance dialog and an error toast.
 */
package `in`.cyvozo.android.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent

import `in`.cyvozo.android.AssistedBookingKotlinData
import `in`.cyvozo.android.Constants
import `in`.cyvozo.android.JTDialogConfigTwo
import `in`.cyvozo.android.CyvozoApplication
import `in`.cyvozo.android.R
import `in`.cyvozo.android.callbacks.PreOrderCallback
import `in`.cyvozo.android.language.LanguageString
import `in`.cyvozo.android.model.AuthorisePaymentTokenResponse
import `in`.cyvozo.android.model.User
import `in`.cyvozo.android.mvp_payment_activity.PaymentActivityPresenter
import `in`.cyvozo.android.mvp_payment_activity.PaymentOrderContract
import `in`.cyvozo.android.mvp_payment_activity.PaymentOrderPresenter
import `in`.cyvozo.android.mvp_payment_activity.interfaces.IPaymentActivityView
import `in`.cyvozo.android.network.LoginHelper
import `in`.cyvozo.android.network.PreorderAsyncTask
import `in`.cyvozo.android.network.PreorderAsyncTaskCompletionListener
import `in`.cyvozo.android.offline.Events
import `in`.cyvozo.android.offline.RXBus
import `in`.cyvozo.android.payment.payment_mode.jt_walet.WalletPaymentFragment
import `in`.cyvozo.android.ui.fragments.ABUPIFragment
import `in`.cyvozo.android.ui.fragments.JTCommonDialogFragmentTwo
import `in`.cyvozo.android.ui.fragments.SimplZeroFragment
import `in`.cyvozo.android.util.AnalyticsManager
import `in`.cyvozo.android.util.OfferUtil
import `in`.cyvozo.android.util.genericErrorToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import retrofit2.Response

/**
 * Acts as the callback target for the preorder task, the authorise and unlink presenters and the
 * Simpl approval presenter, so the results of every network step come back to methods of this
 * activity.
 */
class ABWalletManagerActivity : BaseActivity(), PreOrderCallback,
        PaymentOrderContract.AuthorisePaymentView, PaymentOrderContract.UnlinkView,
        IPaymentActivityView, PreorderAsyncTaskCompletionListener {

    private lateinit var walletContainer: FrameLayout
    private lateinit var upiContainer: FrameLayout
    private lateinit var simplContainer: FrameLayout
    private lateinit var upiButton: Button
    private lateinit var simplButton: Button
    private lateinit var jtWalletButton: Button
    private var upiCard: CardView? = null
    private var simplCard: CardView? = null
    /**
     * Set in getData from the intent extras. Bundle.getDouble returns 0.0 when the key is absent.
     */
    private var walletBalance: Double? = null
    private var totalPrice: Double? = null
    private var walletFragment = WalletPaymentFragment.newInstance()
    private var upiFragment = ABUPIFragment()
    private var simplZeroFragment = SimplZeroFragment()
    /**
     * getData hands this same Bundle object to setArguments on both the wallet and UPI fragments.
     * The Simpl fragment never receives it.
     */
    private var bundle = Bundle()
    private var isRechargeForAB = false
    private var isRechargeRequired = false
    private var isUPIPaymentSelected = false
    private var isUserLinked = false
    private var isUserApproved = false
    private val WALLET_FRAGMENT_RAG = "wallet"
    private val UPI_FRAGMENT_TAG = "upi"
    private val SIMPL_FRAGMENT_TAG = "simpl"
    private var movieID: String? = null
    private var shouldDoPreorder = false
    /**
     * willCheckAuthorisePaymentToken replaces this presenter on every check, so cancelCalls only
     * reaches the requests issued by the most recent check.
     */
    private var paymentOrderPresenter = PaymentOrderPresenter(this as PaymentOrderContract.AuthorisePaymentView, null)
    private var paymentActivityPresenter = PaymentActivityPresenter(this as IPaymentActivityView)
    private lateinit var progress: LinearLayout
    /**
     * numbers, totalNumbers and currentIndex hold the state of the approval loop across phone
     * numbers. currentIndex always points at the next number still to try.
     */
    private var numbers: ArrayList<String> = ArrayList<String>()
    private var totalNumbers = 0
    private var currentIndex: Int = 0
    /**
     * Set once a multi-number approval loop has started, which keeps the single-number approval
     * path from also running.
     */
    private var wasInLoop: Boolean = false
    private var unlinkSubscription: Disposable? = null


    /**
     * The unlink result arrives in onDataFetched(Any?), which clears the linked state and runs the
     * authorisation check again.
     */
    fun willUnlink() {
        hideContainers()
        PaymentOrderPresenter(this as PaymentOrderContract.UnlinkView).unlinkAccount(this, Constants.config.simplZeroPaymentCode, OfferUtil.getInstance().identifier, Constants.accessToken)
    }

    /**
     * Unlink callback. It marks the user unlinked both locally and in the shared OfferUtil, then
     * starts a fresh authorisation check so the Simpl card can be shown or hidden again.
     */
    override fun onDataFetched(`object`: Any?) {
        isUserLinked = false
        OfferUtil.getInstance().isUserLinked = isUserLinked
        willCheckAuthorisePaymentToken()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout has to be set before any of the findViewById lookups below.
        setContentView(R.layout.activity_ab_wallet_manager)
        progress = findViewById(R.id.progress)
        walletContainer = findViewById(R.id.fragment_wallet)
        upiContainer = findViewById(R.id.fragment_upi)
        simplContainer = findViewById(R.id.fragment_simpl)
        upiCard = findViewById(R.id.card_upi)
        simplCard = findViewById(R.id.card_simpl)
        setSupportActionBar(findViewById(R.id.actionBar))
        setupActionBar()
        // getData only needs the fragments and the intent, not the views.
        getData()
        upiButton = findViewById(R.id.button_upi)
        simplButton = findViewById(R.id.button_simpl)
        jtWalletButton = findViewById(R.id.button_jtwallet)
        if(!Constants.config.upiPaymentCode.isNullOrEmpty()) upiCard?.visibility = View.VISIBLE

        // This must come after progress is looked up, because the check shows that view straight
        // away.
        willCheckAuthorisePaymentToken()

        // Fires the wallet button's click so that, when onClick is attached to that button, the
        // wallet section is the first one open.
        jtWalletButton.callOnClick()

        // Events are observed on the main thread because willUnlink changes view visibility.
        unlinkSubscription = RXBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe { o ->
            if (o is Events.UnlinkEvent) {
                willUnlink()
            }
        }
    }

    /**
     * Each button toggles its own section. For example, tapping UPI while its container is not at
     * the checked visibility shows only the UPI container, colours UPI as selected and the other
     * buttons in the default colour, sets isUPIPaymentSelected and loads the UPI fragment. Tapping
     * it again resets its colour and hides every container.
     */
    fun onClick(view: View) {
        val id = view.id

        when (id) {
            R.id.button_jtwallet -> {
                if (walletContainer.visibility == 8) {
                    isUPIPaymentSelected = false
                    manageContainerVisiblites(View.VISIBLE, View.GONE, View.GONE)
                    manageButtonVisibilites(jtWalletButton.id, true)
                    switchFragment(WALLET_FRAGMENT_RAG)
                } else {
                    setupPaymentMethodContainer(jtWalletButton, false)
                    hideContainers()
                }
            }

            R.id.button_simpl -> {
                if (simplContainer.visibility == 8) {
                    manageContainerVisiblites(View.GONE, View.GONE, View.VISIBLE)
                    manageButtonVisibilites(simplButton.id, true)
                    isUPIPaymentSelected = false
                    switchFragment(SIMPL_FRAGMENT_TAG)
                } else {
                    setupPaymentMethodContainer(simplButton, false)
                    hideContainers()
                }
            }

            R.id.button_upi -> {
                if (upiContainer.visibility == 8) {
                    manageContainerVisiblites(View.GONE, View.VISIBLE, View.GONE)
                    manageButtonVisibilites(upiButton.id, true)
                    isUPIPaymentSelected = true
                    switchFragment(UPI_FRAGMENT_TAG)
                } else {
                    setupPaymentMethodContainer(upiButton, false)
                    hideContainers()
                }
            }

        }

    }

    private fun manageContainerVisiblites(walletContainerVisibility: Int,
                                          upiContainerVisibility: Int, simlContainerVisibilty: Int) {
        walletContainer.visibility = walletContainerVisibility
        upiContainer.visibility = upiContainerVisibility
        simplContainer.visibility = simlContainerVisibilty
    }

    /**
     * Matches the given view id against the three buttons' ids. The matching button gets the
     * primary colour when visibility is true, and every other button, or every button when
     * visibility is false, gets the fixed default colour.
     */
    private fun manageButtonVisibilites(view: Int,
                                        visibility: Boolean) {
        val map = mapOf(jtWalletButton.id to jtWalletButton, upiButton.id to upiButton, simplButton.id to simplButton)
        map.forEach { (key, value) ->

            if (key == view && visibility) {
                map.get(key)?.setTextColor(Constants.config.colors.primaryColor)
            } else
                map.get(key)?.setTextColor(Color.parseColor("#212121"))
        }
    }

    private fun setupPaymentMethodContainer(thisBtn: Button,
                                            shouldDismiss: Boolean) {
        if (shouldDismiss) {
            thisBtn.setTextColor(Constants.config.colors.primaryColor)
        } else {
            thisBtn.setTextColor(Color.parseColor("#212121"))
        }
    }

    private fun hideContainers() {
        walletContainer.visibility = View.GONE
        upiContainer.visibility = View.GONE
        simplContainer.visibility = View.GONE
    }

    /**
     * Copies selected extras into the shared bundle and adds fromAb=true. When the intent has no
     * extras, the fragments receive an empty bundle.
     */
    private fun getData() {
        val bundle = intent.extras
        if (bundle != null) {
            walletBalance = bundle.getDouble("balance")
            totalPrice = bundle.getDouble("total")
            isRechargeForAB = bundle.getBoolean("isRechargeForAB")
            movieID = bundle.getString("movieId")
            shouldDoPreorder = bundle.getBoolean("isComingSoon")
            isRechargeRequired = bundle.getBoolean("isRechargeRequired")
            this.bundle.putBoolean("isRechargeForAB", isRechargeForAB)
            // totalPrice was just assigned from getDouble, which returns a primitive, so the !!
            // here cannot fail.
            this.bundle.putDouble("total", totalPrice!!)
            this.bundle.putBoolean("fromAb", true)
            this.bundle.putBoolean("isRechargeRequired", isRechargeRequired)
            this.bundle.putString("movieId", movieID)
        }

        walletFragment.setArguments(this.bundle)
        upiFragment.setArguments(this.bundle)
    }

    /**
     * The wallet and UPI fragments are the same instances on every switch, while Simpl gets a new
     * SimplZeroFragment each time. A tag matching none of the three does nothing.
     */
    private fun switchFragment(fragment: String) {
        val transaction = supportFragmentManager.beginTransaction()
        if (fragment == WALLET_FRAGMENT_RAG) {
            transaction.replace(R.id.fragment_wallet, walletFragment, WALLET_FRAGMENT_RAG).commit()
        } else if (fragment == UPI_FRAGMENT_TAG) {
            transaction.replace(R.id.fragment_upi, upiFragment, UPI_FRAGMENT_TAG).commit()
        } else if (fragment == SIMPL_FRAGMENT_TAG) {
            transaction.replace(R.id.fragment_simpl, SimplZeroFragment(), SIMPL_FRAGMENT_TAG).commit()

        }
    }

    override fun setupActionBar() {
        super.setupActionBar()
        val ab = supportActionBar
        if (ab != null) {
            // The title text comes from the language strings under the given key.
            ab.title = CyvozoApplication.languageString.getLangString("ASSISTED_BOOKING_CHOOSE_PAYMENT_MODE_BUTTON")
        }
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Paired with onPreorderTaskComplete, which hides progress again whatever the response code.
     */
    override fun willStartPreorderTask() {
        progress.visibility = View.VISIBLE
    }

    /**
     * Clears the Simpl identifier and link flag held in the OfferUtil singleton so that later
     * screens do not inherit this screen's link state.
     */
    fun reset() {
        OfferUtil.getInstance().identifier = ""
        OfferUtil.getInstance().isUserLinked = false
    }

    /**
     * 200 completes the order: it clears the link state, shows the success dialog, broadcasts the
     * order-completed action locally and logs analytics. Any exception in that block shows a
     * resource-string toast instead. 412 shows the Simpl no-balance dialog, and every other code
     * gets the generic error toast.
     */
    override fun onPreorderTaskComplete(response: Response<Any>?) {
        progress.visibility = View.GONE

        when (response?.code()) {

            200 -> try {
                reset()
                showRegisteredDialog()
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("android.cyvozo.assist.orderCompleted.ACTION"))
                AnalyticsManager.getInstace(this).sendEvent("assistedbooking", "confirmed", "")
                val analyticsEvent = CustomEvent("assistedbooking confirmed")
                        .putCustomAttribute("assistedbooking", "confirmed")
                Answers.getInstance().logCustom(analyticsEvent)
            } catch (e: Exception) {
                Toast.makeText(this, resources.getString(R.string.error_order_confirmation),
                        Toast.LENGTH_LONG).show()
            }

            412 -> {

                val dialog = JTCommonDialogFragmentTwo.newInstance(CyvozoApplication.languageString.getLangString("SIMPL_NO_BALANCE_POPUP_TITLE"),
                        CyvozoApplication.languageString.getLangString("SIMPL_NO_BALANCE_POPUP_MESSAGE"),
                        "",
                        CyvozoApplication.languageString.getLangString("SESSION_DND_EXPERIENCE_POPUP_CONFIRM_BUTTON"),
                        "",
                        JTDialogConfigTwo.DialogType.SIMPL,
                        false,
                        object : JTCommonDialogFragmentTwo.OnDialogFragmentClickListener {
                            override fun onPositiveButtonClicked() {
                                // The redirect flag is set before the activity closes so that
                                // whatever reads AssistedBookingKotlinData next can act on it.
                                AssistedBookingKotlinData.instance.shouldRedirect = true
                                this@ABWalletManagerActivity.onBackPressed()
                                this@ABWalletManagerActivity.finish()
                            }

                            override fun onNegativeButtonClicked() {

                            }

                        })
                dialog.show(supportFragmentManager, "dialog")

            }

            else -> genericErrorToast()
        }

    }

    /**
     * willCheckAuthorisePaymentToken can send one request per phone number, so this may run
     * several times. A true status stores the identifier, cancels the remaining requests and shows
     * the Simpl card. A false status starts the approval attempts, and a null status changes
     * nothing except the final sync. A null response throws at the !!.
     */
    override fun onDataFetched(response: AuthorisePaymentTokenResponse?) {


        response!!.status.let {
            if (it == true) {
                isUserLinked = true
                OfferUtil.getInstance().identifier = response.identifier
                if (isUserLinked) {
                    paymentOrderPresenter.cancelCalls()
                }
                progress.visibility = View.GONE
                simplCard?.visibility = View.VISIBLE

                OfferUtil.getInstance().isUserLinked = isUserLinked
            } else if (it == false) {
                progress.visibility = View.VISIBLE
                val user = LoginHelper.getUser(this)
                if (!isUserLinked) {
                    // With several numbers the loop starts at index 0 and currentIndex then moves
                    // to 1. Each later failure in simplUserApprovalFailed tries the next index.
                    if (user.phoneSet.size > 1) {
                        numbers = ArrayList(user.phoneSet)
                        totalNumbers = user.phoneSet.size
                        currentIndex = 0
                        val currentPhoneNumber = numbers[0]
                        // Drops the three-character prefix, so +91 followed by ten digits becomes
                        // just the ten digits.
                        var number = currentPhoneNumber.substring(3)
                        doSimplApproval(number)
                        currentIndex = 1
                        wasInLoop = true
                    } else if (!wasInLoop) {
                        // A single mobile number loses its +91 prefix only when it actually starts
                        // with it.
                        val phone = if (user.mobile.startsWith("+91")) {
                            user.mobile.substring(3)
                        } else user.mobile
                        doSimplApproval(phone)
                    }
                }
            }
        }

        // Runs on every path, including a null status, so OfferUtil always matches the local flag.
        OfferUtil.getInstance().isUserLinked = isUserLinked
    }

    override fun onDataNotFetched() {
        progress.visibility = View.GONE
    }

    private fun showRegisteredDialog() {


        // The positive button sets the redirect flag and closes the screen, in the same way as the
        // 412 dialog.
        val longDialog = JTCommonDialogFragmentTwo.newInstance(
                CyvozoApplication.languageString.getLangString("ASSISTED_ORDER_SUCCESSFUL_POPUP_TITLE"),
                CyvozoApplication.languageString.getLangString("ASSISTED_ORDER_SUCCESSFUL_POPUP_MESSAGE"),
                "",
                CyvozoApplication.languageString.getLangString("SESSION_DND_EXPERIENCE_POPUP_CONFIRM_BUTTON"),
                "",
                JTDialogConfigTwo.DialogType.SIMPL,
                false, object : JTCommonDialogFragmentTwo.OnDialogFragmentClickListener {
            override fun onPositiveButtonClicked() {
                AssistedBookingKotlinData.instance.shouldRedirect = true
                this@ABWalletManagerActivity.onBackPressed()
                this@ABWalletManagerActivity.finish()
            }

            override fun onNegativeButtonClicked() {

            }

        })
        longDialog.show(supportFragmentManager, "dialog")
    }

    /**
     * reset runs on every close that goes through finish, including the dialogs' positive buttons,
     * so the shared link state never outlives this screen.
     */
    override fun finish() {
        super.finish()
        reset()
    }

    override fun onDestroy() {
        unlinkSubscription?.dispose()
        super.onDestroy()
    }

    override fun simplUserApprovalSucceded() {
        manageSimplCardView(true)
    }

    override fun simplUserApprovalFailed() {
        // try the next linked phone number, if any are left
        if (numbers.isNotEmpty() && currentIndex < totalNumbers) {
            // With three numbers: the first failure tries index 1 and moves currentIndex to 2, the
            // second tries index 2 and moves it to 3, and the third failure starts no new attempt.
            val number = numbers[currentIndex].substring(3)
            doSimplApproval(number)
            currentIndex++
        }
        // This also runs when another attempt has just started, but the card is hidden only if the
        // user is neither linked nor already approved.
        manageSimplCardView(false)
    }

    /**
     * Wrapped in runOnUiThread so the approval callbacks can call it from any thread. Once
     * isUserApproved is true, later failures can no longer hide the Simpl card.
     */
    private fun manageSimplCardView(shouldShow: Boolean) {
        runOnUiThread {
            progress.visibility = View.GONE
            walletContainer.visibility = View.VISIBLE
            upiContainer.visibility = View.VISIBLE
            if (shouldShow) {
                isUserApproved = true
                simplCard?.visibility = View.VISIBLE
            } else if (!shouldShow && !isUserLinked && !isUserApproved) {
                simplCard?.visibility = View.GONE
            }
        }
    }

    private fun doSimplApproval(number: String) {
        val user = LoginHelper.getUser(this)
        // The phone number is sent together with the logged-in user's email.
        paymentActivityPresenter.attemptSimplUserApproval("0", user.email, number)
    }

    /**
     * Every result of RESULT_OK starts a preorder, whatever the requestCode. Mode and VPA are read
     * from the shared AssistedBookingKotlinData singleton, not from the data intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {

                doPreorder(AssistedBookingKotlinData.instance.mode, AssistedBookingKotlinData.instance.vpa
                )
            }
        }
    }

    override fun doPreorder(modeOfPayment: String?, vpa: String?) {
        // This activity is passed both as context and as the completion listener, so the progress
        // and response handling above receive this task's events.
        PreorderAsyncTask(this,
                this,
                AssistedBookingKotlinData.instance.paramToSubmit,
                false,
                modeOfPayment,
                vpa)
    }

    fun willCheckAuthorisePaymentToken() {
        progress.visibility = View.VISIBLE
        val user = LoginHelper.getUser(this)
        // A new presenter is created on each check, and that presenter is the one that later
        // receives cancelCalls.
        paymentOrderPresenter = PaymentOrderPresenter(this as PaymentOrderContract.AuthorisePaymentView, null)
        if (user.phoneSet.size > 1) {
            // numbers in the phone set carry a three-character country prefix
            for (number in user.phoneSet) {
                paymentOrderPresenter.authorisePayment(this, Constants.config.simplZeroPaymentCode, number.substring(3))
            }
        } else {
            // With at most one number in the phone set, user.mobile is sent as stored, without
            // stripping any prefix.
            paymentOrderPresenter.authorisePayment(this, Constants.config.simplZeroPaymentCode, LoginHelper.getUser(this).mobile)
        }
    }

}
