/*
 * Static helper that assigns a Retrofit instance to a WalletBalanceInteractor's package-visible
 * retrofit2 field.
 */
package in.cyvozo.android.mvp_profile.login.walletinterfaces;

import retrofit2.Retrofit;

public final class WalletBalanceInteractor_MembersInjector{
public static void injectRetrofit2(WalletBalanceInteractor instance, Retrofit retrofit2) {
    instance.retrofit2 = retrofit2;
  }
}
