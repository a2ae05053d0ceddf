/*
 * Exchanges an authorization code for an access token over Retrofit and reports the result to an
 * IRequestTokenListener. fetchAccessToken injects Retrofit from the application's token network
 * component and builds the postCode call. It sends the call only when Constants.code is non-empty.
 * If Constants.code is empty, the context is null or the network call fails, the listener gets
 * onFailure(null).
 */
package in.cyvozo.android.mvp_profile.login;

import android.content.Context;
import android.text.TextUtils;

import javax.inject.Inject;

import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.mvp_profile.login.accesstokeninterfaces.IRequestTokenListener;
import in.cyvozo.android.network.AccessToken;
import in.cyvozo.android.network.MoviePassService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AccessTokenInteractor {

    @Inject
    Retrofit retrofit;

    private Call<AccessToken> accessTokenCall;
    private Context context;

    public AccessTokenInteractor(Context context) {
        this.context = context;
    }

    public void fetchAccessToken(Context context, final IRequestTokenListener iRequestTokenListener,String code,String clientId,String secret,String uri,String grantType) {
        // Fails fast with a null response, because injection needs the context's application
        // object.
        if (context == null) {
            iRequestTokenListener.onFailure(null);
            return;
        }
        ((CyvozoApplication) context.getApplicationContext()).getMoviepassTokenNetComponent().inject(this);
        accessTokenCall = retrofit.create(MoviePassService.class).postCode(grantType, clientId, secret, code, uri);

        // The gate checks Constants.code, not the code argument, so that global must be set before
        // this call even though the value is also passed in.
        if (!TextUtils.isEmpty(Constants.code)) {
            accessTokenCall.enqueue(new Callback<AccessToken>() {
                @Override
                public void onResponse(Call<AccessToken> call, Response<AccessToken> response) {
                    if (response.isSuccessful()) {
                        // The token type is set globally on success, before the listener sees the
                        // token.
                        Constants.tokenType = "Bearer";
                        iRequestTokenListener.onTokenSuccess(response.body());
                    } else {
                        iRequestTokenListener.onFailure(response);
                    }
                }

                @Override
                public void onFailure(Call<AccessToken> call, Throwable t) {
                    iRequestTokenListener.onFailure(null);
                }
            });
        } else {
            iRequestTokenListener.onFailure(null);
        }

    }
}
