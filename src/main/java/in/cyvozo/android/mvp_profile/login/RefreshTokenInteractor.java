/*
 * Exchanges a refresh token for a new access token over Retrofit. It implements
 * IRefreshTokenInteractor, so the presenter depends only on that interface. Each fetchAccessToken
 * call injects Retrofit from the application's token network component, then builds and enqueues
 * the exchangeRefreshToken call. The result reaches the listener asynchronously.
 */
package in.cyvozo.android.mvp_profile.login;

import android.content.Context;

import javax.inject.Inject;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.mvp_profile.login.refreshtokeninterfaces.IRefreshTokenInteractor;
import in.cyvozo.android.mvp_profile.login.refreshtokeninterfaces.IRefreshTokenListener;
import in.cyvozo.android.network.AccessToken;
import in.cyvozo.android.network.MoviePassService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RefreshTokenInteractor implements IRefreshTokenInteractor {


    @Inject
    Retrofit retrofit;

    private Call<AccessToken> accessTokenCall;
    private Context mContext;

    public RefreshTokenInteractor(Context context) {
        // fetchAccessToken uses this stored context for injection, so it must be non-null and its
        // application must be a CyvozoApplication.
        mContext = context;
    }

    @Override
    public void fetchAccessToken(final IRefreshTokenListener iRequestTokenListener, String refreshCode, String authToken, String clientSecret, String grantType, String scope) {
        ((CyvozoApplication) mContext.getApplicationContext()).getMoviepassTokenNetComponent().inject(this);
        accessTokenCall = retrofit.create(MoviePassService.class).exchangeRefreshToken(refreshCode, authToken, clientSecret, grantType, scope);
        accessTokenCall.enqueue(new Callback<AccessToken>() {
            @Override
            public void onResponse(Call<AccessToken> call, Response<AccessToken> response) {
                if (response.isSuccessful()) {
                    iRequestTokenListener.onRefreshTokenSuccess(response.body());
                } else {
                    // A non-success response is passed whole so the listener can read the status
                    // code, for example 401; a transport failure passes null instead.
                    iRequestTokenListener.onRefreshTokenFailure(response);
                }
            }

            @Override
            public void onFailure(Call<AccessToken> call, Throwable t) {
                iRequestTokenListener.onRefreshTokenFailure(null);
            }
        });
    }




}
