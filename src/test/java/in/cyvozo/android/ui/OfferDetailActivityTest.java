/*
 * Checks that the offer detail screen, started with an offer's title, description and empty terms
 * as intent extras, puts the title in the action bar, shows the description and hides the terms
 * view.
 */
package in.cyvozo.android.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import in.cyvozo.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An offer's detail screen, opened from the offers list with the offer's texts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OfferDetailActivityTest {

    @Test
    public void showsTheOfferUnderItsTitleAndHidesEmptyTerms() {
        // The extras are read under the keys "offerTitle", "offerDesc" and "offerTerms". An empty
        // terms string is the case that should leave the terms view GONE.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferDetailActivity.class)
                .putExtra("offerTitle", "Two for one")
                .putExtra("offerDesc", "Buy one ticket, get one free")
                .putExtra("offerTerms", "");
        // setup() runs create, start, postCreate, resume and visible, so the views exist and hold
        // their texts before the asserts read them.
        OfferDetailActivity activity = Robolectric.buildActivity(OfferDetailActivity.class, intent).setup().get();

        assertEquals("Two for one", activity.getSupportActionBar().getTitle());
        assertEquals("Buy one ticket, get one free", ((TextView) activity.findViewById(R.id.detail_offer_more_info)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.detail_offer_terms_condition).getVisibility());
    }
}
