package in.cyvozo.android.ui;

import in.cyvozo.android.ui.fragments.JTCommonDialogFragmentTwo;

class PaymentOldActivityClosure implements JTCommonDialogFragmentTwo.OnDialogFragmentClickListener {
    final PaymentOldActivity activity;

    PaymentOldActivityClosure(PaymentOldActivity activity) {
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
