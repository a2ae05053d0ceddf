/*
 * Supplies the UPI recharge interactor to Dagger. Each get() pulls a PurchasesService from its
 * provider at call time, not at construction, and passes it to
 * CyvozoNetModule.upiRechargeInteractor. Whether the service instance is shared therefore depends
 * on how that provider is scoped. create and the static method mirror the constructor and get()
 * for callers without a factory instance.
 */
package in.cyvozo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.cyvozo.android.mvp_upi_recharge.UPIRechargeContract;
import in.cyvozo.android.network.PurchasesService;

import javax.inject.Provider;

public final class CyvozoNetModule_UpiRechargeInteractorFactory implements Factory<UPIRechargeContract.UPIRechargeInteractor> {
  private final CyvozoNetModule module;

  private final Provider<PurchasesService> purchasesServiceProvider;

  public CyvozoNetModule_UpiRechargeInteractorFactory(CyvozoNetModule module, Provider<PurchasesService> purchasesServiceProvider) {
    this.module = module;
    this.purchasesServiceProvider = purchasesServiceProvider;
  }

  @Override
  public UPIRechargeContract.UPIRechargeInteractor get() {
    return upiRechargeInteractor(module, purchasesServiceProvider.get());
  }

  public static CyvozoNetModule_UpiRechargeInteractorFactory create(CyvozoNetModule module, Provider<PurchasesService> purchasesServiceProvider) {
    return new CyvozoNetModule_UpiRechargeInteractorFactory(module, purchasesServiceProvider);
  }

  /**
   * A null from the module throws NullPointerException with the given message rather than reaching
   * the injection site.
   */
  public static UPIRechargeContract.UPIRechargeInteractor upiRechargeInteractor(CyvozoNetModule instance, PurchasesService purchasesService) {
    return Preconditions.checkNotNull(instance.upiRechargeInteractor(purchasesService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
