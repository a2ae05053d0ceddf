/*
 * Copies a supplied Retrofit instance into PaymentOffersActivity's injected retrofit2 field.
 */
package in.cyvozo.android.ui;

import retrofit2.Retrofit;

public final class PaymentOffersActivity_MembersInjector {
  public static void injectRetrofit2(PaymentOffersActivity instance, Retrofit retrofit2) {
    instance.retrofit2 = retrofit2;
  }
}
