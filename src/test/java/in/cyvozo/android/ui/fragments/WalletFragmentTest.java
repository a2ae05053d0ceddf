/*
 * Opens WalletBalanceActivity with a balance and a booking total in its intent, after SignedIn
 * signs in before each test. One test checks that the recharge amount is the total minus the
 * balance, and that the coupon GIFT100 raises the shown balance by 100. The other checks that an
 * unknown code leaves the balance unchanged and shows a toast with the error.
 */
package in.cyvozo.android.ui.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;

import in.cyvozo.android.R;
import in.cyvozo.android.ui.SignedIn;
import in.cyvozo.android.ui.WalletBalanceActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** The wallet: its balance, a gift coupon that adds to it, and the shortfall a booking needs. */
@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Before
    public void signIn() throws Exception {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.cyvozo.android.firebaseinitprovider");
        SignedIn.signIn(app);
    }

    @Test
    public void showsTheBalanceAndACouponAddsToIt() throws Exception {
        Intent intent = new Intent(app, WalletBalanceActivity.class).putExtra("balance", 250.0).putExtra("total", 400.0);
        WalletBalanceActivity activity = Robolectric.buildActivity(WalletBalanceActivity.class, intent).setup().get();
        TextView balance = activity.findViewById(R.id.wallet_balance);
        SignedIn.until(() -> balance.getText().length() > 0);
        // The shown balance carries one leading currency character (the ₹ in the expected format
        // below), which substring(1) drops before parsing.
        double before = Double.parseDouble(balance.getText().toString().substring(1));
        // A balance of 250 against a total of 400 leaves 400 - 250 = 150 to recharge, shown with
        // no decimals.
        assertEquals("150", ((TextView) activity.findViewById(R.id.recharge_amount)).getText().toString());

        ((TextView) activity.findViewById(R.id.coupon_code)).setText("GIFT100");
        activity.findViewById(R.id.apply_coupon).performClick();
        // The expected text uses ₹%.2f, so a shown 250.00 must become ₹350.00; polling the exact
        // string covers the coupon's round trip.
        SignedIn.until(() -> balance.getText().toString().equals(String.format("₹%.2f", before + 100)));
    }

    @Test
    public void anUnknownCouponLeavesTheBalanceAndSaysSo() throws Exception {
        WalletBalanceActivity activity = Robolectric.buildActivity(WalletBalanceActivity.class,
                new Intent(app, WalletBalanceActivity.class).putExtra("balance", 0.0).putExtra("total", 0.0)).setup().get();
        TextView balance = activity.findViewById(R.id.wallet_balance);
        SignedIn.until(() -> balance.getText().length() > 0);
        String before = balance.getText().toString();

        ((TextView) activity.findViewById(R.id.coupon_code)).setText("NOSUCH1");
        activity.findViewById(R.id.apply_coupon).performClick();
        // Polls for any toast instead of sleeping a fixed time, since the reply arrives
        // asynchronously.
        SignedIn.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid promo code", ShadowToast.getTextOfLatestToast());
        // Compared as text, so any change in how the balance is shown would fail too.
        assertEquals(before, balance.getText().toString());
    }
}
