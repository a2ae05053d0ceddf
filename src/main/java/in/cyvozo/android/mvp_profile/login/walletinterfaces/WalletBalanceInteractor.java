/*
 * Fetches the wallet balance with Retrofit and reports it to an IWalletBalanceListener.
 * fetchBalance injects the Retrofit instance through the application's purchase-header component,
 * builds a WalletService, and enqueues getBalance with the access token, the configured sales
 * channel and "ANDROID". The callback sends a successful body to onWalletBalanceSuccess and any
 * error response to onFailure(response).
 */
package in.cyvozo.android.mvp_profile.login.walletinterfaces;

import android.content.Context;

import javax.inject.Inject;

import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.model.Wallet;
import in.cyvozo.android.network.WalletService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WalletBalanceInteractor {

    /**
     * Set by the injection at the start of fetchBalance; null before the first call.
     */
    @Inject
    Retrofit retrofit2;
    private Call<Wallet> walletCall;

    public void fetchBalance(Context context, final IWalletBalanceListener iWalletBalanceListener, String accessToken){
        ((CyvozoApplication) context.getApplicationContext()).getPurchaseHeaderNetComponent().inject(this);

        WalletService walletService = retrofit2.create(WalletService.class);

        String salesChannel = Constants.config.getSalesChannel();

        walletCall = walletService.getBalance(accessToken, salesChannel, "ANDROID");
        walletCall.enqueue(new Callback<Wallet>() {
            @Override
            public void onResponse(Call<Wallet> call, Response<Wallet> response) {
                if (response.isSuccessful()) {
                    iWalletBalanceListener.onWalletBalanceSuccess(response.body());
                } else {//server gives 404 or 401 or 500 etc
                    iWalletBalanceListener.onFailure(response);
                }
            }

            @Override
            public void onFailure(Call<Wallet> call, Throwable t) {//server is unreachable
                // Null here separates a transport failure from an HTTP error response, which
                // arrives with its response object.
                iWalletBalanceListener.onFailure(null);
            }
        });
    }
}
