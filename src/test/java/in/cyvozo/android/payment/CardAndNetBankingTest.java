package in.cyvozo.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;

import in.cyvozo.android.Constants;
import in.cyvozo.android.R;
import in.cyvozo.android.ui.NBPaymentManagerActivity;
import in.cyvozo.android.ui.NBRedirectPaymentActivity;
import in.cyvozo.android.ui.PaymentManagerActivity;
import in.cyvozo.android.ui.PostPaymentManagerActivity;
import in.cyvozo.android.ui.RedirectPaymentActivity;
import in.cyvozo.android.ui.fragments.CardPaymentFragment;
import in.cyvozo.android.ui.fragments.InternetBankingFragment;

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

/** A ticket order paid by card and by net banking reaches the payment service and, unpaid, ends in the failure shown. */
@RunWith(RobolectricTestRunner.class)
public class CardAndNetBankingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Before
    public void providers() throws Exception {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.cyvozo.android.firebaseinitprovider");
        StandIn.useConfig(RuntimeEnvironment.getApplication());
    }

    @Test
    public void cardAndNetBankingReachTheGatewayAndUnpaidFail() throws Exception {
        PaymentActivity card = paymentPage(Booking.order("G11"));
        open(card, Constants.config.getCardPaymentCode());
        View form = card.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CardPaymentFragment).findFirst().get().requireView();
        text(form, R.id.name, "Priya Raman");
        text(form, R.id.card_number, "4111111111111111");
        text(form, R.id.month, "12");
        text(form, R.id.year, "40");
        text(form, R.id.cvv, "123");
        text(form, R.id.email, "priya@example.com");
        text(form, R.id.mobile_number, "9876543210");
        form.findViewById(R.id.btn_submit).performClick();
        Intent redirect = awaitNext(Robolectric.buildActivity(PaymentManagerActivity.class, awaitNext(card)).setup().get());
        Activity page = Robolectric.buildActivity(RedirectPaymentActivity.class, redirect).setup().get();
        failsUnpaid(page, redirect.getStringExtra("merchantId"));

        PaymentActivity bank = paymentPage(Booking.order("G12"));
        open(bank, Constants.config.getNetbankingPaymentCode());
        form = bank.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InternetBankingFragment).findFirst().get().requireView();
        text(form, R.id.name, "Priya Raman");
        text(form, R.id.email, "priya@example.com");
        text(form, R.id.mobile_number, "9876543210");
        ((Spinner) form.findViewById(R.id.banks)).setSelection(3);
        form.findViewById(R.id.btn_submit).performClick();
        redirect = awaitNext(Robolectric.buildActivity(NBPaymentManagerActivity.class, awaitNext(bank)).setup().get());
        page = Robolectric.buildActivity(NBRedirectPaymentActivity.class, redirect).setup().get();
        failsUnpaid(page, redirect.getStringExtra("RedirectURL"));
    }

    private static PaymentActivity paymentPage(String blockCode) throws Exception {
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class,
                PaymentActivity.Companion.startActivityIntent(RuntimeEnvironment.getApplication(), blockCode)).setup().get();
        Booking.await("the order", () -> activity.getTotal() > 0);
        return activity;
    }

    private static void open(PaymentActivity page, String mode) {
        page.open(mode);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's gateway page takes no payment and sends the payer back; the order status then shows the failure. */
    private static void failsUnpaid(Activity page, String gateway) throws Exception {
        assertTrue(gateway, gateway.contains("/gateway/"));
        String html;
        try (InputStream in = new URL(gateway).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher back = Pattern.compile("url=([^\"]+)\"").matcher(html);
        assertTrue(back.find());
        WebView web = page.findViewById(R.id.redirect);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back.group(1));
        Intent statusIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(PostPaymentManagerActivity.class.getName(), statusIntent.getComponent().getClassName());
        PostPaymentManagerActivity status = Robolectric.buildActivity(PostPaymentManagerActivity.class, statusIntent).setup().get();
        TextView shown = status.findViewById(R.id.transition_text_content);
        for (int i = 0; i < 5 && !shown.getText().toString().startsWith("Payment failed."); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            Booking.await("the status", () -> true);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shown.getText().toString(), shown.getText().toString().startsWith("Payment failed."));
    }

    private static void text(View form, int id, String value) {
        ((TextView) form.findViewById(id)).setText(value);
    }

    private static Intent awaitNext(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        Booking.await("the next screen", () -> (next[0] = next[0] != null ? next[0] : shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
