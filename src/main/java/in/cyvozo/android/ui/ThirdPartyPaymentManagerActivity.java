/*
 * Payment screen for a third-party wallet. It reads a ThirdPartyWallet from the intent extras and
 * sets the action bar title to match that provider. The rest of the behaviour comes from
 * NBPaymentManagerActivity.
 */
package in.cyvozo.android.ui;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

public class ThirdPartyPaymentManagerActivity extends NBPaymentManagerActivity {
  private ThirdPartyWallet walletProvider;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //noinspection ConstantConditions
    walletProvider =
        (ThirdPartyWallet) getIntent().getExtras().get("walletProvider");

    // Runs after walletProvider is assigned so that the title can be chosen. Any earlier call sees
    // null and only enables the up button.
    setupActionBar();
  }

  @Override
  protected void setupActionBar() {
    super.setupActionBar();

    ActionBar actionBar = getSupportActionBar();
    //noinspection ConstantConditions
    actionBar.setDisplayHomeAsUpEnabled(true);

    // With no provider, the title set by the superclass is left alone.
    if (walletProvider == null) {
      return;
    }

    // Providers not listed here, such as CARD, BANK, AMAZON and PHONEPE, keep the generic
    // "Payment" title.
    String title = "Payment";
    if (walletProvider == ThirdPartyWallet.PAYU) {
      title = "PayU Money";
    } else if (walletProvider == ThirdPartyWallet.MOBIKWIK) {
      title = "MobiKwik";
    } else if (walletProvider == ThirdPartyWallet.PAYTM) {
      title = "Paytm";
    } else if (walletProvider == ThirdPartyWallet.OLA) {
      title = "Ola Money";
    } else if (walletProvider == ThirdPartyWallet.SIMPL) {
      title = "Simpl";
    } else if (walletProvider == ThirdPartyWallet.UPI) {
      title = "UPI";
    } else if (walletProvider == ThirdPartyWallet.TEZ) {
      title = "Google Pay";
    } else if (walletProvider == ThirdPartyWallet.PAYPAL) {
      title = "Paypal";
    }
    actionBar.setTitle(title);
  }
}
