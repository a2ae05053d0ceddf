package in.cyvozo.android.ui.fragments;

class CardPaymentFragmentClosure8 implements JTCommonDialogFragmentTwo.OnDialogFragmentClickListener {
    final CardPaymentFragment fragment;

    CardPaymentFragmentClosure8(CardPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveButtonClicked() {
        fragment.upiRechargePresenter.deleteCard(fragment.savedCardToken);

    }

    @Override
    public void onNegativeButtonClicked() {

    }
}
