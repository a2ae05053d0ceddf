/*
 * View callbacks to which WalletBalancePresenter forwards a wallet balance or a failure response.
 */
package in.cyvozo.android.mvp_profile.login.walletinterfaces;

import in.cyvozo.android.model.Wallet;

import retrofit2.Response;

public interface IWalletView {

    void onWalletBalanceSuccess(Wallet wallet);

    void onWalletBalanceFailure(Response<Wallet> response);
}
