/*
 * Runs the screen shown after a payment attempt and decides where the user goes next. On create it
 * takes one of three paths: polling wallet recharge status, confirming a food-and-beverage order
 * through OrderViewModel, or posting a reset for the seat block code and acting on the returned
 * Order. Order results pass through onPaymentFinished, which sets the string paymentStatus, and
 * displayStatus then draws the screen from that string. Main-thread Handlers and a Timer run the
 * repeating work: a one-second countdown, six-second block status, wallet and pending-payment
 * polls, and a six-second order fetch. onPause and onStop remove handler callbacks, and onResume
 * restarts status polling.
 */
package in.cyvozo.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.ViewModelProviders;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import in.cyvozo.android.Constants;
import in.cyvozo.android.JTDialogConfig;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.model.BlockSeats;
import in.cyvozo.android.model.FbBill;
import in.cyvozo.android.model.FbBillKt;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.Order;
import in.cyvozo.android.model.Payment;
import in.cyvozo.android.model.WalletPaymentStatus;
import in.cyvozo.android.mvp_payment_activity.PaymentOrderContract;
import in.cyvozo.android.mvp_payment_activity.PaymentOrderPresenter;
import in.cyvozo.android.network.PurchasesService;
import in.cyvozo.android.network.WalletRechargeStatusAsyncTask;
import in.cyvozo.android.network.WalletRechargeStatusTaskCompletionListener;
import in.cyvozo.android.payment.PaymentActivity;
import in.cyvozo.android.ui.fragments.JTCommonDialogFragment;
import in.cyvozo.android.ui.viewmodel.OrderViewModel;
import in.cyvozo.android.util.AnalyticsManager;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.DateUtils;
import in.cyvozo.android.util.ErrorUtils;
import in.cyvozo.android.util.FBData;
import in.cyvozo.android.util.IntentUtilsKt;
import in.cyvozo.android.util.JtUtilKt;
import in.cyvozo.android.util.NotificationHelper;
import in.cyvozo.android.util.OfferUtil;
import in.cyvozo.android.util.UIUtils;
import in.cyvozo.android.view.JTCustomSFTextView;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as the presenter's order-creation and order-status views, the wallet recharge task listener
 * and the common dialog's button listener, so those callbacks are entry points alongside the
 * lifecycle methods.
 */
