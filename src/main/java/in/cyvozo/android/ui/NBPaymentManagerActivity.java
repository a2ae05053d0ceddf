/*
 * Starts a payment that was chosen on an earlier screen and hands the user on to the next step.
 * onCreate copies the launching intent's extras into fields, shows the progress views, and then
 * takes one of three routes: a wallet payment task, a separate F&B order through OrderViewModel,
 * or a Retrofit makePayment call. Each response leads to afterPostPaymentResponse or
 * afterPostFBPaymentResponse. These choose by paymentMode between a pending-bill dialog, the
 * PayWithAmazon flow, a PhonePe transaction intent, the post-payment screen and the redirect
 * screen. AmazonPaymentNotifier flags carry payment state between callbacks. Back and up
 * navigation open a cancel-confirmation dialog instead of leaving directly.
 */
package in.cyvozo.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.amazon.pwain.sdk.PWAINCallback;
import com.amazon.pwain.sdk.PWAINException;
import com.amazon.pwain.sdk.PWAINMerchantBackend;
import com.amazon.pwain.sdk.PWAINProcessPaymentResponse;
import com.amazon.pwain.sdk.PayWithAmazon;
import com.valdano.intent.sdk.api.PhonePe;
import com.valdano.intent.sdk.api.PhonePeInitException;
import com.valdano.intent.sdk.api.TransactionRequest;
import com.valdano.intent.sdk.api.TransactionRequestBuilder;
import com.lansaro.android.zeroClickSdk.Simpl;
import com.lansaro.android.zeroClickSdk.SimplPaymentDueListener;

import in.cyvozo.android.Constants;
import in.cyvozo.android.JTDialogConfig;
import in.cyvozo.android.JTDialogConfigTwo;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.ResponseProcessor;
import in.cyvozo.android.model.FbBill;
import in.cyvozo.android.model.Order;
import in.cyvozo.android.model.Payment;
import in.cyvozo.android.model.User;
import in.cyvozo.android.model.WalletPayment;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.network.NBService;
import in.cyvozo.android.network.WalletPaymentAsyncTask;
import in.cyvozo.android.network.WalletPaymentTaskCompletionListener;
import in.cyvozo.android.payment.PaymentActivity;
import in.cyvozo.android.ui.fragments.JTCommonDialogFragment;
import in.cyvozo.android.ui.fragments.JTCommonDialogFragmentTwo;
import in.cyvozo.android.ui.viewmodel.OrderViewModel;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.ErrorUtils;
import in.cyvozo.android.util.FBData;
import in.cyvozo.android.util.IntentUtilsKt;
import in.cyvozo.android.util.OfferUtil;
import in.cyvozo.android.util.UIUtils;
import in.cyvozo.android.view.JTCustomSFTextView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the wallet-task listener so WalletPaymentAsyncTask can report back here. It also
 * implements the common dialog click listener, whose positive callback leaves the payment flow.
 */
