/*
 * Supplies the UPI recharge view that CyvozoNetModule returns; the module needs no other inputs,
 * so get just calls provideUPIRechageView.
 */
package in.cyvozo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.cyvozo.android.mvp_upi_recharge.UPIRechargeContract;

public final class CyvozoNetModule_ProvideUPIRechageViewFactory implements Factory<UPIRechargeContract.UPIRechargeView> {
  private final CyvozoNetModule module;

  public CyvozoNetModule_ProvideUPIRechageViewFactory(CyvozoNetModule module) {
    this.module = module;
  }

  @Override
  public UPIRechargeContract.UPIRechargeView get() {
    // Calls the module afresh on each get; nothing is stored in the factory.
    return provideUPIRechageView(module);
  }

  public static CyvozoNetModule_ProvideUPIRechageViewFactory create(CyvozoNetModule module) {
    return new CyvozoNetModule_ProvideUPIRechageViewFactory(module);
  }

  public static UPIRechargeContract.UPIRechargeView provideUPIRechageView(CyvozoNetModule instance) {
    // A null view from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUPIRechageView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
