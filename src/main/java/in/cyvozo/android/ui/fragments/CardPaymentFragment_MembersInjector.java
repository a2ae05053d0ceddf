/*
 * Static setters that write a Retrofit instance and a UPI recharge presenter directly into a
 * CardPaymentFragment's fields, each set on its own and with no null checks.
 */
package in.cyvozo.android.ui.fragments;

import in.cyvozo.android.mvp_upi_recharge.UPIRechargeContract;

import retrofit2.Retrofit;

public final class CardPaymentFragment_MembersInjector {
  public static void injectRetrofit(CardPaymentFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectUpiRechargePresenter(CardPaymentFragment instance,
      UPIRechargeContract.UPIRechargePresenter upiRechargePresenter) {
    instance.upiRechargePresenter = upiRechargePresenter;
  }
}
