/*
 * Shows the wallet balance once a token is available, applies gift coupons and launches recharges.
 * When Constants.accessToken is unset, onViewCreated first requests a new token with the stored
 * refresh token and fetches the balance only in onRefreshTokenSuccess; otherwise it fetches at
 * once. One progress view is shown for each balance fetch and coupon task and hidden in their
 * callbacks. Each recharge button sends the entered whole-number amount and the booking fields
 * from the arguments to CardPaymentActivity.
 */
package in.cyvozo.android.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.network.AccessToken;
import in.cyvozo.android.model.Wallet;
import in.cyvozo.android.mvp_profile.login.LoginInitUtil;
import in.cyvozo.android.mvp_profile.login.RefreshTokenPresenter;
import in.cyvozo.android.mvp_profile.login.refreshtokeninterfaces.IRefreshTokenView;
import in.cyvozo.android.mvp_profile.login.walletinterfaces.IWalletView;
import in.cyvozo.android.mvp_profile.login.walletinterfaces.WalletBalancePresenter;
import in.cyvozo.android.network.ApplyCouponAsyncTask;
import in.cyvozo.android.network.ApplyCouponTaskCompletionListener;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;
import in.cyvozo.android.ui.CardPaymentActivity;
import in.cyvozo.android.util.JtUtilKt;

import java.util.Locale;

import retrofit2.Response;

/**
 * The wallet page: the balance (WalletBalancePresenter), a gift coupon to apply (ApplyCouponAsyncTask) and a
 * recharge by card, net banking or UPI (CardPaymentActivity). WalletBalanceActivity hosts it when a booking's
 * total exceeds the balance; the shortfall is then the amount offered for the recharge.
 */
public class WalletFragment extends Fragment implements IWalletView, IRefreshTokenView, ApplyCouponTaskCompletionListener {

    private WalletBalancePresenter walletBalancePresenter;
    private TextView balanceText;
    private EditText amountText;
    private EditText couponText;
    private View progress;

    public static WalletFragment newInstance() {
        WalletFragment fragment = new WalletFragment();
        // An empty bundle keeps getArguments non-null; a host may add totalPrice, balance,
        // blockCode, isRechargeForAB and movieId.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.balance_label)).setText(CyvozoApplication.languageString.getLangString("ACCOUNT_RECHARGE_BALANCE"));
        balanceText = view.findViewById(R.id.wallet_balance);
        amountText = view.findViewById(R.id.recharge_amount);
        couponText = view.findViewById(R.id.coupon_code);
        progress = view.findViewById(R.id.progress);
        TextView applyCoupon = view.findViewById(R.id.apply_coupon);
        applyCoupon.setText(CyvozoApplication.languageString.getLangString("OFFER_APPLY_BUTTON"));
        // Takes the trimmed code and the stored user's id, with this fragment as its completion
        // listener; LoginHelper.getUser is dereferenced directly, so a stored user is expected
        // here.
        applyCoupon.setOnClickListener(v -> new ApplyCouponAsyncTask(getActivity(), this,
                couponText.getText().toString().trim(), LoginHelper.getUser(getActivity()).getUserId()));
        view.findViewById(R.id.recharge_card).setOnClickListener(v -> recharge(Constants.config.getCardPaymentCode(), false));
        view.findViewById(R.id.recharge_netbanking).setOnClickListener(v -> recharge(Constants.config.getNetbankingPaymentCode(), false));
        // Only the UPI button sets isUPI; each button passes its own payment code from
        // Constants.config.
        view.findViewById(R.id.recharge_upi).setOnClickListener(v -> recharge(Constants.config.getUpiPaymentCode(), true));

        Bundle arguments = getArguments();
        // Missing keys read as 0.0, so with neither key present nothing is prefilled.
        if (arguments != null && arguments.getDouble("totalPrice") > arguments.getDouble("balance")) {
            // The shortfall is rounded up to a whole number: a total of 450.50 with a balance of
            // 200 gives 250.5, entered as 251.
            amountText.setText(String.valueOf((int) Math.ceil(arguments.getDouble("totalPrice") - arguments.getDouble("balance"))));
        }

        walletBalancePresenter = new WalletBalancePresenter(this, getActivity());
        if (Constants.accessToken == null) {
            // The refresh token is read from the "Cyvozo" preferences under "refresh", and null is
            // passed when none is stored.
            new RefreshTokenPresenter(this, getActivity()).attemptRefreshTokenFetch("refresh_token",
                    SharedPrefUtil.getInstance(getActivity(), "Cyvozo").getString("refresh", null),
                    "offline_access", Constants.config.getMoviepassClientId(), "https://localhost:3000");
        } else {
            fetchBalance();
        }
    }

