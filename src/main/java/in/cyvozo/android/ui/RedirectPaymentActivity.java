/*
 * Runs a card or PayPal payment in a WebView. A bundled local page is loaded, and on its first
 * finished load a javascript: URL fills in and submits its form with the order and card data from
 * the intent extras. The first navigated URL holding one of the result markers starts
 * PostPaymentManagerActivity with the booking details and ends this screen. While a seat block
 * code exists, one Handler polls order status through PaymentOrderPresenter every six seconds and
 * another counts down the remaining block time shown in the menu, and each status response resets
 * the countdown. Pause and stop halt both loops and resume restarts them, while back or up asks
 * for confirmation before cancelling.
 */
package in.cyvozo.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuItemCompat;

import in.cyvozo.android.Constants;
import in.cyvozo.android.JTDialogConfig;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.model.BlockSeats;
import in.cyvozo.android.mvp_payment_activity.PaymentOrderContract;
import in.cyvozo.android.mvp_payment_activity.PaymentOrderPresenter;
import in.cyvozo.android.ui.fragments.JTCommonDialogFragment;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.DateUtils;
import in.cyvozo.android.util.ErrorUtils;
import in.cyvozo.android.util.JtUtilKt;
import in.cyvozo.android.util.OfferUtil;
import in.cyvozo.android.util.UIUtils;
import in.cyvozo.android.view.JTCustomSFTextView;

import retrofit2.Response;

public class RedirectPaymentActivity extends BaseActivity implements PaymentOrderContract.GetOrderStatusView, JTCommonDialogFragment.OnDialogFragmentClickListener {

    private PaymentOrderPresenter paymentOrderPresenter;

    /**
     * Set once the result hand-off or a cancel has started, so that later matching URLs don't
     * start PostPaymentManagerActivity again.
     */
    private boolean isPreviouslyStarted;

    private String merchantId;
    private String cardHolderName;
    private String cardNumber;
    private String cvv;
    private String expiryMonth;
    private String expiryYear;
    private String sessionId;
    private String movieID;
    private Double totalPrice;
    private String offers;

    private boolean isRechargeForAB;

    private Context context;

    private String shouldSave;
    private boolean savedCardSelected;
    private String savedCardToken;

    private WebView webView;
    private LinearLayout progress;
    private TextView timerText;

    private Boolean sessionRequiresLogIn;
    private String cardPaymentMode;
    private String orderID;
    private String blockCode;

    private Handler handler;
    private Handler asyncHandler;
    /**
     * Seconds of block time left. It is set from each status response and lowered by one per
     * countdown tick, never below zero.
     */
    private float remainingTime;
    private BlockSeats statusResponse;
    private boolean isPaymentForWallet = false;
    private int amount = 0;

    private JTCustomSFTextView staticTextView;
    private Button staticButton;
    private ImageView staticImg;
    private ConstraintLayout transitionViewsContainer;

    /**
     * Set in onPause and cleared in onResume; both Runnables check it to stop rescheduling
     * themselves.
     */
    private boolean isOnPauseTriggered;

    /**
     * Polls order status every six seconds. It reposts itself before polling, so the next poll is
     * queued whatever the current one returns, and it drops itself once the activity has paused.
     */
    private Runnable asyncHandlerCallback = new Runnable() {
        @Override
        public void run() {
            asyncHandler.postDelayed(asyncHandlerCallback, 6000);
            willGetOrderStatus();
            if (asyncHandler != null && isOnPauseTriggered) {
                asyncHandler.removeCallbacks(asyncHandlerCallback);
                asyncHandlerCallback = null;
            }
        }
    };

    /**
     * Asks the presenter for the block's status; the result arrives in onOrderResponse or
     * onOrderFailure.
     */
    public void willGetOrderStatus() {
        paymentOrderPresenter.getOrderStatus(context, blockCode, sessionId);
    }

