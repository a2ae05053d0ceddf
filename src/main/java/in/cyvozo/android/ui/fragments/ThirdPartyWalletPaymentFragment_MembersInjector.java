/*
 * Sets the UPI recharge presenter directly on a ThirdPartyWalletPaymentFragment instance's field.
 */
package in.cyvozo.android.ui.fragments;

import in.cyvozo.android.mvp_upi_recharge.UPIRechargeContract;

public final class ThirdPartyWalletPaymentFragment_MembersInjector {
    public static void injectUpiRechargePresenter(ThirdPartyWalletPaymentFragment instance, UPIRechargeContract.UPIRechargePresenter upiRechargePresenter) {
        instance.upiRechargePresenter = upiRechargePresenter;
    }
}
