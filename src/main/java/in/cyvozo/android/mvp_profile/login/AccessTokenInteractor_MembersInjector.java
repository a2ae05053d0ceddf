/*
 * Assigns the supplied Retrofit instance directly to the interactor's package-private field.
 */
package in.cyvozo.android.mvp_profile.login;

import retrofit2.Retrofit;

public final class AccessTokenInteractor_MembersInjector {
  public static void injectRetrofit(
      AccessTokenInteractor instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
