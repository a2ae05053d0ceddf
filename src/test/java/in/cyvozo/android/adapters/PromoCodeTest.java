/*
 * Drives the payment page and its offers page through the Booking helpers: each test opens the
 * offers page from the payment page's offer card, taps an offer's apply button and works its
 * dialog. Failures come from pointing the offers adapter's Retrofit at a local port the test
 * expects no answer from, or at a local server that answers 503. total() reads the shown price, so
 * tests wait on it with Await.until. OfferUtil's singleton is reset after each test so an applied
 * offer does not carry over.
 */
package in.cyvozo.android.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import in.cyvozo.android.R;
import in.cyvozo.android.payment.Booking;
import in.cyvozo.android.payment.PaymentActivity;
import in.cyvozo.android.ui.Await;
import in.cyvozo.android.ui.PaymentOffersActivity;
import in.cyvozo.android.ui.SignedIn;
import in.cyvozo.android.util.OfferUtil;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The payment page's offers: the promo code an offer asks for (a wrong code is refused, the offer's code lowers
 * the total), and an offer's dialog after its apply or remove fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1600dp")
public class PromoCodeTest {

    @Test
    public void theOffersCodeLowersTheTotalAndAWrongOneIsRefused() throws Exception {
        PaymentActivity payment = Booking.paymentPage();
        // The price is filled in after the booking loads, so before is read only once it shows.
        Await.until(() -> total(payment) > 0);
        double before = total(payment);

        payment.findViewById(R.id.cardViewOfferContainer).performClick();
        // Robolectric records a for-result start without launching it, so the offers page is built
        // from the recorded intent.
        ShadowActivity.IntentForResult offersPage = shadowOf(payment).getNextStartedActivityForResult();
        PaymentOffersActivity offers = Robolectric.buildActivity(PaymentOffersActivity.class, offersPage.intent).setup().get();
        Booking.tap(offers.findViewById(R.id.payment_offers_list), R.id.offers_desc, "Promo code MOVIE50", R.id.offers_apply_offer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView code = dialog.findViewById(R.id.offer_text_field);
        code.setText("NOSUCH");
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        // A code that matches no offer keeps the dialog open and shows this error on its field.
        assertEquals("Invalid promo code", String.valueOf(((TextInputLayout) dialog.findViewById(R.id.offer_text_field_container)).getError()));

        // The test expects this spaced, lowercase entry to be accepted as the offer's code
        // MOVIE50.
        code.setText("movie 50");
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        Await.until(offers::isFinishing);
        // Hands the offers page's result code back to the payment page, as the system would after
        // it finishes; no data intent is passed.
        shadowOf(payment).receiveResult(offersPage.intent, shadowOf(offers).getResultCode(), null);
        // An exact comparison: this offer takes 50 off the total that was read before.
        Await.until(() -> total(payment) == before - 50);
        OfferUtil.getInstance().reset();
    }

    /** A refused apply, then one with no answer: each time the dialog's Apply shows and takes a tap again. */
    @Test
    public void aFailedApplyGivesTheDialogsApplyButtonBack() throws Exception {
        PaymentActivity payment = Booking.paymentPage();
        SignedIn.signIn(payment.getApplicationContext()); // the offer is for signed-in users
        PaymentOffersActivity offers = offersPage(payment);
        Booking.tap(offers.findViewById(R.id.payment_offers_list), R.id.offers_desc, "Buy 3, get 1 free", R.id.offers_apply_offer);
        Button apply = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button);
        assertEquals("Apply", apply.getText().toString());

        // the offer needs four seats, the order has two
        tapUntilToast(apply, "Failed to apply offer, Please try again.");
        assertShowsAndTakesTaps("Apply", apply);

        // newBuilder keeps the rest of the Retrofit setup and changes only the base URL; the test
        // relies on the adapter reading this field for its next call.
        adapter(offers).retrofit2 = adapter(offers).retrofit2.newBuilder().baseUrl("http://127.0.0.1:9/").build();
        tapUntilToast(apply, "Failed to apply offer, Please try again.");
        assertShowsAndTakesTaps("Apply", apply);
    }

