/*
 * Hosts a single payment fragment chosen by the payment mode in the intent extras, and gives the
 * action bar a matching title. onCreate first copies the extras into fields, and then
 * setupActionBar and commitFragmentTransaction both read those fields, so the reading must come
 * first. The same bundle of values is passed to whichever fragment is chosen.
 */
package in.cyvozo.android.ui;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import in.cyvozo.android.Constants;
import in.cyvozo.android.R;
import in.cyvozo.android.payment.payment_mode.paypal.PayPalFragment;
import in.cyvozo.android.ui.fragments.CardPaymentFragment;
import in.cyvozo.android.ui.fragments.InternetBankingFragment;

public class CardPaymentActivity extends BaseActivity {
    private String paymentMode;
    private Double totalPrice;
    private String promoCodeString;
    private String blockCode;
    /**
     * Stays 0 when there are no extras or no "amountForWallet" key.
     */
    private int amount = 0;
    private boolean isRechargeForAB;
    private boolean isUPIRecharge;
    private boolean isPaymentForWallet;
    private String movieID;

    /**
     * The price is written under both "totalPrice" and "billTotal". The mode is compared with the
     * paypal code first and then the card code. Any other mode, including null, gets
     * InternetBankingFragment. Using replace keeps only one fragment in the container.
     */
    private void commitFragmentTransaction() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle data = new Bundle();
        data.putBoolean("isRechargeForAB", isRechargeForAB);
        data.putString("blockCode", blockCode);
        data.putInt("amountForWallet", amount);
        data.putDouble("totalPrice", totalPrice);
        data.putDouble("billTotal", totalPrice);
        data.putString("promoCode", promoCodeString);
        data.putBoolean("isPaymentForWallet", isPaymentForWallet);
        data.putString("paymentMode", paymentMode);
        data.putBoolean("isRechargeForAB", isRechargeForAB);
        data.putBoolean("isUPIPayment", isUPIRecharge);
        data.putString("movieId",movieID);
        if (paymentMode != null && paymentMode.equals(Constants.config.getPaypalPaymentCode())) {
            PayPalFragment payPalFragment = new PayPalFragment();
            payPalFragment.setArguments(data);
            transaction.replace(R.id.card_fragment_container, payPalFragment, "paypalFrag");
        } else if (paymentMode != null && paymentMode.equals(Constants.config.getCardPaymentCode())) {
            CardPaymentFragment cardpaymentFragment = CardPaymentFragment.newInstance();
            cardpaymentFragment.setArguments(data);
            transaction.replace(R.id.card_fragment_container, cardpaymentFragment, "cardFrag");
        } else {
            InternetBankingFragment internetBankingFragment = InternetBankingFragment.newInstance();
            internetBankingFragment.setArguments(data);
            transaction.replace(R.id.card_fragment_container, internetBankingFragment, "netFrag");
        }
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_process);
        Bundle fetchedData = getIntent().getExtras();
        if (fetchedData != null) {
            isRechargeForAB = fetchedData.getBoolean("isRechargeForAB");
            // The price is read from the "total" key, and the default applies only when that key
            // is missing.
            totalPrice = fetchedData.getDouble("total", 22.2);
            blockCode = fetchedData.getString("blockCode");
            isPaymentForWallet = fetchedData.getBoolean("isPaymentForWallet", false);
            amount = fetchedData.getInt("amountForWallet", 0);
            paymentMode = fetchedData.getString("paymentMode");
            promoCodeString = fetchedData.getString("promoCode");
            isUPIRecharge = fetchedData.getBoolean("isUPIPayment");
            movieID = fetchedData.getString("movieId");
        }
        setupActionBar();
        commitFragmentTransaction();
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Titles are checked in a different order from the fragment choice. The card code wins
        // first, then the UPI flag, then paypal. For example, isUPIPayment with an unknown mode
        // shows "UPI" over InternetBankingFragment, and UPI with the paypal code shows "UPI" over
        // PayPalFragment.
        if (paymentMode != null && paymentMode.equals(Constants.config.getCardPaymentCode())) {
            actionBar.setTitle("Card Payment");
        } else if (isUPIRecharge) {
            actionBar.setTitle("UPI");
        } else if (paymentMode != null && paymentMode.equals(Constants.config.getPaypalPaymentCode())) {
            actionBar.setTitle("PayPal");
        } else {
            actionBar.setTitle("Net Banking");
        }
    }
}
