/*
 * Shows a grid of movies that are open for booking in the current city. It switches between the
 * grid, a loader, a short no-movies message and a full-screen transition panel, which covers the
 * filtered-out, no-sessions and offline states. The fragment is the view side of a presenter
 * contract: onActivityCreated builds the presenter once, from a filter restored from saved state
 * or a fresh one, and starts it. The presenter then calls back into onMoviesLoaded, showLoader,
 * hideLoader, noSessionsFound and the other view methods. The host activity must implement
 * IBookingOpenInterface, which carries filter labels and tab switches out of the fragment. Results
 * from the city picker (110), movie details (103) and the filter screen (1098) restart or re-point
 * the presenter.
 */
package in.cyvozo.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import in.cyvozo.android.Constants;
import in.cyvozo.android.Injection;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.adapters.RecyclerMoviesGridAdapter;
import in.cyvozo.android.home.BookingsOpenContract;
import in.cyvozo.android.home.BookingsOpenPresenter;
import in.cyvozo.android.jtutils.CityUtils;
import in.cyvozo.android.jtutils.JtUtils;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.mvp_location.LocationActivity;
import in.cyvozo.android.network.IItemClickedCallback;
import in.cyvozo.android.network.ISwipeRefreshLayoutCallback;
import in.cyvozo.android.util.AnalyticsManager;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.IntentBundleUtils;
import in.cyvozo.android.util.RVItemDecoration;
import in.cyvozo.android.util.SwipeRefreshLayoutUtil;
import in.cyvozo.android.util.UIUtils;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomSFTextView;

import java.util.ArrayList;

public class BookingsOpenFragment extends FabFragment implements RecyclerMoviesGridAdapter.IRatingWheelCallback, BookingsOpenContract.View, IItemClickedCallback, ISwipeRefreshLayoutCallback {
    private SwipeRefreshLayout swipeRefreshLayout;
    private View rootView;
    private BookingsOpenContract.Presenter mPresenter;
    private SwipeRefreshLayoutUtil swipeRefreshLayoutUtil;
    /**
     * Set by the cast in onAttach and cleared in onDetach, so outside that window it is null and
     * most callers check it first.
     */
    private IBookingOpenInterface iBookingOpenInterface;
    /**
     * Read from the "should_show_menu" argument and used as the gate for inflating and preparing
     * the whole options menu, not only a city entry.
     */
    private boolean shouldShowCity;
    private JTCustomMediumTextView selectedCityTextView;
    private RecyclerView mRecyclerGridView;
    private NestedScrollView moviesContainer;
    private TextView noMovieText;
    private LinearLayout mProgressLayout;
    private ConstraintLayout transitionViewsContainer;
    private Button transitionButton, offlineButton;
    private JTCustomSFTextView transitionTextView;
    private ImageView transitionImage;


    /**
     * The keys follow the menu and FAB rather than the parameter names. shouldShowCity is stored
     * as should_show_menu and shouldShowFilters as should_show_fab, and onCreateView and addFab
     * read them back under those keys.
     */
    public static BookingsOpenFragment newInstance(boolean shouldShowCity, boolean shouldShowFilters) {
        Bundle args = new Bundle();
        args.putBoolean("should_show_menu", shouldShowCity);
        args.putBoolean("should_show_fab", shouldShowFilters);
        BookingsOpenFragment fragment = new BookingsOpenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        swipeRefreshLayoutUtil.clearSwipeRefreshLayoutResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bookopen, container, false);

