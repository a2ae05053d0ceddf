/*
 * Drives a booking's payment screen from end to end. It orders two seats, waits for the food menu
 * fragment and the ticket total, adds the first food item and proceeds to the order summary. There
 * it checks the price with the food, then opens the offers screen, applies the first offer, hands
 * its result back and checks the lowered price. Each step waits through Booking.await, which polls
 * until the screen holds the expected data, since that data does not arrive at once. The applied
 * offer lives in the OfferUtil instance, which the test resets at the end.
 */
package in.cyvozo.android.payment;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import in.cyvozo.android.R;
import in.cyvozo.android.ui.PaymentOffersActivity;
import in.cyvozo.android.ui.fragments.FnBFragment;
import in.cyvozo.android.util.OfferUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

/** The payment page of a booking: food first, then the order summary with its total. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    /**
     * Runs once, before any test in the class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Before
    public void providers() {
        // Robolectric creates a new application for each test, so both providers are registered
        // again before every one, under authorities prefixed with the app's package.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.cyvozo.android.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "in.cyvozo.android.com.squareup.picasso");
    }

    @Test
    public void theOrderSummaryAddsFoodAndShowsTheNewTotal() throws Exception {
        // The block code is what the payment intent needs to load the order made for seats F1 and
        // F2.
        String blockCode = Booking.order("F1", "F2");
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class,
                PaymentActivity.Companion.startActivityIntent(RuntimeEnvironment.getApplication(), blockCode)).setup().get();

        // Both conditions are needed, because the click below reads child 0 of the menu list,
        // which exists only once a row is bound.
        Booking.await("the food menu", () -> activity.getSupportFragmentManager().findFragmentById(R.id.payment_activity_container) instanceof FnBFragment
                && ((RecyclerView) activity.findViewById(R.id.fnb_menu)).getChildCount() > 0);
        TextView total = activity.findViewById(R.id.textViewTotalValue);
        // 320.00 is the tickets alone, before any food is added.
        Booking.await("the ticket total", () -> total.getText().toString().equals("\u20B9320.00"));
        RecyclerView menu = activity.findViewById(R.id.fnb_menu);
        menu.getChildAt(0).findViewById(R.id.fnb_food_add).performClick();
        activity.findViewById(R.id.fnb_proceed).performClick();

        // Adding one item lifts the price from 320.00 to 470.00. The summary's price view exists
        // only after proceeding, so it is looked up inside the wait and may still be null.
        Booking.await("the payment page's ticket with the food", () -> {
            TextView price = activity.findViewById(R.id.textViewPrice);
            return price != null && price.getText().toString().equals("\u20B9470.00");
        });

        // an offer applied on the offers page (10% off the tickets) lowers the total shown
        activity.findViewById(R.id.cardViewOfferContainer).performClick();
        // The offer card starts the offers screen for a result. Robolectric does not run that
        // screen, so the test builds it from the recorded intent and delivers its result code back
        // with receiveResult.
        ShadowActivity.IntentForResult offersPage = shadowOf(activity).getNextStartedActivityForResult();
        PaymentOffersActivity offers = Robolectric.buildActivity(PaymentOffersActivity.class, offersPage.intent).setup().get();
        ((RecyclerView) offers.findViewById(R.id.payment_offers_list)).getChildAt(0).findViewById(R.id.offers_apply_offer).performClick();
        // Applying an offer asks for confirmation in a dialog, and the positive button accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        Booking.await("the offer applied", offers::isFinishing);
        shadowOf(activity).receiveResult(offersPage.intent, shadowOf(offers).getResultCode(), null);
        Booking.await("the total with the offer", () -> ((TextView) activity.findViewById(R.id.textViewPrice)).getText().toString().equals("\u20B9442.00"));
        // OfferUtil.getInstance() keeps the applied offer beyond this activity, so resetting it
        // keeps the offer from reaching later tests.
        OfferUtil.getInstance().reset();
    }
}
