/*
 * Copies a supplied Retrofit instance into PaymentManagerActivity's injected retrofit2 field.
 */
package in.cyvozo.android.ui;

import retrofit2.Retrofit;

public final class PaymentManagerActivity_MembersInjector {
  public static void injectRetrofit2(PaymentManagerActivity instance, Retrofit retrofit2) {
    instance.retrofit2 = retrofit2;
  }
}
