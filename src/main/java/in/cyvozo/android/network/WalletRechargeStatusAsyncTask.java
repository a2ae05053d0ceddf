/*
 * Asks the server for the state of a wallet recharge order as soon as the object is constructed,
 * and reports through a WalletRechargeStatusTaskCompletionListener. The request first calls
 * willStartWalletRechargeStatusTask, injects retrofit2 from the application component and then
 * enqueues a form POST. A successful reply gives the listener true with the parsed
 * WalletPaymentStatus. An HTTP error or network failure shows a toast and gives false with null.
 */
package in.cyvozo.android.network;

import android.content.Context;

import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.model.WalletPaymentStatus;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.ErrorUtils;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WalletRechargeStatusAsyncTask {
    private static final String TAG = WalletRechargeStatusAsyncTask.class.getSimpleName();
    private final Context mContext;
    private WalletRechargeStatusTaskCompletionListener callback;
    private String orderID;
    @Inject
    Retrofit retrofit2;
    private WalletPaymentStatus walletPaymentStatus;
    boolean result;

    public WalletRechargeStatusAsyncTask(Context mContext, String orderID, WalletRechargeStatusTaskCompletionListener callback) {
        this.mContext = mContext;
        this.callback = callback;
        this.orderID = orderID;
        checkPaymentStatus();
    }


    private void checkPaymentStatus() {
        // Without a context nothing is sent, and the listener is never called, not even
        // willStartWalletRechargeStatusTask.
        if (mContext == null) {
            return;
        }
        callback.willStartWalletRechargeStatusTask();
        ((CyvozoApplication) mContext.getApplicationContext()).getPurchaseHeaderNetComponent().inject(this);
        WalletService service = retrofit2.create(WalletService.class);
        retrofit2.Call<WalletPaymentStatus> call;
        // The literal noredirect is sent as the value of the noredirect field.
        call = service.paymentStatus(orderID, "noredirect", Constants.config.getSalesChannel(), "ANDROID");
        call.enqueue(new Callback<WalletPaymentStatus>() {
            @Override
            public void onResponse(Call<WalletPaymentStatus> call, Response<WalletPaymentStatus> response) {
                if (response.isSuccessful()) {
                    result = true;
                    walletPaymentStatus = response.body();
                    callback.onWalletRechargeStatusTaskComplete(result, walletPaymentStatus);
                } else {
                    // Logs the error response under this class's tag before showing the toast.
                    ErrorUtils.handleRetrofitError(response, TAG, "checkPaymentStatus(");
                    AndroidUtils.createToast(mContext, "There was an error while getting wallet recharge status");
                    callback.onWalletRechargeStatusTaskComplete(false, null);
                }
            }

            @Override
            public void onFailure(Call<WalletPaymentStatus> call, Throwable t) {
                AndroidUtils.createToast(mContext, "There was an error while getting wallet recharge status");
                callback.onWalletRechargeStatusTaskComplete(false, null);
            }
        });

    }
}
