/*
 * Starts the user-info request through its own interactor. It forwards success to
 * onUserInfoSuccesss and failure to onUserInfoFailure, and drops the result if no view is held.
 */
package in.cyvozo.android.mvp_profile.login;

import android.content.Context;

import in.cyvozo.android.model.User;
import in.cyvozo.android.mvp_profile.login.userinfointerfaces.IUserInfoListener;
import in.cyvozo.android.mvp_profile.login.userinfointerfaces.IUserInfoView;

import retrofit2.Response;

public class UserInfoPresenter implements IUserInfoListener {
    private Context context;
    private IUserInfoView iUserInfoView;
    private UserInfoInteractor userInfoInteractor;

    public UserInfoPresenter(Context context, IUserInfoView iUserInfoView) {
        this.context = context;
        this.iUserInfoView = iUserInfoView;
        // This interactor takes no context when built; the presenter passes its context on each
        // fetch instead.
        this.userInfoInteractor = new UserInfoInteractor();
    }


    @Override
    public void onUserInfoSuccess(User user) {
        if (isViewAttached()) {
            iUserInfoView.onUserInfoSuccesss(user);
        }
    }

    @Override
    public void onFailure(Response<User> userResponse) {
        if (isViewAttached()) {
            // userResponse is null when the context was missing or the network call failed.
            iUserInfoView.onUserInfoFailure(userResponse);
        }
    }

    public void attemptFetchUserInfo() {
        userInfoInteractor.fetchUserInfo(context, this);
    }

    private boolean isViewAttached() {
        return iUserInfoView != null;
    }
}
