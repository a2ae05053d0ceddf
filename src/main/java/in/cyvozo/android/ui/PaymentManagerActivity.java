/*
 * Creates a payment order for a movie booking, a food-and-beverage order or a wallet top-up, then
 * hands the new order id and post URL to RedirectPaymentActivity. onCreate copies the payment
 * details from the launching intent into fields. For PayPal, it overrides some of them from a
 * serialized details object. It then shows the in-progress views and picks one of three request
 * paths. Wallet payments use WalletPaymentAsyncTask and return through
 * onWalletPaymentCreationTaskComplete, food orders use OrderViewModel and
 * postSeparatePaymentResponse, and the rest use a Retrofit call and postPaymentResponse. Back and
 * up open a cancel dialog whose confirm button routes to a start screen.
 */
package in.cyvozo.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import javax.inject.Inject;

import in.cyvozo.android.Constants;
import in.cyvozo.android.JTDialogConfig;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.model.FbBill;
import in.cyvozo.android.model.Order;
import in.cyvozo.android.model.OrderBillsKt;
import in.cyvozo.android.model.User;
import in.cyvozo.android.model.WalletPayment;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.network.PurchasesService;
import in.cyvozo.android.network.WalletPaymentAsyncTask;
import in.cyvozo.android.network.WalletPaymentTaskCompletionListener;
import in.cyvozo.android.payment.PaymentActivity;
import in.cyvozo.android.payment.payment_mode.paypal.MoviePaymentDetails;
import in.cyvozo.android.payment.payment_mode.paypal.WalletPaymentDetails;
import in.cyvozo.android.ui.fragments.JTCommonDialogFragment;
import in.cyvozo.android.ui.viewmodel.OrderViewModel;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.ErrorUtils;
import in.cyvozo.android.util.FBData;
import in.cyvozo.android.util.IntentUtilsKt;
import in.cyvozo.android.util.OfferUtil;
import in.cyvozo.android.util.UIUtils;
import in.cyvozo.android.view.JTCustomSFTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the wallet-task listener for the wallet path and the common dialog listener for the
 * cancel-payment dialog opened by back or up.
 */
