/*
 * Drives each payment mode through Robolectric against the StandIn server, which takes no money,
 * so the paths end in a failed status, a cancel dialog or a return to the payment page. Most paths
 * share a chain: paymentPage builds PaymentActivity for a block and waits for its bill, the mode's
 * form is sent, and awaitNext takes each activity that is started. The redirect pages then go
 * through failsUnpaid, and the status page through showsPaymentFailed. StandIn starts once for the
 * class, and every test first sets up the Firebase provider, the config and the signed-in user
 * before any page is built.
 */
package in.cyvozo.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.amazon.pwain.sdk.PWAINActivity;
import com.amazon.pwain.sdk.PWAINService;
import com.google.firebase.provider.FirebaseInitProvider;
import com.valdano.intent.sdk.api.PhonePe;

import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.payment.Booking;
import in.cyvozo.android.payment.PaymentActivity;
import in.cyvozo.android.payment.payment_mode.jt_walet.WalletPaymentFragment;
import in.cyvozo.android.payment.payment_mode.paypal.PayPalFragment;
import in.cyvozo.android.ui.fragments.CardPaymentFragment;
import in.cyvozo.android.ui.fragments.InternetBankingFragment;
import in.cyvozo.android.ui.fragments.ThirdPartyWalletPaymentFragment;
import in.cyvozo.android.util.OfferUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

