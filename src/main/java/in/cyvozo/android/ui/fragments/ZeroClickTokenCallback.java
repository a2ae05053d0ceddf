/*
 * Hands the result of a zero-click token request back to a ThirdPartyWalletPaymentFragment on the
 * main thread. On success it stores the token in the fragment's simplToken and then calls
 * redirectToPaymentManager; on failure it shows the fragment's cancel dialog.
 */
package in.cyvozo.android.ui.fragments;

import android.os.Handler;
import android.os.Looper;

import com.lansaro.android.zeroClickSdk.SimplZeroClickTokenAuthorization;
import com.lansaro.android.zeroClickSdk.SimplZeroClickTokenListener;

class ZeroClickTokenCallback implements SimplZeroClickTokenListener {
    final ThirdPartyWalletPaymentFragment fragment;

    ZeroClickTokenCallback(ThirdPartyWalletPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(SimplZeroClickTokenAuthorization eligibleTokenizer) {
        // A fragment with no activity drops the token, and no redirect happens.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(() -> {
                fragment.simplToken = eligibleTokenizer.getZeroClickToken();
                fragment.redirectToPaymentManager();
            });
        }
    }

    /**
     * Failure goes through the main looper rather than the activity, so the dialog is posted even
     * when getActivity() is null.
     */
    @Override
    public void onFailure(Throwable exception) {
        (new Handler(Looper.getMainLooper())).post(() ->
                fragment.showCancelDialog());
    }
}
