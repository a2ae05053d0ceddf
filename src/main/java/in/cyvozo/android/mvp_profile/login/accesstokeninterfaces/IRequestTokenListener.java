/*
 * Receives an access token request's outcome: the parsed token, or the failing response.
 */
package in.cyvozo.android.mvp_profile.login.accesstokeninterfaces;

import in.cyvozo.android.network.AccessToken;

import retrofit2.Response;

public interface IRequestTokenListener {

    void onTokenSuccess(AccessToken accessToken);

    void onFailure(Response<AccessToken> response);
}