/** The payment modes as the payment page reaches them: Amazon Pay, the UPI intent, Simpl, the app wallet, card, PayPal, net banking; the stand-ins take no money. */
@RunWith(RobolectricTestRunner.class)
public class SdkPaymentPathsTest {
    /**
     * The Robolectric application, used for building intents, reaching system services and setup.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // The server starts once for the whole class, and every later call in these tests reaches
        // it over HTTP.
        StandIn.start();
    }

    @Before
    public void signIn() throws Exception {
        // The Firebase provider is set up before the config and the sign-in. signIn reads
        // Constants.config for its client id, so useConfig runs first.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.cyvozo.android.firebaseinitprovider");
        StandIn.useConfig(app);
        SignedIn.signIn(app);
    }

    @Test
    public void amazonPayDeclinedGoesBackToThePaymentPage() throws Exception {
        // Robolectric runs one process: the PWAIN process of the manifest; binding reaches PWAINService's messenger
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":pwainProcess", Process.myPid(), null)));
        // The service is created directly so its onBind binder can be registered. Any bindService
        // to the PWAINService component then gets that messenger instead of starting a real
        // service.
        PWAINService service = Robolectric.buildService(PWAINService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PWAINService.class), service.onBind(new Intent(app, PWAINService.class)));

        // The block code is kept so that it can be compared later with the block of the reopened
        // payment page.
        String block = order();
        Activity manager = payWith(block, Constants.config.getAmazonPaymentCode());
        // The third-party manager's first started activity must be the Amazon Pay SDK screen.
        Intent pwain = awaitNext(manager);
        assertEquals(PWAINActivity.class.getName(), pwain.getComponent().getClassName());
        ActivityController<PWAINActivity> amazon = Robolectric.buildActivity(PWAINActivity.class, pwain).setup();
        // Idling runs the work that PWAINActivity posts until it has started the browser intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = awaitNext(amazon.get());
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("http://localhost:8090/amazonpay/pwain/pay?"));

        // the browser loads the stand-in's pay page, which declines; its redirect comes back to PWAINActivity
        HttpURLConnection page = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
        // Redirects are turned off so the 302 and its Location header can be read. That URL is
        // handed back to PWAINActivity as a VIEW intent, the way a browser returning to the app
        // would deliver it.
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        // The screen is paused and stopped first because the browser covers it on a device, and
        // the return comes in through onNewIntent.
        amazon.pause().stop().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location"))));

        // the app's callback hears the failure and goes back to the payment page of the same block
        SignedIn.until(manager::isFinishing);
        // Intents started in between are skipped until the payment page appears.
        Intent back;
        do {
            back = shadowOf(app).getNextStartedActivity();
        } while (!PaymentActivity.class.getName().equals(back.getComponent().getClassName()));
        // The reopened payment page must carry the same block as the one that was paid.
        assertEquals(block, back.getStringExtra("blockCode"));
    }

    @Test
    public void upiIntentUnpaidEndsInTheOrderStatus() throws Exception {
        // The UPI intent mode is chosen through the PhonePe payment code from the config.
        Activity manager = payWith(order(), Constants.config.getPhonepePaymentCode());
        Intent upi = awaitNext(manager);
        // the UPI app comes back with its result, which the payment screen hears
        ActivityController<PhonePe.TransactionActivity> upiApp = Robolectric.buildActivity(PhonePe.TransactionActivity.class, upi).setup();
        // The transaction activity's result code and data are passed to the manager as the system
        // would deliver them to onActivityResult.
        shadowOf(manager).receiveResult(upi, shadowOf(upiApp.get()).getResultCode(), shadowOf(upiApp.get()).getResultIntent());

        // On hearing the result, the manager starts the status page and finishes itself.
        Intent reset = awaitNext(manager);
        assertTrue(manager.isFinishing());
        showsPaymentFailed(reset);
    }

    @Test
    public void theAppWalletAsksToConfirmThenPaysAndUnpaidFails() throws Exception {
        // Seat F5 is held and ordered, giving the block code.
        String block = Booking.order("F5");
        PaymentActivity activity = paymentPage(block);
        activity.open("WL");
        shadowOf(Looper.getMainLooper()).idle();
        View wallet = form(activity, WalletPaymentFragment.class).requireView();
        // The total is formatted with the rupee sign, a space and two decimals, for example "₹
        // 160.00".
        assertEquals("\u20b9 160.00", ((TextView) wallet.findViewById(R.id.wallet_payment_total)).getText().toString());
        wallet.findViewById(R.id.wallet_payment_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).requireDialog()
                .findViewById(R.id.dialog_positive_button).performClick();
        Intent payment = awaitNext(activity);
        assertEquals(WalletPaymentManagerActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(block, payment.getStringExtra("blockCode"));
        assertEquals("WL", payment.getStringExtra("paymentMode"));
        WalletPaymentManagerActivity paying = Robolectric.buildActivity(WalletPaymentManagerActivity.class, payment).setup().get();
        // back while the payment runs keeps the page and says the payment is in progress
        paying.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(paying.isFinishing());
        assertTrue(paying.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        // The wallet manager still goes on to the status page, and that page ends in the failure.
        showsPaymentFailed(awaitNext(paying));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w600dp-h1600dp")
    public void cardPayPalAndNetBankingUnpaidEndInPaymentFailed() throws Exception {
        // the card: a row the payment page shows, reached from the app's start
        PaymentActivity card = Booking.paymentPage();
        Booking.tap(card.findViewById(R.id.recylerViewPaymentOptions), R.id.textViewPaymentOption, "Credit / Debit Card", R.id.expandPaymentOptionView);
        shadowOf(Looper.getMainLooper()).idle();
        View form = form(card, CardPaymentFragment.class).requireView();
        text(form, R.id.name, "Priya Raman");
        // 378282246310005 has 15 digits. Together with the 4-digit CVV it must enable the submit
        // button.
        text(form, R.id.card_number, "378282246310005");
        text(form, R.id.month, "12");
        text(form, R.id.year, "40");
        text(form, R.id.cvv, "1234");
        text(form, R.id.email, "priya@example.com");
        text(form, R.id.mobile_number, "9876543210");
        assertTrue("an American Express card's 15 digits and 4-digit code are taken", form.findViewById(R.id.btn_submit).isEnabled());
        form.findViewById(R.id.btn_submit).performClick();
        // For the card form, the bundled page is expected to call updateFormWithData.
        postsTheBundledForm(card, "javascript: updateFormWithData('");

        // Each mode uses a fresh order, so no block is reused after a failed payment.
        PaymentActivity payPal = paymentPage(order());
        payPal.open(Constants.config.getPaypalPaymentCode());
        shadowOf(Looper.getMainLooper()).idle();
        form = form(payPal, PayPalFragment.class).requireView();
        text(form, R.id.name_text_view, "Priya Raman");
        text(form, R.id.email_text_view, "priya@example.com");
        text(form, R.id.mobile_number_text_view, "9876543210");
        form.findViewById(R.id.make_payment_button).performClick();
        postsTheBundledForm(payPal, "javascript: sendPayPalForm('");

        PaymentActivity bank = paymentPage(order());
        bank.open(Constants.config.getNetbankingPaymentCode());
        shadowOf(Looper.getMainLooper()).idle();
        form = form(bank, InternetBankingFragment.class).requireView();
        text(form, R.id.name, "Priya Raman");
        text(form, R.id.email, "priya@example.com");
        text(form, R.id.mobile_number, "9876543210");
        ((Spinner) form.findViewById(R.id.banks)).setSelection(3);
        form.findViewById(R.id.btn_submit).performClick();
        // Net banking uses its own manager and redirect activities. The gateway URL comes in the
        // "RedirectURL" extra instead of a bundled page.
        Intent redirect = awaitNext(Robolectric.buildActivity(NBPaymentManagerActivity.class, awaitNext(bank)).setup().get());
        failsUnpaid(shown(Robolectric.buildActivity(NBRedirectPaymentActivity.class, redirect)), redirect.getStringExtra("RedirectURL"));
    }

    /** The payment made, the bundled page gets its form filled and posts it to the payment's gateway. */
    private static void postsTheBundledForm(PaymentActivity payment, String script) throws Exception {
        // The payment page starts PaymentManagerActivity, and that activity starts
        // RedirectPaymentActivity with the redirect intent.
        Intent redirect = awaitNext(Robolectric.buildActivity(PaymentManagerActivity.class, awaitNext(payment)).setup().get());
        ActivityController<RedirectPaymentActivity> page = shown(Robolectric.buildActivity(RedirectPaymentActivity.class, redirect));
        WebView web = page.get().findViewById(R.id.redirect);
        // The WebView must first load the bundled asset pay.html.
        assertEquals("file:///android_asset/pay.html", shadowOf(web).getLastLoadedUrl());
        // The shadow WebView runs no page, so onPageFinished is called by hand. The client then
        // loads the javascript: URL that fills and posts the form.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(script));
        try (InputStream html = payment.getAssets().open("pay.html")) {
            // Cuts the function name out of the script prefix. For example, "javascript:
            // updateFormWithData('" gives "updateFormWithData".
            String function = script.substring("javascript: ".length(), script.indexOf('('));
            // pay.html must define that function, or the injected call would have nothing to run.
            assertTrue(function, new String(html.readAllBytes(), StandardCharsets.UTF_8).contains("function " + function + "("));
        }
        // On this path, the "merchantId" extra carries the gateway URL that failsUnpaid fetches.
        failsUnpaid(page, redirect.getStringExtra("merchantId"));
    }

