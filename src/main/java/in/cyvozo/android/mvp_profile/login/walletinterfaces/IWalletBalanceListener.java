/*
 * Receives a wallet balance outcome; WalletBalanceInteractor passes a null response when the
 * server is unreachable.
 */
package in.cyvozo.android.mvp_profile.login.walletinterfaces;

import in.cyvozo.android.model.Wallet;

import retrofit2.Response;

public interface IWalletBalanceListener {

    void onWalletBalanceSuccess(Wallet wallet);

    void onFailure(Response<Wallet> response);
}
