package in.cyvozo.android.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import in.cyvozo.android.R;
import in.cyvozo.android.payment.Booking;
import in.cyvozo.android.payment.PaymentActivity;
import in.cyvozo.android.ui.Await;
import in.cyvozo.android.ui.PaymentOffersActivity;
import in.cyvozo.android.util.OfferUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The promo code an offer asks for, typed on the payment page's offers: a wrong code is refused, the offer's code lowers the total. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1600dp")
public class PromoCodeTest {

    @Test
    public void theOffersCodeLowersTheTotalAndAWrongOneIsRefused() throws Exception {
        PaymentActivity payment = Booking.paymentPage();
        Await.until(() -> total(payment) > 0);
        double before = total(payment);

        payment.findViewById(R.id.cardViewOfferContainer).performClick();
        ShadowActivity.IntentForResult offersPage = shadowOf(payment).getNextStartedActivityForResult();
        PaymentOffersActivity offers = Robolectric.buildActivity(PaymentOffersActivity.class, offersPage.intent).setup().get();
        Booking.tap(offers.findViewById(R.id.payment_offers_list), R.id.offers_desc, "Promo code MOVIE50", R.id.offers_apply_offer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView code = dialog.findViewById(R.id.offer_text_field);
        code.setText("NOSUCH");
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        assertEquals("Invalid promo code", String.valueOf(((TextInputLayout) dialog.findViewById(R.id.offer_text_field_container)).getError()));

        code.setText("movie 50");
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        Await.until(offers::isFinishing);
        shadowOf(payment).receiveResult(offersPage.intent, shadowOf(offers).getResultCode(), null);
        Await.until(() -> total(payment) == before - 50);
        OfferUtil.getInstance().reset();
    }

    /** The total the ticket shows, its details opened; 0 while it shows none. */
    private static double total(PaymentActivity payment) {
        View expand = payment.findViewById(R.id.expandView);
        if (expand != null && expand.isShown()) {
            expand.performClick();
        }
        TextView total = payment.findViewById(R.id.textViewPrice);
        return total != null && total.isShown() && total.length() > 0 ? Double.parseDouble(total.getText().toString().replaceAll("[^0-9.]", "")) : 0;
    }
}