public class PaymentManagerActivity extends BaseActivity
implements WalletPaymentTaskCompletionListener, JTCommonDialogFragment.OnDialogFragmentClickListener {

    /**
     * Set by the component inject call in onCreate. That call must come before postNormalPayment,
     * which builds PurchasesService from this instance.
     */
    @Inject
    Retrofit retrofit2;
    /**
     * Body of a successful normal payment response. postPaymentResponse reads the last entry of
     * its payments list.
     */
    private Order paymentResponse;
    private boolean notify;
    private String movieID;
    private String userString;
    private String blockCode;
    /**
     * Starts as the total extra. It is replaced whenever the order view model emits order data,
     * and is forwarded as the total extra.
     */
    private Double totalPrice;
    private String cardNumber;
    /**
     * Forwarded to the redirect screen as its paymentMode extra. It is read from the same extra as
     * paymentMode, and both are overwritten with the PayPal code for PayPal payments.
     */
    private String cardPaymendMode;
    private String cardHolderName;
    private String email;
    private String mobile;
    private String cvv;
    private String sessionId;
    /**
     * Sent inside the payment requests themselves, unlike cardPaymendMode, which is only
     * forwarded.
     */
    private String paymentMode;
    private String savedCardToken;
    private boolean savedCardSelected;
    private String shouldSave;
    private String expiryMonth;
    private String expiryYear;
    /**
     * HTTP status of the last failed normal payment. It selects the error handling in the response
     * callbacks.
     */
    private int mStatusCode;

    private boolean isPaypalPayment = false;

    /**
     * Selects the wallet-task path in onCreate. For PayPal it is re-read from the wallet_payment
     * extra instead.
     */
    private boolean isPaymentForWallet = false;
    /**
     * Wallet amount passed to the wallet task and forwarded as amountForWallet.
     */
    private int amount = 0;

    private TextView transitionTextView;
    private ConstraintLayout transitionViewsContainer;
    private Button staticButton;
    private JTCustomSFTextView staticTextView;
    private ImageView staticImg;
    private OrderViewModel orderViewModel;
    private FBData fbData;
    private String offers;
    private boolean isRechargeForAB;
    /**
     * Boxed flag from sessionRequiresLogin. The logged-in request carries the access token only
     * when this is true.
     */
    private Boolean getSessionRequiresLogIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read without a null check, so the launching intent must carry a bundle.
        final Bundle extras = getIntent().getExtras();
        this.offers = extras.getString("offers", "");
        this.isRechargeForAB = extras.getBoolean("isRechargeForAB");
        this.totalPrice = extras.getDouble("total", 22.2);
        this.cardPaymendMode = extras.getString("paymentMode");
        this.getSessionRequiresLogIn = extras.getBoolean("sessionRequiresLogin");
        this.blockCode = extras.getString("blockCode");
        this.cardNumber = extras.getString("cardNumber");
        this.movieID = extras.getString("movieId");
        this.cardHolderName = extras.getString("cardHolderName");
        this.email = extras.getString("email");
        this.mobile = extras.getString("mobile");
        this.expiryMonth = extras.getString("expiryMonth");
        this.expiryYear = extras.getString("expiryYear");
        this.notify = extras.getBoolean("notify");
        this.cvv = extras.getString("cvv");
        this.isPaypalPayment = extras.getBoolean("is_paypal");
        this.paymentMode = extras.getString("paymentMode");
        this.sessionId = extras.getString("sessionId");
        this.savedCardSelected = extras.getBoolean("savedCard");
        this.savedCardToken = extras.getString("savedCardToken");
        this.shouldSave = extras.getString("shouldSave");
        this.isPaymentForWallet = extras.getBoolean("isPaymentForWallet", false);
        this.amount = extras.getInt("amountForWallet", 0);
        // Food order data parsed from the intent. On the non-wallet path it decides between the
        // food payment and the normal payment.
        fbData = IntentUtilsKt.fnbOrder(getIntent());

        setContentView(R.layout.activity_payment_manager);
        transitionTextView = findViewById(R.id.transition_text_content);
        transitionViewsContainer = findViewById(R.id.transition_views_container);
        staticButton = findViewById(R.id.transition_button);
        // Looked up by the same view id as transitionTextView, so both fields refer to one view.
        staticTextView = findViewById(R.id.transition_text_content);
        staticImg = findViewById(R.id.transition_image);
        // For PayPal, both payment-mode fields become the configured PayPal code. Booking details
        // then come from a serialized object instead of the flat extras. wallet_detail supplies
        // the block code, amount, recharge flag and movie id, while payment_detail supplies the
        // block code and contact details.
        if (isPaypalPayment) {
            this.paymentMode = Constants.config.getPaypalPaymentCode();
            this.cardPaymendMode = Constants.config.getPaypalPaymentCode();
            isPaymentForWallet = extras.getBoolean("wallet_payment", false);
            if (isPaymentForWallet) {
                final WalletPaymentDetails walletPaymentDetails = (WalletPaymentDetails) extras.getSerializable("wallet_detail");
                this.blockCode = walletPaymentDetails.getBlockCode();
                this.amount = walletPaymentDetails.getWalletPaymentAmount();
                this.isRechargeForAB = walletPaymentDetails.isForAbRecharge();
                this.movieID = walletPaymentDetails.getMovieId();
            } else {
                final MoviePaymentDetails moviePaymentDetails = (MoviePaymentDetails) getIntent().getExtras().getSerializable("payment_detail");
                this.blockCode = moviePaymentDetails.getBlockCode();
                this.cardHolderName = moviePaymentDetails.getName();
                this.email = moviePaymentDetails.getEmail();
                this.mobile = moviePaymentDetails.getMobileNumber();
                this.notify = moviePaymentDetails.getShouldNotify();
            }
        }
        this.setupActionBar();
        final CyvozoApplication app = (CyvozoApplication) getApplication();
        // Must run before postNormalPayment, which needs the injected retrofit2.
        app.getPurchaseHeaderNetComponent().inject(this);
        // Puts up the in-progress views. The success and error handlers below turn them off again
        // before navigating or showing an error.
        UIUtils.showPaymentInProgressViews(true, transitionViewsContainer, staticImg, staticTextView, staticButton, false);
        // When this id is null or empty, postNormalPayment sends the guest form of the request.
        userString = LoginHelper.getUser(this).getUserId();
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        // Without a network connection, only a toast is shown and the in-progress views stay up.
        if (AndroidUtils.isNetworkConnected(this)) {
            if (isPaymentForWallet) {
                if (blockCode != null) {
                    // Builds the wallet task with this activity as its completion listener. The
                    // outcome is handled in onWalletPaymentCreationTaskComplete, which reads the
                    // fields set above.
                    new WalletPaymentAsyncTask(this, userString, blockCode, paymentMode, null, this.amount, OfferUtil.getInstance().getFormattedPromoCode(), this, "", "", false, "");
                } else {
                    new WalletPaymentAsyncTask(this, userString, blockCode, paymentMode, null, this.amount, OfferUtil.getInstance().getFormattedPromoCode(), this, "", "", false, "");
                }
            } else {
                // Stores the food id on the view model before either payment path runs.
                orderViewModel.setFbId(fbData.getFnbId());
                if (fbData.isFnb()) {
                    postFnBSeparatePayment(fbData.getFnbId());
                } else {
                    postNormalPayment();
                }
            }
        } else {
            Toast.makeText(this, R.string.no_connectivity, Toast.LENGTH_SHORT).show();
        }

        // Registered after the request starts. Each emission recomputes totalPrice from the order
        // data and the intent's food id, so the total forwarded later is the latest one emitted.
        orderViewModel.getOrderData().observe(this, orderData -> {
            totalPrice = OrderBillsKt.totalDouble(orderData, IntentUtilsKt.fnbOrder(getIntent()).getFnbId());
        });
    }

    /**
     * For a guest, the stored user object is filled with the contact details entered for this
     * payment and its id is set to null before it is sent with the food order. Success passes the
     * bill to postSeparatePaymentResponse. Failure goes straight to the confirmation screen for
     * the block code.
     */
    private void postFnBSeparatePayment(String fbId) {
        User userFromJtPreferences = LoginHelper.getUser(this);
        boolean isLoggedIn = LoginHelper.isLoggedIn(this);
        if (!isLoggedIn) {
            userFromJtPreferences.setMobile(mobile);
            userFromJtPreferences.setEmail(email);
            userFromJtPreferences.setName(cardHolderName);
            userFromJtPreferences.setUserId(null);
        }

        orderViewModel.payFbSeparateOrder(paymentMode, fbId, userFromJtPreferences, new OrderViewModel.FbSeparateOrderListener() {
            @Override
            public void orderSuccessful(FbBill bill) {
                postSeparatePaymentResponse(bill);
            }

            @Override
            public void orderFailed() {
                ConfirmationActivity.Companion.startActivityIntentAfterTicketBooked(PaymentManagerActivity.this, blockCode);
            }
        });
    }

    /**
     * Shows the up arrow and the localized payment-page title. Pressing up is handled in
     * onOptionsItemSelected, which opens the cancel dialog.
     */
    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        if (null != ab) {
            ab.setTitle(CyvozoApplication.languageString.getLangString("APPS_PAYMENT_PAGE_TITLE"));
        }
    }

    @Override
    public void willStartWalletPaymentCreationTask() {
    }

    /**
     * On success, builds the redirect intent with the wallet payment's id as orderID and its post
     * URL as merchantId, plus the current field values, then finishes. On failure, it hides the
     * in-progress views and shows a server-error toast while staying on this screen.
     */
    @Override
    public void onWalletPaymentCreationTaskComplete(Boolean paymentTaskResult, WalletPayment walletPayment) {
        // If activity was destroyed while asynctask was running, don't go ahead and do further work
        if (isFinishing()) {
            return;
        }

        final Intent intent;

        if (paymentTaskResult) {
            final String orderId = walletPayment.getId();
            final String sequence = walletPayment.getPostUrl();
            intent = new Intent(PaymentManagerActivity.this, RedirectPaymentActivity.class);
            // Only this wallet path adds offers, isRechargeForAB and isPaymentForWallet; the other
            // two redirect paths leave them out.
            intent.putExtra("offers", this.offers);
            intent.putExtra("isRechargeForAB", this.isRechargeForAB);
            intent.putExtra("total", this.totalPrice);
            intent.putExtra("movieId", this.movieID);
            intent.putExtra("amountForWallet", this.amount);
            intent.putExtra("sessionRequiresLogin", this.getSessionRequiresLogIn);
            intent.putExtra("blockCode", this.blockCode);
            intent.putExtra("orderID", orderId);
            intent.putExtra("cardNumber", this.cardNumber);
            intent.putExtra("cardHolderName", this.cardHolderName);
            intent.putExtra("expiryMonth", this.expiryMonth);
            // IS_FNB and FNB_ID are copied straight from the launching intent, defaulting to false
            // and null when absent.
            if (getIntent() != null && getIntent().getExtras() != null) {
                intent.putExtra("IS_FNB", getIntent().getExtras().getBoolean("IS_FNB", false));
                intent.putExtra("FNB_ID",getIntent().getExtras().getString("FNB_ID"));
            }
            intent.putExtra("expiryYear", this.expiryYear);
            intent.putExtra("cvv", this.cvv);
            intent.putExtra("merchantId", sequence);
            intent.putExtra("sessionId", this.sessionId);
            intent.putExtra("savedCard", this.savedCardSelected);
            intent.putExtra("savedCardToken", this.savedCardToken);
            intent.putExtra("shouldSave", this.shouldSave);
            intent.putExtra("isPaymentForWallet", this.isPaymentForWallet);
            // The redirect screen receives cardPaymendMode, not paymentMode; for PayPal both hold
            // the same code.
            intent.putExtra("paymentMode", this.cardPaymendMode);
            UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, staticImg, staticTextView, staticButton, false);
            PaymentManagerActivity.this.startActivity(intent);
            PaymentManagerActivity.this.finish();
        } else {
            UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, staticImg, staticTextView, staticButton, false);
            Toast.makeText(PaymentManagerActivity.this, R.string.payment_failed_server_error, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Chooses the guest or logged-in overload of makePayment based on userString. Both send notify
     * inverted, the purchase promo code, and the configured sales channel with -ANDROID appended.
     */
    private void postNormalPayment() {
        final PurchasesService service = retrofit2.create(PurchasesService.class);
        if ((this.userString == null) || (this.userString.isEmpty())) {
            service.makePayment(this.blockCode, this.paymentMode, this.cardHolderName, this.email, this.mobile,
                        !this.notify, OfferUtil.getInstance().getPurchasePromoCode(), Constants.config.getSalesChannel() + "-ANDROID",
                        "ANDROID")
                    .enqueue(new Callback<Order>() {
                        @Override
                        public void onResponse(Call<Order> call, Response<Order> response) {
                            if (response.isSuccessful()) {

                                // If activity was destroyed while onResponse was running, don't go ahead and do further work
                                if (isFinishing()) {
                                    return;
                                }

                                paymentResponse = response.body();
                                // The purchase promo code is cleared after both successful and
                                // unsuccessful responses.
                                OfferUtil.getInstance().setPurchasePromoCode(null);
                                postPaymentResponse();
                            } else {
                                OfferUtil.getInstance().setPurchasePromoCode(null);
                                ErrorUtils.handleRetrofitError(response, "PaymentManagerActivity", "postPaymentNonLoggedIn");
                                // 410 and 423 (HTTP Gone and Locked) go to the block-expired
                                // handling. 429 (Too Many Requests) shows the rate-limit view, or
                                // falls back to a toast if building that view throws. Any other
                                // code, including 417, only hides the in-progress views.
                                mStatusCode = response.code();
                                UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, staticImg, staticTextView, staticButton, false);
                                if (mStatusCode == 410 || mStatusCode == 423) {
                                    AndroidUtils.handleBlockExpired(transitionViewsContainer, staticButton, staticImg, transitionTextView, PaymentManagerActivity.this, mStatusCode);
                                } else if (mStatusCode == 417) {

                                } else if (mStatusCode == 429) {
                                    try {
                                        showRateLimitError();
                                    } catch (Exception e) {
                                        Toast.makeText(PaymentManagerActivity.this,
                                                "The mobile number or email address provided has already been used to book more than 10 tickets for this show", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }

                        // Reached when no HTTP response arrives at all. It hides the progress
                        // views and shows a generic toast.
                        @Override
                        public void onFailure(Call<Order> call, Throwable t) {
                            UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, staticImg, staticTextView, staticButton, false);
                            AndroidUtils.createToast(PaymentManagerActivity.this, "There was an error while posting payment");
                        }
                    });
            } else {
                // Unboxes the login flag. The access token is attached only when it is true;
                // otherwise null is sent as the token.
                final boolean sessionReqLogIn = this.getSessionRequiresLogIn;
                final String userToken;

                if (sessionReqLogIn) {
                    userToken = Constants.accessToken;
                } else {
                    userToken = null;
                }
                service.makePayment(this.blockCode, this.paymentMode, this.cardHolderName, this.email, this.mobile, this.userString, userToken, !this.notify,
                        OfferUtil.getInstance().getPurchasePromoCode(), Constants.config.getSalesChannel() + "-ANDROID", "ANDROID")
                        .enqueue(new Callback<Order>() {
                            @Override
                            public void onResponse(Call<Order> call, Response<Order> response) {
                                if (response.isSuccessful()) {

                                    // If activity was destroyed while onResponse was running, don't go ahead and do further work
                                    if (isFinishing()) {
                                        return;
                                    }
                                    paymentResponse = response.body();
                                    postPaymentResponse();
                                    // On this path the promo code is cleared after
                                    // postPaymentResponse has already started the redirect and
                                    // finished.
                                    OfferUtil.getInstance().setPurchasePromoCode(null);
                                } else {
                                    OfferUtil.getInstance().setPurchasePromoCode(null);
                                    ErrorUtils.handleRetrofitError(response, "PaymentManagerActivity",
                                            "postPaymentLoggedIn()");
                                    // Same status handling as the guest request: 410 or 423 means
                                    // block expired, 429 means rate limit, and other codes only
                                    // hide the progress views.
                                    mStatusCode = response.code();
                                    UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, staticImg, staticTextView, staticButton, false);
                                    if (mStatusCode == 410 || mStatusCode == 423) {
                                        AndroidUtils.handleBlockExpired(transitionViewsContainer, staticButton, staticImg, transitionTextView, PaymentManagerActivity.this, mStatusCode);
                                    } else if (mStatusCode == 417) {

                                    } else if (mStatusCode == 429) {
                                        try {
                                            showRateLimitError();
                                        } catch (Exception e) {
                                            Toast.makeText(PaymentManagerActivity.this,
                                                    "The mobile number or email address provided has already been used to book more than 10 tickets for this show", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Order> call, Throwable t) {
                                UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, staticImg, staticTextView, staticButton, false);
                                AndroidUtils.createToast(PaymentManagerActivity.this, "There was an error while posting payment");
                            }
                        });
            }
    }

    /**
     * Uses the last entry of the bill's payments array for orderID and merchantId. For example,
     * with three payments, index 2 supplies both. A null bill, a null array or an empty array is
     * treated as a server error.
     */
    public void postSeparatePaymentResponse(FbBill fbBill) {
        final Intent intent;
        if (fbBill != null && fbBill.getPayments() != null && fbBill.getPayments().length > 0) {
            final String orderId = fbBill.getPayments()[fbBill.getPayments().length - 1].getId();
            final String sequence = fbBill.getPayments()[fbBill.getPayments().length - 1].getPostUrl();
            intent = new Intent(PaymentManagerActivity.this, RedirectPaymentActivity.class);
            intent.putExtra("total", this.totalPrice);
            intent.putExtra("amountForWallet", this.amount);
            intent.putExtra("paymentMode", this.cardPaymendMode);
            intent.putExtra("movieId", this.movieID);
            intent.putExtra("sessionRequiresLogin", this.getSessionRequiresLogIn);
            intent.putExtra("blockCode", this.blockCode);
            intent.putExtra("orderID", orderId);
            intent.putExtra("cardNumber", this.cardNumber);
            intent.putExtra("cardHolderName", this.cardHolderName);
            intent.putExtra("expiryMonth", this.expiryMonth);
            intent.putExtra("expiryYear", this.expiryYear);
            intent.putExtra("cvv", this.cvv);
            intent.putExtra("merchantId", sequence);
            intent.putExtra("sessionId", this.sessionId);
            intent.putExtra("savedCard", this.savedCardSelected);
            intent.putExtra("savedCardToken", this.savedCardToken);
            intent.putExtra("shouldSave", this.shouldSave);

            if (getIntent() != null && getIntent().getExtras() != null) {
                intent.putExtra("IS_FNB", getIntent().getExtras().getBoolean("IS_FNB", false));
                intent.putExtra("FNB_ID",getIntent().getExtras().getString("FNB_ID"));
            }

            UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, staticImg, staticTextView, staticButton, false);
            PaymentManagerActivity.this.startActivity(intent);
            PaymentManagerActivity.this.finish();
        } else {
            UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, staticImg, staticTextView, staticButton, false);
            Toast.makeText(PaymentManagerActivity.this, R.string.payment_failed_server_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Expects paymentResponse to be set and to hold at least one payment. With a list of size n,
     * element n-1 supplies orderID and merchantId.
     */
    public void postPaymentResponse() {
        final String orderId = paymentResponse.getPayments().get(paymentResponse.getPayments().size() - 1).getId();
        final String sequence = paymentResponse.getPayments().get(paymentResponse.getPayments().size() - 1).getPostUrl();
        final Intent intent = new Intent(PaymentManagerActivity.this, RedirectPaymentActivity.class);
        intent.putExtra("total", this.totalPrice);
        intent.putExtra("amountForWallet", this.amount);
        intent.putExtra("paymentMode", this.cardPaymendMode);
        intent.putExtra("movieId", this.movieID);
        intent.putExtra("sessionRequiresLogin", this.getSessionRequiresLogIn);
        intent.putExtra("blockCode", this.blockCode);
        intent.putExtra("orderID", orderId);
        intent.putExtra("cardNumber", this.cardNumber);
        intent.putExtra("cardHolderName", this.cardHolderName);
        intent.putExtra("expiryMonth", this.expiryMonth);
        intent.putExtra("expiryYear", this.expiryYear);
        intent.putExtra("cvv", this.cvv);
        intent.putExtra("merchantId", sequence);
        intent.putExtra("sessionId", this.sessionId);
        intent.putExtra("savedCard", this.savedCardSelected);
        intent.putExtra("savedCardToken", this.savedCardToken);
        intent.putExtra("shouldSave", this.shouldSave);
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtra("IS_FNB", getIntent().getExtras().getBoolean("IS_FNB", false));
            intent.putExtra("FNB_ID",getIntent().getExtras().getString("FNB_ID"));
        }
        // The progress views are hidden before the redirect screen starts and this one finishes.
        UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, staticImg, staticTextView, staticButton, false);
        PaymentManagerActivity.this.startActivity(intent);
        PaymentManagerActivity.this.finish();
    }

    /**
     * Shows the localized cancel-payment dialog. This activity implements the dialog's click
     * listener, whose confirm handler is onPositiveButtonClicked.
     */
    private void showBasic() {
        final JTCommonDialogFragment dialogFrag = JTCommonDialogFragment.newInstance(
                CyvozoApplication.languageString.getLangString("CANCEL_PAYMENT"),
                CyvozoApplication.languageString.getLangString("CANCEL_PENDING_UPI_PAYMENT_POPUP_MESSAGE"),
                "",
                CyvozoApplication.languageString.getLangString("CANCEL_PENDING_UPI_PAYMENT_POPUP_CONFIRM_BUTTON"),
                CyvozoApplication.languageString.getLangString("CANCEL_BOOKING_FLOW_POPUP_CANCEL_BUTTON"),
                JTDialogConfig.DialogType.NORMAL,
                false
        );
        dialogFrag.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Reuses the transition views to show the rate-limit message. Its confirm button returns to
     * the payment screen for the same block code and closes this one.
     */
    private void showRateLimitError() {
        transitionViewsContainer.setVisibility(View.VISIBLE);
        transitionTextView.setText( CyvozoApplication.languageString.getLangString("ORDER_CREATION_RATE_LIMIT_POPUP_MESSAGE"));
        this.staticButton.setVisibility(View.VISIBLE);
        this.staticButton.setText(CyvozoApplication.languageString.getLangString("GENERAL_CONFIRM_BUTTON"));
        this.staticImg.setBackgroundResource(R.drawable.ic_cancel_pending_payment);
        staticButton.setOnClickListener((view) -> {
            startActivity(PaymentActivity.Companion.startActivityIntent(PaymentManagerActivity.this, this.blockCode));
            PaymentManagerActivity.this.finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home: {
                // Up opens the cancel dialog unless the activity is finishing. If showing the
                // dialog throws, a localized payment-in-progress toast appears instead. The event
                // is reported as handled either way.
                if (!isFinishing())
                    try {
                        showBasic();
                    } catch (Exception e) {
                        Toast.makeText(this,
                                CyvozoApplication.languageString.getLangString("PAYMENT_PROGRESS")
                                , Toast.LENGTH_LONG).show();
                    }
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is intercepted the same way and reported as handled, so it does not close this
        // screen by itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                showBasic();
            } catch (Exception e) {
                Toast.makeText(this,
                        CyvozoApplication.languageString.getLangString("PAYMENT_PROGRESS")
                        , Toast.LENGTH_LONG).show();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Picks the destination after cancelling. Without a block code, it goes to the launch screen
     * with redirectToWallet, or to the wallet balance screen with the total when isRechargeForAB
     * is set. With a block code, it goes to the launch screen. Offer state is reset and
     * FLAG_ACTIVITY_CLEAR_TOP is set before starting; this method does not call finish.
     */
    @Override
    public void onPositiveButtonClicked() {
        Intent intent = null;
        if (this.blockCode == null) {
            if (!this.isRechargeForAB) {
                intent = new Intent(PaymentManagerActivity.this, LaunchActivity.class);
                intent.putExtra("redirectToWallet", "yes");
            } else {
                intent = new Intent(PaymentManagerActivity.this, WalletBalanceActivity.class);
                intent.putExtra("total", this.totalPrice);
            }
        } else {
            intent = new Intent(PaymentManagerActivity.this, LaunchActivity.class);
        }

        OfferUtil.getInstance().reset();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PaymentManagerActivity.this.startActivity(intent);
    }

    @Override
    public void onNegativeButtonClicked() {

    }
}
