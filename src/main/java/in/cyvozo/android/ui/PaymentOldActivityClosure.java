/*
 * Dialog click listener that forwards a confirm click to the given ABWalletManagerActivity by
 * calling willUnlink. Cancel clicks do nothing.
 */
package in.cyvozo.android.ui;

import in.cyvozo.android.ui.fragments.JTCommonDialogFragmentTwo;

class PaymentOldActivityClosure implements JTCommonDialogFragmentTwo.OnDialogFragmentClickListener {
    /**
     * Held from construction and used only by the confirm handler.
     */
    final ABWalletManagerActivity activity;

    PaymentOldActivityClosure(ABWalletManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveButtonClicked() {
        activity.willUnlink();
    }

    @Override
    public void onNegativeButtonClicked() {

    }
}
