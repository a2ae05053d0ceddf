/*
 * Assigns the Retrofit instance to the package-private field of a PreorderAsyncTask.
 */
package in.cyvozo.android.network;

import retrofit2.Retrofit;

public final class PreorderAsyncTask_MembersInjector {

  public static void injectRetrofit2(PreorderAsyncTask instance, Retrofit retrofit2) {
    instance.retrofit2 = retrofit2;
  }
}
