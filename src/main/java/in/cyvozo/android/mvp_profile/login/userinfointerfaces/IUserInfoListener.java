/*
 * Receives a user info request's outcome: the User on success, the response on failure.
 */
package in.cyvozo.android.mvp_profile.login.userinfointerfaces;

import in.cyvozo.android.model.User;

import retrofit2.Response;

public interface IUserInfoListener {

    void onUserInfoSuccess(User user);

    void onFailure(Response<User> response);
}
