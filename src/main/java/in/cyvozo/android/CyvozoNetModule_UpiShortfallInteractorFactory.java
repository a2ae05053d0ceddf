/*
 * Supplies the UPI shortfall interactor to Dagger. Each get() pulls a PurchasesService from its
 * provider at call time and hands it to CyvozoNetModule.upiShortfallInteractor, so the provider's
 * own scoping decides whether the service is shared. create and the static method mirror the
 * constructor and get() for callers that hold no factory instance.
 */
package in.cyvozo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.cyvozo.android.mvp_upi_recharge.UPIRechargeContract;
import in.cyvozo.android.network.PurchasesService;

import javax.inject.Provider;

public final class CyvozoNetModule_UpiShortfallInteractorFactory implements Factory<UPIRechargeContract.UPIShortfallInteractor> {
  private final CyvozoNetModule module;

  private final Provider<PurchasesService> purchasesServiceProvider;

  public CyvozoNetModule_UpiShortfallInteractorFactory(CyvozoNetModule module, Provider<PurchasesService> purchasesServiceProvider) {
    this.module = module;
    this.purchasesServiceProvider = purchasesServiceProvider;
  }

  @Override
  public UPIRechargeContract.UPIShortfallInteractor get() {
    return upiShortfallInteractor(module, purchasesServiceProvider.get());
  }

  public static CyvozoNetModule_UpiShortfallInteractorFactory create(CyvozoNetModule module, Provider<PurchasesService> purchasesServiceProvider) {
    return new CyvozoNetModule_UpiShortfallInteractorFactory(module, purchasesServiceProvider);
  }

  /**
   * A null from the module throws NullPointerException with the given message rather than being
   * injected.
   */
  public static UPIRechargeContract.UPIShortfallInteractor upiShortfallInteractor(CyvozoNetModule instance, PurchasesService purchasesService) {
    return Preconditions.checkNotNull(instance.upiShortfallInteractor(purchasesService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
