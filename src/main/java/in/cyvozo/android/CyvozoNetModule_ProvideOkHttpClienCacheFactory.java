/*
 * Lets Dagger obtain the HTTP cache: get pulls the Application from its provider and passes it to
 * provideOkHttpClienCache, which caps the cache at 2,097,152 bytes in that application's cache
 * directory.
 */
package in.cyvozo.android;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class CyvozoNetModule_ProvideOkHttpClienCacheFactory implements Factory<Cache> {
  private final CyvozoNetModule module;

  private final Provider<Application> applicationProvider;

  public CyvozoNetModule_ProvideOkHttpClienCacheFactory(CyvozoNetModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // Each get makes a new Cache object over the same directory, because the module method
    // constructs one on every call.
    return provideOkHttpClienCache(module, applicationProvider.get());
  }

  public static CyvozoNetModule_ProvideOkHttpClienCacheFactory create(CyvozoNetModule module,
      Provider<Application> applicationProvider) {
    return new CyvozoNetModule_ProvideOkHttpClienCacheFactory(module, applicationProvider);
  }

  public static Cache provideOkHttpClienCache(CyvozoNetModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideOkHttpClienCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
