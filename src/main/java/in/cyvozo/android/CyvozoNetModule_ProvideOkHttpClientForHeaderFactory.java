/*
 * Lets Dagger obtain the OkHttpClient that adds RequestInterceptor on top of the shared setup: get
 * fetches a Cache and passes it to provideOkHttpClientForHeader.
 */
package in.cyvozo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class CyvozoNetModule_ProvideOkHttpClientForHeaderFactory implements Factory<OkHttpClient> {
  private final CyvozoNetModule module;

  private final Provider<Cache> cacheProvider;

  public CyvozoNetModule_ProvideOkHttpClientForHeaderFactory(CyvozoNetModule module,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // That interceptor gets the module's context, which is non-null only if the module given to
    // create was built with the Context constructor.
    return provideOkHttpClientForHeader(module, cacheProvider.get());
  }

  public static CyvozoNetModule_ProvideOkHttpClientForHeaderFactory create(
      CyvozoNetModule module, Provider<Cache> cacheProvider) {
    return new CyvozoNetModule_ProvideOkHttpClientForHeaderFactory(module, cacheProvider);
  }

  public static OkHttpClient provideOkHttpClientForHeader(CyvozoNetModule instance,
      Cache cache) {
    return Preconditions.checkNotNull(instance.provideOkHttpClientForHeader(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
