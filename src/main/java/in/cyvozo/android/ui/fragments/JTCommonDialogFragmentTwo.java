/*
 * Builds a dialog that cannot be dismissed by cancelling, from one config object that newInstance
 * stores in the fragment arguments. onCreateDialog reads that config back and chooses a builder by
 * its dialog type. Both builders share buildAndReturnView, which inflates the custom layout, fills
 * in the title, first description and button labels, and wires each button to dismiss the dialog
 * and then notify the listener. The SIMPL builder hides the negative button afterwards, so it
 * relies on buildAndReturnView having already set the negativeButton field.
 */
package in.cyvozo.android.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import in.cyvozo.android.JTDialogConfigTwo;
import in.cyvozo.android.R;
import in.cyvozo.android.util.JtUtilKt;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomTextView;

public class JTCommonDialogFragmentTwo extends DialogFragment {

    public interface OnDialogFragmentClickListener {
        void onPositiveButtonClicked();
        void onNegativeButtonClicked();
    }

    private AlertDialog alertDialog;
    private Button negativeButton;

    private OnDialogFragmentClickListener onDialogFragmentClickListener;

    /**
     * Packs every value, including the listener, into a single JTDialogConfigTwo stored under one
     * argument key, so onCreateDialog can rebuild the dialog from the arguments alone.
     */
    public static JTCommonDialogFragmentTwo newInstance(String title, String descOne, String descTwo,
                                                        String positiveButtonText, String negativeButtonText,
                                                        JTDialogConfigTwo.DialogType dialogType, boolean isAlignCenter,
                                                        OnDialogFragmentClickListener onDialogFragmentClickListener) {
        JTCommonDialogFragmentTwo fragment = new JTCommonDialogFragmentTwo();

        JTDialogConfigTwo dialogConfig = new JTDialogConfigTwo(onDialogFragmentClickListener, title, descOne,
                descTwo, positiveButtonText, negativeButtonText, dialogType, isAlignCenter);

        Bundle arguments = new Bundle();
        arguments.putSerializable("ARG_DIALOG_CONFIG", dialogConfig);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The key must match the one used in newInstance; getArguments() is dereferenced directly,
        // so the fragment has to be created through newInstance.
        JTDialogConfigTwo jtDialogConfig = (JTDialogConfigTwo) getArguments()
                .getSerializable("ARG_DIALOG_CONFIG");

        // Blocks back-press and outside-touch dismissal for the fragment-managed dialog; the
        // builders also mark the AlertDialog itself as not cancelable.
        setCancelable(false);
        switch (jtDialogConfig.dialogType) {
            case NORMAL:
                return buildNormalDialog(jtDialogConfig);
            case SIMPL:
                return buildSimplCancelDialog(jtDialogConfig);
            // Any other type falls back to the normal two-button layout.
            default:
                return buildNormalDialog(jtDialogConfig);
        }
    }

    private AlertDialog buildNormalDialog(JTDialogConfigTwo jtDialogConfig) {
        // The click lambdas read this field when a button is clicked, not when they are created,
        // so dismiss() reaches the dialog assigned here even though the view is built first.
        alertDialog = new AlertDialog.Builder(getActivity())
                .setView(buildAndReturnView(jtDialogConfig))
                .setCancelable(false)
                .create();
        return alertDialog;
    }

    private View buildAndReturnView(JTDialogConfigTwo jtDialogConfig) {
        View customView = getActivity()
                .getLayoutInflater()
                .inflate(R.layout.dialog_common, null);

        JTCustomMediumTextView title = customView.findViewById(R.id.dialog_title);
        JTCustomTextView description = customView.findViewById(R.id.dialog_desc);

        title.setText(jtDialogConfig.title);
        description.setText(jtDialogConfig.descOne);

        Button positiveButton =  customView.findViewById(R.id.dialog_positive_button);
        // Kept as a field so buildSimplCancelDialog can hide it after the view has been built.
        negativeButton =  customView.findViewById(R.id.dialog_negtaive_button);

        positiveButton.setText(jtDialogConfig.positiveButtonText);
        negativeButton.setText(jtDialogConfig.negativeButtonText);

        // The listener may be null; each click handler checks for null before calling it.
        onDialogFragmentClickListener = jtDialogConfig.onDialogFragmentClickListener;

        negativeButton.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the listener sees a closed
            // dialog.
            alertDialog.dismiss();
            if (onDialogFragmentClickListener != null) {
                onDialogFragmentClickListener.onNegativeButtonClicked();
            }
        });
        positiveButton.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (onDialogFragmentClickListener != null) {
                onDialogFragmentClickListener.onPositiveButtonClicked();
            }
        });
        JtUtilKt.alignDialog(jtDialogConfig, customView, positiveButton, negativeButton);
        return customView;
    }

    private AlertDialog buildSimplCancelDialog(JTDialogConfigTwo simplDialogConfig) {
        // Builds the view first so that negativeButton is assigned before the null check below.
        View customView = buildAndReturnView(simplDialogConfig);
        if (negativeButton != null) {
            // GONE removes the button from layout, leaving only the positive action.
            negativeButton.setVisibility(View.GONE);
        }
        alertDialog = new AlertDialog.Builder(getActivity())
                .setView(customView)
                .setCancelable(false)
                .create();
        return alertDialog;
    }
}
