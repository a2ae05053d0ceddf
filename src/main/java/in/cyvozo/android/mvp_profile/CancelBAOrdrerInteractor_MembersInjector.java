/*
 * Assigns the supplied Retrofit instance directly to the interactor's package-private field.
 */
package in.cyvozo.android.mvp_profile;

import retrofit2.Retrofit;

public final class CancelBAOrdrerInteractor_MembersInjector {
  public static void injectRetrofit2(
      CancelBAOrdrerInteractor instance, Retrofit retrofit2) {
    instance.retrofit2 = retrofit2;
  }
}
