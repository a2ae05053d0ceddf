package in.cyvozo.android.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import in.cyvozo.android.JTDialogConfig;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.util.JtUtilKt;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomTextView;

/**
 * Alert dialog whose title, texts, button labels and type come from a serialized JTDialogConfig in
 * the arguments. Button clicks go to the listener supplied by BaseDialogFragment.
 */
public class JTCommonDialogFragment extends BaseDialogFragment<JTCommonDialogFragment.OnDialogFragmentClickListener> {
    
    /**
     * Kept so the button handlers can dismiss the dialog; it is assigned before the dialog is
     * returned, so it is set before any click.
     */
    private AlertDialog alertDialog;
    private Button negativeButton;
    /**
     * Optional extra listener, invoked only from the negative button after the main listener.
     */
    private transient OnDialogRateLimitClickListener onDialogRateLimitClickListener;
    
    /**
     * Packs all settings into one JTDialogConfig stored under ARG_DIALOG_CONFIG, which
     * onCreateDialog reads back, so the settings survive fragment re-creation along with the
     * arguments.
     */
    public static JTCommonDialogFragment newInstance(String title, String descOne, String descTwo,
                                                     String postiveButtonText, String negativeButtonText, JTDialogConfig.DialogType dialogType, boolean isCancelable) {
        
        JTCommonDialogFragment fragment = new JTCommonDialogFragment();
        JTDialogConfig dialogConfig = new JTDialogConfig(title, descOne, descTwo, postiveButtonText, negativeButtonText, dialogType, isCancelable);
        Bundle args = new Bundle();
        args.putSerializable("ARG_DIALOG_CONFIG", dialogConfig);
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * Preset confirmation for cancelling the booking flow, using localized texts, the NORMAL
     * layout and no cancel-on-outside.
     */
    public static JTCommonDialogFragment buildPaymentInProgressDialog() {
        return JTCommonDialogFragment.newInstance(
                CyvozoApplication.languageString.getLangString("CANCEL_BOOKING_FLOW_POPUP_TITLE"),
                CyvozoApplication.languageString.getLangString("CANCEL_BOOKING_FLOW_POPUP_MESSAGE"),
                "",
                CyvozoApplication.languageString.getLangString("CANCEL_BOOKING_FLOW_POPUP_CONFIRM_BUTTON"),
                CyvozoApplication.languageString.getLangString("CANCEL_BOOKING_FLOW_POPUP_CANCEL_BUTTON"),
                JTDialogConfig.DialogType.NORMAL,
                false);
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        JTDialogConfig jtDialogConfig = (JTDialogConfig) getArguments().getSerializable("ARG_DIALOG_CONFIG");
        // Non-cancelable on the fragment as well as on the AlertDialog, so only the two buttons
        // can close it.
        setCancelable(false);
        // SIMPL builds the same view without the negative button; every other type gets the normal
        // dialog.
        switch (jtDialogConfig.dialogType) {
            case NORMAL:
                return buildNormalDialog(jtDialogConfig);
            
            case SIMPL:
                return buildSimplCancelDialog(jtDialogConfig);
            
            default:
                return buildNormalDialog(jtDialogConfig);
            
        }
    }
    
    private AlertDialog buildNormalDialog(JTDialogConfig jtDialogConfig) {
        alertDialog = new AlertDialog.Builder(getActivity())
                .setView(buildAndReturnView(jtDialogConfig))
                .setCancelable(false)
                .create();
        return alertDialog;
    }
    
    /**
     * Builds the shared dialog view and stores the negative button in a field so
     * buildSimplCancelDialog can hide it. Each button dismisses the dialog first and then reports
     * the click.
     */
    private View buildAndReturnView(JTDialogConfig jtDialogConfig) {
        View promoView = getActivity().getLayoutInflater().inflate(R.layout.dialog_common, null);
        
        JTCustomMediumTextView title = promoView.findViewById(R.id.dialog_title);
        JTCustomTextView desc = promoView.findViewById(R.id.dialog_desc);
        title.setText(jtDialogConfig.title);
        desc.setText(jtDialogConfig.descOne);
        
        Button confirmButton = promoView.findViewById(R.id.dialog_positive_button);
         negativeButton = promoView.findViewById(R.id.dialog_negtaive_button);
        confirmButton.setText(jtDialogConfig.positiveButtonText);
        negativeButton.setText(jtDialogConfig.negativeButtonText);
        
        negativeButton.setOnClickListener(view -> {
            alertDialog.dismiss();
            getActivityInstance().onNegativeButtonClicked();
            if (onDialogRateLimitClickListener != null)
                onDialogRateLimitClickListener.onRateLimitPositiveClicked();
            
        });
        confirmButton.setOnClickListener(view -> {
            alertDialog.dismiss();
            getActivityInstance().onPositiveButtonClicked();
            
        });
        // JtUtilKt.alignDialog receives the config and both buttons to lay them out.
        JtUtilKt.alignDialog(jtDialogConfig, promoView, confirmButton,negativeButton);
        return promoView;
    }
    
    /**
     * The negative button is hidden after the view is built, leaving confirm as the only way to
     * close the dialog.
     */
    private AlertDialog buildSimplCancelDialog(JTDialogConfig jtDialogConfig) {
         View rootView = buildAndReturnView(jtDialogConfig);
        if(negativeButton!=null)
            negativeButton.setVisibility(View.GONE);
        alertDialog = new AlertDialog.Builder(getActivity())
                .setView(rootView)
                .setCancelable(false)
                .create();
        return alertDialog;
    }
    
    /**
     * Receives the two button clicks; it is reached through getActivityInstance from the base
     * class.
     */
    public interface OnDialogFragmentClickListener {
        void onPositiveButtonClicked();
        
        void onNegativeButtonClicked();
        
    }
    
    public interface OnDialogRateLimitClickListener {
        void onRateLimitPositiveClicked();
    }
    
}
