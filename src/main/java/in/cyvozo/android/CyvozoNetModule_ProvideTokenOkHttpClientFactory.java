/*
 * Supplies the token OkHttpClient: get resolves a Cache from its provider on each call and passes
 * it to CyvozoNetModule.provideTokenOkHttpClient.
 */
package in.cyvozo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class CyvozoNetModule_ProvideTokenOkHttpClientFactory implements Factory<OkHttpClient> {
  private final CyvozoNetModule module;

  private final Provider<Cache> cacheProvider;

  public CyvozoNetModule_ProvideTokenOkHttpClientFactory(CyvozoNetModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here; each get calls the module again, so whether one client is shared
    // depends on how the component wraps this factory.
    return provideTokenOkHttpClient(module, cacheProvider.get());
  }

  public static CyvozoNetModule_ProvideTokenOkHttpClientFactory create(CyvozoNetModule module, Provider<Cache> cacheProvider) {
    return new CyvozoNetModule_ProvideTokenOkHttpClientFactory(module, cacheProvider);
  }

  public static OkHttpClient provideTokenOkHttpClient(CyvozoNetModule instance, Cache cache) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // no null client is handed on.
    return Preconditions.checkNotNull(instance.provideTokenOkHttpClient(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
