/*
 * Receives payment-due callbacks for ThirdPartyWalletPaymentFragment and moves each onto the main
 * looper, since fragment UI work must run there. A success calls redirectToPaymentManager and an
 * error calls showCancelDialog.
 */
package in.cyvozo.android.ui.fragments;

import android.os.Handler;
import android.os.Looper;

import com.lansaro.android.zeroClickSdk.SimplPaymentDueListener;

class SimplRedirectionListener implements SimplPaymentDueListener {
    final ThirdPartyWalletPaymentFragment fragment;

    SimplRedirectionListener(ThirdPartyWalletPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String paymentId) {
        (new Handler(Looper.getMainLooper())).post(() ->
                fragment.redirectToPaymentManager());
    }

    @Override
    public void onError(Throwable throwable) {
        (new Handler(Looper.getMainLooper())).post(() ->
                fragment.showCancelDialog());
    }
}
