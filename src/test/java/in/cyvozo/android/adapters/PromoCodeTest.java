package in.cyvozo.android.adapters;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import in.cyvozo.android.R;
import in.cyvozo.android.model.Offer;
import in.cyvozo.android.util.OfferUtil;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A promo code typed for an offer: it picks the offer with that code, whatever its case; an unknown one is refused. */
@RunWith(RobolectricTestRunner.class)
public class PromoCodeTest {

    @Test
    public void aKnownCodePicksItsOfferAndAnUnknownOneIsRefused() throws Exception {
        Offer[] offers = new Gson().fromJson(new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/data/offers.json"))))
                .getAsJsonObject().get("offers"), Offer[].class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PaymentOffersRVAdapter adapter = new PaymentOffersRVAdapter(Arrays.asList(offers), activity, null);

        adapter.handlePromoCodeField("movie50", "MOVIE50");
        assertEquals("OF4", OfferUtil.getInstance().getSelectedOfferId());
        assertEquals("MOVIE50", OfferUtil.getInstance().getPurchasePromoCode());
        assertEquals(null, ShadowDialog.getLatestDialog());

        adapter.handlePromoCodeField("NOSUCH", "NOSUCH");
        assertEquals("Invalid promo code",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
    }
}
