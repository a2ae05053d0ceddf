/*
 * Reacts to the saved-VPA spinner of an InternetBankingFragment by writing directly into that
 * fragment's package-visible views, flags, presenter and payment helper. Selecting a saved entry
 * also validates it and wires a confirmation dialog that deletes it through the presenter.
 */
package in.cyvozo.android.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

import in.cyvozo.android.JTDialogConfigTwo;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.util.AndroidUtils;

/**
 * Listener for selecting a saved VPA. Position 0 shows the VPA input; any other
 * position hides it, shows the delete button and updates the payment button.
 */

class VpaSelectionListener implements AdapterView.OnItemSelectedListener {
    
    /**
     * Owning fragment whose fields are read and changed directly, so it must have its views and
     * helpers set up before any selection fires.
     */
    final InternetBankingFragment fragment;
    
    VpaSelectionListener(InternetBankingFragment internetBankingFragment) {
        this.fragment = internetBankingFragment;
    }
    
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
        
        // The position is read from the spinner, not from the i argument; index 0 is the entry
        // that means typing a new VPA.
        if (parent.getSelectedItemPosition() == 0) {
            fragment.mVpa.setVisibility(View.VISIBLE);
            fragment.isVPASelected = false;
            fragment.deleteVPAButton.setVisibility(View.GONE);
            fragment.savedVPALabel.setVisibility(View.GONE);
            // setupVPAListener is called on both branches, so the fragment's VPA input listener is
            // refreshed whenever the selection changes.
            fragment.setupVPAListener();
            
            
        } else {
            fragment.setupVPAListener();
            fragment.mVpa.setVisibility(View.GONE);
            fragment.deleteVPAButton.setVisibility(View.VISIBLE);
            fragment.isVPASelected = true;
            fragment.savedVPALabel.setVisibility(View.VISIBLE);
            // A saved entry that fails AndroidUtils.isValidVpa disables payment and shows the
            // localized VALIDATION_MESSAGE_VPA text. A valid one enables payment with the
            // fragment's billTotal.
            if (!AndroidUtils.isValidVpa(parent.getSelectedItem().toString())) {
                fragment.makePaymentUtils.customizeMakePayment(false, CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_VPA"));
            } else {
                fragment.makePaymentUtils.customizeMakePayment(true, CyvozoApplication.languageString.getLangString("PAYMENT_BUTTON"), fragment.billTotal);
                
            }
            // The delete listener is replaced on each non-zero selection. Confirming deletes
            // whatever item is selected at confirm time, and cancelling does nothing.
            fragment.deleteVPAButton.setOnClickListener(view1 -> JTCommonDialogFragmentTwo.newInstance(CyvozoApplication.languageString.getLangString("SAVED_VPA_DELETE_CONFIRMATION_POPUP_TITLE"), CyvozoApplication.languageString.getLangString("SAVED_VPA_DELETE_CONFIRMATION_POPUP_MESSAGE"), "", CyvozoApplication.languageString.getLangString("SAVED_VPA_DELETE_CONFIRMATION_POPUP_CONFIRM_BUTTON"), CyvozoApplication.languageString.getLangString("SAVED_VPA_DELETE_CONFIRMATION_POPUP_CANCEL_BUTTON"), JTDialogConfigTwo.DialogType.NORMAL, false, new JTCommonDialogFragmentTwo.OnDialogFragmentClickListener() {
                @Override
                public void onPositiveButtonClicked() {
                    fragment.upiRechargePresenter.deleteVPA(parent.getSelectedItem().toString());
                }
                
                @Override
                public void onNegativeButtonClicked() {
                
                }
            }).show(fragment.getFragmentManager(), "Frag"));
        }
        
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    
    }
    
}
