/*
 * Loads a movie by the id in its intent, then loads the movie's schedule for the current city, and
 * builds the three tabs only after that. The filter from the intent is narrowed to this movie
 * before the shows tab gets it. That tab's ShowsPresenter receives the schedule, or null when none
 * was found. A missing movie closes the screen, and a network failure shows the no-network state
 * with recreate as its retry.
 */
package in.cyvozo.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.Injection;
import in.cyvozo.android.R;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.home.ShowsFragment;
import in.cyvozo.android.home.ShowsPresenter;
import in.cyvozo.android.jtutils.CityUtils;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MovieScheduleApi;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.mvp_movie_info.MovieInfoPresenter;
import in.cyvozo.android.util.IntentBundleUtils;

/**
 * A movie's screen: its show times (ShowsFragment), its details (MovieDetailFragment) and its reviews
 * (MovieReviewsFragment) as three tabs.
 */
public class MovieInfoActivity extends BaseActivity {

    /**
     * Rebuilt from the intent extras in onCreate and handed to the shows tab's presenter.
     */
    private MultipleFilter filter;
    /**
     * Null until getMovie answers; setupTabs runs only inside that answer, so every page sees it
     * set.
     */
    private Movie movie;
    /**
     * Stays null when the details fetch reports not found, and ShowsPresenter then receives null.
     */
    private MovieScheduleApi movieScheduleApi;

    /**
     * The filter travels as bundle extras, which IntentBundleUtils.getIntentToFilters reads back
     * in onCreate.
     */
    public static Intent startActivityIntent(Context context, MultipleFilter filter, String movieId, boolean fromSeatLayout) {
        Intent intent = new Intent(context, MovieInfoActivity.class);
        intent.putExtras(IntentBundleUtils.filterToBundle(filter));
        intent.putExtra("movie_id", movieId);
        intent.putExtra("from_seat_layout", fromSeatLayout);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupTabs and onCreate expect this layout to hold progress, ab_tabs and ab_viewpager.
        setContentView(R.layout.activity_assisted_booking);
        setupActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        filter = IntentBundleUtils.getIntentToFilters(this, getIntent());
        View progress = findViewById(R.id.progress);
        // The progress view stays visible until the details request answers or fails on the
        // network.
        progress.setVisibility(View.VISIBLE);
        JtMovieDataSource repository = Injection.provideMoviesRepository(this);
        repository.getMovie(getIntent().getStringExtra("movie_id"), new JtMovieDataSource.LoadMovieCallback() {
            @Override
            public void onMovieLoaded(Movie loaded) {
                movie = loaded;
                getSupportActionBar().setTitle(movie.getNames());
                // Replaces any movie selection in the filter with this movie alone; for example, a
                // filter that listed several movies ends up holding only this one id.
                filter.getMovieInstance().setSelectedFilters(new java.util.ArrayList<>(java.util.Collections.singletonList(movie.getId())));
                // The second request needs the loaded movie's url and the current city's url, so
                // it can only start once the movie is known.
                repository.getMovieInfo(CityUtils.getCurrentCity(MovieInfoActivity.this).getCityUrl(), movie.getUrl(), new JtMovieDataSource.MovieDetailsCallback() {
                    @Override
                    public void onMovieDetailsFetchSuccess(MovieScheduleApi schedule) {
                        progress.setVisibility(View.GONE);
                        movieScheduleApi = schedule;
                        setupTabs();
                    }

                    @Override
                    public void onMovieDetailsNotFound() {
                        // Not found still builds the tabs, leaving movieScheduleApi null.
                        progress.setVisibility(View.GONE);
                        setupTabs();
                    }

                    @Override
                    public void onNetworkNotAvailable() {
                        // The retry recreates the activity, which runs both requests again from
                        // the start.
                        noNetwork(progress, MovieInfoActivity.this::recreate);
                    }
                });
            }

            @Override
            public void onMovieNotFound() {
                finish();
            }
        });
    }

    private void setupTabs() {
        // The callbacks can land after the user has left; in that case no pager or fragments are
        // set up.
        if (isFinishing()) {
            return;
        }
        TabLayout tabLayout = findViewById(R.id.ab_tabs);
        ViewPager viewPager = findViewById(R.id.ab_viewpager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab is resumed and the
        // others stay merely started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Position 0 is bookings, 1 is info and 2 is reviews, matching the order in
                // getItem.
                return CyvozoApplication.languageString.getLangString(position == 0 ? "HOME_PAGE_BOOKINGS_TAB" : position == 1 ? "APPS_INFO_TAB" : "APPS_REVIEWS_TAB");
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The pager asks for a page only when it first needs it, and each page is built
                // from this activity's fields as they stand at that moment.
                if (position == 0) {
                    ShowsFragment shows = new ShowsFragment();
                    shows.setPresenter(new ShowsPresenter(Injection.provideMoviesRepository(MovieInfoActivity.this), filter, shows, movieScheduleApi));
                    return shows;
                }
                if (position == 2) {
                    return MovieReviewsFragment.newInstance(movie.getUrl());
                }
                // Any position other than 0 or 2 (that is, 1) falls through to the details page.
                MovieDetailFragment details = MovieDetailFragment.newInstance();
                details.setPresenter(new MovieInfoPresenter(details, movie));
                return details;
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }
}
