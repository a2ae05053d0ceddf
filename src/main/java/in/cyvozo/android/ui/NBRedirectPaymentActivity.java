/*
 * Hosts a bank-redirect payment page in a WebView and hands off to the post-payment screen once
 * the page navigates to a completion URL. onCreate copies the incoming intent's extras into
 * fields, and JTWebViewClient forwards them to PostPaymentManagerActivity when a redirect path
 * contains "orders" or "account", or the URL contains "fbpayament". While resumed with a block
 * code, asyncHandlerCallback polls the order status through PaymentOrderPresenter every six
 * seconds. Each onOrderResponse resets remainingTime and restarts handlerCallback, which counts
 * down once a second into the menu's timer view. Back and Up both open a cancel dialog whose
 * positive button clears offer state and leaves for the launch or wallet screen.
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
import in.cyvozo.android.util.OfferUtil;
import in.cyvozo.android.util.UIUtils;
import in.cyvozo.android.view.JTCustomSFTextView;

import java.net.MalformedURLException;
import java.net.URL;

import retrofit2.Response;

public class NBRedirectPaymentActivity extends BaseActivity implements PaymentOrderContract.GetOrderStatusView, JTCommonDialogFragment.OnDialogFragmentClickListener {

    /**
     * Payment context copied from the launching intent in onCreate; these fields are forwarded
     * unchanged to PostPaymentManagerActivity when the payment page completes.
     */
    private String offers;
    private boolean isRechargeForAB;
    private PaymentOrderPresenter paymentOrderPresenter;
    private Double totalPrice;
    private Boolean sessionRequiresLogin;
    private String movieID;
    private String orderID;
    private boolean isPaymentForWallet;
    private ThirdPartyWallet walletProvider;
    private int amount=0;
    private String sessionId;
    private String paymentMode;

    private LinearLayout progress;
    private Context context;
    private TextView timerText;
    private Handler handler;
    /**
     * Seconds left on the seat block, set from each order-status response and decremented by
     * handlerCallback, never below zero.
     */
    private float remainingTime;
    /**
     * Drives the six-second order-status polling loop, kept separate from handler so each loop can
     * be cancelled on its own.
     */
    private Handler asyncHandler;
    private String blockCode;
    /**
     * Set in onPause and cleared in onResume; both callbacks check it to stop rescheduling
     * themselves once the screen is no longer in front.
     */
    private boolean isOnPauseTriggered;
    private ConstraintLayout transitionViewsContainer;
    private ImageView staticImg;
    private Button staticButton;
    private JTCustomSFTextView staticTextView;

    private BlockSeats statusResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // Built here so willGetOrderStatus has a presenter, but onResume replaces it every time
        // because onStop cancels this one's calls.
        paymentOrderPresenter = new PaymentOrderPresenter(this,null,this);

        OfferUtil.getInstance().setPromoCodeString(null);

        offers = getIntent().getExtras().getString("offers", "");
        isRechargeForAB = getIntent().getExtras().getBoolean("isRechargeForAB");
        totalPrice = getIntent().getExtras().getDouble("total", 22.2);
        sessionRequiresLogin = getIntent().getExtras().getBoolean("sessionRequiresLogin");
        blockCode = getIntent().getExtras().getString("blockCode");
        movieID = getIntent().getExtras().getString("movieId");
        orderID = getIntent().getExtras().getString("orderID");
        isPaymentForWallet = getIntent().getExtras().getBoolean("isPaymentForWallet",false);
        walletProvider = (ThirdPartyWallet) getIntent().getExtras().get("walletProvider");
        String paymentUrl = getIntent().getExtras().getString("RedirectURL");
        sessionId = getIntent().getExtras().getString("sessionId");
        paymentMode = getIntent().getExtras().getString("paymentMode");

        amount = getIntent().getExtras().getInt("amountForWallet",0);
        setContentView(R.layout.activity_nb_redirect_payment);
        transitionViewsContainer = (ConstraintLayout) findViewById(R.id.transition_views_container);
        staticButton = (Button) findViewById(R.id.transition_button);
        staticTextView = (JTCustomSFTextView) findViewById(R.id.transition_text_content);
        staticImg = (ImageView) findViewById(R.id.transition_image);
        progress = (LinearLayout) findViewById(R.id.progress);
        handler = new Handler();
        asyncHandler = new Handler();
        setupActionBar();

        // After a configuration change the WebView gets its history back from the bundle instead
        // of loading the redirect URL again, so the bank page is not requested twice.
        if(savedInstanceState !=null) {
            WebView myWebView = (WebView) findViewById(R.id.redirect);
            myWebView.restoreState(savedInstanceState);
        }
        // Shows the payment-in-progress overlay until the first page finishes loading, when
        // onPageFinished hides it.
        UIUtils.showPaymentInProgressViews(true, transitionViewsContainer, staticImg, staticTextView, staticButton, true);
        final WebView myWebView = (WebView) findViewById(R.id.redirect);
        myWebView.setWebViewClient(new JTWebViewClient());
        // JavaScript and DOM storage are turned on for the bank's redirect page.
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setDomStorageEnabled(true);
        if(savedInstanceState == null){
            myWebView.loadUrl(paymentUrl);
        }
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The spinner is hidden only when the page reports full progress; onPageStarted
                // shows it again for every new page.
                if (progress == 100) {
                    NBRedirectPaymentActivity.this.progress.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        WebView myWebView = (WebView) findViewById(R.id.redirect);
        myWebView.saveState(outState);
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        if(actionBar!=null){
            actionBar.setTitle(CyvozoApplication.languageString.getLangString("APPS_PAYMENT_PAGE_TITLE"));
        }
    }

    @Override
    public void onPositiveButtonClicked() {
        Intent intent;
        if(blockCode==null) {
            if (!isRechargeForAB) {
                intent = new Intent(this, LaunchActivity.class);
                intent.putExtra("redirectToWallet", "yes");
            } else {
                intent = new Intent(this, WalletBalanceActivity.class);
                intent.putExtra("total", totalPrice);
            }
        }else {
            intent = new Intent(this, LaunchActivity.class);
            if(handler!= null)
                handler.removeCallbacks(handlerCallback);
        }
        OfferUtil.getInstance().reset();
        OfferUtil.getInstance().resetPromoCodes();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onNegativeButtonClicked() {
    }

    @Override
    public void onBackPressed() {
        try{
            showBasic();
        }catch (Exception e){
            Toast.makeText(this,"Payment in progress!",Toast.LENGTH_LONG).show();
        }
    }

    private void showBasic() {
        // The message passed is the base dialog text with no extra body, the positive button
        // confirms cancellation and the negative one keeps the user on the page.
        JTCommonDialogFragment.newInstance(CyvozoApplication.languageString.getLangString("CANCEL_PAYMENT"),
                CyvozoApplication.languageString.getLangString("CANCEL_PENDING_UPI_PAYMENT_POPUP_MESSAGE"),
                "",
                CyvozoApplication.languageString.getLangString("CANCEL_PENDING_UPI_PAYMENT_POPUP_CONFIRM_BUTTON"),
                CyvozoApplication.languageString.getLangString("CANCEL_BOOKING_FLOW_POPUP_CANCEL_BUTTON"),
                JTDialogConfig.DialogType.NORMAL,
                false).show(getSupportFragmentManager(),"dialog");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The dialog is not shown while the activity is already finishing.
                if(!isFinishing()) {
                    try{
                        showBasic();
                    }catch (Exception e){
                        Toast.makeText(this,"Payment in progress!",Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private class JTWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Every navigation is loaded in this same WebView and true is returned, so the page
            // never leaves the app. The URL is inspected only after the load has started.
            view.loadUrl(url);
            try {
                URL redirectedURL = new URL(url);
                String path = redirectedURL.getPath();

                // For example, a redirect to a URL whose path is /orders/123 matches "orders" and
                // ends this screen. Any other URL keeps loading here with no handoff.
                if (path.contains("orders") || path.contains("account") || url.contains("fbpayament")) {
                    Intent intent = new Intent(NBRedirectPaymentActivity.this, PostPaymentManagerActivity.class);
                    intent.putExtra("movieId", movieID);
                    intent.putExtra("offers", offers);
                    intent.putExtra("isRechargeForAB", isRechargeForAB);
                    intent.putExtra("amountForWallet",amount);
                    intent.putExtra("total", totalPrice);
                    intent.putExtra("sessionRequiresLogin", sessionRequiresLogin);
                    intent.putExtra("blockCode", blockCode);
                    intent.putExtra("orderID",orderID);
                    intent.putExtra("isPaymentForWallet",isPaymentForWallet);
                    intent.putExtra("sessionId",sessionId);
                    intent.putExtra("walletProvider",walletProvider);
                    intent.putExtra("paymentMode",paymentMode);
                    // The food-and-beverage extras are read straight from the original intent
                    // rather than stored fields, with false as the default for IS_FNB.
                    if (getIntent() != null && getIntent().getExtras()!= null) {
                        intent.putExtra("IS_FNB", getIntent().getExtras().getBoolean("IS_FNB", false));
                        intent.putExtra("FNB_ID", getIntent().getExtras().getString("FNB_ID"));
                    }
                    startActivity(intent);
                    // This activity finishes so back from the result screen does not return to the
                    // bank page.
                    finish();

                }
            } catch (MalformedURLException exception) {
                exception.printStackTrace();
            }
            return true;
        }


        @Override
        public void onPageStarted (WebView view, String url, Bitmap favicon){
            super.onPageStarted(view, url, favicon);
            progress.setVisibility(View.VISIBLE);

        }

        public void onPageFinished (WebView view, String url){
            progress.setVisibility(View.GONE);
            setTitle("Payment");
            UIUtils.showPaymentInProgressViews(false, transitionViewsContainer, staticImg, staticTextView, staticButton, true);
        }
    }

    //Timer
    private Runnable handlerCallback = new Runnable() {
        @Override
        public void run() {
            // The cast truncates remainingTime before rounding, so 45.7 is shown as 45 seconds.
            int seconds = (int) Math.round((int) remainingTime * 1000 / 1000.0);

            timerText.setText(DateUtils.secondsToString(seconds));
            remainingTime = Math.max(remainingTime - 1, 0);

            // The callback posts itself again before checking whether it should stop, so the
            // removals below cancel the post made on this same run.
            handler.postDelayed(handlerCallback, 1000);


            if (isOnPauseTriggered && handler !=null) {
                handler.removeCallbacks(handlerCallback);
            }
            // When the countdown reaches zero, the timer view is hidden and both loops are
            // stopped. asyncHandlerCallback is set to null, so later posts of it by onResume or
            // onPause pass null.
            if (remainingTime <= 0) {
                if(timerText!=null)
                    timerText.setVisibility(View.GONE);

                if(handler != null){
                    handler.removeCallbacks(handlerCallback);
                }

                if(asyncHandler != null){
                    asyncHandler.removeCallbacks(asyncHandlerCallback);
                    asyncHandlerCallback = null;
                }
            }
        }
    };

    @Override
    public void onOrderFailure(Response<BlockSeats> response) {
        // A null response is ignored; otherwise error handling is left to ErrorUtils with this
        // screen and call named for context.
        if(response != null)
            ErrorUtils.handleRetrofitError(response,"NBRedirect Payment Activity","getOrderStatus()");
    }


    @Override
    public void onOrderResponse(BlockSeats body) {
        statusResponse = body;
        // Each status response replaces the countdown value with the server's remaining time.
        remainingTime = statusResponse.getRemainingTime();

        if(statusResponse.getBlockStatus()!=null && statusResponse.getBlockStatus().equals("EXPIRED")){
            if(handler!= null)
                handler.removeCallbacks(handlerCallback);
        }

        if (handler != null) {
            // Removing before posting keeps only one countdown chain running, whichever response
            // arrives.
            handler.removeCallbacks(handlerCallback);
            handler.post(handlerCallback);
        }
    }

    @Override
    protected void onPause() {
        // Both loops stop when the screen leaves the foreground, and the flag makes any callback
        // already running stop rescheduling.
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(handlerCallback);
        }
        isOnPauseTriggered = true;
        if (asyncHandler != null){
            asyncHandler.removeCallbacks(asyncHandlerCallback);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(handler!= null){
            handler.removeCallbacks(handlerCallback);
        }
        if(asyncHandler != null){
            asyncHandler.removeCallbacks(asyncHandlerCallback);
        }

        // Outstanding presenter calls are cancelled here, which is why onResume creates a new
        // presenter.
        paymentOrderPresenter.cancelCalls();
    }

    private Runnable asyncHandlerCallback = new Runnable() {

        @Override
        public void run() {
            // The next poll is queued six seconds ahead before this one's request goes out, giving
            // a fixed six-second interval.
            asyncHandler.postDelayed(asyncHandlerCallback, 6000);
            //apiCalls
            willGetOrderStatus();
            if (asyncHandler != null && isOnPauseTriggered ) {
                asyncHandler.removeCallbacks(asyncHandlerCallback);
                asyncHandlerCallback = null;
            }

        }
    };

    public void willGetOrderStatus() {
        paymentOrderPresenter.getOrderStatus(context,blockCode, sessionId);
    }

    @Override
    public void onResume() {
        // The flag is cleared first so the callbacks posted below keep rescheduling.
        isOnPauseTriggered = false;
        paymentOrderPresenter = new PaymentOrderPresenter(this,null,this);
        if(AndroidUtils.isNetworkConnected(this)){
            // One status request is sent immediately when online and a block code exists. Polling
            // below starts even when offline, as long as a block code is present.
            if (blockCode != null) {
                willGetOrderStatus();
            }
        }else
            Toast.makeText(this, R.string.check_internet_connection,Toast.LENGTH_SHORT).show();
        if (asyncHandler != null && blockCode != null) {
            asyncHandler.post(asyncHandlerCallback);

        }
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_booking_seats, menu);



        // The break_timer menu item's action view becomes the countdown text that handlerCallback
        // writes into. Until this menu has been created timerText is null.
        final MenuItem refreshItem = menu.findItem(R.id.break_timer);

        timerText = (TextView) MenuItemCompat.getActionView(refreshItem);

        int paddingLeft = UIUtils.convertDpToPixel(8,this);
        // Left padding is a fixed 30 px, while the right side uses 8 dp converted to pixels for
        // this screen's density.
        timerText.setPadding(30,10,paddingLeft,10);
        return true;
    }
}
