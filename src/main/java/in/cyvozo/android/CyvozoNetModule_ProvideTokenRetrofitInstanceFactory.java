/*
 * Supplies the token Retrofit instance: get resolves Gson and an OkHttpClient from their
 * providers, then passes both to CyvozoNetModule.provideTokenRetrofitInstance.
 */
package in.cyvozo.android;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CyvozoNetModule_ProvideTokenRetrofitInstanceFactory implements Factory<Retrofit> {
  private final CyvozoNetModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public CyvozoNetModule_ProvideTokenRetrofitInstanceFactory(CyvozoNetModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are resolved on every call, Gson first, so any work or failure in them
    // happens before the module is asked.
    return provideTokenRetrofitInstance(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  /**
   * Builds the same factory as the constructor, letting callers obtain it without naming the
   * constructor.
   */
  public static CyvozoNetModule_ProvideTokenRetrofitInstanceFactory create(CyvozoNetModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new CyvozoNetModule_ProvideTokenRetrofitInstanceFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideTokenRetrofitInstance(CyvozoNetModule instance, Gson gson, OkHttpClient okHttpClient) {
    // A null Retrofit from the module fails at once with NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideTokenRetrofitInstance(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
