/*
 * Fetches the current user's profile over Retrofit and reports it to an IUserInfoListener.
 * fetchUserInfo injects Retrofit from the application's general network component, not the token
 * component used by the token interactors, and then enqueues getUserInfo.
 */
package in.cyvozo.android.mvp_profile.login;

import android.content.Context;

import javax.inject.Inject;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.model.User;
import in.cyvozo.android.mvp_profile.login.userinfointerfaces.IUserInfoListener;
import in.cyvozo.android.network.MoviePassService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UserInfoInteractor {

    @Inject
    Retrofit retrofit;

    private Call<User> userCall;

    public void fetchUserInfo(Context context, final IUserInfoListener iUserInfoListener) {
        if (context == null) {
            // Without a context there is no application component to inject from, so this fails
            // with a null response.
            iUserInfoListener.onFailure(null);
            return;
        }
        ((CyvozoApplication) context.getApplicationContext()).getMoviepassNetComponent().inject(this);
        userCall = retrofit.create(MoviePassService.class).getUserInfo();
        userCall.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                    iUserInfoListener.onUserInfoSuccess(response.body());
                } else {
                    iUserInfoListener.onFailure(response);

                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // A transport failure has no HTTP response, hence null.
                iUserInfoListener.onFailure(null);
            }
        });
    }
}
