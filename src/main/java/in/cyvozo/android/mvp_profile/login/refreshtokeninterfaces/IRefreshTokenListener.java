/*
 * Receives a refresh-token request's outcome: the new access token, or the failing response.
 */
package in.cyvozo.android.mvp_profile.login.refreshtokeninterfaces;

import in.cyvozo.android.network.AccessToken;

import retrofit2.Response;

public interface IRefreshTokenListener {

    void onRefreshTokenSuccess(AccessToken accessToken);

    void onRefreshTokenFailure(Response<AccessToken> response);
}
