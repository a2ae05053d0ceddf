/*
 * Opens the home screen through ProfileTab.home without the profile extra, switches the bottom bar
 * to the offers tab and checks the first offer row. The row's details link must start
 * OfferDetailActivity with the offer's description in the offerDesc extra. Tapping the row and
 * confirming the dialog must move the bottom bar to the booking tab, with the offer's id and
 * applied flag held by the OfferUtil singleton.
 */
package in.cyvozo.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.cyvozo.android.R;
import in.cyvozo.android.ui.LaunchActivity;
import in.cyvozo.android.ui.OfferDetailActivity;
import in.cyvozo.android.util.OfferUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The offers tab lists the app's offers; one's details open, and applying one books with it. */
@RunWith(RobolectricTestRunner.class)
public class HomeOffersTest {

    @Test
    public void listsOffersOpensDetailsAndBooksWithTheChosenOffer() throws Exception {
        ActivityController<LaunchActivity> launch = ProfileTab.home(new Bundle());
        LaunchActivity activity = launch.get();
        BottomNavigationView bottomBar = activity.findViewById(R.id.bottomBar);
        // The tab is only switched once the container holds a fragment, so the selection lands on
        // a set-up home screen.
        ProfileTab.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        bottomBar.setSelectedItemId(R.id.offer_tab);
        // The list is looked up again on each poll, because the offers view exists only after the
        // tab's fragment has inflated it.
        ProfileTab.until(() -> activity.findViewById(R.id.homeOffersRV) != null
                && ((RecyclerView) activity.findViewById(R.id.homeOffersRV)).getChildCount() > 0);
        RecyclerView rows = activity.findViewById(R.id.homeOffersRV);
        assertEquals("10% off on tickets", ((TextView) rows.getChildAt(0).findViewById(R.id.offers_desc)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.offers_view_details).performClick();
        // Robolectric records started activities instead of running them; getNextStartedActivity
        // removes the recorded intent as it returns it.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfferDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Get 10% off the ticket price, up to Rs 100.", details.getStringExtra("offerDesc"));

        rows.getChildAt(0).findViewById(R.id.payment_offers_parent).performClick();
        // The latest dialog is the one the row tap opened; its positive button applies the offer.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        // The switch to the booking tab may come after the click returns, so it is polled rather
        // than asserted at once.
        ProfileTab.until(() -> bottomBar.getSelectedItemId() == R.id.booking_open_tab);
        assertEquals("OF1", OfferUtil.getInstance().getSelectedOfferId());
        assertTrue(OfferUtil.getInstance().isOfferApplied());
    }
}
