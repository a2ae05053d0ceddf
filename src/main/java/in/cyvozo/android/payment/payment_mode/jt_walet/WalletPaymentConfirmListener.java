/*
 * Acts on the wallet confirm dialog. With no intent, it asks the host activity to pre-order with
 * the wallet payment code; the activity must implement PreOrderCallback. Otherwise it starts the
 * given intent for a result, and Cancel runs nothing.
 */
package in.cyvozo.android.payment.payment_mode.jt_walet;

import android.content.Intent;

import in.cyvozo.android.Constants;
import in.cyvozo.android.callbacks.PreOrderCallback;
import in.cyvozo.android.ui.fragments.JTCommonDialogFragmentTwo;

class WalletPaymentConfirmListener implements JTCommonDialogFragmentTwo.OnDialogFragmentClickListener {
    final Intent intent;
    final WalletPaymentFragment fragment;
    WalletPaymentConfirmListener(WalletPaymentFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onPositiveButtonClicked() {
        if (intent == null) {
            ((PreOrderCallback) fragment.getActivity()).doPreorder(Constants.config.getWalletPaymentCode(), null);
        } else {
            // The result for request code 1001 goes to the activity's onActivityResult, not to the
            // fragment.
            fragment.getActivity().startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void onNegativeButtonClicked() {

    }
}
