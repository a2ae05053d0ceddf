/*
 * Presenter that starts a wallet balance fetch through its own WalletBalanceInteractor. As that
 * interactor's listener, it forwards the success or failure to the IWalletView when that view is
 * non-null. The context given at construction is reused for every fetch, because the interactor
 * needs it to reach the application's injection component.
 */
package in.cyvozo.android.mvp_profile.login.walletinterfaces;

import android.content.Context;

import in.cyvozo.android.model.Wallet;

import retrofit2.Response;

public class WalletBalancePresenter implements IWalletBalanceListener {

    private IWalletView iWalletView;
	private WalletBalanceInteractor walletBalanceInteractor;
	private Context context;


    public WalletBalancePresenter(IWalletView iWalletView, Context context) {
    	this.iWalletView = iWalletView;
    	walletBalanceInteractor = new WalletBalanceInteractor();
		this.context = context;
    }

    @Override
    public void onWalletBalanceSuccess(Wallet wallet) {
		if (isViewAttached()) {
			iWalletView.onWalletBalanceSuccess(wallet);
		}
    }

    @Override
    public void onFailure(Response<Wallet> response) {
		if (isViewAttached()) {
			iWalletView.onWalletBalanceFailure(response);
		}
    }

    public void attemptFetchWalletBalance(String accessToken){
    	walletBalanceInteractor.fetchBalance(context, this, accessToken);
    }

    private boolean isViewAttached() {
        return iWalletView != null;
    }
}
