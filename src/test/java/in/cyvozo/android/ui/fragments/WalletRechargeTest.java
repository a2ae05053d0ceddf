/*
 * Follows a UPI wallet recharge through a chain of activities, building each one from the intent
 * its predecessor started, because Robolectric only records started activities. The wallet starts
 * CardPaymentActivity. Once a VPA is submitted, that starts NBPaymentManagerActivity with the
 * wallet flags, which in turn starts NBRedirectPaymentActivity on a gateway URL. The test fetches
 * the gateway page itself, pulls out its return URL and hands it to the WebView's client. The
 * PostPaymentManagerActivity that results must end on the payment-failed message.
 */
package in.cyvozo.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;

import in.cyvozo.android.R;
import in.cyvozo.android.ui.CardPaymentActivity;
import in.cyvozo.android.ui.NBPaymentManagerActivity;
import in.cyvozo.android.ui.NBRedirectPaymentActivity;
import in.cyvozo.android.ui.PostPaymentManagerActivity;
import in.cyvozo.android.ui.SignedIn;
import in.cyvozo.android.ui.WalletBalanceActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;

/** A wallet recharge by UPI reaches the wallet's payment service, and, not paid, ends in the failure the app shows. */
@RunWith(RobolectricTestRunner.class)
public class WalletRechargeTest {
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
    public void aUpiRechargeReachesTheWalletPaymentsAndUnpaidFails() throws Exception {
        // A balance of 0 with a total of 150 leaves 150 to recharge, the amount checked on the
        // manager intent below.
        WalletBalanceActivity wallet = Robolectric.buildActivity(WalletBalanceActivity.class,
                new Intent(app, WalletBalanceActivity.class).putExtra("balance", 0.0).putExtra("total", 150.0)).setup().get();
        wallet.findViewById(R.id.recharge_upi).performClick();

        // next does not wait, so the recharge click itself must have recorded the intent.
        CardPaymentActivity upi = Robolectric.buildActivity(CardPaymentActivity.class, next(wallet)).setup().get();
        SignedIn.until(() -> upi.findViewById(R.id.vpa) != null);
        ((TextView) upi.findViewById(R.id.vpa)).setText("priya@upi.example");
        upi.findViewById(R.id.btn_submit).performClick();
        // awaitNext polls, because this intent may only be recorded after work that runs after the
        // click.
        Intent manager = awaitNext(upi);
        assertTrue(manager.getBooleanExtra("isPaymentForWallet", false));
        assertEquals(150, manager.getIntExtra("amountForWallet", 0));

        NBPaymentManagerActivity payments = Robolectric.buildActivity(NBPaymentManagerActivity.class, manager).setup().get();
        Intent redirect = awaitNext(payments);
        NBRedirectPaymentActivity page = Robolectric.buildActivity(NBRedirectPaymentActivity.class, redirect).setup().get();
        String gateway = redirect.getStringExtra("RedirectURL");
        // The URL is passed as the failure message, so a mismatch shows what was actually
        // received.
        assertTrue(gateway, gateway.contains("/gateway/PAY"));

        // the gateway's page, which takes no payment and sends the payer back
        String html;
        try (InputStream in = new URL(gateway).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Takes everything after url= up to the next double quote; for example, text ending in
        // url=X" yields X.
        Matcher back = Pattern.compile("url=([^\"]+)\"").matcher(html);
        assertTrue(back.find());
        WebView web = page.findViewById(R.id.redirect);
        // Robolectric's WebView loads no pages, so the client is called directly with the return
        // URL, as if the page had redirected.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back.group(1));

        Intent statusIntent = next(page);
        // The return URL is the failure message, in case the client did not start the status
        // screen for it.
        assertTrue(back.group(1), statusIntent != null);
        PostPaymentManagerActivity status = Robolectric.buildActivity(PostPaymentManagerActivity.class, statusIntent).setup().get();
        TextView text = status.findViewById(R.id.transition_text_content);
        // Up to five rounds. Each moves the main looper clock on six seconds to fire delayed work,
        // calls SignedIn.until with an always-true condition, sleeps 300 ms and runs whatever was
        // posted. The loop stops early once the failure text appears.
        for (int i = 0; i < 5 && !text.getText().toString().startsWith("Payment failed."); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            SignedIn.until(() -> true);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(text.getText().toString(), text.getText().toString().startsWith("Payment failed."));
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent awaitNext(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The array cell keeps the first intent found, because getNextStartedActivity removes it
        // from the queue; a later poll would otherwise return null and the intent would be lost.
        SignedIn.until(() -> (next[0] = next[0] != null ? next[0] : shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