    /**
     * Ticks once a second: it shows the whole seconds left, lowers the count and reposts itself.
     * When the count reaches zero it hides the timer and stops both this loop and the status
     * polling.
     */
    private Runnable handlerCallback = new Runnable() {
        @Override
        public void run() {
            // Casting to int drops the fraction before rounding, so 90.7 seconds shows as 90.
            int timer = (int) Math.round(((int) remainingTime * 1000) / 1000.0);
            timerText.setText(DateUtils.secondsToString(timer));
            // Clamped at zero so that a late tick never shows a negative time.
            remainingTime = Math.max(remainingTime - 1, 0);
            handler.postDelayed(handlerCallback, 1000);
            if (isOnPauseTriggered && handler != null) {
                handler.removeCallbacks(handlerCallback);
            }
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

    @Override
    public void onOrderResponse(BlockSeats statusResponse) {
        this.statusResponse = statusResponse;
        remainingTime = this.statusResponse.getRemainingTime();
        if (this.statusResponse.getBlockStatus() != null) {
            if (this.statusResponse.getBlockStatus().equals("EXPIRED")) {
                if (handler != null) {
                    handler.removeCallbacks(handlerCallback);
                }
            }
        }
        // Removing before posting keeps a single countdown chain, so every status response
        // restarts the timer from the server's remaining time instead of adding a second tick per
        // second.
        if (handler != null) {
            handler.removeCallbacks(handlerCallback);
            handler.post(handlerCallback);
        }
    }

    @Override
    public void onOrderFailure(Response<BlockSeats> response) {
        if (response != null) {
            ErrorUtils.handleRetrofitError(response, "Redirect Payment Activity", "getOrderStatus()");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        paymentOrderPresenter = new PaymentOrderPresenter(this, null, this);
        // The extras are read without a null check, so the activity must be started with them.
        // Missing string keys yield null and missing booleans yield false.
        Bundle bundle = getIntent().getExtras();
        offers = bundle.getString("offers", "");
        isRechargeForAB = bundle.getBoolean("isRechargeForAB");
        totalPrice = bundle.getDouble("total", 22.2);
        movieID = bundle.getString("movieId");
        cardPaymentMode = getIntent().getExtras().getString("paymentMode");
        sessionRequiresLogIn = getIntent().getExtras().getBoolean("sessionRequiresLogin");
        blockCode = getIntent().getExtras().getString("blockCode");
        orderID = bundle.getString("orderID");
        cardNumber = bundle.getString("cardNumber");
        cardHolderName = bundle.getString("cardHolderName");
        expiryMonth = bundle.getString("expiryMonth");
        expiryYear = bundle.getString("expiryYear");
        cvv = bundle.getString("cvv");
        merchantId = bundle.getString("merchantId");
        sessionId = bundle.getString("sessionId");
        savedCardSelected = bundle.getBoolean("savedCard");
        savedCardToken = bundle.getString("savedCardToken");
        shouldSave = bundle.getString("shouldSave");
        isPaymentForWallet = bundle.getBoolean("isPaymentForWallet", false);
        amount = bundle.getInt("amountForWallet", 0);

        setContentView(R.layout.redirect_payment);

        progress = findViewById(R.id.progress);

        transitionViewsContainer = findViewById(R.id.transition_views_container);
        staticButton = findViewById(R.id.transition_button);
        staticTextView = findViewById(R.id.transition_text_content);
        staticImg = findViewById(R.id.transition_image);

        // Both Handlers are created on the main thread here, so their Runnables run on the UI
        // thread and can update views.
        handler = new Handler();
        asyncHandler = new Handler();
        setupActionBar();
        setTitle("Payment");

        UIUtils.showPaymentInProgressViews(true, transitionViewsContainer, staticImg,
                staticTextView, staticButton, true);
        // On recreation the WebView's saved state is restored, and the local payment page is
        // loaded below only on a fresh start.
        if (savedInstanceState != null) {
            final WebView webView = findViewById(R.id.redirect);
            webView.restoreState(savedInstanceState);
        }

        webView = findViewById(R.id.redirect);
        webView.setWebViewClient(new JTWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (savedInstanceState == null) {
            webView.loadUrl("file:///android_asset/pay.html");
            CookieManager.getInstance().setAcceptCookie(true);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the spinner once the page reports full progress, alongside the hide in
                // onPageFinished.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (actionBar != null) {
            actionBar.setTitle(CyvozoApplication.languageString.getLangString("APPS_PAYMENT_PAGE_TITLE"));
        }
    }

    @Override
    public void onPositiveButtonClicked() {
        Intent intent = null;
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
            isPreviouslyStarted = true;
            if (handler != null) {
                handler.removeCallbacks(handlerCallback);
            }
            if (asyncHandler != null) {
                asyncHandler.removeCallbacks(asyncHandlerCallback);
            }
        }
        // Blanking the page and detaching the client stops JTWebViewClient from reacting to any
        // further navigation after leaving.
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.setWebViewClient(null);
        }
        // Clears the shared offer and promo state so the next booking starts without it.
        OfferUtil.getInstance().reset();
        OfferUtil.getInstance().resetPromoCodes();
        // CLEAR_TOP removes the activities above an existing instance of the target activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onNegativeButtonClicked() {
        //Nothing to do here....
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        // Backslashes are escaped first so that the backslashes added for quotes and line breaks
        // aren't doubled; for example, O'Neil becomes O\'Neil. String.valueOf turns null into the
        // text null.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Builds a javascript: URL that calls the page's updateFormWithData with nine arguments: order
     * id, saved card token, card number, holder name, expiry month, expiry year, CVV, merchant id
     * and the save flag. A saved card leaves the number and expiry empty, and a new card leaves
     * the token empty.
     */
    private String loadDataAndSubmit() {
        if (savedCardSelected) {
            return "javascript: updateFormWithData('" + escapeJs(orderID) + "'," + "'" + escapeJs(savedCardToken) + "','','" + escapeJs(cardHolderName) + "',''"
                    + "," + "'','" + escapeJs(cvv) + "','" + escapeJs(merchantId) + "','" + escapeJs(shouldSave) + "');";
        } else {
            return "javascript: updateFormWithData('" + escapeJs(orderID) + "'," + "'','" + escapeJs(cardNumber) + "','" + escapeJs(cardHolderName) + "'," + "'" + escapeJs(expiryMonth) + "',"
                    + "'" + escapeJs(expiryYear) + "','" + escapeJs(cvv) + "','" + escapeJs(merchantId) + "','" + escapeJs(shouldSave) + "');";
        }

    }

    /**
     * The PayPal form needs only the order id and the merchant id.
     */
    private String loadPayPalData() {
        return "javascript: sendPayPalForm('" + escapeJs(orderID) + "','" + escapeJs(merchantId) + "');";
    }

    @Override
    public void onBackPressed() {
        try {
            showBasic();
        } catch (Exception e) {
            Toast.makeText(this, "Payment in progress!", Toast.LENGTH_LONG).show();
        }
    }

    private class JTWebViewClient extends WebViewClient {

        /**
         * True until the first page finishes, so the form is filled and submitted only once and
         * not after every later page load.
         */
        private boolean loadedJS = true;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every URL is loaded in this same WebView and true is returned, so navigation always
            // stays inside it.
            view.loadUrl(url);
            if (!isPreviouslyStarted) {
                // The first URL containing one of these markers counts as the payment result, and
                // isPreviouslyStarted keeps it from being handled twice.
                if (url.contains("orders") || url.contains("account") || url.contains("fbpayament") ) {
                    isPreviouslyStarted = true;
                    Intent intent = new Intent(RedirectPaymentActivity.this, PostPaymentManagerActivity.class);
                    intent.putExtra("offers", offers);
                    intent.putExtra("movieId", movieID);
                    intent.putExtra("isRechargeForAB", isRechargeForAB);
                    intent.putExtra("total", totalPrice);
                    intent.putExtra("amountForWallet", amount);
                    intent.putExtra("paymentMode", cardPaymentMode);
                    intent.putExtra("sessionRequiresLogin", sessionRequiresLogIn);
                    intent.putExtra("blockCode", blockCode);
                    intent.putExtra("orderID", orderID);
                    intent.putExtra("sessionId", sessionId);
                    intent.putExtra("isPaymentForWallet", isPaymentForWallet);
                    // IS_FNB and FNB_ID are copied from the original intent, falling back to false
                    // and null when they are absent.
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        intent.putExtra("IS_FNB", getIntent().getExtras().getBoolean("IS_FNB", false));
                        intent.putExtra("FNB_ID", getIntent().getExtras().getString("FNB_ID"));
                    }
                    startActivity(intent);
                    finish();
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progress.setVisibility(View.GONE);
            if (loadedJS) {
                // PayPal is chosen when the payment mode equals the configured PayPal code, and
                // any other mode submits the card form. Because equals is called on
                // cardPaymentMode, the "paymentMode" extra must be present.
                view.loadUrl(cardPaymentMode.equals(Constants.config.getPaypalPaymentCode()) ? loadPayPalData() : loadDataAndSubmit());
                // Hides the transition views shown in onCreate once the data has been sent.
                UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, staticImg, staticTextView, staticButton, true);
                loadedJS = false;
            }
        }
    }

    /**
     * Shows the cancel confirmation. Its positive button leads to onPositiveButtonClicked and its
     * negative one does nothing.
     */
    private void showBasic() {
        JTCommonDialogFragment.newInstance(CyvozoApplication.languageString.getLangString("CANCEL_PAYMENT"),
                CyvozoApplication.languageString.getLangString("CANCEL_PENDING_UPI_PAYMENT_POPUP_MESSAGE"),
                "",
                CyvozoApplication.languageString.getLangString("CANCEL_PENDING_UPI_PAYMENT_POPUP_CONFIRM_BUTTON"),
                CyvozoApplication.languageString.getLangString("CANCEL_BOOKING_FLOW_POPUP_CANCEL_BUTTON"),
                JTDialogConfig.DialogType.NORMAL,
                false).show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves like back, except that no dialog is shown once the activity is
            // finishing.
            case android.R.id.home:
                if (!isFinishing()) {
                    try {
                        showBasic();
                    } catch (Exception e) {
                        Toast.makeText(this, CyvozoApplication.languageString.getLangString("PAYMENT_STARTED"), Toast.LENGTH_LONG).show();
                    }
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            handler.removeCallbacks(handlerCallback);
        }
        if (asyncHandler != null) {
            asyncHandler.removeCallbacks(asyncHandlerCallback);
        }
        paymentOrderPresenter.cancelCalls();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(handlerCallback);
        }
        // The flag is also set so that a callback already running stops rescheduling itself.
        isOnPauseTriggered = true;
        if (asyncHandler != null) {
            asyncHandler.removeCallbacks(asyncHandlerCallback);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onResume() {
        isOnPauseTriggered = false;
        paymentOrderPresenter = new PaymentOrderPresenter(this, null, this);
        if (AndroidUtils.isNetworkConnected(this)) {
            if (blockCode != null) {
                willGetOrderStatus();
            }
        } else {
            JtUtilKt.genericNetworkErrorToast(this);
        }
        if (asyncHandler != null && blockCode != null) {
            asyncHandler.post(asyncHandlerCallback);
        }
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.book_my_seat_frag_menu, menu);
        MenuItem item = menu.findItem(R.id.break_timer);
        // The timer view is the menu item's action view, so the countdown writes into the action
        // bar.
        timerText = (TextView) MenuItemCompat.getActionView(item);
        int dp = (int) UIUtils.convertDpToPixel(8, this);
        // The left padding is 30 raw pixels, while the right padding is 8dp converted to pixels.
        timerText.setPadding(30, 10, dp, 10);
        return true;
    }
}
