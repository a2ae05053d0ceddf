/*
 * Reacts to the saved-VPA selector of ThirdPartyWalletPaymentFragment by switching the fragment
 * between typing a new VPA and paying with a saved one. It writes the fragment's isVPASelected
 * flag and the visibility of its input, label and delete button, and reruns setupVPAListener. For
 * a saved entry it also sets the pay button from that VPA's validity, reruns setupValidation, and
 * wires the delete button to a yes/no dialog.
 */
package in.cyvozo.android.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.util.AndroidUtils;

class SavedVpaSelectedListener implements AdapterView.OnItemSelectedListener {
    final ThirdPartyWalletPaymentFragment fragment;

    SavedVpaSelectedListener(ThirdPartyWalletPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 means no saved VPA is chosen, so the VPA input is shown
        if (adapterView.getSelectedItemPosition() == 0) {
            fragment.mVpa.setVisibility(View.VISIBLE);
            fragment.isVPASelected = false;
            fragment.deleteVPAButton.setVisibility(View.GONE);
            fragment.savedVPALabel.setVisibility(View.GONE);
            fragment.setupVPAListener();
        } else {
            fragment.setupVPAListener();
            fragment.mVpa.setVisibility(View.GONE);
            fragment.deleteVPAButton.setVisibility(View.VISIBLE);
            fragment.isVPASelected = true;
            fragment.savedVPALabel.setVisibility(View.VISIBLE);
            // The saved entry's text goes through AndroidUtils.isValidVpa: an invalid one disables
            // payment and shows the VPA validation message, and a valid one enables it with the
            // payment label and fragment.billTotal.
            if (!AndroidUtils.isValidVpa(adapterView.getSelectedItem().toString())) {
                (fragment.makePaymentButtonUtils)
                        .customizeMakePayment(false, CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_VPA"));
            } else {
                (fragment.makePaymentButtonUtils)
                        .customizeMakePayment(true, CyvozoApplication.languageString.getLangString("PAYMENT_BUTTON"), fragment.billTotal);
            }
            fragment.setupValidation();
            // A fresh listener is set on each selection and replaces the previous one.
            fragment.deleteVPAButton.setOnClickListener((view1) -> JTDialogFragmentKt.showYesNoDialog(
                    fragment.requireActivity(),
                    CyvozoApplication.languageString.getLangString("SAVED_VPA_DELETE_CONFIRMATION_POPUP_TITLE"),
                    CyvozoApplication.languageString.getLangString("SAVED_VPA_DELETE_CONFIRMATION_POPUP_MESSAGE"),
                    CyvozoApplication.languageString.getLangString("SAVED_VPA_DELETE_CONFIRMATION_POPUP_CONFIRM_BUTTON"),
                    CyvozoApplication.languageString.getLangString("SAVED_VPA_DELETE_CONFIRMATION_POPUP_CANCEL_BUTTON"),
                    new JTCommonDialogFragmentTwo.OnDialogFragmentClickListener() {
                        @Override
                        public void onPositiveButtonClicked() {
                            // The selection is read when confirm is clicked, not when the dialog
                            // was opened.
                            fragment.upiRechargePresenter.deleteVPA(adapterView.getSelectedItem().toString());
                        }

                        @Override
                        public void onNegativeButtonClicked() {

                        }
                    }
            ));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
