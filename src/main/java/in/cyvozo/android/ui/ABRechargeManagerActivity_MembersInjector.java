/*
 * Assigns the given UPI shortfall presenter to an ABRechargeManagerActivity's package-visible
 * field, as a Dagger members injector.
 */
package in.cyvozo.android.ui;

import in.cyvozo.android.mvp_upi_recharge.UPIRechargeContract;

public final class ABRechargeManagerActivity_MembersInjector {
  public static void injectUpiShortfallPresenter(
      ABRechargeManagerActivity instance, UPIRechargeContract.UPIShortfallPresenter upiShortfallPresenter) {
    instance.upiShortfallPresenter = upiShortfallPresenter;
  }
}
