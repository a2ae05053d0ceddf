/*
 * Mediates the refresh-token flow. attemptRefreshTokenFetch forwards the refresh code, auth token,
 * client secret, grant type and scope to the interactor, with this presenter as the listener. The
 * asynchronous success or failure is relayed to the view while a view reference is held.
 */
package in.cyvozo.android.mvp_profile.login;

import android.content.Context;

import in.cyvozo.android.mvp_profile.login.refreshtokeninterfaces.IRefreshTokenInteractor;
import in.cyvozo.android.mvp_profile.login.refreshtokeninterfaces.IRefreshTokenListener;
import in.cyvozo.android.mvp_profile.login.refreshtokeninterfaces.IRefreshTokenView;
import in.cyvozo.android.network.AccessToken;

import retrofit2.Response;

public class RefreshTokenPresenter implements IRefreshTokenListener {
    private IRefreshTokenView iRefreshTokenView;
    private Context context;
    /**
     * Held by its interface type, so only the constructor ties this presenter to
     * RefreshTokenInteractor.
     */
    private IRefreshTokenInteractor iRefreshTokenInteractor;

    public RefreshTokenPresenter(IRefreshTokenView iRefreshTokenView, Context context) {
        this.iRefreshTokenView = iRefreshTokenView;
        this.context = context;
        iRefreshTokenInteractor = new RefreshTokenInteractor(this.context);
    }

    @Override
    public void onRefreshTokenSuccess(AccessToken accessToken) {
        if (isViewAttached()) {
            iRefreshTokenView.onRefreshTokenSuccess(accessToken);
        }
    }

    @Override
    public void onRefreshTokenFailure(Response<AccessToken> accessTokenResponse) {
        if (isViewAttached()) {
            // The response is null when the request never received an HTTP reply.
            iRefreshTokenView.onRefreshTokenFailure(accessTokenResponse);
        }
    }

    public void attemptRefreshTokenFetch(String refreshCode, String authToken, String clientSecret, String grantType, String scope) {
        iRefreshTokenInteractor.fetchAccessToken(this, refreshCode, authToken, clientSecret, grantType, scope);
    }

    private boolean isViewAttached() {
        return iRefreshTokenView != null;
    }
}
