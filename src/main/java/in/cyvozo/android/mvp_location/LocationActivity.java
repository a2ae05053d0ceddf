/*
 * Screen where the user picks a city. onCreate resolves the views, injects the presenter, shows
 * the loader and asks the presenter to load cities. The presenter answers through the
 * ILocationView callbacks, which switch between the loader, the city list and a transition panel
 * holding an image and a message. Search text goes to the presenter, whose filtered list is pushed
 * back into the adapter. Tapping a city moves the push topic subscription, stores the new city and
 * finishes with RESULT_OK.
 */
package in.cyvozo.android.mvp_location;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valdano.intent.sdk.R;

import in.cyvozo.android.Injection;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.jtutils.CityUtils;
import in.cyvozo.android.ui.BaseActivity;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.UIUtils;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomSFTextView;

import java.util.ArrayList;

public class LocationActivity extends BaseActivity implements LocationAdapter.ICityListener,
        LocationContract.ILocationView {
    /**
     * Package-private and not final so LocationActivity_MembersInjector can assign it; it stays
     * null until injectPresenter runs.
     */
    LocationPresenter locationPresenter;
    private LinearLayout loader;
    private LinearLayout cityViewsContainer;
    private RecyclerView locationRecyclerView;
    /**
     * Set once a load returned no cities, or failed while online. From then on, back and the up
     * button call finishAffinity, which also closes the activities below this one that share its
     * affinity.
     */
    private boolean noCity;
    private ImageView transitionImage;
    private ConstraintLayout transitionViewsContainer;
    private JTCustomSFTextView transitionTextView;
    /**
     * Null until showCities runs; searchResults and clearSearchResults use it directly, which is
     * why the search listener is attached only inside showCities.
     */
    private LocationAdapter locationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        initViewReferences();
        setupActionBar();
        // Must run before fetchCities, because the presenter field is null until injection.
        injectPresenter();
        showLoader();
        locationPresenter.fetchCities();
    }

    private void initViewReferences() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        loader = findViewById(in.cyvozo.android.R.id.progress);
        cityViewsContainer = findViewById(in.cyvozo.android.R.id.city_views_container);
        locationRecyclerView = findViewById(in.cyvozo.android.R.id.common_city_rv);
        locationRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        transitionImage = findViewById(in.cyvozo.android.R.id.transition_image);
        transitionViewsContainer = findViewById(in.cyvozo.android.R.id.transition_views_container);
        transitionTextView = findViewById(in.cyvozo.android.R.id.transition_text_content);
    }

    private void setupSearchView() {
        SearchView searchView = findViewById(in.cyvozo.android.R.id.search);
        searchView.setQueryHint(CyvozoApplication.languageString.getLangString("SEARCH_CITY_PLACEHOLDER"));
        searchView.setIconifiedByDefault(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                locationPresenter.doCitySearch(newText);
                return false;
            }
        });
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(CyvozoApplication.languageString.getLangString("SEARCH_CITY_PLACEHOLDER"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void showLoader() {
        loader.setVisibility(View.VISIBLE);
        cityViewsContainer.setVisibility(View.GONE);
    }

    public void hideLoader() {
        loader.setVisibility(View.GONE);
        transitionViewsContainer.setVisibility(View.GONE);
        cityViewsContainer.setVisibility(View.VISIBLE);
        locationRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCities(ArrayList<LocationData> cityStateArrayList) {
        hideLoader();
        locationAdapter = new LocationAdapter(cityStateArrayList, this, this);
        locationRecyclerView.setAdapter(locationAdapter);

        setupSearchView();

        // When a city is already chosen, its name appears above the list with a 60 by 60 pixel
        // leading icon. setBounds is required because setCompoundDrawables draws the drawable
        // using the bounds it already has.
        if (CityUtils.isCitySelected(this)) {
            JTCustomMediumTextView textView = findViewById(in.cyvozo.android.R.id.selected_city);
            Drawable img = getResources().getDrawable(R.drawable.ic_selected_city);
            int drawableSize = 60;
            img.setBounds(0, 0, drawableSize, drawableSize);
            textView.setCompoundDrawables(img, null, null, null);
            textView.setVisibility(View.VISIBLE);
            textView.setText(CityUtils.getCurrentCity(this).getName());
        }
    }

    @Override
    public void hideCities() {
        noCity = true;
        loader.setVisibility(View.GONE);
        cityViewsContainer.setVisibility(View.GONE);
        setupNoSearchResultsViews(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (noCity) {
            finishAffinity();
        }
    }

    @Override
    public void showError() {
        loader.setVisibility(View.GONE);
        LinearLayout allView = findViewById(in.cyvozo.android.R.id.all_views_container);

        // With a connection, the failure is shown as the empty state plus a long Snackbar whose
        // action calls fetchCities again. Without a connection, noNetwork receives a retry
        // callback that shows the loader before it refetches.
        if (AndroidUtils.isNetworkConnected(this)) {
            hideCities();
            Snackbar.make(allView,
                    getString(R.string.error_cities_not_loaded),
                    Snackbar.LENGTH_LONG).setAction(
                    getString(R.string.retry), view -> locationPresenter.fetchCities())
                    .setActionTextColor(Color.WHITE).show();
        } else {
            noNetwork(allView, () -> {
                loader.setVisibility(View.VISIBLE);
                locationPresenter.fetchCities();
            });
        }
    }

    @Override
    public void searchResults(ArrayList<LocationData> searchResults) {
        // A null or empty result hides the list and shows the no-results image and message. Any
        // other result brings the list back and hands the rows to the adapter.
        if (!UIUtils.isListNotEmpty(searchResults)) {
            setupNoSearchResultsViews(true);
        } else {
            hideLoader();
            locationAdapter.setFilteredCities(searchResults);
        }
    }

    private void setupNoSearchResultsViews(boolean isSearch) {
        locationRecyclerView.setVisibility(View.GONE);
        transitionViewsContainer.setVisibility(View.VISIBLE);

        if (isSearch) {
            transitionImage.setBackgroundResource(R.drawable.img_no_search_results);
            transitionTextView.setText(CyvozoApplication.languageString.getLangString("NO_SEARCH_RESULTS"));
        } else {
            transitionImage.setBackgroundResource(R.drawable.img_empty_site);
            transitionTextView.setText(CyvozoApplication.languageString.getLangString("EMPTY_SITE"));
        }
    }

    @Override
    public void clearSearchResults(ArrayList<LocationData> citiesAndPopularCities) {
        hideLoader();
        locationAdapter.setFilteredCities(citiesAndPopularCities);
    }

    /**
     * Builds a new component on each call. The repository comes from Injection and this activity
     * serves as the view, so the presenter reports back to this same instance.
     */
    public void injectPresenter() {
        DaggerLocationComponent.builder()
                .citiesModule(new CitiesModule(Injection.provideCitiesRepository(this)))
                .locationModule(new LocationModule(this)).build().inject(this);
    }

    @Override
    public void cityClicked(String cityCode) {

        // Drops the previous city's push topic before switching. The new city's topic is
        // subscribed only in the changeCity callback, and the activity finishes there too.
        if (CityUtils.isCitySelected(this)) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(CityUtils.getCurrentCity(this).getCityUrl());
        }

        CityUtils.changeCity(this, cityCode, selected -> {
            AndroidUtils.subscribeToCityTopic(LocationActivity.this);
            LocationActivity.this.setResult(RESULT_OK);
            LocationActivity.this.finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up with no chosen city closes the affinity stack; in every case the item still
            // reaches the superclass handler.
            case android.R.id.home:
                if (noCity) {
                    finishAffinity();
                }
        }
        return super.onOptionsItemSelected(item);
    }
}