    private void fetchBalance() {
        progress.setVisibility(View.VISIBLE);
        // Reads Constants.accessToken at call time, so it uses whatever token is set by then.
        walletBalancePresenter.attemptFetchWalletBalance(Constants.accessToken);
    }

    private void recharge(String paymentMode, boolean isUPI) {
        String amount = amountText.getText().toString().trim();
        // Empty input returns without launching anything.
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        Intent intent = new Intent(getActivity(), CardPaymentActivity.class);
        intent.putExtra("isPaymentForWallet", true);
        // The entry is parsed as a whole number, matching the integer prefill above.
        intent.putExtra("amountForWallet", Integer.parseInt(amount));
        intent.putExtra("paymentMode", paymentMode);
        intent.putExtra("isUPIPayment", isUPI);
        // Booking keys absent from the arguments fall back to the Bundle defaults 0.0, null or
        // false.
        intent.putExtra("total", arguments.getDouble("totalPrice"));
        intent.putExtra("blockCode", arguments.getString("blockCode"));
        intent.putExtra("isRechargeForAB", arguments.getBoolean("isRechargeForAB"));
        intent.putExtra("movieId", arguments.getString("movieId"));
        startActivity(intent);
    }

    @Override
    public void onWalletBalanceSuccess(Wallet wallet) {
        // Progress hides before the isAdded check, so it never stays visible, but the text is set
        // only while attached because getString needs a context.
        progress.setVisibility(View.GONE);
        if (!isAdded()) {
            return;
        }
        // Locale.ENGLISH keeps a dot separator whatever the device locale, so 1234.5 becomes
        // 1234.50 inside the rupee_string resource.
        balanceText.setText(getString(R.string.rupee_string, String.format(Locale.ENGLISH, "%.2f", wallet.getBalance())));
    }

    @Override
    public void onWalletBalanceFailure(Response<Wallet> response) {
        progress.setVisibility(View.GONE);
        JtUtilKt.genericTryAgainToast(this);
    }

    @Override
    public void onRefreshTokenSuccess(AccessToken accessToken) {
        LoginInitUtil.getInstance().afterRefreshTokenSuccessOperation(accessToken);
        fetchBalance();
    }

    @Override
    public void onRefreshTokenFailure(Response<AccessToken> response) {
        LoginInitUtil.getInstance().afterRefreshTokenFailureOperation(response, "WalletFragment");
    }

    @Override
    public void willStartApplyCouponTask() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApplyCouponTaskComplete(Boolean applied) {
        progress.setVisibility(View.GONE);
        if (!isAdded()) {
            return;
        }
        if (applied) {
            // The field is read before being cleared below, so the toast's format placeholder
            // receives the code just applied.
            Toast.makeText(getActivity(), String.format(CyvozoApplication.languageString.getLangString("JT_WALLET_APPLIED_GIFT_CARD"),
                    couponText.getText().toString().trim()), Toast.LENGTH_SHORT).show();
            couponText.setText("");
            // A successful coupon changes the balance, so it is fetched again.
            fetchBalance();
        } else {
            Toast.makeText(getActivity(), CyvozoApplication.languageString.getLangString("OFFER_INVALID_PROMO_CODE"), Toast.LENGTH_SHORT).show();
        }
    }
}
