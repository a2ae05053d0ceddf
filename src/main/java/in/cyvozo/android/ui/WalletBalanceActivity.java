/*
 * Shows the wallet balance screen. It copies booking and balance extras from the launching intent
 * into fields, then passes them on as arguments to a newly added WalletFragment. It also sets the
 * action bar title and enables up navigation.
 */
package in.cyvozo.android.ui;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import in.cyvozo.android.R;
import in.cyvozo.android.ui.fragments.WalletFragment;

public class WalletBalanceActivity extends BaseActivity {

  private String blockCode;
  private boolean isRechargeForAB;

  private String sessionId;
  private Double walletBalance;
  private Double totalPrice;
  private String movieID;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_wallet_balance);

    Bundle extras = getIntent().getExtras();
    // Without extras every field stays at its default. The two Double fields are then null, and
    // putDouble must unbox them in commitFragmentTransaction.
    if (extras != null) {
      blockCode = extras.getString("blockCode");
      sessionId = extras.getString("sessionId");
      // Bundle.getDouble returns 0.0 when the key is absent, so a missing balance or total reaches
      // the fragment as zero.
      walletBalance = extras.getDouble("balance");
      totalPrice = extras.getDouble("total");
      isRechargeForAB = extras.getBoolean("isRechargeForAB");
      movieID = extras.getString("movieId");
    }

    setupActionBar();

    if (savedInstanceState == null) {
      commitFragmentTransaction();
    }
  }

  private void commitFragmentTransaction() {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    WalletFragment walletFragment = new WalletFragment();
    Bundle arguments = new Bundle();
    arguments.putBoolean("isRechargeForAB", isRechargeForAB);
    arguments.putString("blockCode", blockCode);
    arguments.putString("sessionId", sessionId);
    arguments.putDouble("balance", walletBalance);
    // The value read from "total" is passed to the fragment under a different key, "totalPrice".
    // Keep both keys in step with their callers.
    arguments.putDouble("totalPrice", totalPrice);
    arguments.putString("movieId", movieID);
    walletFragment.setArguments(arguments);
    // The fragment goes into wallet_fragment_container with the tag "frag". The transaction runs
    // only when onCreate has no saved state; otherwise the restored fragment is kept.
    fragmentTransaction.add(R.id.wallet_fragment_container, walletFragment, "frag");
    fragmentTransaction.commit();
  }

  @Override
  protected void setupActionBar() {
    super.setupActionBar();

    ActionBar actionBar = getSupportActionBar();
    //noinspection ConstantConditions
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setTitle("Cyvozo Wallet");
  }
}