public class PostPaymentManagerActivity extends BaseActivity implements PaymentOrderContract.CreateOrderView,
                                                                        PaymentOrderContract.GetOrderStatusView,
                                                                        WalletRechargeStatusTaskCompletionListener,
                                                                        JTCommonDialogFragment.OnDialogFragmentClickListener {

    /**
     * Older title/message/action layout; setupStaticAndTransitionViews hides it whenever it shows
     * the transition views.
     */
    private LinearLayout oldMessageContainer;
    private TextView title, message;
    private Button action;
    /**
     * Request holder for postReset; prepareReset copies the block code into it before each call.
     */
    private final Order reset = new Order();
    private Intent intent;
    /**
     * Most flags are read from intent extras in onCreate; isFinalized is set when the last payment
     * in a reset response is finalized, and the retry button clears it.
     */
    private boolean sessionReq, isRechargeForAB, isPaymentForWallet, isTezPayment, isFinalized;
    /**
     * paymentStatus is one of "creating", "created", "unconfirmed", "success", "failed",
     * "cancelled" or the empty string; displayStatus switches on it and treats null as empty.
     */
    private String blockCode, paymentStatus, paymentMode, orderID, movieID, sessionId, offers;
    /**
     * Copied from each order or reset response; when true, a "cancelled" status shows the
     * payment-failed screen with a home button instead of the cancellation screen.
     */
    private boolean isUnPaidBooking;
    private Context context;
    /**
     * Drives the one-second countdown in handlerCallback.
     */
    private Handler handler;
    private NotificationHelper notificationHelper;
    /**
     * Wallet amount forwarded to CardPaymentActivity on retry; 0 when the extra is absent.
     */
    private int amount = 0;
    /**
     * Seconds left on the block, reset from each status response and lowered by one per countdown
     * tick, never below zero.
     */
    private float remainingTime;
    private TextView timerText;
    /**
     * True from onPause until the end of the next onResume; the repeating runnables check it to
     * drop their own pending repost while the screen is paused.
     */
    private boolean isOnPauseTriggered;

    private BlockSeats statusResponse;
    /**
     * Runs both the six-second block status poll and the six-second pending-payment reset poll.
     */
    private Handler asyncHandler;
    private Runnable walletRechargeRunnable;
    private PaymentOrderPresenter paymentOrderPresenter;

    private ImageView transitionImage;
    private JTCustomSFTextView transitionTextContent;
    private ConstraintLayout transitionViewsContainer;
    private Button transitionButton;

    /**
     * Reposts walletRechargeRunnable every six seconds while a wallet recharge is being checked.
     */
    private Handler walletRechargeHandler;
    /**
     * Fetches the order every six seconds on the Timer's own thread; replaced by each
     * getOrderStatus call and cancelled in cancelOrder and onDestroy.
     */
    private Timer orderTimer;

    /**
     * Filled by the purchase header component injection in postReset, just before it builds the
     * service.
     */
    Retrofit retrofit2;

    private FBData fbData;

    private OrderViewModel orderViewModel;
    private Double totalPrice;
    private boolean isUPIPayment;
    /**
     * Set once a poll shows the payment still pending; postReset then skips the loading view and
     * onPaymentFinished skips re-drawing the pending view.
     */
    private boolean isUPIPaymentInProgress;

    /**
     * Shows the loading views and starts a loop that checks recharge status every six seconds; the
     * first check runs after six seconds, not at once.
     */
    private void pollForRechargeStatus() {
        // Show loading view
        UIUtils.showPaymentInProgressViews(true, transitionViewsContainer, transitionImage, transitionTextContent,
            transitionButton, true);
        walletRechargeRunnable = new Runnable() {
            @Override
            public void run() {
                // Results come back through willStartWalletRechargeStatusTask and
                // onWalletRechargeStatusTaskComplete, because this activity is passed as the
                // listener.
                new WalletRechargeStatusAsyncTask(PostPaymentManagerActivity.this, orderID,
                    PostPaymentManagerActivity.this);
                // Reposting from inside run keeps the loop alive; removeCallbacks with this
                // runnable only drops the next pending post, so the loop stops there.
                walletRechargeHandler.postDelayed(this, 6000);
            }
        };
        walletRechargeHandler.postDelayed(walletRechargeRunnable, 6000);
    }

    /** Use the presenter to get the status of the order */
    public void willGetOrder() {
        // Uses the block code; the outcome arrives in onOrderCreated or onOrderCreationFailed, the
        // order-creation view methods this activity supplies to the presenter.
        paymentOrderPresenter.getOrder(context, blockCode);
    }

    @Override
    public void onOrderCreated(Order order) {
        UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, transitionImage, transitionTextContent,
            transitionButton, true);
        // Recorded before onPaymentFinished so that a "cancelled" display chooses between the
        // cancellation and payment-failed screens from the latest order.
        this.isUnPaidBooking = order.isUnPaidBooking();
        onPaymentFinished(order);
    }

    @Override
    public void onOrderCreationFailed(Response<Order> response) {
        // A null response is skipped; only non-null error responses go to the shared error
        // handler.
        if (response != null) {
            ErrorUtils.handleRetrofitError(response, "PostPaymentActivity", "getOrderStatus()");
        }
    }

    /** Use the presenter to get the status of the order */
    public void willGetOrderStatus() {
        // The outcome arrives in onOrderResponse or onOrderFailure.
        paymentOrderPresenter.getOrderStatus(context, blockCode, sessionId);
    }

    @Override
    public void onOrderResponse(BlockSeats statusResponse) {
        this.statusResponse = statusResponse;
        // Each status response resets the countdown to the server's remaining seconds, so the
        // local countdown is corrected every poll.
        remainingTime = this.statusResponse.getRemainingTime();
        if (this.statusResponse.getBlockStatus() != null && this.statusResponse.getBlockStatus()
            .equals("EXPIRED")) {
            if (handler != null) {
                handler.removeCallbacks(handlerCallback);
            }
        }
        // Removing before posting keeps a single countdown chain even though responses arrive
        // every six seconds; post starts the first tick at once.
        if (handler != null) {
            handler.removeCallbacks(handlerCallback);
            handler.post(handlerCallback);
        }
    }

    @Override
    public void onOrderFailure(Response<BlockSeats> response) {
        if (response != null) {
            ErrorUtils.handleRetrofitError(response, "PostPaymentActivity", "getOrderStatus()");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Offline, only a toast is shown; nothing is retried until the next resume.
        if (AndroidUtils.isNetworkConnected(this)) {
            if (blockCode != null) {
                // Fetch the current order status
                willGetOrderStatus();
            }
        } else {
            JtUtilKt.genericNetworkErrorToast(this);
        }
        // post runs the status poll at once, and the runnable then reposts itself every six
        // seconds.
        if (asyncHandler != null && blockCode != null) {
            asyncHandler.post(asyncHandlerCallback);
        }
        // Checking isOnPauseTriggered means the first resume after onCreate, which has already
        // started wallet polling, does not start a second loop.
        if (isPaymentForWallet && isOnPauseTriggered) {
            pollForRechargeStatus();
        }
        isOnPauseTriggered = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the countdown, status and wallet loops and cancels in-flight presenter calls; the
        // order Timer and the pending-payment reset poll are not touched here.
        removeCallbacks();
        paymentOrderPresenter.cancelCalls();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Timer thread keeps running until cancelled, so it is stopped when the activity is
        // destroyed.
        if (orderTimer != null) {
            orderTimer.cancel();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.timer, menu);
        // handlerCallback writes the countdown into this action view from the timer menu item.
        timerText = (TextView) MenuItemCompat.getActionView(menu.findItem(R.id.break_timer));
        timerText.setPadding(10, 0, 10, 0);
        return true;
    }

    @Override
    @SuppressWarnings("all")
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transition_view);

        transitionImage = findViewById(R.id.transition_image);
        transitionTextContent = findViewById(R.id.transition_text_content);
        transitionViewsContainer = findViewById(R.id.transition_views_container);
        transitionButton = findViewById(R.id.transition_button);

        // Kept so presenter calls and showPaymentInProgressViews have a Context without repeating
        // this.
        context = this;
        ((CyvozoApplication) getApplication()).getPurchaseNetComponent()
            .inject(this);

        paymentOrderPresenter = new PaymentOrderPresenter(context, null, this);
        setupActionBar();

        // getExtras is used without a null check, so the activity must be launched with extras.
        Bundle bundleExtra = getIntent().getExtras();
        fbData = IntentUtilsKt.fnbOrder(getIntent());
        orderViewModel = ViewModelProviders.of(this)
            .get(OrderViewModel.class);
        // The food-and-beverage id is handed to the view model before fbReset can ask it to
        // confirm the order.
        orderViewModel.setFbId(fbData.getFnbId());
        offers = bundleExtra.getString("offers", "");
        isRechargeForAB = bundleExtra.getBoolean("isRechargeForAB");
        totalPrice = bundleExtra.getDouble("total", 22.2);
        amount = bundleExtra.getInt("amountForWallet", 0);
        sessionReq = bundleExtra.getBoolean("sessionRequiresLogin");
        // A null or empty block code marks a pure wallet recharge;
        // afterRechargeCompletionOperation then redirects to a wallet page instead of back to
        // payment.
        blockCode = bundleExtra.getString("blockCode");
        isPaymentForWallet = bundleExtra.getBoolean("isPaymentForWallet", false);
        orderID = bundleExtra.getString("orderID");
        movieID = bundleExtra.getString("movieId");
        oldMessageContainer = findViewById(R.id.old_message_container);
        paymentMode = bundleExtra.getString("paymentMode");
        isUPIPayment = bundleExtra.getBoolean("isUPIPayment");
        isTezPayment = bundleExtra.getBoolean("isTezPayment");
        sessionId = bundleExtra.getString("sessionId");
        title = findViewById(R.id.title);
        message = findViewById(R.id.message);
        action = findViewById(R.id.action);
        // All three handlers are created on the main thread, so every runnable they run touches
        // views safely.
        handler = new Handler();
        asyncHandler = new Handler();
        walletRechargeHandler = new Handler();

        if (AndroidUtils.isNetworkConnected(this)) {
            // Wallet recharge takes precedence, then a food-and-beverage order, then the seat
            // block reset.
            if (isPaymentForWallet) {
                pollForRechargeStatus();
            } else if (fbData.isFnb()) {
                fbReset();
            } else {
                // Reset
                postReset();
            }
        } else {
            JtUtilKt.genericNetworkErrorToast(this);
        }
    }

    private void fbReset() {
        // With at least one payment, a finalised bill goes to confirmation and any other bill
        // shows "failed"; a null or empty payment array leaves the screen unchanged.
        orderViewModel.paymentFbSeparateOrderConfirm(fbData.getFnbId(), new OrderViewModel.FbSeparateOrderListener() {
            @Override
            public void orderSuccessful(FbBill it) {
                if (it.getPayments() != null && it.getPayments().length > 0) {
                    if (FbBillKt.isOrderFinalised(it)) {
                        goToConfirmationActivity();
                    } else {
                        paymentStatus = "failed";
                        displayStatus(paymentStatus);
                    }
                }
            }

            @Override
            public void orderFailed() {
                paymentStatus = "failed";
                displayStatus(paymentStatus);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set before removing callbacks so any runnable already running also drops its next
        // repost.
        isOnPauseTriggered = true;
        removeCallbacks();
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();

        ActionBar ab = getSupportActionBar();
        // The up arrow is answered by onOptionsItemSelected, which shows the in-progress dialog
        // instead of leaving.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(CyvozoApplication.languageString.getLangString("APPS_PAYMENT_PAGE_TITLE"));
    }

    // WALLET STATUS LOOP rundown

    @Override
    public void willStartWalletRechargeStatusTask() {
        // Runs before each recharge check: hides the old action button, shows the pending view
        // once for UPI-type payments, and marks the status "creating" so the completion callback
        // can tell whether it changed.
        action.setVisibility(View.GONE);
        if (isUPIPayment || isTezPayment) {
            // Handle UPI payment
            if (!isUPIPaymentInProgress) {
                showUpiPaymentProgressDialog();
            }
        }
        paymentStatus = "creating";
    }

    @Override
    public void onWalletRechargeStatusTaskComplete(Boolean result, WalletPaymentStatus walletPaymentStatus) {
        // A false result is ignored and polling continues. SUCCESS sets "success", whose display
        // path stops the loop and redirects; FAILED stops the loop at once and shows failure. Any
        // other status leaves "creating" from willStartWalletRechargeStatusTask, so the else
        // branch marks the payment as in progress instead of drawing a screen.
        if (result) {
            String orderStatus = walletPaymentStatus.getStatus();
            if (orderStatus.equals("SUCCESS")) {
                paymentStatus = "success";
            } else if (orderStatus.equals("FAILED")) {
                paymentStatus = "failed";
                walletRechargeHandler.removeCallbacks(walletRechargeRunnable);
            }
            if (!TextUtils.isEmpty(paymentStatus) && !paymentStatus.equals("creating")) {
                displayStatus(paymentStatus);
            } else {
                isUPIPaymentInProgress = true;
            }
        }
    }

    private void afterRechargeCompletionOperation() {
        // Stops the recharge loop first so no further check can redraw the screen during the
        // redirect delay.
        if (walletRechargeHandler != null) {
            walletRechargeHandler.removeCallbacks(walletRechargeRunnable);
            walletRechargeRunnable = null;
        }
        // After one second this logs analytics and redirects: with no block code, to
        // LaunchActivity with the wallet flag, or to ABWalletManagerActivity when isRechargeForAB;
        // with a block code, back to PaymentActivity for that block after flagging the recharge in
        // OfferUtil.
        new Handler().postDelayed(() -> {
            if (orderID != null) {
                AnalyticsManager.Companion.getInstace(this)
                    .sendEvent("wallet", "failed", orderID);

                CustomEvent rechargeEvent = new CustomEvent("Wallet Recharge succeeded").putCustomAttribute(
                    "paymentID", orderID);
                Answers.getInstance()
                    .logCustom(rechargeEvent);
            }
            // Redirect to wallet page
            if (TextUtils.isEmpty(blockCode)) {
                if (!isRechargeForAB) {
                    intent = new Intent(PostPaymentManagerActivity.this, LaunchActivity.class);
                    intent.putExtra("redirectToWallet", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    intent = new Intent(PostPaymentManagerActivity.this, ABWalletManagerActivity.class);
                    intent.putExtra("isComingSoon", true);
                    intent.putExtra("movieId", movieID);
                    intent.putExtra("isRechargeForAB", isRechargeForAB);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            } else {
                intent = PaymentActivity.Companion.startActivityIntent(this, blockCode);
                OfferUtil.getInstance()
                    .setHasDoneRecharge(true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                removeCallbacks();
            }
            startActivity(intent);
        }, 1000);
    }

    // WALLET STATUS LOOP rundown OVER

    private void getOrderStatus() {
        // Show loading view
        UIUtils.showPaymentInProgressViews(true, transitionViewsContainer, transitionImage, transitionTextContent,
            transitionButton, true);
        // A cancelled Timer cannot be reused, so the old one is cancelled and a new one built,
        // keeping a single order poll.
        if (orderTimer != null) {
            orderTimer.cancel();
        }
        orderTimer = new Timer();
        // First run at 0 ms and then every 6000 ms on the Timer's thread; each run asks the
        // presenter for the order, whose result re-enters onPaymentFinished through
        // onOrderCreated.
        orderTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                willGetOrder();
            }
        }, 0, 6000);
    }

    /** Takes action based on the status of the order */
    private void onPaymentFinished(Order order) {
        // Checks run in this order: cancelled, paid and confirmed, paid only, not confirmed. An
        // order that is confirmed but not paid matches no branch and leaves paymentStatus as it
        // was.
        boolean isPaid = order.isPaid();
        boolean isConfirmed = order.isConfirmed();

        if (order.isCancelled()) {
            // The order was cancelled
            paymentStatus = "cancelled";
            // cancelOrder only stops the order Timer; the cancelled screen itself is drawn by
            // whoever calls displayStatus next.
            cancelOrder();
        } else if (isPaid && isConfirmed) {
            // The order is done
            paymentStatus = "success";
            AnalyticsManager.Companion.getInstace(this)
                .sendEvent("order", "confirmed", blockCode,
                    (long) order.getBill()
                        .getTotal());

            CustomEvent orderEvent = new CustomEvent("Order Confirmed").putCustomAttribute("blockCode", blockCode)
                .putCustomAttribute("total", order.getBill()
                    .getTotal());

            Answers.getInstance()
                .logCustom(orderEvent);
            // Stops the order poll before leaving, so a later tick cannot call back into this
            // activity.
            cancelOrder();
            goToConfirmationActivity();
        } else if (isPaid) {
            // Paid but not confirmed: posts a processing notification and starts the six-second
            // order poll, which calls back here until the order is confirmed or cancelled.
            paymentStatus = "unconfirmed";
            // The order has not been confirmed
            notificationHelper = new NotificationHelper(this, "order_channel", "Your Ticketbox Booking",
                "Your order is being processed. You will receive an email and SMS on confirmation.",
                R.drawable.payment_notification, LaunchActivity.class);
            notificationHelper.showCommonNotification();
            getOrderStatus();
        } else if (!isConfirmed) {
            // Only the three configured codes for asynchronous payments get the pending view and a
            // retry loop; any other mode with an unconfirmed, unpaid order is "failed".
            if (paymentMode != null && (paymentMode.equals(Constants.config.getAmazonPaymentCode()) || paymentMode.equals(
                Constants.config.getUpiPaymentCode()) || paymentMode.equals(
                Constants.config.getTezByGooglePaymentCode()))) {
                // An empty status makes displayStatus hide the old title, message and action
                // views.
                paymentStatus = "";
                // A finalized last payment means no more polling: the pending view is shown in its
                // failure form and no reset is scheduled.
                if (isFinalized) {
                    try {
                    showUpiPaymentProgressDialog();
                    } catch (Exception e) {
                        JtUtilKt.genericErrorToast(this);
                    }
                    return;
                }
                if (!isUPIPaymentInProgress) {
                    try {
                    showUpiPaymentProgressDialog();
                    } catch (Exception e) {
                        JtUtilKt.genericErrorToast(this);
                    }
                }
                // Removing before posting keeps one pending reset; upiHandlerCallback calls
                // postReset, which comes back here while the order stays unpaid, so the loop
                // repeats every six seconds.
                if (asyncHandler != null) {
                    asyncHandler.removeCallbacks(upiHandlerCallback);
                }
                asyncHandler.postDelayed(upiHandlerCallback, 6 * 1000);
            } else {
                paymentStatus = "failed";
            }
        }
    }

    private void cancelOrder() {
        if (orderTimer != null) {
            orderTimer.cancel();
        }
    }

    private void goToConfirmationActivity() {
        // The true flag marks that the ticket was booked when opening the confirmation screen.
        ConfirmationActivity.Companion.startActivityIntentAfterTicketBooked(this, blockCode, true);
    }

    private void prepareReset() {
        reset.setBlock_code(blockCode);
    }

    /**
     * Body of the latest successful reset call, replaced by each response.
     */
    private Order resetResponse = new Order();

    private void postReset() {

        prepareReset();
        // Once a payment is known to be in progress the pending view is already on screen, so the
        // loading view is not drawn over it.
        if (!isUPIPaymentInProgress) {
            // Show loading view
            UIUtils.showPaymentInProgressViews(true, transitionViewsContainer, transitionImage, transitionTextContent,
                transitionButton, true);
        }
        // Shadows the context field; holds the access token only when the session requires login,
        // otherwise null is sent.
        String context = null;
        if (sessionReq) {
            context = Constants.accessToken;
        }
        ((CyvozoApplication) getApplication()).getPurchaseHeaderNetComponent()
            .inject(this);
        PurchasesService purchasesService = retrofit2.create(PurchasesService.class);
        // The sales channel is sent with an "-ANDROID" suffix plus the plain platform name.
        purchasesService.hitReset(reset.getBlock_code(), context,
            Constants.config.getSalesChannel() + "-ANDROID", "ANDROID")
            .enqueue(new Callback<Order>() {
                @Override
                public void onResponse(Call<Order> call, Response<Order> response) {
                    if (response.isSuccessful()) {
                        resetResponse = response.body();
                        if (resetResponse != null) {
                            // Taken before the payments check so the flag is current even when the
                            // response carries no payments.
                            isUnPaidBooking = resetResponse.isUnPaidBooking();
                        }
                        // A missing body or an empty payment list cannot be judged, so the loading
                        // view is cleared and an error toast is shown.
                        if (resetResponse == null || resetResponse.getPayments() == null || resetResponse.getPayments()
                            .isEmpty()) {
                            UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, transitionImage,
                                transitionTextContent, transitionButton, true);
                            JtUtilKt.genericErrorToast(PostPaymentManagerActivity.this);
                            return;
                        }

                        int paymentListSize = resetResponse.getPayments()
                            .size();

                        // Too many payment attempts: treat the order as cancelled.
                        if (paymentListSize >= 5) {
                            paymentStatus = "cancelled";
                            displayStatus(paymentStatus);
                        } else {
                            // The last entry is the latest attempt; with three payments it is
                            // index 2.
                            Payment lastPayment = resetResponse.getPayments()
                                .get(paymentListSize - 1);

                            if (lastPayment.isFinalized()) {
                                // Hide loading view
                                UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, transitionImage,
                                    transitionTextContent, transitionButton, true);
                                // Lets onPaymentFinished and showUpiPaymentProgressDialog show the
                                // failure form and stop polling instead of waiting on an attempt
                                // that is already over.
                                isFinalized = true;
                                if (resetResponse.getPayments()
                                    .get(paymentListSize - 1)
                                    .isSuccessful()) {
                                    AnalyticsManager.Companion.getInstace(PostPaymentManagerActivity.this)
                                        .sendEvent("payment", "succeeded", blockCode,
                                            (long) resetResponse.getBill()
                                                .getTotal());
                                    CustomEvent paymentEvent = new CustomEvent("Payment Succeeded").putCustomAttribute(
                                        "blockCode", blockCode)
                                        .putCustomAttribute("total", resetResponse.getBill()
                                            .getTotal());
                                    Answers.getInstance()
                                        .logCustom(paymentEvent);
                                } else {
                                    AnalyticsManager.Companion.getInstace(PostPaymentManagerActivity.this)
                                        .sendEvent("payment", "failed", blockCode,
                                            (long) resetResponse.getBill()
                                                .getTotal());
                                    CustomEvent paymentEvent = new CustomEvent("Payment Failed").putCustomAttribute(
                                        "blockCode", blockCode)
                                        .putCustomAttribute("total", resetResponse.getBill()
                                            .getTotal());
                                    Answers.getInstance()
                                        .logCustom(paymentEvent);
                                }
                            }
                            // onPaymentFinished sets paymentStatus and may start polling or
                            // navigate; displayStatus then draws whatever status it left.
                            onPaymentFinished(resetResponse);
                            displayStatus(paymentStatus);
                        }
                    } else if (response.code() == 409) {
                        getOrderStatus();
                    } else {
                        ErrorUtils.handleRetrofitError(response, "PostPaymentActivity", "postReset()");
                        // Hide loading view
                        UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, transitionImage,
                            transitionTextContent, transitionButton, true);
                        JtUtilKt.genericErrorToast(PostPaymentManagerActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<Order> call, Throwable t) {
                    // Hide loading view
                    UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, transitionImage,
                        transitionTextContent, transitionButton, true);
                    JtUtilKt.genericErrorToast(PostPaymentManagerActivity.this);
                }
            });
    }

    private Movie movieData;

    @SuppressWarnings("all")
    private void displayStatus(String status) {
        // Fills the actorName placeholder in the PAYMENT_FAILED text from the first cast member of
        // movieData when present, otherwise from a fixed fallback name.
        ArrayMap<String, String> replacementMap = new ArrayMap<>();
        if (movieData != null && movieData.getCast() != null && movieData.getCast()
            .get(0) != null && movieData.getCast()
            .get(0)
            .getName() != null) {
            replacementMap.put("actorName", movieData.getCast()
                .get(0)
                .getName());
        } else {
            replacementMap.put("actorName", "Shah Rukh Khan");
        }
        // Null is mapped to the empty string so the switch falls to default, which hides the old
        // views.
        switch (status == null ? "" : status) {
            case "creating":
                title.setText("Attempting Payment");
                message.setText(CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_WAIT"));
                message.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
                action.setVisibility(View.GONE);
                break;
            case "created":
                title.setText(CyvozoApplication.languageString.getLangString("PAYMENT_STARTED"));
                String messageToDisplay = isPaymentForWallet ? CyvozoApplication.languageString.getLangString(
                    "PAYMENT_STARTED") : CyvozoApplication.languageString.getLangString(
                    "PAYMENT_PROGRESS");
                message.setText(messageToDisplay);
                message.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
                action.setVisibility(View.VISIBLE);
                break;
            case "unconfirmed":
                message.setText(CyvozoApplication.languageString.getLangString("PAYMENT_ORDER_PEDNING"));
                message.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
                action.setVisibility(View.GONE);
                break;

            case "success":
                // Each final status installs the transition button handler first so the button
                // works once it is shown.
                setupButton();
                // For seat bookings, success only sets up the button; confirmation navigation
                // happens in onPaymentFinished or fbReset.
                if (isPaymentForWallet) {
                    setupStaticAndTransitionViews(false, R.drawable.success_image,
                        CyvozoApplication.languageString.getLangString("PAYMENT_SUCCESS"), "");
                    OfferUtil.getInstance()
                        .resetPromoCodes();
                    afterRechargeCompletionOperation();
                }
                break;
            case "failed":
                setupButton();
                setupStaticAndTransitionViews(true, R.drawable.failure_image,
                    CyvozoApplication.languageString.getLangString("PAYMENT_FAILED", replacementMap),
                    CyvozoApplication.languageString.getLangString("GENERAL_TRY_AGAIN_BUTTON"));
                break;

            case "cancelled":
                setupButton();
                // An unpaid booking shows the payment-failed screen with a home button; otherwise
                // callbacks stop, the cancellation screen is shown and the cancellation is logged.
                if (!isUnPaidBooking) {
                    removeCallbacks();
                    setupStaticAndTransitionViews(true, R.drawable.cancel_image,
                        CyvozoApplication.languageString.getLangString("ORDER_CANCELLED"),
                        CyvozoApplication.languageString.getLangString("GENERAL_HOME_BUTTON"));
                    AnalyticsManager.Companion.getInstace(this)
                        .sendEvent("order", "cancelled", blockCode);
                    CustomEvent orderEvent = new CustomEvent("Order Cancelled").putCustomAttribute("blockCode",
                        blockCode);
                    Answers.getInstance()
                        .logCustom(orderEvent);
                } else {
                    setupStaticAndTransitionViews(true, R.drawable.failure_image,
                        CyvozoApplication.languageString.getLangString("PAYMENT_FAILED", replacementMap),
                        CyvozoApplication.languageString.getLangString("GENERAL_HOME_BUTTON"));
                }
                break;

            default:
                message.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                action.setVisibility(View.GONE);
                break;
        }
    }

    private void setupButton() {
        // With a payment mode, a wallet code first marks the status "cancelled"; recharges go back
        // to CardPaymentActivity with all retry extras, other payments back to PaymentActivity.
        // Afterwards a cancelled, paid booking goes home with offers reset. Example: mode null,
        // status "failed", not a wallet payment: only the last branch runs and reopens
        // PaymentActivity.
        transitionButton.setOnClickListener(view -> {
            if (paymentMode != null) {
                if (paymentMode.equals(Constants.config.getWalletPaymentCode())) {
                    this.paymentStatus = "cancelled";
                }

                if (isRechargeForAB || isPaymentForWallet) {
                    Intent intent = new Intent(this, CardPaymentActivity.class);
                    intent.putExtra("blockCode", blockCode);
                    intent.putExtra("sessionId", sessionId);
                    intent.putExtra("total", totalPrice);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("amountForWallet", amount);
                    intent.putExtra("paymentMode", this.paymentMode);
                    intent.putExtra("isRechargeForAB", isRechargeForAB);
                    intent.putExtra("isPaymentForWallet", isPaymentForWallet);
                    intent.putExtra("isUPIPayment", isUPIPayment);
                    intent.putExtra("isTezPayment", isTezPayment);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(PaymentActivity.Companion.startActivityIntent(this, blockCode));
                    finish();
                }
            }
            if (this.paymentStatus.equals("cancelled") && !isUnPaidBooking) {
                removeCallbacks();
                Intent intent = new Intent(this, LaunchActivity.class);
                OfferUtil.getInstance()
                    .reset();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (!isPaymentForWallet && paymentMode == null) {
                startActivity(PaymentActivity.Companion.startActivityIntent(this, blockCode));
                finish();
            }
        });
    }

    private void setupStaticAndTransitionViews(boolean hasError, int drawableId, String titleText,
        String buttonText) {
        // The button is hidden first and shown again only for errors, so success screens have no
        // button.
        oldMessageContainer.setVisibility(View.GONE);
        transitionViewsContainer.setVisibility(View.VISIBLE);
        transitionImage.setBackgroundResource(drawableId);
        transitionButton.setVisibility(View.GONE);
        transitionTextContent.setText(titleText);
        if (hasError) {
            transitionButton.setVisibility(View.VISIBLE);
            transitionButton.setText(buttonText);
        }
    }

    /**
     * updateStatus update timer runnable
     */
    private Runnable handlerCallback = new Runnable() {
        @Override
        public void run() {
            // Example: remainingTime 125.7 gives currentTime 125000, then tmp 125, formatted by
            // secondsToString.
            int currentTime = (int) remainingTime * 1000;
            int tmp = (int) Math.round(currentTime * 1.0 / 1000);
            timerText.setText(DateUtils.secondsToString(tmp));
            remainingTime = Math.max(remainingTime - 1, 0);
            // The repost happens before the checks; the removeCallbacks calls below cancel that
            // pending post when paused or expired.
            handler.postDelayed(this, 1000);

            if (isOnPauseTriggered && handler != null) {
                handler.removeCallbacks(handlerCallback);
            }

            // At zero the timer is hidden and the status poll is stopped for good, since its
            // runnable is set to null.
            if (remainingTime <= 0) {
                if (timerText != null) {
                    timerText.setVisibility(View.GONE);
                }
                if (handler != null) {
                    handler.removeCallbacks(handlerCallback);
                }
                if (asyncHandler != null) {
                    asyncHandler.removeCallbacks(asyncHandlerCallback);
                    asyncHandlerCallback = null;
                }
            }
        }
    };

    private Runnable asyncHandlerCallback = new Runnable() {
        @Override
        public void run() {
            // Reposts first, then fetches; when paused, the pending repost is removed and the
            // field nulled, ending the poll.
            asyncHandler.postDelayed(asyncHandlerCallback, 6 * 1000);
            willGetOrderStatus();
            if (asyncHandler != null && isOnPauseTriggered) {
                asyncHandler.removeCallbacks(asyncHandlerCallback);
                asyncHandlerCallback = null;
            }
        }
    };

    private Runnable upiHandlerCallback = new Runnable() {
        @Override
        public void run() {
            // Marks the payment in progress before postReset, so the reset skips the loading view
            // and onPaymentFinished does not redraw the pending view.
            isUPIPaymentInProgress = true;
            postReset();
            if (asyncHandler != null && isOnPauseTriggered) {
                asyncHandler.removeCallbacks(upiHandlerCallback);
            }
        }
    };

    @SuppressWarnings("all")
    public void onClick(View view) {
        // Handles the old layout's action button, with the same retry and cancel routing as
        // setupButton but without the UPI extras or the clear-top flag on retry.
        if (view.getId() == R.id.action) {
            if (paymentMode != null) {
                if (paymentMode.equals(Constants.config.getWalletPaymentCode())) {
                    this.paymentStatus = "cancelled";
                } else {
                    if (isRechargeForAB || isPaymentForWallet) {
                        Intent intent = new Intent(this, CardPaymentActivity.class);
                        intent.putExtra("blockCode", blockCode);
                        intent.putExtra("sessionId", sessionId);
                        intent.putExtra("total", totalPrice);
                        intent.putExtra("amountForWallet", amount);
                        intent.putExtra("paymentMode", this.paymentMode);
                        intent.putExtra("isRechargeForAB", isRechargeForAB);
                        intent.putExtra("isPaymentForWallet", isPaymentForWallet);
                        startActivity(intent);
                        finish();
                    } else {
                        startActivity(PaymentActivity.Companion.startActivityIntent(this, blockCode));
                        finish();
                    }
                }
            }
            if (paymentStatus == "cancelled") {
                removeCallbacks();
                Intent intent = new Intent(this, LaunchActivity.class);
                OfferUtil.getInstance()
                    .reset();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    private void showBasic() {
        // Shows the payment-in-progress dialog under the tag "dialog".
        JTCommonDialogFragment dialogFragment = JTCommonDialogFragment.buildPaymentInProgressDialog();
        dialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up button shows the in-progress dialog instead of navigating, and returns true so
        // the event is consumed even if the dialog fails and a toast is shown.
        if (id == android.R.id.home) {
            if (!isFinishing()) {
                try {
                    showBasic();
                } catch (Exception e) {
                    Toast.makeText(this, CyvozoApplication.languageString.getLangString(
                        "PAYMENT_STARTED"), Toast.LENGTH_LONG)
                        .show();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here; the user sees the in-progress dialog or, if
        // showing it throws, a toast.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                showBasic();
                return true;
            } catch (Exception e) {
                Toast.makeText(this, CyvozoApplication.languageString.getLangString(
                    "PAYMENT_STARTED"), Toast.LENGTH_LONG)
                    .show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showUpiPaymentProgressDialog() {
        // Reconfigures the transition views in place rather than opening a dialog. A finalized
        // payment shows failure with a retry button that calls setupUPIOnClick; otherwise the
        // first configured code checked in onPaymentFinished gets the generic loading views, and
        // other codes get a processing image with a cancel button.
        transitionViewsContainer.setVisibility(View.VISIBLE);
        transitionButton.setVisibility(View.VISIBLE);
        ArrayMap<String, String> replacementMap = new ArrayMap<>();
        if (movieData != null && movieData.getCast() != null && movieData.getCast()
            .get(0) != null && movieData.getCast()
            .get(0)
            .getName() != null) {
            replacementMap.put("actorName", movieData.getCast()
                .get(0)
                .getName());
        } else {
            replacementMap.put("actorName", "Shah Rukh Khan");
        }

        // Removing the reset poll here keeps a finished payment from being polled again while the
        // failure view is shown.
        if (isFinalized) {
            if (asyncHandler != null) {
                asyncHandler.removeCallbacks(upiHandlerCallback);
            }
            transitionImage.setBackgroundResource(R.drawable.failure_image);
            transitionTextContent.setText(
                CyvozoApplication.languageString.getLangString("PAYMENT_FAILED", replacementMap));
            transitionButton.setText(
                CyvozoApplication.languageString.getLangString("GENERAL_TRY_AGAIN_BUTTON"));
            transitionButton.setOnClickListener(v -> {
                isFinalized = false;
                setupUPIOnClick();
            });
        } else {
            if (paymentMode.equals(Constants.config.getAmazonPaymentCode())) {
                UIUtils.showPaymentInProgressViews(true, transitionViewsContainer, transitionImage,
                    transitionTextContent, transitionButton, true);
            } else {
                transitionImage.setBackgroundResource(R.drawable.upi_processing_image);
                transitionTextContent.setText(CyvozoApplication.languageString.getLangString("UPI_ACCEPT")
                    + "\n\n" + CyvozoApplication.languageString.getLangString("UPI_NOTICE"));
                transitionButton.setText(CyvozoApplication.languageString.getLangString(
                    "REMOVE_OFFER_CONFIRMATION_POPUP_CANCEL_BUTTON"));
                transitionButton.setOnClickListener(v -> {
                    try {
                        showCancelDialog();
                    } catch (Exception e) {
                        JtUtilKt.genericErrorToast(this);
                    }
                });
            }
        }
    }

    private void showCancelDialog() {
        // Its buttons are answered by onPositiveButtonClicked and onNegativeButtonClicked, the
        // listener methods this activity implements.
        final JTCommonDialogFragment dialogFragment = JTCommonDialogFragment.newInstance(
            CyvozoApplication.languageString.getLangString("CANCEL_PENDING_UPI_PAYMENT_POPUP_TITLE"),
            CyvozoApplication.languageString.getLangString("CANCEL_PENDING_UPI_PAYMENT_POPUP_MESSAGE"),
            "", CyvozoApplication.languageString.getLangString(
                "CANCEL_PENDING_UPI_PAYMENT_POPUP_CONFIRM_BUTTON"),
            CyvozoApplication.languageString.getLangString("CANCEL_BOOKING_FLOW_POPUP_CANCEL_BUTTON"),
            JTDialogConfig.DialogType.NORMAL, false);
        dialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    private void setupUPIOnClick() {
        // Stops all loops, including the reset poll, before returning to PaymentActivity for the
        // same block.
        removeCallbacks();
        if (asyncHandler != null) {
            asyncHandler.removeCallbacks(upiHandlerCallback);
            Intent intent = PaymentActivity.Companion.startActivityIntent(this, blockCode);
            startActivity(intent);
        }
    }

    private void removeCallbacks() {
        // Removes the countdown, block status and wallet loops; the reset poll and the order Timer
        // are stopped elsewhere.
        if (handler != null) {
            handler.removeCallbacks(handlerCallback);
        }
        if (asyncHandler != null) {
            asyncHandler.removeCallbacks(asyncHandlerCallback);
        }
        if (walletRechargeHandler != null) {
            walletRechargeHandler.removeCallbacks(walletRechargeRunnable);
        }
    }

    @Override
    public void onNegativeButtonClicked() {
        try {
            // Dismissing the cancel dialog redraws the pending view only while a UPI-type payment
            // is still in progress.
            if ((isUPIPayment || isTezPayment) && isUPIPaymentInProgress) {
                showUpiPaymentProgressDialog();
            }
        } catch (Exception e) {
            JtUtilKt.genericErrorToast(this);
        }
    }

    @Override
    public void onPositiveButtonClicked() {
        // Stops the pending-payment poll before leaving. With a block code the user goes home and
        // the processing notification is cleared; a recharge for AB goes back to
        // CardPaymentActivity; any other case goes home with a string wallet flag. Offers are
        // reset in every branch.
        if (asyncHandler != null) {
            asyncHandler.removeCallbacks(upiHandlerCallback);
        }
        removeCallbacks();
        Intent intent;
        if (blockCode != null) {
            intent = new Intent(this, LaunchActivity.class);
            removeCallbacks();
            // Cancel the async handler
            if (asyncHandler != null) {
                asyncHandler.removeCallbacks(upiHandlerCallback);
            }
            if (notificationHelper != null) {
                notificationHelper.cancelNotification();
            }
        } else if (isRechargeForAB) {
            intent = new Intent(this, CardPaymentActivity.class);
            intent.putExtra("blockCode", blockCode);
            intent.putExtra("sessionId", sessionId);
            intent.putExtra("total", totalPrice);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("amountForWallet", amount);
            intent.putExtra("paymentMode", paymentMode);
            intent.putExtra("isRechargeForAB", isRechargeForAB);
            intent.putExtra("isPaymentForWallet", isPaymentForWallet);
            intent.putExtra("isUPIPayment", isUPIPayment);
            intent.putExtra("isTezPayment", isTezPayment);
            // finish only schedules closing, so the intent built above is still started below.
            finish();
        } else {
            intent = new Intent(this, LaunchActivity.class);
            intent.putExtra("redirectToWallet", "yes");
        }
        OfferUtil.getInstance()
            .reset();
        // Replaces any flags set earlier, so every branch starts with FLAG_ACTIVITY_CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
