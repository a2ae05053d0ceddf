/*
 * Assigns the given Retrofit instance to the activity's retrofit2 field, the only member it sets.
 */
package in.cyvozo.android.ui;

import retrofit2.Retrofit;

public final class PostPaymentManagerActivity_MembersInjector {

  public static void injectRetrofit2(PostPaymentManagerActivity instance, Retrofit retrofit2) {
    instance.retrofit2 = retrofit2;
  }
}
