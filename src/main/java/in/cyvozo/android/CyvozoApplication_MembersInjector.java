/*
 * Assigns an injected Retrofit directly to the application's package-visible retrofit field.
 */
package in.cyvozo.android;

import retrofit2.Retrofit;

public final class CyvozoApplication_MembersInjector {
  public static void injectRetrofit(CyvozoApplication instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
