/*
 * Sends a coupon code for a user to the wallet endpoint as soon as the object is constructed, and
 * reports a yes/no outcome to a listener. The constructor stores its inputs and calls applyCoupon.
 * That method signals the start, has the application component inject Retrofit, builds the service
 * and enqueues the call. The Retrofit callbacks write the shared result field and pass it on; a
 * network failure also shows a toast.
 */
package in.cyvozo.android.network;

import android.content.Context;
import android.os.Handler;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.ErrorUtils;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApplyCouponAsyncTask {

    private final String mUserID;

    private static final String TAG = ApplyCouponAsyncTask.class.getSimpleName();

    @Inject
    Retrofit retrofit2;

    /**
     * Written by the callbacks just before it is handed to the listener; it is true only when the
     * response has a successful HTTP status.
     */
    boolean result;
    private ApplyCouponTaskCompletionListener callback;
    private final Context mContext;
    private final Handler handler;
    private String mCoupon;

    public ApplyCouponAsyncTask(Context context, ApplyCouponTaskCompletionListener callback,
                                String coupon, String userID) {

        this.mContext = context;
        this.callback = callback;
        this.mCoupon = coupon;
        this.mUserID = userID;
        handler = new Handler();
        // Work starts inside the constructor, so the callback must be non-null and ready to
        // receive calls before the constructor returns.
        applyCoupon();
    }


    private void applyCoupon() {

        callback.willStartApplyCouponTask();

        ((CyvozoApplication) mContext.getApplicationContext()).getJtGiftCardNetComponent().inject(this);

        WalletService walletService = retrofit2.create(WalletService.class);

        Call<Object> call = walletService.applyCoupon(mCoupon, mUserID);
        // On Android, Retrofit delivers these callbacks on the main thread, which is what lets
        // onFailure create a toast directly.
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    result = true;
                    callback.onApplyCouponTaskComplete(result);
                } else {
                    // Error statuses go to ErrorUtils with the tag and a method label; unlike
                    // onFailure, no toast is shown here.
                    ErrorUtils.handleRetrofitError(response, TAG, "applyCoupon()");
                    result = false;
                    callback.onApplyCouponTaskComplete(result);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                result = false;
                callback.onApplyCouponTaskComplete(result);
                // Only network-level failures show a toast, and the listener is notified before it
                // appears.
                AndroidUtils.createToast(mContext, "Failed to apply coupon , Please try again");
            }
        });
    }

}
