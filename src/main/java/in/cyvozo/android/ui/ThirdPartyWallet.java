/*
 * Maps each payment method to the payment code supplied by the app config. toString returns that
 * code, so string conversion yields the code rather than the constant name.
 */
package in.cyvozo.android.ui;

import in.cyvozo.android.Constants;

/**
 * Enumeration for Third party Wallet providers
 */
public enum ThirdPartyWallet {

  /**
   * The codes are read from Constants.config when the enum class is initialised. Constants.config
   * must therefore be set before any constant is first used.
   */
  PAYU(Constants.config.getPayuPaymentCode()),
  MOBIKWIK(Constants.config.getMobikwikPaymentCode()),
  PAYTM(Constants.config.getPaytmPaymentCode()),
  OLA(Constants.config.getOlaPaymentCode()),
  CARD(Constants.config.getCardPaymentCode()),
  SIMPL(Constants.config.getSimplZeroPaymentCode()),
  BANK(Constants.config.getNetbankingPaymentCode()),
  UPI(Constants.config.getUpiPaymentCode()),
  TEZ(Constants.config.getTezByGooglePaymentCode()),
  AMAZON(Constants.config.getAmazonPaymentCode()),
  PHONEPE(Constants.config.getPhonepePaymentCode()),
  PAYPAL(Constants.config.getPaypalPaymentCode()),;

  private final String text;

  ThirdPartyWallet(final String text) {
    this.text = text;
  }

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Enum#toString()
   */
  @Override
  public String toString() {
    // Returns the config code, not name(). Use name() where the constant's own identifier is
    // needed.
    return text;
  }
}