    /** An applied offer's remove answered with an error, then not answered: each time the dialog's Remove offer shows and takes a tap again. */
    @Test
    public void aFailedRemoveGivesTheDialogsRemoveButtonBack() throws Exception {
        PaymentActivity payment = Booking.paymentPage();
        Await.until(() -> total(payment) > 0);
        payment.findViewById(R.id.cardViewOfferContainer).performClick();
        ShadowActivity.IntentForResult offersPage = shadowOf(payment).getNextStartedActivityForResult();
        PaymentOffersActivity offers = Robolectric.buildActivity(PaymentOffersActivity.class, offersPage.intent).setup().get();
        // An offer is applied first so that reopening the offers page shows its button as Remove
        // offer.
        Booking.tap(offers.findViewById(R.id.payment_offers_list), R.id.offers_desc, "10% off on tickets", R.id.offers_apply_offer);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        Await.until(offers::isFinishing);
        shadowOf(payment).receiveResult(offersPage.intent, shadowOf(offers).getResultCode(), null);

        PaymentOffersActivity again = offersPage(payment);
        Booking.tap(again.findViewById(R.id.payment_offers_list), R.id.offers_desc, "10% off on tickets", R.id.offers_apply_offer);
        Button remove = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button);
        assertEquals("Remove offer", remove.getText().toString());

        // Port 0 lets the system choose a free port; the handler answers 503 with no body, since
        // -1 means no response body.
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        try {
            adapter(again).retrofit2 = adapter(again).retrofit2.newBuilder().baseUrl("http://127.0.0.1:" + down.getAddress().getPort() + "/").build();
            tapUntilToast(remove, "Failed to cancel offer, Please try again.");
            assertShowsAndTakesTaps("Remove offer", remove);
        } finally {
            down.stop(0);
        }

        adapter(again).retrofit2 = adapter(again).retrofit2.newBuilder().baseUrl("http://127.0.0.1:9/").build();
        tapUntilToast(remove, "Failed to cancel offer, Please try again.");
        assertShowsAndTakesTaps("Remove offer", remove);
    }

    @After
    public void forgetTheOffer() {
        OfferUtil.getInstance().reset();
    }

    /** The offers page the payment page's offer card opens. */
    private static PaymentOffersActivity offersPage(PaymentActivity payment) {
        payment.findViewById(R.id.cardViewOfferContainer).performClick();
        return Robolectric.buildActivity(PaymentOffersActivity.class, shadowOf(payment).getNextStartedActivityForResult().intent).setup().get();
    }

    /**
     * Reaches the list's adapter so its Retrofit can be replaced; the cast expects a
     * PaymentOffersRVAdapter.
     */
    private static PaymentOffersRVAdapter adapter(PaymentOffersActivity offers) {
        return (PaymentOffersRVAdapter) ((RecyclerView) offers.findViewById(R.id.payment_offers_list)).getAdapter();
    }

    private static void tapUntilToast(Button button, String toast) throws InterruptedException {
        // Counted before the tap so that only a toast caused by the tap ends the wait.
        int shown = ShadowToast.shownToastCount();
        button.performClick();
        Await.until(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void assertShowsAndTakesTaps(String text, Button button) {
        assertEquals(text, button.getText().toString());
        // After the failure the button must be back to its label and must take taps.
        assertTrue(text + " takes taps", button.isClickable());
    }

    /** The total the ticket shows, its details opened; 0 while it shows none. */
    private static double total(PaymentActivity payment) {
        // The price shows only while the details are open, so the expand view is tapped whenever
        // it is shown.
        View expand = payment.findViewById(R.id.expandView);
        if (expand != null && expand.isShown()) {
            expand.performClick();
        }
        TextView total = payment.findViewById(R.id.textViewPrice);
        // Everything but digits and dots is stripped, so '₹1,250.50' reads as 1250.5.
        return total != null && total.isShown() && total.length() > 0 ? Double.parseDouble(total.getText().toString().replaceAll("[^0-9.]", "")) : 0;
    }
}
