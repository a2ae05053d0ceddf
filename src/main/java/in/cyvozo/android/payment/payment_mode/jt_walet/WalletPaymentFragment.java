/*
 * Shows the order total and a pay button. On a tap it builds the next step as an intent and asks
 * for confirmation in a dialog whose listener acts on that intent. The bundle arguments drive
 * every step: total, block code, session, payment mode, food-order flags and the serialized
 * userData. The intent decides the path: WalletPaymentManagerActivity for a normal order, null for
 * an assisted booking with no recharge, or WalletBalanceActivity when a recharge comes first.
 */
package in.cyvozo.android.payment.payment_mode.jt_walet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import in.cyvozo.android.AssistedBookingKotlinData;
import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.JTDialogConfigTwo;
import in.cyvozo.android.R;
import in.cyvozo.android.model.UserModel;
import in.cyvozo.android.ui.WalletBalanceActivity;
import in.cyvozo.android.ui.WalletPaymentManagerActivity;
import in.cyvozo.android.ui.fragments.JTCommonDialogFragmentTwo;

/**
 * Pays the order from the user's wallet: after the user confirms, WalletPaymentManagerActivity posts the
 * payment (or the separate food order) for the block code. For an assisted booking (fromAb) the host places the
 * pre-order instead, by its OK activity result after a wallet recharge where isRechargeRequired says so.
 */
public class WalletPaymentFragment extends DialogFragment {

    public static WalletPaymentFragment newInstance() {
        return new WalletPaymentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet_payment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments become an empty Bundle, so the total shows 0.00, strings pass on as
        // null and flags as false.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.wallet_payment_total)).setText(String.format("\u20b9 %.2f", arguments.getDouble("total")));
        Button pay = view.findViewById(R.id.wallet_payment_pay);
        pay.setText(CyvozoApplication.languageString.getLangString("PAYMENT_BUTTON"));
        // The click keeps this same bundle, so confirm reads the values present when the view was
        // made.
        pay.setOnClickListener(v -> confirm(arguments));
    }

    private void confirm(Bundle arguments) {
        // userData is optional; without it the cardHolderName, email and mobile extras are left
        // out.
        UserModel user = (UserModel) arguments.getSerializable("userData");
        Intent intent = new Intent(getActivity(), WalletPaymentManagerActivity.class);
        intent.putExtra("blockCode", arguments.getString("blockCode"));
        intent.putExtra("sessionId", arguments.getString("sessionId"));
        intent.putExtra("paymentMode", arguments.getString("paymentMode"));
        intent.putExtra("notify", true);
        intent.putExtra("IS_FNB", arguments.getBoolean("IS_FNB"));
        intent.putExtra("FNB_ID", arguments.getString("FNB_ID"));
        if (user != null) {
            intent.putExtra("cardHolderName", user.getUserName());
            intent.putExtra("email", user.getUserEmail());
            intent.putExtra("mobile", user.getUserPhone());
        }
        // An assisted booking drops the manager intent. A null intent makes the confirm listener
        // call doPreorder on the activity directly.
        if (arguments.getBoolean("fromAb")) {
            intent = null;
            if (arguments.getBoolean("isRechargeRequired")) {
                // The wallet code is recorded in the shared assisted-booking data before the
                // recharge screen opens. The pre-order placed after the recharge then uses the
                // wallet mode.
                AssistedBookingKotlinData.Companion.getInstance().setMode(Constants.config.getWalletPaymentCode());
                intent = new Intent(getActivity(), WalletBalanceActivity.class)
                        .putExtra("isRechargeForAB", arguments.getBoolean("isRechargeForAB"))
                        .putExtra("total", arguments.getDouble("total"))
                        .putExtra("movieId", arguments.getString("movieId"));
            }
        }
        // The dialog is shown on the parent fragment manager with tag "dialog". Its listener holds
        // this fragment and the intent chosen above, so Confirm acts on that choice.
        JTCommonDialogFragmentTwo.newInstance(
                CyvozoApplication.languageString.getLangString("APPS_PAYMENT_PAGE_TITLE"),
                CyvozoApplication.languageString.getLangString("PAYMENT_TNC_ACCEPT"), "",
                CyvozoApplication.languageString.getLangString("GENERAL_CONFIRM_BUTTON"),
                CyvozoApplication.languageString.getLangString("CANCEL_PAYMENT"),
                JTDialogConfigTwo.DialogType.NORMAL, false, new WalletPaymentConfirmListener(this, intent))
                .show(getParentFragmentManager(), "dialog");
    }
}
