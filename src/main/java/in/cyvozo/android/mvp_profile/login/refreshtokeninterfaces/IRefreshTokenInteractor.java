/*
 * Declares a fetch of an access token from a refresh token, client credentials, grant type and
 * scope, with a listener argument.
 */
package in.cyvozo.android.mvp_profile.login.refreshtokeninterfaces;

public interface IRefreshTokenInteractor {

    void fetchAccessToken(IRefreshTokenListener refreshTokenListener, String refreshToken, String clientId,
                          String clientSecret, String grantType, String scope);

}
