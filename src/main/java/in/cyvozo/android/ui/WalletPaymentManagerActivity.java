/*
 * Posts a wallet payment for a blocked booking and moves on to the post-payment screen. onCreate
 * reads the payment details from the intent and injects Retrofit. For a logged-in user it
 * refreshes the access token first and calls postPayment when the refresh succeeds; otherwise it
 * calls postPayment directly. postPayment either pays an F&B order through OrderViewModel or calls
 * PurchasesService.makePayment. Success goes to postPaymentResponse, and each HTTP error code gets
 * its own screen or dialog. Back and up navigation only show a payment-in-progress dialog.
 */
package in.cyvozo.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.model.FbBill;
import in.cyvozo.android.model.Order;
import in.cyvozo.android.mvp_profile.login.LoginInitUtil;
import in.cyvozo.android.mvp_profile.login.RefreshTokenPresenter;
import in.cyvozo.android.mvp_profile.login.refreshtokeninterfaces.IRefreshTokenView;
import in.cyvozo.android.network.AccessToken;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.network.PurchasesService;
import in.cyvozo.android.payment.PaymentActivity;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;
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

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WalletPaymentManagerActivity extends BaseActivity implements IRefreshTokenView, JTCommonDialogFragment.OnDialogFragmentClickListener {

  @Inject
  Retrofit retrofit2;

  private String blockCode;
  private String email;
  private String cardHolderName;
  private String mobile;
  private String paymentMode;
  private boolean notify;
  private String userString;

  private ConstraintLayout container;
  private Button staticButton;
  private TextView title;
  private TextView message;
  private Button action;
  private JTCustomSFTextView staticTextView;
  private ImageView staticImg;

  private String sessionId;
  private RefreshTokenPresenter refreshTokenPresenter;
  private String fbId;
  private OrderViewModel orderViewModel;

  /**
   * Holds the HTTP code of the most recent failed makePayment response.
   */
  private int mStatusCode;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_wallet_payment_manager);

    refreshTokenPresenter = new RefreshTokenPresenter(this, this);

    Bundle extras = getIntent().getExtras();
    // The extras are assumed to be present. A missing bundle throws here.
    blockCode = extras.getString("blockCode");
    cardHolderName = extras.getString("cardHolderName");
    email = extras.getString("email");
    mobile = extras.getString("mobile");
    paymentMode = extras.getString("paymentMode");
    sessionId = extras.getString("sessionId");
    notify = extras.getBoolean("notify");

    container = findViewById(R.id.transition_views_container);
    staticButton = findViewById(R.id.transition_button);
    staticTextView = findViewById(R.id.transition_text_content);
    staticImg = findViewById(R.id.transition_image);

    title = findViewById(R.id.title);
    message = findViewById(R.id.message);
    action = findViewById(R.id.action);

    ((CyvozoApplication) getApplication()).getPurchaseHeaderNetComponent().inject(this);

    setupActionBar();

    // The in-progress views are shown before any request, and each result path hides them again.
    UIUtils.showPaymentInProgressViews(true, container, staticImg, staticTextView, staticButton, false);

    // userString is the user ID when logged in and empty otherwise. postPayment sends nothing
    // while it is empty.
    if (LoginHelper.isLoggedIn(this)) {
      userString = LoginHelper.getUser(this).getUserId();
    } else {
      userString = "";
    }

    if (AndroidUtils.isNetworkConnected(this)) {
      if (LoginHelper.isLoggedIn(this)) {
        // The token refresh completes asynchronously. onRefreshTokenSuccess then calls postPayment
        // with the new token.
        willRefreshToken();
      } else {
        postPayment();
      }
    } else {
      // When offline, only a toast is shown, and the in-progress views stay visible.
      Toast.makeText(this, R.string.no_internet_toast, Toast.LENGTH_SHORT).show();
    }


    //ViewModel for creating an Order
    orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
  }

  @Override
  protected void setupActionBar() {
    super.setupActionBar();

    ActionBar actionBar = getSupportActionBar();
    //noinspection ConstantConditions
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setTitle(CyvozoApplication.languageString.getLangString("APPS_PAYMENT_PAGE_TITLE"));
  }

  private void postPayment() {
    // The service is built from the injected Retrofit, which carries the purchase headers from the
    // injection component.
    PurchasesService cyvoZoService = retrofit2.create(PurchasesService.class);


    if (userString != null && !userString.isEmpty()) {
      FBData fbOrder = IntentUtilsKt.fnbOrder((getIntent()));
      fbId = fbOrder.getFnbId();
      orderViewModel.setFbId(fbId);
      // F&B orders bypass makePayment. Both success and failure of the separate order go on to the
      // post-payment screen.
      if (fbOrder.isFnb()) {
        orderViewModel.payFbSeparateOrder(paymentMode, fbId, LoginHelper.getUser(this), new OrderViewModel.FbSeparateOrderListener() {
          @Override
          public void orderSuccessful(FbBill fbBill) {
            postPaymentResponse(blockCode, sessionId);
          }

          @Override
          public void orderFailed() {
            postPaymentResponse(blockCode, sessionId);
          }
        });
      } else {
        // The notify flag is inverted before it is sent. The sales channel is sent as the config
        // value with "-ANDROID" appended.
        Call<Order> postPaymentCall = cyvoZoService.makePayment(blockCode, paymentMode, cardHolderName, email, mobile,
            userString, Constants.accessToken, !notify, OfferUtil.getInstance().getPurchasePromoCode(), Constants.config.getSalesChannel() + "-" + "ANDROID", "ANDROID");
        postPaymentCall.enqueue(new Callback<Order>() {
          @Override
          public void onResponse(Call<Order> call, Response<Order> response) {
            if (response.isSuccessful()) {
              // The promo code is cleared on success and on error alike, so a later attempt does
              // not reuse it.
              OfferUtil.getInstance().setPurchasePromoCode(null);
              postPaymentResponse(blockCode, sessionId);
            } else {
              OfferUtil.getInstance().setPurchasePromoCode(null);

              ErrorUtils.handleRetrofitError(response, "WalletPaymentManagerActivity", "postPaymentLoggedIn()");
              UIUtils.showPaymentInProgressViews(false, container, staticImg, staticTextView, staticButton, false);
              // 410 and 423 are treated as an expired block. 417 goes to the generic error
              // handler. 429 shows the rate-limit view. 412 shows a dialog. Any other code only
              // logs and hides the progress views.
              mStatusCode = response.code();
              if (mStatusCode == 410 || mStatusCode == 423) {
                AndroidUtils.handleBlockExpired(container, staticButton, staticImg, staticTextView, WalletPaymentManagerActivity.this, mStatusCode);
              } else if (mStatusCode == 417) {
                AndroidUtils.handleErrorResponse(title, message, action, blockCode, WalletPaymentManagerActivity.this, true);
              } else if (mStatusCode == 429) {
                try {
                  showRateLimitError();
                } catch (Exception e) {
                  // Fallback for when showing the rate-limit view throws.
                  Toast.makeText(WalletPaymentManagerActivity.this, "The mobile number or email address provided has already been used to book more than 10" +
                      " tickets for this show. \n \n Please use the ticket holder contact details to continue", Toast.LENGTH_LONG).show();
                }
              } else if (mStatusCode == 412) {
                String title = "INVALID_FNB_PAYMENT_ATTEMPT_POPUP_TITLE";
                String message = "INVALID_FNB_PAYMENT_ATTEMPT_POPUP_MESSAGE";
                String button = "INVALID_FNB_POPUP_CONFIRM_BUTTON";
                // Both dialog buttons restart payment for the same blockCode.
                CyvozoDialogKt.showDialog(WalletPaymentManagerActivity.this, getSupportFragmentManager(), title, message, button, new JTCommonDialogFragmentTwo.OnDialogFragmentClickListener() {
                  @Override
                  public void onNegativeButtonClicked() {
                    PaymentActivity.Companion.startActivityForPayment(WalletPaymentManagerActivity.this, blockCode, true);
                  }

                  @Override
                  public void onPositiveButtonClicked() {
                    PaymentActivity.Companion.startActivityForPayment(WalletPaymentManagerActivity.this, blockCode, true);
                  }
                });
              }
            }
          }

          @Override
          public void onFailure(Call<Order> call, Throwable t) {
            // Covers transport failures with no HTTP response. The progress views are hidden, and
            // a toast is the only feedback.
            UIUtils.showPaymentInProgressViews(false, container, staticImg, staticTextView, staticButton, false);
            AndroidUtils.createToast(WalletPaymentManagerActivity.this, "There was an error while posting" +
                "payment");
          }
        });
      }
    }
  }

  /**
   * Also used by the F&B listener. It clears the promo code again and hides the progress views.
   * This activity is not finished, so it stays on the back stack.
   */
  public void postPaymentResponse(String blockCode, String sessionId) {
    Intent postPaymentIntent = new Intent(WalletPaymentManagerActivity.this, PostPaymentManagerActivity.class);
    OfferUtil.getInstance().setPurchasePromoCode(null);
    postPaymentIntent.putExtra("blockCode", blockCode);
    postPaymentIntent.putExtra("sessionId", sessionId);
    UIUtils.showPaymentInProgressViews(false, container, staticImg, staticTextView, staticButton, false);
    startActivity(postPaymentIntent);
  }

  private void showBasic() {
    JTCommonDialogFragment.buildPaymentInProgressDialog().show(getSupportFragmentManager(), "dialog");
  }

  /**
   * Reuses the transition views to show the rate-limit message. The confirm button reopens
   * PaymentActivity for blockCode and finishes this screen.
   */
  private void showRateLimitError() {
    container.setVisibility(View.VISIBLE);
    staticTextView.setText(CyvozoApplication.languageString.getLangString("ORDER_CREATION_RATE_LIMIT_POPUP_MESSAGE"));
    staticButton.setVisibility(View.VISIBLE);
    staticImg.setBackgroundResource(R.drawable.img_rate_limit);
    staticButton.setText(CyvozoApplication.languageString.getLangString("GENERAL_CONFIRM_BUTTON"));
    WalletPaymentManagerActivity activity = this;
    staticButton.setOnClickListener(v -> {
      activity.startActivity(PaymentActivity.Companion.startActivityIntent(activity, blockCode));
      activity.finish();
    });

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        if (!isFinishing()) {
          try {
            // Up navigation is consumed and shows the in-progress dialog, so the user is not taken
            // away. If showing the dialog throws, a toast is used instead.
            showBasic();
          } catch (Exception e) {
            Toast.makeText(this, "Booking in progress!", Toast.LENGTH_LONG).show();
          }
        }

        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onBackPressed() {
    // Back is consumed and shows the in-progress dialog, so the user is not taken away mid-payment.
    showBasic();
  }

  public void willRefreshToken() {
    SharedPrefUtil sharedPrefUtil = SharedPrefUtil.getInstance(this, "Cyvozo");
    // Reads the stored refresh token from the "Cyvozo" preferences. It is null if none was
    // saved.
    String refreshToken = sharedPrefUtil.getString("refresh", null);

    refreshTokenPresenter.attemptRefreshTokenFetch("refresh_token", refreshToken, "offline_access",
        Constants.config.getMoviepassClientId(), "https://localhost:3000");
  }

  @Override
  public void onRefreshTokenSuccess(AccessToken accessToken) {
    LoginInitUtil.getInstance().afterRefreshTokenSuccessOperation(accessToken);
    // Posting waits until the refreshed token has been applied through LoginInitUtil.
    postPayment();
  }

  @Override
  public void onRefreshTokenFailure(Response<AccessToken> response) {
    // On failure no payment is posted from this screen, and the follow-up is left to
    // LoginInitUtil.
    LoginInitUtil.getInstance().afterRefreshTokenFailureOperation(response, "WalletPaymentManagerActivity");
  }

  @Override
  public void onPositiveButtonClicked() {
    // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing LaunchActivity, including
    // this one.
    Intent intent = new Intent(this, LaunchActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  @Override
  public void onNegativeButtonClicked() {

  }
}
