/*
 * Sets a WalletRechargeStatusAsyncTask's package-visible retrofit2 field to the Retrofit instance
 * it is given.
 */
package in.cyvozo.android.network;

import retrofit2.Retrofit;

public final class WalletRechargeStatusAsyncTask_MembersInjector {

	public static void injectRetrofit2(WalletRechargeStatusAsyncTask instance, Retrofit retrofit) {
		instance.retrofit2 = retrofit;
	}

}