        transitionImage = rootView.findViewById(R.id.transition_image);
        transitionViewsContainer = rootView.findViewById(R.id.transition_views_container);
        transitionButton = rootView.findViewById(R.id.transition_button);
        transitionTextView = rootView.findViewById(R.id.transition_text_content);
        mRecyclerGridView = rootView.findViewById(R.id.recycler_grid_view_book);
        moviesContainer = rootView.findViewById(R.id.moviesContainer);
        noMovieText = rootView.findViewById(R.id.no_movies_text);
        mProgressLayout = rootView.findViewById(R.id.progress);
        swipeRefreshLayout = rootView.findViewById(R.id.refresh);
        selectedCityTextView = rootView.findViewById(R.id.selected_city);
        // The primary colour comes from config as a colour string, and Color.parseColor throws
        // IllegalArgumentException if it cannot parse it.
        selectedCityTextView.setTextColor(Color.parseColor(Constants.config.getPrimaryColour()));
        // This fragment is passed in as the ISwipeRefreshLayoutCallback, whose onRefreshCalled
        // reloads the list.
        swipeRefreshLayoutUtil = new SwipeRefreshLayoutUtil(swipeRefreshLayout, this);
        offlineButton = rootView.findViewById(R.id.transition_button_offline);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        transitionButton.setTypeface(UIUtils.returnCustomTypeFace(getActivity(), "fonts/sf.ttf"));
        int numberOfColumns;
        // The isAdded check short-circuits before getResources, so a detached fragment falls back
        // to two columns. Ten-inch tablets get four. The same count feeds the item decoration so
        // that the spacing matches the grid.
        if (isAdded() && getResources().getBoolean(R.bool.is_ten_inch_tab)) {
            numberOfColumns = 4;
        } else {
            numberOfColumns = 2;
        }
        mRecyclerGridView.setLayoutManager(new GridLayoutManager(getActivity(), numberOfColumns));

        mRecyclerGridView.addItemDecoration(new RVItemDecoration(numberOfColumns, getResources().getDimensionPixelSize(R.dimen.list_spacing)));

        shouldShowCity = getArguments().getBoolean("should_show_menu");

        // Connectivity is checked only once, when the view is created. A fragment that starts
        // offline gets no options menu until its view is rebuilt.
        if (AndroidUtils.isNetworkConnected(getActivity())){
            setHasOptionsMenu(true);
        } else {
            setHasOptionsMenu(false);
        }

        // The presenter is started here only if one already exists, either set through
        // setPresenter or kept from an earlier view. On a first creation it is still null, and
        // onActivityCreated builds and starts it.
        if (mPresenter != null) {
            mPresenter.start();
        }

