/*
 * Assigns the supplied Retrofit instance directly to the interactor's package-private field.
 */
package in.cyvozo.android.mvp_profile.login;

import retrofit2.Retrofit;

public final class UserInfoInteractor_MembersInjector {
  public static void injectRetrofit(
      UserInfoInteractor instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