public class NBPaymentManagerActivity extends BaseActivity implements
        WalletPaymentTaskCompletionListener,
        JTCommonDialogFragment.OnDialogFragmentClickListener {

    /**
     * Received from the launching intent and passed unchanged to the next screen after a wallet
     * payment.
     */
    private String offers;
    private String vpa;
    private String movieID;
    /**
     * Falls back to 22.2 when the "total" extra is absent. It is only forwarded to later screens,
     * never used in a calculation here.
     */
    private Double totalPrice;
    /**
     * When true, onCreate takes the WalletPaymentAsyncTask route instead of the order or F&B
     * payment calls.
     */
    private boolean isPaymentForWallet = false;
    private boolean isRechargeForAB;
    private String userString;
    /**
     * Sent to makePayment inverted (!notify), so the server receives the opposite of this flag.
     */
    private boolean notify = true;
    private boolean isTezPayment;

    private String paymentMode;
    private ThirdPartyWallet walletProvider;
    private String bank;
    /**
     * Wallet top-up amount read from "amountForWallet"; it is 0 when the extra is missing.
     */
    private int amount = 0;

    private String cardHolderName;
    private String email;
    private String mobile;

    /**
     * The container, image, text and button are turned on and off together through
     * UIUtils.showPaymentInProgressViews. They are reused to show the error, retry and rate-limit
     * states.
     */
    private ConstraintLayout transitionViewsContainer;
    private Button staticButton;
    private ImageView staticImg;
    private JTCustomSFTextView staticTextView;
    /**
     * Null when the payment is not for a booking. onPositiveButtonClicked relies on that null to
     * send the user to a wallet screen instead of the launch screen.
     */
    private String blockCode;
    private String sessionId;
    private boolean isUPIPayment;

    private OrderViewModel orderViewModel;
    /**
     * onCancel picks one of these two messages at random, using an index from
     * UIUtils.getRandomMessagesIndex(length).
     */
    private final static int[] payment_failed_messages = {R.string.payment_error_message_one,
            R.string.payment_error_message_two};
    /**
     * Held in a field so the dismiss callback built in showCancelDialog can close this same
     * dialog.
     */
    private AlertDialog alertDialog;
    private String simplToken;
    private boolean isSimplPayment;
    /**
     * Body of the last successful makePayment response. afterPostPaymentResponse and
     * redirectToPostPayment read it, and it stays null on the F&B route.
     */
    private Order paymentResponse;

    /**
     * Parsed from the launching intent. It decides whether the F&B route is taken, and its flag
     * and id are forwarded to the next screen.
     */
    private FBData fbData;
    private Boolean shouldSaveVPA;
    private Boolean getSessionRequiresLogIn;

    /**
     * Package-private so the injection component in onCreate can fill it. postPayment dereferences
     * it, so it must be injected before any payment call.
     */
    Retrofit retrofit2;
    private TextView title;
    private TextView message;
    private Button action;
    /**
     * HTTP code of the last failed makePayment response. It stays 0 on the F&B and wallet routes,
     * so failurePostPaymentResponse shows its rate-limit screen only after a 429 from makePayment.
     */
    private int mStatusCode;


    /**
     * The order of steps matters here. Extras are read first, the layout is set before
     * findViewById, views exist before the progress views are shown, and injection happens before
     * postPayment uses retrofit2.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();

        // Missing string extras default to "" here and to null elsewhere. mobile, paymentMode and
        // blockCode may therefore be null.
        offers = extras.getString("offers", "");

        isRechargeForAB = extras.getBoolean("isRechargeForAB");
        totalPrice = extras.getDouble("total", 22.2);
        vpa = extras.getString("vpa", "");
        isUPIPayment = extras.getBoolean("isUPIPayment");
        isTezPayment = extras.getBoolean("isTezPayment");
        movieID = extras.getString("movieId");
        getSessionRequiresLogIn = extras.getBoolean("sessionRequiresLogin");
        amount = extras.getInt("amountForWallet", 0);
        blockCode = extras.getString("blockCode");

        cardHolderName = extras.getString("cardHolderName");
        email = extras.getString("email");
        mobile = extras.getString("mobile");
        notify = extras.getBoolean("notify");
        // Removes the country prefix, so "+91" followed by ten digits becomes just the ten digits.
        // Numbers without that prefix are kept as they are.
        if (mobile != null && mobile.startsWith("+91")) {
            mobile = mobile.substring(3);
        }

        paymentMode = extras.getString("paymentMode");
        // The extra must have been stored as a ThirdPartyWallet, otherwise this cast throws.
        walletProvider = (ThirdPartyWallet) extras.get("walletProvider");
        bank = extras.getString("bank");
        sessionId = extras.getString("sessionId");

        isPaymentForWallet = extras.getBoolean("isPaymentForWallet", false);
        amount = extras.getInt("amountForWallet", 0);

        simplToken = extras.getString("simplToken");
        shouldSaveVPA = extras.getBoolean("shouldSaveVPA");
        isSimplPayment = extras.getBoolean("isSimplPayment");

        setContentView(R.layout.activity_payment_manager);

        this.transitionViewsContainer = findViewById(R.id.transition_views_container);
        this.staticButton = findViewById(R.id.transition_button);
        this.staticTextView = findViewById(R.id.transition_text_content);
        this.staticImg = findViewById(R.id.transition_image);
        this.title = findViewById(R.id.title);
        this.message = findViewById(R.id.message);
        this.action = findViewById(R.id.action);
        this.transitionViewsContainer = findViewById(R.id.transition_views_container);
        this.staticButton = findViewById(R.id.transition_button);

        ((CyvozoApplication) getApplication()).getPurchaseHeaderNetComponent().inject(this);

        setupActionBar();

        // Shows the in-progress state while one of the requests below is running. Each response
        // path later hides it again.
        UIUtils.showPaymentInProgressViews(true, transitionViewsContainer, staticImg, staticTextView, staticButton, false);

        // Guests get an empty string. postPayment checks for this emptiness to pick the guest
        // overload of makePayment.
        if (LoginHelper.isLoggedIn(this)) {
            userString = LoginHelper.getUser(this).getUserId();
        } else {
            userString = "";
        }

        fbData = IntentUtilsKt.fnbOrder(getIntent());

        // An activity-scoped ViewModel, so the same OrderViewModel instance is returned for this
        // activity while it lives.
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);

        // Without a network, only a toast is shown, and the progress views set up above stay
        // visible.
        if (AndroidUtils.isNetworkConnected(this)) {
            if (isPaymentForWallet) {
                if (blockCode != null) {
                    // Passes this activity as the completion listener. The outcome arrives in
                    // onWalletPaymentCreationTaskComplete, and willStartWalletPaymentCreationTask
                    // is also called on this activity.
                    new WalletPaymentAsyncTask(this, userString,
                            blockCode, paymentMode, bank, amount, OfferUtil.getInstance().getFormattedPromoCode(), this, vpa,
                            Constants.accessToken, shouldSaveVPA, "");
                } else {
                    new WalletPaymentAsyncTask(this, userString,
                            blockCode, paymentMode, bank, amount, OfferUtil.getInstance().getFormattedPromoCode(), this, vpa,
                            Constants.accessToken, shouldSaveVPA, "");
                }
            } else {
                // Stores the F&B id on the ViewModel before either payment call, so it is set
                // whichever route runs.
                orderViewModel.setFbId(fbData.getFnbId());
                if (fbData.isFnb()) {
                    postFnBSeparatePayment(fbData.getFnbId());
                } else {
                    postPayment();
                }
            }
        } else {
            Toast.makeText(this, R.string.error_no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * For a guest, the User from LoginHelper is filled with the contact details from the extras
     * and its user id is set to null before the order is sent. Success goes on to
     * afterPostFBPaymentResponse. Failure goes to failurePostPaymentResponse, which on this route
     * only hides the progress views because mStatusCode is still 0.
     */
    private void postFnBSeparatePayment(String fnbId) {
        User user = LoginHelper.getUser(this);
        if (!LoginHelper.isLoggedIn(this)) {
            user.setMobile(mobile);
            user.setEmail(email);
            user.setName(cardHolderName);
            user.setUserId(null);
        }

        orderViewModel.payFbSeparateOrder(paymentMode, fnbId, user, bank, new OrderViewModel.FbSeparateOrderListener() {
            @Override
            public void orderSuccessful(FbBill fbBill) {
                afterPostFBPaymentResponse(fbBill);
            }

            @Override
            public void orderFailed() {
                failurePostPaymentResponse();
            }
        });
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        if (ab != null) {
            ab.setTitle(CyvozoApplication.languageString.getLangString("APPS_PAYMENT_PAGE_TITLE"));
        }
    }

    @Override
    public void onWalletPaymentCreationTaskComplete(Boolean success, WalletPayment walletPayment) {
        if (isFinishing()) {
            return;
        }

        if (success) {

            String url = walletPayment.getRedirectUrl();

            Intent intent;
            // Card and net-banking wallet payments need the redirect screen to load the returned
            // URL. UPI and Tez payments go straight to PostPaymentManagerActivity.
            if (!isUPIPayment && !isTezPayment) {
                intent = new Intent(this, NBRedirectPaymentActivity.class);
            } else {
                intent = new Intent(this, PostPaymentManagerActivity.class);
            }

            intent.putExtra("offers", offers);
            intent.putExtra("movieId", movieID);
            intent.putExtra("isRechargeForAB", isRechargeForAB);
            intent.putExtra("isUPIPayment", isUPIPayment);
            intent.putExtra("isTezPayment", isTezPayment);
            intent.putExtra("total", totalPrice);
            intent.putExtra("amountForWallet", amount);
            intent.putExtra("sessionRequiresLogin", getSessionRequiresLogIn);
            intent.putExtra("blockCode", blockCode);

            intent.putExtra("RedirectURL", url);
            intent.putExtra("bank", bank);
            intent.putExtra("orderID", walletPayment.getId());
            intent.putExtra("cardHolderName", cardHolderName);
            intent.putExtra("sessionId", sessionId);
            intent.putExtra("isPaymentForWallet", isPaymentForWallet);
            intent.putExtra("paymentMode", paymentMode);
            intent.putExtra("walletProvider", walletProvider);

            // Hides the progress views before navigating, so they are not showing if the user
            // comes back to this screen. The activity is not finished here.
            UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, staticImg, staticTextView, staticButton, false);
            startActivity(intent);
        } else {
            // On failure the user stays on this screen with the progress views hidden and a
            // generic error toast.
            UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, staticImg, staticTextView, staticButton, false);
            Toast.makeText(this, R.string.error_message, Toast.LENGTH_LONG)
                    .show();
        }
    }

    // Method to handle post payment
    private void postPayment() {
        // Builds the NBService API from the injected Retrofit instance on every call, including
        // when a payment is re-posted after the pending bill is cleared.
        NBService service = retrofit2.create(NBService.class);
        // The server receives the string "true" when paymentMode matches the configured PhonePe
        // code, and an empty string otherwise. paymentMode must not be null, or equals throws.
        String isPhonePe = "";
        if (paymentMode.equals(Constants.config.getPhonepePaymentCode())) {
            isPhonePe = "true";
        }

        // user is not logged in
        if (userString == null || userString.isEmpty()) {
            // The guest overload sends contact details only, with no user id, access token or
            // simplToken.
            service.makePayment(blockCode, paymentMode, bank, cardHolderName,
                    email, mobile, !notify,
                    OfferUtil.getInstance().getPurchasePromoCode(), vpa, isPhonePe, shouldSaveVPA)
                    .enqueue(new Callback<Order>() {
                        @Override
                        public void onResponse(Call<Order> call, Response<Order> response) {
                            if (response.isSuccessful()) {
                                // Checked after a successful response, so a late reply does not
                                // navigate from an activity that is closing.
                                if (isFinishing()) {
                                    return;
                                }
                                paymentResponse = response.body();
                                afterPostPaymentResponse();
                            } else {
                                mStatusCode = response.raw().code();
                                // 410 and 423 are handled as an expired or locked block, and 417
                                // as an error shown in the title, message and action views. After
                                // any non-2xx code, failurePostPaymentResponse still runs, and it
                                // adds the rate-limit screen only for 429.
                                if (mStatusCode == 410 || mStatusCode == 423) {
                                    AndroidUtils.handleBlockExpired(transitionViewsContainer, staticButton,
                                            staticImg, staticTextView, NBPaymentManagerActivity.this, mStatusCode);
                                } else if (mStatusCode == 417) {
                                    AndroidUtils.handleErrorResponse(title, message, action,
                                            blockCode, NBPaymentManagerActivity.this, true);
                                }
                                failurePostPaymentResponse();
                                ErrorUtils.handleRetrofitError(response, "PaymentManagerActivity",
                                        "postPaymentNonLoggedIn()");
                            }
                        }

                        @Override
                        public void onFailure(Call<Order> call, Throwable t) {
                            // A transport failure only hides the progress views and shows a toast.
                            // It does not call failurePostPaymentResponse, so mStatusCode keeps
                            // its earlier value.
                            UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, staticImg, staticTextView, staticButton, false);
                            AndroidUtils.createToast(NBPaymentManagerActivity.this, "There was an error while posting payment");
                        }
                    });
        } else { // user is logged in
            // The logged-in overload also sends userString, the access token and simplToken, and
            // passes mobile twice.
            service.makePayment(blockCode, paymentMode, bank, cardHolderName,
                    email, mobile, userString, Constants.accessToken, !notify,
                    OfferUtil.getInstance().getPurchasePromoCode(), simplToken, vpa, mobile,
                    isPhonePe, shouldSaveVPA)
                    .enqueue(new Callback<Order>() {
                        @Override
                        public void onResponse(Call<Order> call, Response<Order> response) {
                            if (response.isSuccessful()) {
                                if (isFinishing()) {
                                    return;
                                }
                                // In this logged-in branch the purchase promo code is cleared on
                                // success and on an error response.
                                OfferUtil.getInstance().setPurchasePromoCode(null);
                                paymentResponse = response.body();
                                afterPostPaymentResponse();
                            } else {
                                OfferUtil.getInstance().setPurchasePromoCode(null);
                                mStatusCode = response.raw().code();
                                if (mStatusCode == 410 || mStatusCode == 423) {
                                    AndroidUtils.handleBlockExpired(transitionViewsContainer, staticButton,
                                            staticImg, staticTextView, NBPaymentManagerActivity.this, mStatusCode);
                                } else if (mStatusCode == 417) {
                                    AndroidUtils.handleErrorResponse(title, message, action,
                                            blockCode, NBPaymentManagerActivity.this, true);
                                }
                                failurePostPaymentResponse();
                                ErrorUtils.handleRetrofitError(response, "PaymentManagerActivity",
                                        "postPaymentLoggedIn()");
                            }
                        }

                        @Override
                        public void onFailure(Call<Order> call, Throwable t) {
                            UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, staticImg, staticTextView, staticButton, false);
                            AndroidUtils.createToast(NBPaymentManagerActivity.this, "There was an error while posting payment");
                        }
                    });
        }
    }

    /**
     * Uses the id of the last payment in the order as sellerOrderId. With three payments, for
     * example, index 2 is used. The payments list must not be empty, because this lookup runs
     * outside the try block. Signing and verification go to the /amzpaySign and /amzpayVerify
     * endpoints under PURCHASE_URL, using POST. The outcome arrives in pwainCallback.
     */
    private void setupAmazonPayFlow(Order paymentResponse) {
        PWAINMerchantBackend.RequestMethod requestMethod = PWAINMerchantBackend.RequestMethod.POST;
        Map<String, String> payLoadParams = new HashMap<String, String>();
        Uri signatureGenerationURL = null;
        Uri responseVerificationURL = null;

        payLoadParams.put("orderTotalCurrencyCode", "INR");
        payLoadParams.put("sellerOrderId", paymentResponse.getPayments().get(paymentResponse.getPayments().size() - 1).getId());

        signatureGenerationURL = Uri.parse(Constants.PURCHASE_URL + "/amzpaySign");
        responseVerificationURL = Uri.parse(Constants.PURCHASE_URL + "/amzpayVerify");

        PWAINMerchantBackend merchantBackend = new PWAINMerchantBackend(
                signatureGenerationURL, payLoadParams, responseVerificationURL, requestMethod);

        try {
            // processPayment receives the launching intent. Any exception it throws is logged and
            // handled like a failed payment post.
            PayWithAmazon.processPayment(merchantBackend, this,
                    pwainCallback, new ResponseProcessor(), getIntent());
        } catch (Exception exception) {
            Log.e("main", "exception caught", exception);
            failurePostPaymentResponse();
        }
    }

    /**
     * Same flow as the Order overload, except that sellerOrderId is added only when the bill has
     * payments. Otherwise the payload carries only the currency code.
     */
    private void setupAmazonPayFlow(FbBill fbBill) {
        PWAINMerchantBackend.RequestMethod requestMethod = PWAINMerchantBackend.RequestMethod.POST;
        Map<String, String> payLoadParams = new HashMap<String, String>();
        Uri signatureGenerationURL = null;
        Uri responseVerificationURL = null;

        payLoadParams.put("orderTotalCurrencyCode", "INR");
        if (fbBill.getPayments() != null && fbBill.getPayments().length > 0) {
            payLoadParams.put("sellerOrderId",
                    fbBill.getPayments()[fbBill.getPayments().length - 1].getId());
        }

        signatureGenerationURL = Uri.parse(Constants.PURCHASE_URL + "/amzpaySign");
        responseVerificationURL = Uri.parse(Constants.PURCHASE_URL + "/amzpayVerify");

        PWAINMerchantBackend merchantBackend = new PWAINMerchantBackend(
                signatureGenerationURL, payLoadParams, responseVerificationURL, requestMethod);

        try {
            PayWithAmazon.processPayment(merchantBackend, this,
                    pwainCallback, new ResponseProcessor(), getIntent());
        } catch (Exception exception) {
            Log.d("main", "exception caught", exception);
            failurePostPaymentResponse();
        }
    }

    /**
     * Required by the wallet-task listener and does nothing here, since the progress views are
     * already shown in onCreate.
     */
    @Override
    public void willStartWalletPaymentCreationTask() {
    }

    /**
     * Success and validation failure are handled the same way: both set the success flag and move
     * on to PostPaymentManagerActivity through doReset. A payment failure or no network sends the
     * user back to the payment options. A cancel shows the retry view and sets the cancelled flag.
     * afterPost* reads these flags when it runs again for the Amazon payment code.
     */
    private PWAINCallback pwainCallback = new PWAINCallback() {
        @Override
        public void onPaymentSuccess(PWAINProcessPaymentResponse pwainProcessPaymentResponse) {
            AmazonPaymentNotifier.getINSTANCE().setPaymentSuccess(true);
            doReset();
        }

        @Override
        public void onPaymentFailure(PWAINProcessPaymentResponse pwainProcessPaymentResponse, PWAINException pwainException) {
            fallback();
        }

        @Override
        public void onPaymentValidationFailure(PWAINProcessPaymentResponse pwainProcessPaymentResponse) {
            AmazonPaymentNotifier.getINSTANCE().setPaymentSuccess(true);
            doReset();
        }

        @Override
        public void onMerchantBackendError(String s) {
        }

        @Override
        public void onMobileSDKError(String s) {

        }

        @Override
        public void onCancel() {
            // The retry button that setupStaticAndTransitionViews adds calls fallback, so the user
            // returns to the payment options.
            setupStaticAndTransitionViews(R.drawable.ic_no_show_error, payment_failed_messages[
                    UIUtils.getRandomMessagesIndex(payment_failed_messages.length)], R.string.retry_later_message);
            AmazonPaymentNotifier.getINSTANCE().setUserCancelledPayment(true);
        }

        @Override
        public void onNetworkUnavailable() {
            fallback();
        }
    };

    /**
     * The pending-bill check runs only when the bill has at least one payment. It looks at the
     * redirect URL of the last payment. If that URL contains the marker substring, the clear-bill
     * dialog takes over and nothing below runs.
     */
    private void afterPostFBPaymentResponse(FbBill fbBill) {
        if (fbBill.getPayments() != null && fbBill.getPayments().length > 0) {
            if (paymentMode.equals(Constants.config.getSimplZeroPaymentCode())) {

                Payment simplPaymentResponse = fbBill.getPayments()[fbBill.getPayments().length - 1];
                String redirectUrl = simplPaymentResponse.getRedirectUrl();
                if (redirectUrl.contains("getsimpl")) {
                    showClearPendingBillDialog(redirectUrl);
                    return;
                }
            }
        }

        // Checks the Amazon flags in order: success goes to doReset, a user cancel goes to
        // fallback, and otherwise a new Amazon Pay flow starts. Each of these ends the method.
        if (paymentMode.equals(Constants.config.getAmazonPaymentCode())) {
            // Finish on success, go back to the payment options if cancelled, else start Amazon Pay
            if (AmazonPaymentNotifier.getINSTANCE().isPaymentSuccess()) {
                doReset();
            } else if (AmazonPaymentNotifier.getINSTANCE().isUserCancelledPayment()) {
                fallback();
            } else {
                setupAmazonPayFlow(fbBill);
            }
            return;
        } else if (paymentMode.equals(Constants.config.getPhonepePaymentCode())) {
            // This branch indexes the last payment without checking the array first, so a PhonePe
            // bill must contain at least one payment.
            Payment phonepePaymentResponse = fbBill.getPayments()[fbBill.getPayments().length - 1];

            String base64Body = phonepePaymentResponse.getBase64Body();
            String checksum = phonepePaymentResponse.getChecksum();
            // The TransactionRequest is built only when both the base64 body and the checksum are
            // present. The PhonePe screen is started for result with request code 505, which
            // onActivityResult handles.
            if (!TextUtils.isEmpty(base64Body) && !TextUtils.isEmpty(checksum)) {
                final TransactionRequest request = new TransactionRequestBuilder()
                        .setData(base64Body)
                        .setChecksum(checksum)
                        .setUrl("/v3/debit")
                        .build();
                try {
                    Intent intent = PhonePe.getTransactionIntent(this, request);
                    startActivityForResult(intent, 505);
                } catch (PhonePeInitException e) {
                    Toast.makeText(this, R.string.error_message, Toast.LENGTH_LONG)
                            .show();
                }
            } else {
                // With no body or checksum, the F&B route leaves through onBackPressed and then
                // shows an error toast.
                onBackPressed();
                Toast.makeText(this, R.string.error_message, Toast.LENGTH_LONG)
                        .show();
            }
            return;
        }

        // UPI, Tez and Simpl payments need no redirect page and go straight to the post-payment
        // screen. Every other mode opens the redirect screen with the bill's URL.
        if (isSimplPayment || isUPIPayment || isTezPayment) {
            doReset();
        } else {
            redirectToPostPayment(fbBill);
        }
    }

    private void afterPostPaymentResponse() {

        // The null check comes first, so a missing response body skips the Simpl and PhonePe
        // branches. The Simpl lookup reads the last payment in the list.
        if (paymentResponse != null && paymentMode.equals(Constants.config.getSimplZeroPaymentCode())) {
            Payment simplPaymentResponse = paymentResponse.getPayments().get(paymentResponse.getPayments().size() - 1);
            String redirectUrl = simplPaymentResponse.getRedirectUrl();
            if (redirectUrl.contains("getsimpl")) {
                showClearPendingBillDialog(redirectUrl);
                return;
            }
        }

        if (paymentMode.equals(Constants.config.getAmazonPaymentCode())) {
            // Finish on success, go back to the payment options if cancelled, else start Amazon Pay
            if (AmazonPaymentNotifier.getINSTANCE().isPaymentSuccess()) {
                doReset();
            } else if (AmazonPaymentNotifier.getINSTANCE().isUserCancelledPayment()) {
                fallback();
            } else {
                setupAmazonPayFlow(paymentResponse);
            }
            return;
        } else if (paymentResponse != null && paymentMode.equals(Constants.config.getPhonepePaymentCode())) {
            String base64Body = paymentResponse.getPayments()
                    .get(paymentResponse.getPayments().size() - 1)
                    .getBase64Body();
            String checksum = paymentResponse.getPayments()
                    .get(paymentResponse.getPayments().size() - 1)
                    .getChecksum();
            if (!TextUtils.isEmpty(base64Body) && !TextUtils.isEmpty(checksum)) {
                final TransactionRequest request = new TransactionRequestBuilder()
                        .setData(base64Body)
                        .setChecksum(checksum)
                        .setUrl("/v3/debit")
                        .build();
                try {
                    Intent intent = PhonePe.getTransactionIntent(this, request);
                    startActivityForResult(intent, 505);
                } catch (PhonePeInitException e) {
                    Toast.makeText(this, R.string.error_message, Toast.LENGTH_LONG)
                            .show();
                }
            } else
                Toast.makeText(this, R.string.error_message, Toast.LENGTH_LONG)
                        .show();
            return;
        }

        if (isSimplPayment || isUPIPayment || isTezPayment) {
            doReset();
        } else {
            // Passing null makes redirectToPostPayment take the URL from paymentResponse.
            redirectToPostPayment(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 505) {
            switch (resultCode) {
                case Activity.RESULT_CANCELED:
                    doReset();
                    break;
                default:
                    doReset();
            }
        }
    }

    /**
     * The F&B bill's last redirect URL is used only when the bill is given, has payments, and
     * fbData marks an F&B order. Otherwise paymentResponse supplies the URL, so it must be
     * non-null on that path.
     */
    private void redirectToPostPayment(FbBill fbBill) {
        Intent intent = new Intent(this, NBRedirectPaymentActivity.class);
        if (fbBill != null && fbBill.getPayments() != null && fbBill.getPayments().length > 0 && fbData.isFnb()) {
            intent.putExtra("RedirectURL", fbBill.getPayments()[fbBill.getPayments().length - 1].getRedirectUrl());
        } else {
            intent.putExtra("RedirectURL", paymentResponse.getPayments().get(paymentResponse.getPayments().size() - 1).getRedirectUrl());
        }
        intent.putExtra("total", totalPrice);
        intent.putExtra("movieId", movieID);
        intent.putExtra("amountForWallet", amount);
        intent.putExtra("blockCode", blockCode);
        intent.putExtra("bank", bank);
        intent.putExtra("cardHolderName", cardHolderName);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("walletProvider", walletProvider);
        intent.putExtra("paymentMode", paymentMode);
        intent.putExtra("isPaymentForWallet", isPaymentForWallet);
        // The F&B flag and id go along so the redirect screen can tell which kind of order it is
        // completing.
        intent.putExtra("IS_FNB", fbData.isFnb());
        intent.putExtra("FNB_ID", fbData.getFnbId());

        UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, staticImg, staticTextView, staticButton, false);
        startActivity(intent);
    }

    /**
     * Always hides the progress views. Only a 429 from makePayment shows the rate-limit screen. If
     * building that screen throws, a fixed toast with the same meaning is shown instead.
     */
    private void failurePostPaymentResponse() {
        UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, staticImg, staticTextView, staticButton, false);
        if (mStatusCode == 429) {
            try {
                showRateLimitError();
            } catch (Exception e) {
                Toast.makeText(
                        this,
                        "The mobile number or email address provided has already been used to"
                                + " book more than 10 tickets for this show. \n \n Please use the"
                                + " ticket holder contact details to continue",
                        Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Builds the cancel-payment confirmation from localized strings. Callers wrap the show call in
     * try/catch and show a "Payment in progress!" toast if it fails.
     */
    private void showBasic() {
        JTCommonDialogFragment basicDialog =
                JTCommonDialogFragment.newInstance(CyvozoApplication.languageString.getLangString("CANCEL_PAYMENT"),

                        CyvozoApplication.languageString.getLangString("CANCEL_PENDING_UPI_PAYMENT_POPUP_MESSAGE"), "",

                        CyvozoApplication.languageString.getLangString("CANCEL_PENDING_UPI_PAYMENT_POPUP_CONFIRM_BUTTON"),

                        CyvozoApplication.languageString.getLangString("CANCEL_BOOKING_FLOW_POPUP_CANCEL_BUTTON"), JTDialogConfig.DialogType.NORMAL, false
                );

        basicDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Reuses the transition views for the rate-limit message. The confirm button reopens
     * PaymentActivity for the same blockCode and finishes this activity.
     */
    private void showRateLimitError() {
        this.transitionViewsContainer.setVisibility(View.VISIBLE);
        this.staticTextView.setText(CyvozoApplication.languageString.getLangString("ORDER_CREATION_RATE_LIMIT_POPUP_MESSAGE"));
        this.staticButton.setVisibility(View.VISIBLE);
        this.staticImg.setBackgroundResource(R.drawable.ic_no_show_error);
        this.staticButton.setText(CyvozoApplication.languageString.getLangString("GENERAL_CONFIRM_BUTTON"));
        final NBPaymentManagerActivity activity = this;
        this.staticButton.setOnClickListener(v -> {
            activity
                    .startActivity(PaymentActivity.Companion
                            .startActivityIntent(activity, blockCode));
            activity.finish();
        });
    }

    // Handling the action bar click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                if (!isFinishing()) {
                    try {
                        showBasic();
                    } catch (Exception e) {
                        Toast.makeText(this, "Payment in progress!",
                                Toast.LENGTH_LONG).show();
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Handling back Navigation
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is always consumed, so the user can leave only through the cancel dialog or
        // the screens that follow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                showBasic();
            } catch (Exception e) {
                Toast.makeText(this, "Payment in progress!",
                        Toast.LENGTH_LONG).show();
            }
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPositiveButtonClicked() {

        Intent intent;

        if (blockCode == null) {
            if (!isRechargeForAB) {
                intent = new Intent(this, LaunchActivity.class);
                intent.putExtra("redirectToWallet", "yes");
            } else {
                intent = new Intent(this, WalletBalanceActivity.class);
                intent.putExtra("total", totalPrice);
            }
        } else {
            intent = new Intent(this, LaunchActivity.class);
        }

        OfferUtil.getInstance().reset();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onNegativeButtonClicked() {

    }

    /**
     * Returns to the payment options for the same blockCode and finishes, so back does not come
     * back to this screen.
     */
    private void fallback() {
        startActivity(PaymentActivity.Companion.startActivityIntent(this, blockCode));
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        AmazonPaymentNotifier.getINSTANCE().setUserCancelledPayment(false);
    }

    /**
     * Hand-off used by most success and completion paths. It clears the promo code, forwards the
     * payment flags and F&B details, hides the progress views, starts PostPaymentManagerActivity
     * and finishes. fbData must be non-null here.
     */
    private void doReset() {
        Intent intent = new Intent(this, PostPaymentManagerActivity.class);
        OfferUtil.getInstance().setPurchasePromoCode(null);
        intent.putExtra("isSimplPayment", isSimplPayment);
        intent.putExtra("isUPIPayment", isUPIPayment);
        intent.putExtra("isTezPayment", isTezPayment);
        intent.putExtra("blockCode", blockCode);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("paymentMode", paymentMode);
        intent.putExtra("walletProvider", walletProvider);
        intent.putExtra("isPaymentForWallet", isPaymentForWallet);
        intent.putExtra("vpa", vpa);
        intent.putExtra("IS_FNB", fbData.isFnb());
        intent.putExtra("FNB_ID", fbData.getFnbId());
        UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, staticImg, staticTextView, staticButton, false);
        startActivity(intent);
        finish();
    }

    /**
     * Turns the transition views into an error state whose button always leads back to the payment
     * options.
     */
    private void setupStaticAndTransitionViews(int resourceId, int message, int buttonTitle) {
        transitionViewsContainer.setVisibility(View.VISIBLE);
        staticImg.setBackgroundResource(resourceId);
        staticTextView.setText(message);
        staticButton.setVisibility(View.VISIBLE);
        staticButton.setText(buttonTitle);
        staticButton.setOnClickListener(view -> fallback());
    }

    /**
     * The view's callback first dismisses this dialog, then posts onBackPressed to the UI thread.
     * alertDialog must be assigned before that callback runs.
     */
    private void showCancelDialog() {
        final NBPaymentManagerActivity activity = this;
        alertDialog = new AlertDialog.Builder(this)
                .setView(UIUtils.buildAndReturnView(this, () -> {
                    activity.alertDialog.dismiss();
                    activity.runOnUiThread(() -> activity.onBackPressed());
                }))
                .setCancelable(true)
                .create();
        alertDialog.show();
    }

    /**
     * "No" skips clearing the old bill and goes to the post-payment screen. "Yes" opens the Simpl
     * redirection URL. On success the payment is posted again on the same route as onCreate, F&B
     * or order, which can lead back to this dialog if the new response carries the marker again.
     * On error the cancel dialog is shown.
     */
    private void showClearPendingBillDialog(final String redirectUrl) {
        JTCommonDialogFragmentTwo basicDialog =
                JTCommonDialogFragmentTwo.newInstance(
                        getString(R.string.pay_for_new_ticket),

                        getString(R.string.clear_old_bill_message),

                        "",

                        getString(R.string.text_yes),

                        getString(R.string.text_no), JTDialogConfigTwo.DialogType.NORMAL, false,
                        new JTCommonDialogFragmentTwo.OnDialogFragmentClickListener() {
                            @Override
                            public void onNegativeButtonClicked() {
                                doReset();
                            }

                            @Override
                            public void onPositiveButtonClicked() {
                                Simpl.getInstance().openRedirectionURL(NBPaymentManagerActivity.this, redirectUrl).execute(new SimplPaymentDueListener() {
                                    @Override
                                    public void onSuccess(String result) {
                                        if (fbData.isFnb()) {
                                            postFnBSeparatePayment(fbData.getFnbId());
                                        } else {
                                            postPayment();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        showCancelDialog();
                                    }
                                });
                            }

                        }
                );

        basicDialog.show(getSupportFragmentManager(), "dialog");
    }
}
