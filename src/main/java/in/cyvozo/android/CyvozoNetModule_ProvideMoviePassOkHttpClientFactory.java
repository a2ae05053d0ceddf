/*
 * Lets Dagger obtain the MoviePass OkHttpClient: get asks the cache provider for a Cache, has the
 * module build a client around it, and checks the result for null.
 */
package in.cyvozo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class CyvozoNetModule_ProvideMoviePassOkHttpClientFactory implements Factory<OkHttpClient> {
  private final CyvozoNetModule module;

  private final Provider<Cache> cacheProvider;

  public CyvozoNetModule_ProvideMoviePassOkHttpClientFactory(CyvozoNetModule module,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The cache provider is asked on every get, so clients share one Cache only if that provider
    // returns the same one each time.
    return provideMoviePassOkHttpClient(module, cacheProvider.get());
  }

  public static CyvozoNetModule_ProvideMoviePassOkHttpClientFactory create(
      CyvozoNetModule module, Provider<Cache> cacheProvider) {
    return new CyvozoNetModule_ProvideMoviePassOkHttpClientFactory(module, cacheProvider);
  }

  public static OkHttpClient provideMoviePassOkHttpClient(CyvozoNetModule instance,
      Cache cache) {
    return Preconditions.checkNotNull(instance.provideMoviePassOkHttpClient(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
