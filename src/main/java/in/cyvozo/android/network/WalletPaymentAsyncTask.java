/*
 * Sends one wallet request as soon as the object is constructed and reports back through a
 * WalletPaymentTaskCompletionListener. The long constructor creates a wallet payment and logs a
 * start event when a payment mode is given. The short constructor registers a zero-click payment
 * token instead. Both paths call willStartWalletPaymentCreationTask, inject retrofit2 from the
 * application's purchase header component and then enqueue the call. The listener later gets true
 * with the reply body for a payment, true with null for a token, or false with null after an HTTP
 * error or network failure.
 */
package in.cyvozo.android.network;

import in.cyvozo.android.R;
import android.content.Context;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.model.WalletPayment;
import in.cyvozo.android.util.AnalyticsManager;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.ErrorUtils;
import in.cyvozo.android.util.JTResourceUtil;
import in.cyvozo.android.util.OfferUtil;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WalletPaymentAsyncTask {
    private static final String TAG = WalletPaymentAsyncTask.class.getSimpleName();

    private final Context mContext;
    private WalletPaymentTaskCompletionListener callback;
    private String mUserID;
    private String mBlockCode;
    private String mBankCode, rechargePromoCode;
    private String vpa, token, simplToken, identifier;
    boolean shouldSaveVPA;
    private String mPaymentMode;
    private int mAmount;
    private WalletPayment walletPaymentResponse;

    /**
     * Stays null until inject() runs inside each request method, so create() can only be called
     * after that injection.
     */
    @Inject
    Retrofit retrofit2;
    /**
     * Set to true only when a reply is successful, then handed to the listener; error paths pass a
     * literal false.
     */
    boolean result;

    /**
     * Every field is assigned before the final createPayment() call, because the request reads
     * them immediately. identifier is left null on this path.
     */
    public WalletPaymentAsyncTask(Context mContext, String mUserID, String mBlockCode, String mPaymentMode, String mBankCode, int mAmount, String rechargePromoCode, WalletPaymentTaskCompletionListener callback, String vpa, String token, boolean shouldSaveVPA, String simplToken) {
        this.mContext = mContext;
        this.callback = callback;
        this.mUserID = mUserID;
        this.mBlockCode = mBlockCode;
        this.mPaymentMode = mPaymentMode;
        this.mBankCode = mBankCode;
        this.mAmount = mAmount;
        this.vpa = vpa;
        this.rechargePromoCode = rechargePromoCode;
        this.token = token;
        this.shouldSaveVPA = shouldSaveVPA;
        this.simplToken = simplToken;
        createPayment();
    }

    /**
     * Token path: only identifier, simplToken and mode are set, while user, block, amount and VPA
     * fields stay null. sendZeroClickToken() fires at once.
     */
    public WalletPaymentAsyncTask(WalletPaymentTaskCompletionListener callback, Context mContext, String identifier, String access_token, String mPaymentMode) {
        this.mContext = mContext;
        this.callback=callback;
        this.identifier = identifier;
        this.simplToken = access_token;
        this.mPaymentMode = mPaymentMode;
        sendZeroClickToken();
    }
    /**
     * The reply body is never read; only the HTTP success status decides whether the listener gets
     * true or false.
     */
    private void sendZeroClickToken() {
        callback.willStartWalletPaymentCreationTask();
        ((CyvozoApplication) mContext.getApplicationContext()).getPurchaseHeaderNetComponent().inject(this);
        WalletService service = retrofit2.create(WalletService.class);
        retrofit2.Call<Object> call;
        // The app-wide Constants.accessToken is sent as token, and simplToken as payment_token.
        call = service.sendZeroToken(identifier, mPaymentMode, Constants.accessToken, simplToken, Constants.config.getSalesChannel(), "ANDROID");
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    result = true;
                    callback.onWalletPaymentCreationTaskComplete(result,null);
                }
                else {
                    callback.onWalletPaymentCreationTaskComplete(false,null);
                    JTResourceUtil.getInstance().getString(R.string.wallet_payment_failed);
                }
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                callback.onWalletPaymentCreationTaskComplete(false,null);
                JTResourceUtil.getInstance().getString(R.string.wallet_payment_failed);
            }
        });
    }


    private void createPayment() {
        // The analytics and Answers events need a mode value, so a null mode skips the logging but
        // still sends the payment.
        if (mPaymentMode != null) {
            AnalyticsManager.Companion.getInstace(mContext).sendEvent("wallet", "started", mPaymentMode);
            CustomEvent event = new CustomEvent("Recharge Payment Started")
                    .putCustomAttribute("type", mPaymentMode);
            Answers.getInstance().logCustom(event);
        }
        callback.willStartWalletPaymentCreationTask();
        ((CyvozoApplication) mContext.getApplicationContext()).getPurchaseHeaderNetComponent().inject(this);
        // Relies on retrofit2 being set by the injection just above. The context's application
        // must be a CyvozoApplication, or the cast throws ClassCastException.
        WalletService service = retrofit2.create(WalletService.class);
        retrofit2.Call<WalletPayment> call;
        // The logged-in user's mobile number from LoginHelper is sent as the identifier field, and
        // mAmount as the integer amount field.
        call = service.makePayment(mUserID, mBlockCode, mPaymentMode, mBankCode, rechargePromoCode, mAmount, vpa, shouldSaveVPA, Constants.accessToken, simplToken, LoginHelper.getUser(mContext).getMobile(), Constants.config.getSalesChannel(), "ANDROID");
        call.enqueue(new Callback<WalletPayment>() {
            @Override
            public void onResponse(Call<WalletPayment> call, Response<WalletPayment> response) {
                if (response.isSuccessful()) {
                    result = true;
                    walletPaymentResponse = response.body();
                    // The recharge promo code in OfferUtil is cleared after any HTTP reply,
                    // success or error, so a later payment does not reuse it. A network failure in
                    // onFailure leaves it unchanged.
                    OfferUtil.getInstance().setRechargePromoCode(null);
                    callback.onWalletPaymentCreationTaskComplete(result, walletPaymentResponse);

                } else {
                    OfferUtil.getInstance().setRechargePromoCode(null);
                    // Logs the error response under this class's tag before showing the toast and
                    // reporting false.
                    ErrorUtils.handleRetrofitError(response, TAG, "createPayment()");
                    AndroidUtils.createToast(mContext, "Oops something went wrong");
                    callback.onWalletPaymentCreationTaskComplete(false, null);
                }
            }

            @Override
            public void onFailure(Call<WalletPayment> call, Throwable t) {
                AndroidUtils.createToast(mContext, "Oops something went wrong");
                callback.onWalletPaymentCreationTaskComplete(false, null);
            }
        });
    }


}
