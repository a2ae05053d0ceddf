/*
 * Drives the authorization-code token request. attemptAccessTokenFetch hands the code, client id,
 * secret, URI and grant type to the interactor, with this presenter as the listener. The
 * asynchronous result reaches the view as onTokenSuccess or onTokenFailure, provided a view is
 * held.
 */
package in.cyvozo.android.mvp_profile.login;

import android.content.Context;

import in.cyvozo.android.mvp_profile.login.accesstokeninterfaces.IRequestTokenListener;
import in.cyvozo.android.mvp_profile.login.accesstokeninterfaces.IRequestTokenView;
import in.cyvozo.android.network.AccessToken;

import retrofit2.Response;

public class AccessTokenPresenter implements IRequestTokenListener {
    private Context context;
    private IRequestTokenView iRequestTokenView;
    private AccessTokenInteractor accessTokenInteractor;

    public AccessTokenPresenter(Context context, IRequestTokenView iRequestTokenView) {
        this.context = context;
        this.iRequestTokenView = iRequestTokenView;
        // The interactor is built with the same context that the presenter later passes on each
        // fetch.
        accessTokenInteractor = new AccessTokenInteractor(this.context);
    }


    @Override
    public void onTokenSuccess(AccessToken accessToken) {
        if (isViewAttached())
            iRequestTokenView.onTokenSuccess(accessToken);
    }

    @Override
    public void onFailure(Response<AccessToken> accessTokenResponse) {
        if (isViewAttached()) {
            // The response is null when the context was missing, Constants.code was empty or the
            // network call failed.
            iRequestTokenView.onTokenFailure(accessTokenResponse);
        }
    }

    public void attemptAccessTokenFetch(String code,String clientid,String secret,String uri,String grantType){
        accessTokenInteractor.fetchAccessToken(context, this,code,clientid,secret,uri,grantType);
    }

    private boolean isViewAttached() {
        return iRequestTokenView != null;
    }
}
