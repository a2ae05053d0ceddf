/*
 * Supplies the UPI shortfall view to Dagger by asking CyvozoNetModule.provideUPIShortfallView on
 * every get(), with no caching; create and the static method give the same result without a
 * separate factory instance.
 */
package in.cyvozo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.cyvozo.android.mvp_upi_recharge.UPIRechargeContract;

public final class CyvozoNetModule_ProvideUPIShortfallViewFactory implements Factory<UPIRechargeContract.UPIShortfallView> {
  private final CyvozoNetModule module;

  public CyvozoNetModule_ProvideUPIShortfallViewFactory(CyvozoNetModule module) {
    this.module = module;
  }

  @Override
  public UPIRechargeContract.UPIShortfallView get() {
    return provideUPIShortfallView(module);
  }

  public static CyvozoNetModule_ProvideUPIShortfallViewFactory create(CyvozoNetModule module) {
    return new CyvozoNetModule_ProvideUPIShortfallViewFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with the given message instead of being
   * injected.
   */
  public static UPIRechargeContract.UPIShortfallView provideUPIShortfallView(CyvozoNetModule instance) {
    return Preconditions.checkNotNull(instance.provideUPIShortfallView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
