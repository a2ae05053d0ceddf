/*
 * Lets Dagger obtain the Retrofit from provideRetrofitInstanceForHeader, which is built exactly
 * like the plain one, with a slash appended to the base URL, a Gson converter and the client the
 * provider gives. Only the client provider sets it apart.
 */
package in.cyvozo.android;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CyvozoNetModule_ProvideRetrofitInstanceForHeaderFactory implements Factory<Retrofit> {
  private final CyvozoNetModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public CyvozoNetModule_ProvideRetrofitInstanceForHeaderFactory(CyvozoNetModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is fetched before the client, and both are fetched anew on each get.
    return provideRetrofitInstanceForHeader(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static CyvozoNetModule_ProvideRetrofitInstanceForHeaderFactory create(
      CyvozoNetModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CyvozoNetModule_ProvideRetrofitInstanceForHeaderFactory(module, gsonProvider, okHttpClientProvider);
  }

  /**
   * Static form for callers that already hold a Gson and a client; a null result throws a
   * NullPointerException with the message below.
   */
  public static Retrofit provideRetrofitInstanceForHeader(CyvozoNetModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideRetrofitInstanceForHeader(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
