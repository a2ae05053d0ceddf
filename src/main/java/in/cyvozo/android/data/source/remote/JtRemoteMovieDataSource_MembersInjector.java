/*
 * Assigns the given Retrofit straight to the retrofitInstance field of a JtRemoteMovieDataSource,
 * so that field must be visible within this package.
 */
package in.cyvozo.android.data.source.remote;

import retrofit2.Retrofit;

@SuppressWarnings("unused")
public final class JtRemoteMovieDataSource_MembersInjector {
  public static void injectRetrofitInstance(
      JtRemoteMovieDataSource instance, Retrofit retrofitInstance) {
    instance.retrofitInstance = retrofitInstance;
  }
}
