/*
 * Writes the given UPI recharge presenter directly into the fragment's upiRechargePresenter field,
 * with no checks on either argument.
 */
package in.cyvozo.android.ui.fragments;

import in.cyvozo.android.mvp_upi_recharge.UPIRechargeContract;

public final class AssistedBookingFragment_MembersInjector {
  public static void injectUpiRechargePresenter(AssistedBookingFragment instance,
      UPIRechargeContract.UPIRechargePresenter upiRechargePresenter) {
    instance.upiRechargePresenter = upiRechargePresenter;
  }
}
