/*
 * Assigns the given Retrofit straight to the retrofitInstance field of a JtRemoteCitiesDataSource,
 * which is reachable because that field is package-visible.
 */
package in.cyvozo.android.data.source.remote;

import retrofit2.Retrofit;

@SuppressWarnings("unused")
public final class JtRemoteCitiesDataSource_MembersInjector {
  public static void injectRetrofitInstance(
      JtRemoteCitiesDataSource instance, Retrofit retrofitInstance) {
    instance.retrofitInstance = retrofitInstance;
  }
}
