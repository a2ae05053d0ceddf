/*
 * Sets OrderRepository's package-visible Retrofit field, which the request methods need assigned
 * before use.
 */
package in.cyvozo.android.offline;

import retrofit2.Retrofit;

public final class OrderRepository_MembersInjector  {
  public static void injectRetrofit(OrderRepository instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
