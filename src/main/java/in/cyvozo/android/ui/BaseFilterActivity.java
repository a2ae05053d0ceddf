/*
 * Routes filter requests by request code and runs the checklist for two of them.
 * startActivityIntent packs the current MultipleFilter into the intent. Codes 1097 and 1098 open
 * this activity, and any other code opens FilterActivity with a filter_type name. onCreate picks
 * the ParentFilter for the code, fetches its options through GetData, marks those already chosen
 * and lists them under a search box. Each tick rewrites the ParentFilter's selection at once, so
 * leaving only has to report RESULT_OK.
 */
package in.cyvozo.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.Injection;
import in.cyvozo.android.R;
import in.cyvozo.android.data.GetData;
import in.cyvozo.android.model.BaseFilterModel;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.model.ParentFilter;
import in.cyvozo.android.util.IntentBundleUtils;

import java.util.ArrayList;

/**
 * The language (1098) and payment-mode (1097) filters: a checklist kept in the ParentFilter the
 * callers read when the screen returns. The fab's filters (movie, date, time, theatre, offer) are
 * FilterActivity's.
 */
public class BaseFilterActivity extends BaseActivity implements BaseFilterRecyclerAdapter.OnItemClickListener {

    private ParentFilter parentFilter;

    public static Intent startActivityIntent(Activity activity, int requestCode, boolean omitSecondFilter) {
        // Without a current filter, it starts from a new MultipleFilter built from the activity.
        return startActivityIntent(activity, requestCode, omitSecondFilter, new MultipleFilter(activity));
    }

    public static Intent startActivityIntent(Activity activity, int requestCode, boolean omitSecondFilter, MultipleFilter currentFilter) {
        String filterType;
        // Codes map as follows: 1095 offer, 1094 movie, 1093 and 1092 theatre, 1091 date. Any
        // other code, e.g. 1096 or 0, falls to time.
        switch (requestCode) {
            case 1097:
            case 1098:
                return new Intent(activity, BaseFilterActivity.class)
                        .putExtras(IntentBundleUtils.filterToBundle(currentFilter))
                        .putExtra("request_code", requestCode);
            case 1095: filterType = "offer"; break;
            case 1094: filterType = "movie"; break;
            case 1093: case 1092: filterType = "theatre"; break;
            case 1091: filterType = "date"; break;
            default: filterType = "time"; break;
        }
        return new Intent(activity, FilterActivity.class)
                .putExtras(IntentBundleUtils.filterToBundle(currentFilter))
                .putExtra("filter_type", filterType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        setupActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.single_filter_view).setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recylerViewFilters);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SearchView searchView = findViewById(R.id.searchView);
        GetData getData = GetData.getInstance(Injection.provideMoviesRepository(this));
        // A missing request_code defaults to 1098, so only an explicit 1097 gives the payment-mode
        // list.
        if (getIntent().getIntExtra("request_code", 1098) == 1097) {
            parentFilter = ParentFilter.getPaymentModeInstance();
            // Both fetches answer through a callback, and the adapter and search listener are set
            // only when it arrives.
            getData.fetchOfferPayments(this, models -> showModels(recyclerView, searchView, models));
        } else {
            parentFilter = ParentFilter.getLanguageInstance();
            getData.fetchLanguages(IntentBundleUtils.getIntentToFilters(this, getIntent()), models -> showModels(recyclerView, searchView, models));
        }
        getSupportActionBar().setTitle(parentFilter.getType());
    }

    private void showModels(RecyclerView recyclerView, SearchView searchView, ArrayList<BaseFilterModel> models) {
        for (BaseFilterModel model : models) {
            // Marks match by id against the ParentFilter, so items ticked on an earlier visit show
            // ticked again.
            model.setUserSelected(parentFilter.isFilterSelected(model.getId()));
        }
        BaseFilterRecyclerAdapter adapter = new BaseFilterRecyclerAdapter(this, models, this, false);
        recyclerView.setAdapter(adapter);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Each keystroke refilters the adapter with the lowercased text, and returning
                // true marks the change as handled.
                adapter.getFilter().filter(text.toLowerCase());
                return true;
            }
        });
    }

    @Override
    public void onItemSelected(int position, BaseFilterModel model) {
    }

    @Override
    public void onItemChanged(int position, BaseFilterModel model) {
        // The id is removed from a copy first and added back only if the item is ticked. Ticking
        // twice still leaves one entry, and unticking drops it. The new list then replaces the
        // stored selection.
        ArrayList<String> selected = new ArrayList<>(parentFilter.getSelectedFilters());
        selected.remove(model.getId());
        if (model.isUserSelected()) {
            selected.add(model.getId());
        }
        parentFilter.setSelectedFilters(selected);
    }

    @Override
    public void resultsChangedOnSearch(boolean hasResults) {
    }

    @Override
    public void onSeatLayout(int position, BaseFilterModel model) {
    }

    @Override
    public void onBackPressed() {
        // The result is OK even when nothing changed, and it carries no data, since the selection
        // already sits in the ParentFilter.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow takes the same path as Back, so it sets the result too.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