        selectedCityTextView.setOnClickListener(view -> onTakeToCitySelector());
        return rootView;
    }

    @Override
    public void addFab() {
        // The FAB is added only once a city is chosen. It receives the presenter's current filter
        // and the should_show_fab flag, and it needs rootView, so this must run after
        // onCreateView.
        if (CityUtils.isCitySelected(getActivity())) {
            boolean shouldShowFilters = getArguments().getBoolean("should_show_fab");
            addFabLayout(mPresenter.getCurrentFilter(), rootView.findViewById(R.id.frameLayout), shouldShowFilters, false);
        }
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void updateActivityFilter(String tabTitle, ArrayList<String> tabValue) {
        // An empty or null title does not forward the values. It clears the host's filters through
        // the single-argument overload, passing null.
        if (iBookingOpenInterface != null) {
            if (!TextUtils.isEmpty(tabTitle))
                iBookingOpenInterface.updateFilters(tabTitle, tabValue);
            else
                iBookingOpenInterface.updateFilters(null);
        }
    }

    public void setPresenter(BookingsOpenContract.Presenter presenter) {
        mPresenter = JtUtils.checkNotNull(presenter);
        setFabPresenter(presenter);
    }

    public void onTakeToCitySelector() {
        // Request code 110 is the one onActivityResult treats as a city change.
        if (getContext() != null)
            startActivityForResult(new Intent(getContext(), LocationActivity.class), 110);
    }

    /**
     * These flags are written by onLanguageIconChange and read when the menu is built or prepared.
     * Both start false, so the language item stays hidden until the presenter reports a state.
     */
    private boolean shouldShowLanguageFilter;
    private boolean isLanguageFilterApplied;

    @Override
    public void onLanguageIconChange(String command) {
        // "language_filter_applied" shows the item with the underlined globe. "hide" hides it but
        // leaves isLanguageFilterApplied as it was. Any other command shows it with the plain
        // globe. invalidateOptionsMenu makes onPrepareOptionsMenu apply the new state.
        switch (command) {
            case "language_filter_applied":
                shouldShowLanguageFilter = true;
                isLanguageFilterApplied = true;
                break;
            case "hide":
                shouldShowLanguageFilter = false;
                break;
            default:
                shouldShowLanguageFilter = true;
                isLanguageFilterApplied = false;
        }
        if (getActivity() != null)
            getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onMoviesLoaded(ArrayList<Movie> listOfMovies) {
        // A new adapter is built on every load, with this fragment as both the item-click and the
        // rating-wheel callback. Each load therefore replaces the whole grid.
        RecyclerMoviesGridAdapter mRecyclerMoviesGridAdapter = new RecyclerMoviesGridAdapter(getActivity(), this, this, listOfMovies, null);
        mRecyclerGridView.setAdapter(mRecyclerMoviesGridAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (shouldShowCity) {
            inflater.inflate(R.menu.menu_address, menu);
            // Visibility is set here at inflation, and onPrepareOptionsMenu sets it again and
            // picks the icon, so later flag changes need only an invalidate.
            menu.findItem(R.id.languageFilter).setVisible(shouldShowLanguageFilter);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (shouldShowCity) {
            if (menu != null) {
                MenuItem languageMenuItem = menu.findItem(R.id.languageFilter);
                if (languageMenuItem != null)
                    languageMenuItem.setVisible(shouldShowLanguageFilter);
                if (shouldShowLanguageFilter && languageMenuItem != null) {
                    if (!isLanguageFilterApplied)
                        languageMenuItem.setIcon(AppCompatResources.getDrawable(getActivity(), R.drawable.globe_filled));
                    else
                        languageMenuItem.setIcon(AppCompatResources.getDrawable(getActivity(), R.drawable.globe_filled_with_underline));
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.languageFilter) {
            // Code 1098 goes both into the intent and to startActivityForResult. The result
            // restarts the presenter with whatever filter it now holds.
            startActivityForResult(BaseFilterActivity.startActivityIntent(getActivity(), 1098, false, mPresenter.getCurrentFilter()), 1098);
            return true;
        } else if (itemId == R.id.search) {
            Intent movieSearchActivity = new Intent(getActivity(), MovieSearchActivity.class);
            startActivity(movieSearchActivity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A return from movie details (103) also reaches the 1098 branch, so it always restarts
        // the presenter. When it was cancelled, the FAB is reopened and the presenter is started
        // once before that as well.
        switch (requestCode) {
            case 103:
                if (resultCode == Activity.RESULT_CANCELED) {
                    openFabIfFilters(true);
                    if (mPresenter != null)
                        mPresenter.start();
                }
                // fall through
            case 1098:
                if (mPresenter != null)
                    mPresenter.start();
                break;
            // Runs whatever the result code is. It hides any transition panel left from an empty
            // or offline state, tells the presenter the city changed, and pushes the updated
            // filter to the host.
            case 110:
                transitionViewsContainer.setVisibility(View.GONE);
                if (mPresenter != null) {
                    mPresenter.cityChanged();
                    iBookingOpenInterface.updateFilters(mPresenter.getCurrentFilter());
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "filters", which onActivityCreated reads back when it rebuilds the
        // presenter.
        if (mPresenter.getCurrentFilter() != null)
            outState.putBundle("filters", IntentBundleUtils.filterToBundle(mPresenter.getCurrentFilter()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A presenter is created only if none exists, so one set earlier through setPresenter is
        // reused. With saved state, the fresh filter is replaced by the one rebuilt from the saved
        // bundle.
        if (mPresenter == null) {
            BookingsOpenContract.Presenter presenter;
            MultipleFilter multipleFilter = new MultipleFilter(getActivity());
            if (savedInstanceState != null) {
                Bundle filterBundle = savedInstanceState.getBundle("filters");
                multipleFilter = IntentBundleUtils.getArgumentsToFilters(getActivity(), filterBundle);
            }

            presenter = new BookingsOpenPresenter(Injection.provideMoviesRepository(getActivity()), Injection.provideCitiesRepository(getActivity()), multipleFilter, getActivity(), this);
            setPresenter(presenter);
            presenter.start();
        }
    }

    @Override
    public void onNetworkError() {
        // If the device is connected, the empty result is treated as no sessions in the current
        // city. Otherwise the offline panel is shown.
        if (AndroidUtils.isNetworkConnected(requireContext()))
            noSessionsFound(CityUtils.getCurrentCity(requireContext()).getName());
        else
            setupTransitionalViews();
    }

    @Override
    public void invalidFilterCombinations() {
        // The message text is set but kept hidden, because the transition panel carries the
        // message. Tapping the button clears the filters through the presenter and brings the grid
        // back.
        swipeRefreshLayout.setRefreshing(false);
        moviesContainer.setVisibility(View.GONE);
        noMovieText.setText(R.string.no_movie);
        noMovieText.setVisibility(View.GONE);
        transitionViewsContainer.setVisibility(View.VISIBLE);
        transitionButton.setVisibility(View.VISIBLE);
        transitionImage.setImageResource(R.drawable.no_shows_crate);
        transitionTextView.setText(CyvozoApplication.languageString.getLangString("NO_FILTER_RESULTS"));
        transitionButton.setText(CyvozoApplication.languageString.getLangString("CLEAR_ALL_FILTERS_BUTTON"));
        transitionButton.setOnClickListener(view -> {
            mPresenter.fabCleared();
            moviesContainer.setVisibility(View.VISIBLE);
            transitionViewsContainer.setVisibility(View.GONE);
            transitionButton.setVisibility(View.GONE);
        });
    }

    @Override
    public void noSessionsFound(String location_name) {
        // The location name is placed in front of the localised message, giving for example "For
        // Pune, " followed by the message. The main button sends the host to the prebook tab, and
        // the second button is relabelled to open the city picker.
        swipeRefreshLayout.setRefreshing(false);
        moviesContainer.setVisibility(View.GONE);
        String city_universal = "For " + location_name + ", " + CyvozoApplication.languageString.getLangString("NO_SHOWS_SCHEDULED");
        noMovieText.setText(city_universal);
        noMovieText.setVisibility(View.GONE);
        transitionViewsContainer.setVisibility(View.VISIBLE);
        transitionButton.setVisibility(View.VISIBLE);
        transitionImage.setBackgroundResource(R.drawable.no_shows_crate);
        transitionTextView.setText(city_universal);
        transitionButton.setText(CyvozoApplication.languageString.getLangString("PLACE_ASSISTED_BUTTON"));
        transitionButton.setOnClickListener(view -> {
            if (iBookingOpenInterface != null)
                iBookingOpenInterface.updateTab(R.id.prebook_tab);
        });
        offlineButton.setText(CyvozoApplication.languageString.getLangString("CHOOSE_LOCATION"));
        offlineButton.setVisibility(View.VISIBLE);
        offlineButton.setOnClickListener(view -> onTakeToCitySelector());
    }

    /**
     * Both buttons get new listeners each time a panel is shown, so the panel shown last decides
     * what they do. Here, try-again hides the panel and restarts the presenter, and the second
     * button sends the host to the profile tab.
     */
    private void setupTransitionalViews() {
        swipeRefreshLayout.setRefreshing(false);
        moviesContainer.setVisibility(View.GONE);
        noMovieText.setVisibility(View.GONE);
        transitionViewsContainer.setVisibility(View.VISIBLE);
        transitionButton.setVisibility(View.VISIBLE);
        // Clears any foreground image left by invalidFilterCombinations, which would otherwise
        // draw over this background.
        transitionImage.setImageDrawable(null);
        transitionImage.setBackgroundResource(R.drawable.no_network);
        transitionTextView.setText(CyvozoApplication.languageString.getLangString("NO_NETWORK"));
        transitionButton.setText(CyvozoApplication.languageString.getLangString("GENERAL_TRY_AGAIN_BUTTON"));
        offlineButton.setVisibility(View.VISIBLE);
        offlineButton.setOnClickListener(view -> {
            if (iBookingOpenInterface != null)
                iBookingOpenInterface.updateTab(R.id.profile_tab);
        });
        transitionButton.setOnClickListener(view -> {
            transitionViewsContainer.setVisibility(View.GONE);
            mPresenter.start();
        });
    }

    @Override
    public void onNoMoviesAvailableWithLanguage() {
        swipeRefreshLayout.setRefreshing(false);
        moviesContainer.setVisibility(View.GONE);
        noMovieText.setText(CyvozoApplication.languageString.getLangString("NO_MOVIES_FOR_SELECTED_LANUAGE"));
        noMovieText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoader() {
        // The grid stays hidden until showMovies. hideLoader only removes the progress views and
        // the refresh spinner.
        moviesContainer.setVisibility(View.GONE);
        mProgressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        mProgressLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMovies() {
        noMovieText.setVisibility(View.GONE);
        moviesContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSelectedCity() {
        Drawable drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_location_on_filter_black_24dp);
        // The drawable is wrapped so the tint applies through DrawableCompat on every API level.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(Constants.config.getPrimaryColour()));
        // setCompoundDrawables uses the drawable's own bounds rather than its intrinsic size, so a
        // fixed 60 by 60 pixel box is set first.
        drawable.setBounds(0, 0, 60, 60);
        selectedCityTextView.setCompoundDrawables(drawable, null, null, null);
        selectedCityTextView.setText(CityUtils.getCurrentCity(getContext()).getName());
    }

    //interface's callbacks
    @Override
    public void onItemClicked(int position, View view, double width) {
    }

    @Override
    public void onItemClicked(Movie movie, int position) {
        // Only the movie id goes to the presenter, which decides what to open next.
        mPresenter.selectedMovie(movie.getId());
    }

    @Override
    public void takeToMovie(Movie movie, MultipleFilter multipleFilter) {
        // Analytics and the custom event are sent only when the movie is valid, has a name and
        // URL, and the fragment is attached. The details screen opens with code 103, whose result
        // restarts the presenter.
        if (movie != null && movie.isValid()) {
            String movieName = movie.getNames();
            String movieUrl = movie.getUrl();
            String movieId = movie.getId();
            if (movieName != null && movieUrl != null && getActivity() != null) {
                AnalyticsManager.Companion.getInstace(requireContext()).sendEvent("movie", "selected", movieUrl);
                CustomEvent customEvent = new CustomEvent("Movie Selected").putCustomAttribute("url", movieUrl);
                Answers.getInstance().logCustom(customEvent);
                startActivityForResult(MovieInfoActivity.startActivityIntent(getActivity(), multipleFilter, movieId, false), 103);
            }
        }
    }

    @Override
    public void toast(int content) {
        Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefreshCalled() {
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
        mPresenter.getMoviesList(true, false);
    }

    @Override
    public void onRatingWheelClicked(String mContentText, boolean isRatingEnable) {
        AndroidUtils.setupBottomDialogData(getContext(), mContentText, getFragmentManager(), isRatingEnable);
    }

    //activity methods
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement IBookingOpenInterface. Otherwise attaching fails with a
        // ClassCastException whose message is the context's string form.
        try {
            iBookingOpenInterface = (IBookingOpenInterface) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString());
        }
    }

    @Override
    public void onDetach() {
        if (iBookingOpenInterface != null)
            iBookingOpenInterface = null;
        super.onDetach();
    }

    public interface IBookingOpenInterface {
        void updateFilters(String tabTitle, ArrayList<String> tabValue);

        void updateFilters(MultipleFilter multipleFilter);

        void updateTab(int tab);
    }
}
