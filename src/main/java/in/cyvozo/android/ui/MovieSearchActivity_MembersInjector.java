/*
 * Stores the given Retrofit in MovieSearchActivity's retrofit2 field for its searches.
 */
package in.cyvozo.android.ui;

import retrofit2.Retrofit;

public final class MovieSearchActivity_MembersInjector {
  public static void injectRetrofit2(MovieSearchActivity instance, Retrofit retrofit2) {
    instance.retrofit2 = retrofit2;
  }
}
