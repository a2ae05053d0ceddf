/*
 * Assigns a supplied Retrofit instance to a PaymentActivity's retrofit field, as a members
 * injector.
 */
package in.cyvozo.android.payment;

import retrofit2.Retrofit;

public final class PaymentActivity_MembersInjector {
  public static void injectRetrofit(PaymentActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
