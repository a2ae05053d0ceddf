/*
 * Assigns the UPI recharge presenter straight into InternetBankingFragment's package-visible
 * field, where VpaSelectionListener later uses it.
 */
package in.cyvozo.android.ui.fragments;

import in.cyvozo.android.mvp_upi_recharge.UPIRechargeContract;

/**
 * Provides static methods for injecting a {@link InternetBankingFragment}
 */
public final class InternetBankingFragment_MembersInjector {
    public static void injectUpiRechargePresenter(InternetBankingFragment instance, UPIRechargeContract.UPIRechargePresenter upiRechargePresenter) {
        instance.upiRechargePresenter = upiRechargePresenter;
    }
}
