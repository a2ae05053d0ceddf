/*
 * Confirms a saved-card delete: only the positive button acts, passing the fragment's
 * savedCardToken to its presenter's deleteCard, while the negative button does nothing.
 */
package in.cyvozo.android.ui.fragments;

class DeleteSavedCardListener implements JTCommonDialogFragmentTwo.OnDialogFragmentClickListener {
    final CardPaymentFragment fragment;

    DeleteSavedCardListener(CardPaymentFragment fragment) {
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
