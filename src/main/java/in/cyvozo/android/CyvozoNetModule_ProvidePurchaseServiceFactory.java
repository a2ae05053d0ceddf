/*
 * Lets Dagger obtain PurchasesService: get pulls a Retrofit from its provider and has the module
 * turn the interface into a working implementation with retrofit.create.
 */
package in.cyvozo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.cyvozo.android.network.PurchasesService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CyvozoNetModule_ProvidePurchaseServiceFactory implements Factory<PurchasesService> {
  private final CyvozoNetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CyvozoNetModule_ProvidePurchaseServiceFactory(CyvozoNetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PurchasesService get() {
    // The Retrofit provider fixes the base URL, converter and client that every service call will
    // use, and a fresh one is asked for on each get.
    return providePurchaseService(module, retrofitProvider.get());
  }

  public static CyvozoNetModule_ProvidePurchaseServiceFactory create(CyvozoNetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CyvozoNetModule_ProvidePurchaseServiceFactory(module, retrofitProvider);
  }

  public static PurchasesService providePurchaseService(CyvozoNetModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providePurchaseService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
