/*
 * Sets a WalletPaymentAsyncTask's package-visible retrofit2 field to the Retrofit instance it is
 * given.
 */
package in.cyvozo.android.network;

import retrofit2.Retrofit;

public final class WalletPaymentAsyncTask_MembersInjector {

	public static void injectRetrofit2(WalletPaymentAsyncTask instance, Retrofit retrofit) {
		instance.retrofit2 = retrofit;
	}

}
