/*
 * Lets the user choose values for one filter category (offer, movie, theatre, date or time) and
 * returns the updated selection to the caller. It rebuilds a MultipleFilter from seven string-list
 * extras and loads the valid options for the requested category. It then shows those options in a
 * RecyclerView through FiltersRecyclerAdapter, with a search box and an "any" row. Picking an item
 * or the "any" row ends with RESULT_OK and all seven lists as extras. Back or the close icon ends
 * with RESULT_CANCELED after handing the lists captured in setUpView back to addFilter.
 */
package in.cyvozo.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.adapters.FiltersRecyclerAdapter;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.model.FilterDate;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.model.Offer;
import in.cyvozo.android.model.Theatre;
import in.cyvozo.android.model.Time;
import in.cyvozo.android.util.UIUtils;
import in.cyvozo.android.view.JTCustomSFTextView;

import java.util.ArrayList;

/**
 * Acts as the adapter's listener: onItemClick receives a finished selection, and numberItemsFound
 * receives the row count after each search.
 */
public class FilterActivity extends BaseActivity implements FiltersRecyclerAdapter.OnItemClickListener{

    /**
     * Selection state for all seven categories. It is handed to the adapter in setAdapter, and
     * changed here by anyFilterSelected and setOldFilters.
     */
    private MultipleFilter currentFilter;
    /**
     * Category key from the "filter_type" extra. It picks the branch in setUpView,
     * anyFilterSelected and setOldFilters, and is passed to the adapter.
     */
    private String requesteedFilterType;
    private FiltersRecyclerAdapter filtersRecyclerAdapter;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private View anyFilterView;
    private TextView anyFilterText;
    private ImageView filterSelectedImage;
    private View contentFilter, progress;
    /**
     * Set in setUpView to the requested category's list as it stood before loading; setOldFilters
     * reads it back. It stays null for request types that setUpView maps to -1.
     */
    private ArrayList<String> selectedFilters;
    /**
     * Set only for "theatre" (the screen list) and "time" (the showtime list), the two categories
     * whose reset also touches a second category.
     */
    private ArrayList<String> selectedSubFilter;
    private ImageView transitionImage;
    private ConstraintLayout transitionViewsContainer;
    private JTCustomSFTextView transitionTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        // getStringArrayListExtra returns null for any key the caller did not send, and that null
        // goes into MultipleFilter as it is.
        final ArrayList<String> offerFilters = getIntent().getStringArrayListExtra("offer");
        final ArrayList<String> movieFilters = getIntent().getStringArrayListExtra("movie");
        final ArrayList<String> theatreFilters = getIntent().getStringArrayListExtra("theatre");
        final ArrayList<String> screenFilters = getIntent().getStringArrayListExtra("screen");
        final ArrayList<String> dateFilters = getIntent().getStringArrayListExtra("date");
        final ArrayList<String> timeFilters = getIntent().getStringArrayListExtra("time");
        final ArrayList<String> showTimeFilters = getIntent().getStringArrayListExtra("showtime");
        currentFilter = new MultipleFilter(this,offerFilters, movieFilters, theatreFilters, screenFilters,
                                            dateFilters, timeFilters, showTimeFilters);
        Toolbar toolbar = (Toolbar) findViewById(R.id.actionBar);

