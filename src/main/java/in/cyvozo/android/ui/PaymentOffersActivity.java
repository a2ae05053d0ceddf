/*
 * Lists the offers OfferUtil holds and lets PaymentOffersRVAdapter apply one for the session and
 * block code in the intent. The adapter receives this activity as both its item and its offer
 * callback, together with the list and progress views. When the adapter reports an item click, the
 * activity finishes with RESULT_OK for its caller. Injection runs after setContentView and before
 * the adapter is built.
 */
package in.cyvozo.android.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.adapters.PaymentOffersRVAdapter;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.network.IItemClickedCallback;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.util.OfferUtil;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * The offers of the session being paid for (OfferUtil's list); applying one through PaymentOffersRVAdapter
 * returns to the payment page, which fetches the order again with the offer's new total.
 */
public class PaymentOffersActivity extends BaseActivity implements IItemClickedCallback, PaymentOffersRVAdapter.OfferSelectedCallback {

    /**
     * Static, so one value is shared by every instance and lasts beyond this screen.
     */
    public static double userCurrentWalletBalance;

    @Inject
    Retrofit retrofit2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_offers);
        ((CyvozoApplication) getApplication()).getPurchaseNetComponent().inject(this);
        setupActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(CyvozoApplication.languageString.getLangString("APPLY_OFFER"));

        // getExtras returns null for an intent without extras, so callers must put sessionId and
        // blockCode.
        Bundle extras = getIntent().getExtras();
        RecyclerView recyclerView = findViewById(R.id.payment_offers_list);
        LinearLayout progress = findViewById(R.id.progress);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The login state is read once here; signing in while this screen is open does not reach
        // the adapter.
        recyclerView.setAdapter(new PaymentOffersRVAdapter(OfferUtil.getInstance().getOffers(), this, this,
                extras.getString("sessionId"), extras.getString("blockCode"), LoginHelper.isLoggedIn(this),
                recyclerView, progress, this));
    }

    @Override
    public void onItemClicked(int position, View imageView, double price) {
        // Any item click from the adapter counts as an applied offer; the position, view and price
        // are ignored.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onItemClicked(Movie movie, int position) {
    }

    @Override
    public void updateViews(boolean isOfferSelected) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes without setting a result, so the caller sees RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