    /** The stand-in's gateway takes no payment and sends the payer back to the order; the page hands on to its status. */
    public static void failsUnpaid(ActivityController<? extends Activity> page, String gateway) throws Exception {
        // The URL must point at the server's gateway path before it is fetched.
        assertTrue(gateway, gateway.contains("/gateway/"));
        String html;
        try (InputStream in = new URL(gateway).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher back = Pattern.compile("url=([^\"]+)\"").matcher(html);
        assertTrue(html, back.find());
        WebView web = page.get().findViewById(R.id.redirect);
        // Passing the return URL to shouldOverrideUrlLoading mimics the WebView navigating. The
        // page reacts by starting its status activity.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back.group(1));
        Intent status = shadowOf(page.get()).getNextStartedActivity();
        // The page is taken through destroy only after the intent it started has been read.
        page.pause().stop().destroy();
        showsPaymentFailed(status);
    }

    /** The order's status page, polling an unpaid order, ends in the failure. */
    private static void showsPaymentFailed(Intent status) throws InterruptedException {
        // Only PostPaymentManagerActivity is accepted as the status page.
        assertEquals(PostPaymentManagerActivity.class.getName(), status.getComponent().getClassName());
        // shown() makes the window visible before resume, so the options menu exists when the
        // first poll answers.
        ActivityController<PostPaymentManagerActivity> page = shown(Robolectric.buildActivity(PostPaymentManagerActivity.class, status));
        TextView text = page.get().findViewById(R.id.transition_text_content);
        // Runs at most five rounds. Each round moves the main looper's clock 6 s so a scheduled
        // poll fires, sleeps 300 ms for the HTTP answer, then idles so the answer is applied. That
        // allows about 30 s of simulated polling.
        for (int i = 0; i < 5 && !text.getText().toString().startsWith("Payment failed."); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            SignedIn.until(() -> true);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(text.getText().toString(), text.getText().toString().startsWith("Payment failed."));
        // The button is "Try again" once the payment has failed.
        page.get().findViewById(R.id.transition_button).performClick();
        int paymentPages = 0;
        // Drains every intent the page started. getNextStartedActivity returns null once none are
        // left, and each PaymentActivity among them is counted.
        for (Intent next; (next = shadowOf(page.get()).getNextStartedActivity()) != null; ) {
            paymentPages += PaymentActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals("Try again opens the payment page once", 1, paymentPages);
        page.pause().stop().destroy();
    }

    /** A page polling the block's status: its options menu (the block's timer) is made as its window shows, before the first answer. */
    public static <T extends Activity> ActivityController<T> shown(ActivityController<T> page) {
        // visible() comes before resume(), whereas setup() does it the other way round. This way
        // the options menu, the block's timer, is created as the window shows.
        return page.create().start().postCreate(null).visible().resume();
    }

    /**
     * setText still fires the field's text watchers, so any enabling of the submit button reacts
     * as it would to typing.
     */
    private static void text(View form, int id, String value) {
        ((TextView) form.findViewById(id)).setText(value);
    }

    @Test
    public void simplRefusalsEndInTheAppsNotApprovedAndCancelledHandling() throws Exception {
        // the assisted booking's payment modes ask Simpl whether the (unlinked) user is approved: not, the Simpl card goes
        ABWalletManagerActivity modes = Robolectric.buildActivity(ABWalletManagerActivity.class,
                new Intent(app, ABWalletManagerActivity.class).putExtra("movieId", "M5").putExtra("total", 300.0)).setup().get();
        // The UPI fragment becoming visible signals that the Simpl approval check has answered.
        SignedIn.until(() -> modes.findViewById(R.id.fragment_upi).getVisibility() == View.VISIBLE);
        // The Simpl card is GONE because the user is not approved, and the progress view is gone
        // because the check has finished.
        assertEquals(View.GONE, modes.findViewById(R.id.card_simpl).getVisibility());
        assertEquals(View.GONE, modes.findViewById(R.id.progress).getVisibility());

        // linking asks for a zero-click token: refused, the payment is shown as cancelled
        modes.findViewById(R.id.button_simpl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        modes.findViewById(R.id.upi_btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) modes.getSupportFragmentManager().findFragmentByTag("dialog")).requireDialog()
                .findViewById(R.id.dialog_positive_button).performClick();
        assertCancelled();

        // the payment page's Simpl form for a linked account with a bill to clear (the form's values and the linked
        // number as the page sets them once Simpl approves; its stand-in approves no one): clearing the bill fails
        PaymentActivity payment = paymentPage(order());
        payment.open(Constants.config.getSimplZeroPaymentCode());
        // The linked flag, the bill URL and the identifier are set after open() and before the
        // looper idles. The form's setup can then find them in place.
        payment.getBundle().putBoolean("isLinked", true);
        payment.getBundle().putString("simplRedirectUrl", "https://bills.example/clear");
        OfferUtil.getInstance().setIdentifier("9876543210");
        shadowOf(Looper.getMainLooper()).idle();
        View linkedForm = form(payment, ThirdPartyWalletPaymentFragment.class).requireView();
        // A visible balance label shows that the form took the linked account with a bill to
        // clear.
        assertEquals(View.VISIBLE, linkedForm.findViewById(R.id.balance_label).getVisibility());
        linkedForm.findViewById(R.id.btn_submit).performClick();
        assertCancelled();
    }

    private static void assertCancelled() throws InterruptedException {
        // Waits for a showing dialog that has a description view, because other dialogs may show
        // first.
        SignedIn.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_desc) != null);
        // The expected text comes from the app's language strings under
        // SIMPL_PAYMENT_FAILED_POPUP_MESSAGE.
        assertEquals(CyvozoApplication.languageString.getLangString("SIMPL_PAYMENT_FAILED_POPUP_MESSAGE"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_desc)).getText().toString());
        // Dismissing the dialog keeps it from satisfying the next assertCancelled.
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** The payment page of a block, the mode's form (filled for the signed-in user) sent: the payment screen it starts. */
    private Activity payWith(String block, String mode) throws Exception {
        PaymentActivity payment = paymentPage(block);
        payment.open(mode);
        shadowOf(Looper.getMainLooper()).idle();
        // The modes reached through this path all use ThirdPartyWalletPaymentFragment, whose
        // submit button sends the payment.
        form(payment, ThirdPartyWalletPaymentFragment.class).requireView().findViewById(R.id.btn_submit).performClick();
        Intent started = awaitNext(payment);
        // These modes must hand the payment to ThirdPartyPaymentManagerActivity, and that activity
        // is built and returned.
        assertEquals(ThirdPartyPaymentManagerActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ThirdPartyPaymentManagerActivity.class, started).setup().get();
    }

    private PaymentActivity paymentPage(String block) throws InterruptedException {
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class,
                PaymentActivity.Companion.startActivityIntent(app, block)).setup().get();
        // The "billTotal" key appearing in the page's bundle marks that the bill for the block has
        // loaded.
        SignedIn.until(() -> payment.getBundle().containsKey("billTotal"));
        return payment;
    }

    private static Fragment form(FragmentActivity payment, Class<? extends Fragment> mode) {
        // Takes the first fragment of the mode's class. get() throws when there is none, which
        // fails the test.
        return payment.getSupportFragmentManager().getFragments().stream()
                .filter(mode::isInstance).findFirst().get();
    }

    /** Holds a free seat of tomorrow's 18:00 show and makes its (unpaid) order: the block code. */
    private static String order() throws Exception {
        // Asks the server for the availability of Booking.session() and orders the first free
        // seat. An empty seat array makes get(0) throw.
        return Booking.order(Booking.call("GET", "availability?session_id=" + Booking.session(), null)
                .getAsJsonArray("availableSeats").get(0).getAsString());
    }

    private static Intent awaitNext(Activity activity) throws InterruptedException {
        // The one-element array holds the intent the lambda finds. A lambda cannot assign a local
        // variable.
        Intent[] next = new Intent[1];
        // Once an intent is found, it is kept instead of polling again, so later checks do not
        // consume another started intent.
        SignedIn.until(() -> (next[0] = next[0] != null ? next[0] : shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
