/*
 * Lets Dagger obtain the base OkHttpClient, the one with only the shared setup and no extra
 * interceptor: get fetches a Cache and has the module build the client around it.
 */
package in.cyvozo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class CyvozoNetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final CyvozoNetModule module;

  private final Provider<Cache> cacheProvider;

  public CyvozoNetModule_ProvideOkHttpClientFactory(CyvozoNetModule module,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, cacheProvider.get());
  }

  public static CyvozoNetModule_ProvideOkHttpClientFactory create(CyvozoNetModule module,
      Provider<Cache> cacheProvider) {
    return new CyvozoNetModule_ProvideOkHttpClientFactory(module, cacheProvider);
  }

  public static OkHttpClient provideOkHttpClient(CyvozoNetModule instance, Cache cache) {
    // A null client from the module throws a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