        // The caller must supply "filter_type", because a Java switch on a null String throws
        // NullPointerException in setUpView and the other switches.
        requesteedFilterType = getIntent().getExtras().getString("filter_type");
        setSupportActionBar(toolbar);
        setupActionBar();
        recyclerView = (RecyclerView) findViewById(R.id.recylerViewFilters);
        searchView = (SearchView) findViewById(R.id.searchView);
        anyFilterView = findViewById(R.id.single_filter_view);
        progress = findViewById(R.id.progress);
        contentFilter = findViewById(R.id.content_filter);
        // Must run after progress, contentFilter, recyclerView, searchView and anyFilterView are
        // looked up, since it and its load callbacks use them.
        setUpView();
        transitionImage = (ImageView) findViewById(R.id.transition_image);
        transitionViewsContainer = (ConstraintLayout) findViewById(R.id.transition_views_container);
        transitionTextView = (JTCustomSFTextView) findViewById(R.id.transition_text_content);
        anyFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                anyFilterSelected();

            }
        });
        // Depends on searchView being found above; the listener it installs also uses the
        // transition views looked up just before.
        addTextListener();

    }

    /**
     * Clears the requested category and returns all seven lists with RESULT_OK. Clearing "theatre"
     * also clears "screen", and clearing "time" also clears "showtime". An unknown key removes
     * nothing, but the result is still sent.
     */
    private void anyFilterSelected(){
        switch (requesteedFilterType){
            case "offer":
                currentFilter.removeFilter("offer");
                break;
            case "movie":
                currentFilter.removeFilter("movie");
                break;
            case "theatre":
                currentFilter.removeFilter("theatre");
                currentFilter.removeFilter("screen");
                break;
            case "screen":
                currentFilter.removeFilter("screen");
                break;
            case "date":
                currentFilter.removeFilter("date");
                break;
            case "time":
                currentFilter.removeFilter("time");
                currentFilter.removeFilter("showtime");
                break;
            case "showtime":
                currentFilter.removeFilter("showtime");
                break;
            default:
                break;

        }
        // Same extras layout as onItemClick, so the caller can read both results the same way.
        Intent data = new Intent();
        data.putExtra("filter_type",requesteedFilterType);
        data.putExtra("offer",currentFilter.getOfferInstance().getSelectedFilters());
        data.putExtra("movie",currentFilter.getMovieInstance().getSelectedFilters());
        data.putExtra("theatre",currentFilter.getTheatreInstance().getSelectedFilters());
        data.putExtra("screen",currentFilter.getScreenInstance().getSelectedFilters());
        data.putExtra("date",currentFilter.getDateInstance().getSelectedFilters());
        data.putExtra("time",currentFilter.getTimeInstance().getSelectedFilters());
        data.putExtra("showtime",currentFilter.getShowTimeInstance().getSelectedFilters());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Shows the spinner, maps the type string to a branch index, records the current selection,
     * then asks currentFilter for the valid options. Content becomes visible only in a success
     * callback. "screen" and "showtime" map to -1, so no branch runs and the spinner stays up.
     */
    private void setUpView(){
        progress.setVisibility(View.VISIBLE);
        contentFilter.setVisibility(View.GONE);
        // For example, "date" gives 3, which runs the getValidDates branch with the date list as
        // the recorded selection.
        int filterType = 0;
        switch (requesteedFilterType){
            case "offer":
                filterType=0;
                break;
            case "movie":
                filterType=1;
                break;
            case  "theatre":
                filterType=2;
                break;
            case "date":
                filterType=3;
                break;
            case "time":
                filterType=4;
                break;
            default:
                filterType=-1;
                break;

        }
        switch (filterType){
            case 0: //offer filter

                // Recorded before the asynchronous load so that closeFilters can hand the pre-edit
                // list to setOldFilters.
                selectedFilters = this.currentFilter.getOfferInstance().getSelectedFilters();
                // On failure the activity finishes without setResult, so the caller receives
                // Android's default RESULT_CANCELED with no data.
                currentFilter.getValidOffers(new JtMovieDataSource.LoadOffersCallback() {
                    @Override
                    public void onOffersLoaded(ArrayList<Offer> offers) {
                        // Offer labels are fixed strings rather than language keys, and the search
                        // box is hidden for offers.
                        setUpSingleView("Select Offer", "Any Offer", "Search offers", false, offers ,currentFilter.getOfferInstance().getSelectedFilters());
                        progress.setVisibility(View.GONE);
                        contentFilter.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onOffersNotAvailable() {
                        FilterActivity.this.finish();
                    }
                });
                break;
            case 1: //Movie filter
                selectedFilters = this.currentFilter.getMovieInstance().getSelectedFilters();
                currentFilter.getValidMovies(new JtMovieDataSource.LoadMoviesCallback() {
                    @Override
                    public void onMoviesLoaded(ArrayList<Movie> movies) {
                        setUpSingleView(CyvozoApplication.languageString.getLangString("SELECT_MOVIE"), CyvozoApplication.languageString.getLangString("FILTER_ANY_MOVIE"),
                            CyvozoApplication.languageString.getLangString("SEARCH_MOVIE_PLACEHOLDER"),true, movies, currentFilter.getMovieInstance().getSelectedFilters());
                        progress.setVisibility(View.GONE);
                        contentFilter.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onMoviesNotAvailable() {
                        FilterActivity.this.finish();
                    }
                });
                break;
            case 2: // getValidTheatres
                selectedFilters = this.currentFilter.getTheatreInstance().getSelectedFilters();
                // The theatre branch also records the screen list, because setOldFilters re-adds
                // both for "theatre".
                selectedSubFilter = this.currentFilter.getScreenInstance().getSelectedFilters();
                currentFilter.getValidTheatres(new JtMovieDataSource.LoadTheatresCallback() {
                    @Override
                    public void onTheatresLoaded(ArrayList<Theatre> theatres) {
                        // The search box stays visible for theatres; the title uses the
                        // SELECT_SCREEN language key.
                        setUpSingleView(CyvozoApplication.languageString.getLangString("SELECT_SCREEN"), CyvozoApplication.languageString.getLangString("ORDER_CARD_ANY_THEATRE"),
                            CyvozoApplication.languageString.getLangString("SEARCH_THEATRE_PLACEHOLDER"), true, theatres, currentFilter.getTheatreInstance().getSelectedFilters());
                            progress.setVisibility(View.GONE);
                            contentFilter.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onTheatreNotAvailable() {
                        FilterActivity.this.finish();
                    }
                });
                break;
            case 3: //getValidDates
                selectedFilters = this.currentFilter.getDateInstance().getSelectedFilters();
                currentFilter.getValidDates(new JtMovieDataSource.LoadDatesCallback() {
                    @Override
                    public void onDatesLoaded(ArrayList<FilterDate> dates) {
                        // Dates hide the search box (showSearch is false) but still set its hint.
                        setUpSingleView(CyvozoApplication.languageString.getLangString("SELECT_DATE"), CyvozoApplication.languageString.getLangString("FILTER_ANY_DATE"),
                            CyvozoApplication.languageString.getLangString("SEARCH_DATE_PLACEHOLDER"), false, dates, currentFilter.getDateInstance().getSelectedFilters());
                        progress.setVisibility(View.GONE);
                        contentFilter.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDatesNotAvailable() {
                        FilterActivity.this.finish();
                    }
                });
                break;
            case 4 ://getValidTimes
                selectedFilters = this.currentFilter.getTimeInstance().getSelectedFilters();
                // The time branch records the showtime list alongside the time list, matching the
                // pair handled in anyFilterSelected and setOldFilters.
                selectedSubFilter = this.currentFilter.getShowTimeInstance().getSelectedFilters();
                currentFilter.getValidTimes(new JtMovieDataSource.LoadTimesCallback() {
                    @Override
                    public void onTimesLoaded(ArrayList<Time> times) {
                        // The search hint here is a fixed string, and search is hidden for times.
                        setUpSingleView(CyvozoApplication.languageString.getLangString("SELECT_SHOWTIME"), CyvozoApplication.languageString.getLangString("ORDER_CARD_ANY_TIME"),
                        "Search time", false, times, currentFilter.getTimeInstance().getSelectedFilters());
                        progress.setVisibility(View.GONE);
                        contentFilter.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onTimesNotAvailable() {
                        FilterActivity.this.finish();
                    }
                });
                break;
        }
    }

    /**
     * Fills the loaded screen: toolbar title, list adapter, "any" row label, and search visibility
     * and hint. The "any" row is marked as chosen, with its check image shown and text in the
     * configured primary color, only when selectedFilter is empty.
     */
    private void setUpSingleView(String activityTitle , String anyFilterString, String searchQuery , boolean showSearch, ArrayList callback , ArrayList<String> selectedFilter){
        anyFilterText = (TextView) anyFilterView.findViewById(R.id.filter_text);
        filterSelectedImage = (ImageView) anyFilterView.findViewById(R.id.filter_selected_image);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setTitle(activityTitle);
        }
        setAdapter(callback);
        anyFilterText.setText(anyFilterString);
        // Search is only ever hidden here; nothing in this class shows it again.
        if(!showSearch){
            if(searchView != null) {
                searchView.setVisibility(View.GONE);
            }
        }
        if(searchView != null) {
            searchView.setQueryHint(searchQuery);
        }
        // For example, a movie request whose movie list is empty shows the check on the "Any
        // movie" row; a list with one entry hides it.
        if(selectedFilter.isEmpty()){
            filterSelectedImage.setVisibility(View.VISIBLE);
            anyFilterText.setTextColor(Constants.config.getColors().getPrimaryColor());

        }else{
            // INVISIBLE rather than GONE keeps the image's space, so the row's layout does not
            // shift.
            filterSelectedImage.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Each call creates a new adapter around the raw option list. It shares currentFilter and the
     * type key with it, and passes this activity as its click and count listener.
     */
    private void setAdapter(ArrayList<?> callback){
        if(recyclerView != null){
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            filtersRecyclerAdapter = new FiltersRecyclerAdapter(this,callback,currentFilter,requesteedFilterType, this);
            recyclerView.setAdapter(filtersRecyclerAdapter);
        }
    }

    /**
     * Keeps the search field expanded and applies the Roboto Regular font to its inner text view.
     * It then re-runs the adapter filter on every text change.
     */
    public void addTextListener(){
        searchView.setIconifiedByDefault(false);
        // search_src_text is the id of the text field inside the AppCompat SearchView.
        final TextView searchText = (TextView) searchView.findViewById(R.id.search_src_text);

        Typeface robotoRegular = UIUtils.returnCustomTypeFace(getApplicationContext(),"fonts/Roboto-Regular.ttf");
        searchText.setTypeface(robotoRegular);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // An empty query restores the "any" row and the list and hides the no-result
                // panel. Any non-empty query hides the "any" row, so it cannot be chosen while
                // searching.
                if(TextUtils.isEmpty(s.toString())){
                    anyFilterView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    transitionViewsContainer.setVisibility(View.GONE);
                }else{
                    anyFilterView.setVisibility(View.GONE);

                }

                // The query is lowercased before it reaches the adapter; list and panel visibility
                // for a non-empty query are then set by numberItemsFound.
                filtersRecyclerAdapter.filter(s.toString().toLowerCase());
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
    }

    /**
     * Passes the lists recorded in setUpView back to addFilter for the requested category.
     * "theatre" also restores "screen", and "time" also restores "showtime". Other keys do
     * nothing, which matches the types setUpView never loads.
     */
    private void setOldFilters(){
        switch (requesteedFilterType){
            case "offer":
                currentFilter.addFilter("offer",selectedFilters);
                break;
            case "movie":
                currentFilter.addFilter("movie",selectedFilters);
                break;
            case "theatre":
                currentFilter.addFilter("theatre",selectedFilters);
                currentFilter.addFilter("screen",selectedSubFilter);
                break;
            case "date":
                currentFilter.addFilter("date",selectedFilters);
                break;
            case "time":
                currentFilter.addFilter("time",selectedFilters);
                currentFilter.addFilter("showtime",selectedSubFilter);
                break;
            default:break;
        }
    }
    @Override
    public void onBackPressed() {
        // Back goes through closeFilters, so it cancels with the restored selection instead of
        // finishing directly.
        closeFilters();
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            // Replaces the up arrow with a close icon; its press arrives as android.R.id.home in
            // onOptionsItemSelected.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_navigation_close);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                // The item still goes on to the superclass handler after the activity has been
                // told to finish.
                closeFilters();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the soft keyboard from whichever view has focus, puts back the recorded selection, and
     * finishes with RESULT_CANCELED and an intent with no extras.
     */
    private void closeFilters(){
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // Must run before finish, while the recorded lists and currentFilter are still in use by
        // this activity.
        setOldFilters();

        Intent data = new Intent();
        setResult(RESULT_CANCELED, data);
        finish();
    }

    @Override
    public void onItemClick(String filterType, MultipleFilter filter) {
        Intent data = new Intent();
        data.putExtra("filter_type",filterType);
        data.putExtra("offer",filter.getOfferInstance().getSelectedFilters());
        data.putExtra("movie",filter.getMovieInstance().getSelectedFilters());
        data.putExtra("theatre",filter.getTheatreInstance().getSelectedFilters());
        data.putExtra("screen",filter.getScreenInstance().getSelectedFilters());
        data.putExtra("date",filter.getDateInstance().getSelectedFilters());
        data.putExtra("time",filter.getTimeInstance().getSelectedFilters());
        data.putExtra("showtime",filter.getShowTimeInstance().getSelectedFilters());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void numberItemsFound(int itemCount) {
        if(itemCount > 0){
            recyclerView.setVisibility(View.VISIBLE);
            transitionViewsContainer.setVisibility(View.GONE);

        }else{
            recyclerView.setVisibility(View.GONE);
            transitionViewsContainer.setVisibility(View.VISIBLE);
            transitionImage.setBackgroundResource(R.drawable.button_no_result);
            transitionTextView.setText(CyvozoApplication.languageString.getLangString("NO_SEARCH_RESULTS"));
        }

    }
}
