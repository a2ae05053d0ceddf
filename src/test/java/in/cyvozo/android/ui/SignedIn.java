package in.cyvozo.android.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import in.cyvozo.android.Constants;
import in.cyvozo.android.mvp_profile.login.AccessTokenPresenter;
import in.cyvozo.android.mvp_profile.login.LoginInitUtil;
import in.cyvozo.android.mvp_profile.login.UserInfoPresenter;
import in.cyvozo.android.mvp_profile.login.accesstokeninterfaces.IRequestTokenView;
import in.cyvozo.android.mvp_profile.login.userinfointerfaces.IUserInfoView;
import in.cyvozo.android.model.User;
import in.cyvozo.android.network.AccessToken;

import java.util.function.BooleanSupplier;

import retrofit2.Response;

/** Test support: signs the stand-in's user in as the app does after the sign-in page, and waits for answers. */
public final class SignedIn {

    private SignedIn() {
    }

    /** Exchanges a sign-in code for tokens and stores the user, through the app's presenters. */
    public static void signIn(Context context) throws InterruptedException {
        boolean[] done = new boolean[1];
        IUserInfoView userView = new IUserInfoView() {
            @Override
            public void onUserInfoSuccesss(User user) {
                LoginInitUtil.getInstance().afterUserInfoSuccessOperation(user);
                done[0] = true;
            }

            @Override
            public void onUserInfoFailure(Response<User> response) {
            }
        };
        Constants.code = "test-code";
        new AccessTokenPresenter(context, new IRequestTokenView() {
            @Override
            public void onTokenSuccess(AccessToken accessToken) {
                LoginInitUtil.getInstance().afterTokenSuccessOperation(accessToken);
                new UserInfoPresenter(context, userView).attemptFetchUserInfo();
            }

            @Override
            public void onTokenFailure(Response<AccessToken> response) {
            }
        }).attemptAccessTokenFetch(Constants.code, Constants.config.getMoviepassClientId(), "offline_access",
                "app://home", "authorization_code");
        until(() -> done[0]);
    }

    /** Runs the main looper, where the app's answers arrive, until the condition holds (10 s at most). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
