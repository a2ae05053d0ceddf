/*
 * Writes the Retrofit instance straight into WalletPaymentManagerActivity's retrofit2 field, so
 * that field must stay accessible within the package.
 */
package in.cyvozo.android.ui;

import retrofit2.Retrofit;

@SuppressWarnings("NullableProblems")
public final class WalletPaymentManagerActivity_MembersInjector {
  public static void injectRetrofit2(
      WalletPaymentManagerActivity instance, Retrofit retrofit2) {
    //noinspection ConstantConditions
    instance.retrofit2 = retrofit2;
  }
}
