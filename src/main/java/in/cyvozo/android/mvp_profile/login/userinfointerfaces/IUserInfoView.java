/*
 * View callbacks receiving a fetched User, or the response of a failed user info request.
 */
package in.cyvozo.android.mvp_profile.login.userinfointerfaces;

import in.cyvozo.android.model.User;

import retrofit2.Response;

public interface IUserInfoView {

    void onUserInfoSuccesss(User user);

    void onUserInfoFailure(Response<User> response);
}
