/*
 * Stores the given Retrofit in the retrofit2 field of an NBPaymentManagerActivity.
 */
package in.cyvozo.android.ui;

import retrofit2.Retrofit;

public final class NBPaymentManagerActivity_MembersInjector {
  public static void injectRetrofit2(NBPaymentManagerActivity instance, Retrofit retrofit2) {
    instance.retrofit2 = retrofit2;
  }
}
