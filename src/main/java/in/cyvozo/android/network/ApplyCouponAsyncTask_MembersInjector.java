/*
 * Assigns the Retrofit instance to the package-private field of an ApplyCouponAsyncTask.
 */
package in.cyvozo.android.network;

import retrofit2.Retrofit;

public final class ApplyCouponAsyncTask_MembersInjector {

  public static void injectRetrofit2(ApplyCouponAsyncTask instance, Retrofit retrofit2) {
    instance.retrofit2 = retrofit2;
  }
}
