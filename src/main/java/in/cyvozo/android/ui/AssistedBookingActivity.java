/*
 * Hosts a two-tab pager for assisted booking of one movie: a booking tab and a movie-info tab.
 * onCreate reads the movie id, name, language and coming-soon flag from the extras, then shows a
 * progress view. It then asks the movie repository for that movie. Both outcomes build the pages
 * and tabs, but only the found case keeps a Movie for the info tab. A new intent carrying data
 * rebuilds the tabs with a login flag for the booking tab. Leaving by back or the up arrow clears
 * the shared AssistedBookingKotlinData.
 */
package in.cyvozo.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.cyvozo.android.AssistedBookingKotlinData;
import in.cyvozo.android.Constants;
import in.cyvozo.android.Injection;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.mvp_movie_info.MovieInfoPresenter;
import in.cyvozo.android.ui.fragments.AssistedBookingFragment;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.JTPagerBuilder;

public class AssistedBookingActivity extends BaseActivity {
    private AssistedBookingFragment assistedBookingFragment;
    private MovieDetailFragment movieDetailFragment;
    private String movieID, movieName;
    private String movieLang;
    private boolean isComingSoon;
    private LinearLayout progress;
    private Movie mMovie;
    private JTPagerBuilder jtPagerBuilder;
    private boolean shouldDoLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assisted_booking);
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            movieID = extras.getString("movie_id");
            isComingSoon = extras.getBoolean("isComingSoon");
            movieName = extras.getString("movieName");
            movieLang = extras.getString("movieLang");
        }

        // Called here so the bar already shows the name from the extras during the lookup;
        // onFoundMovie calls it again.
        setupActionBar();
        progress = findViewById(R.id.progress);
        progress.setVisibility(View.VISIBLE);
        Injection.provideMoviesRepository(this)
                .findPrimaryUrl(movieID, new JtMovieDataSource.LoadMovieUrlCallBack() {
                    @Override
                    public void onFoundMovie(Movie movie) {
                        progress.setVisibility(View.GONE);
                        mMovie = movie;
                        setupActionBar();
                        setupPages();
                        setupTabs();
                    }

                    @Override
                    public void movieNotFound() {
                        progress.setVisibility(View.GONE);
                        setupPages();
                        setupTabs();
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AndroidUtils.handleOnNewIntent(intent);
        // Only intents with a data string trigger the rebuild; shouldDoLogin then stays true for
        // later getItem calls on the booking tab.
        if (null != intent.getDataString()) {
            shouldDoLogin = true;
            setupPages();
            setupTabs();
        }
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setElevation(0f);
        supportActionBar.setTitle(movieName);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void setupTabs() {
        // Nothing is set up once the activity is finishing.
        if (!isFinishing()) {
            TabLayout tabLayout = findViewById(R.id.ab_tabs);
            tabLayout.setVisibility(View.VISIBLE);
            ViewPager viewPager = findViewById(R.id.ab_viewpager);
            // Each call installs a new adapter over whatever jtPagerBuilder setupPages last built.
            viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), jtPagerBuilder));
            tabLayout.setBackgroundColor(Constants.config.getColors().getPrimaryColor());
            tabLayout.setSelectedTabIndicatorColor(Constants.config.getColors().getAccentColor());
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    private void setupPages() {
        // The adapter reads only each page's title from this builder; getItem creates its own
        // fragments rather than the ones passed here.
        jtPagerBuilder = new JTPagerBuilder(2);

        jtPagerBuilder.add(new JTPagerBuilder.Page(R.drawable.ic_svg_home,
                CyvozoApplication.languageString.getLangString("HOME_PAGE_ASSISTED_TAB"),
                AssistedBookingFragment.newInstance()));
        jtPagerBuilder.add(new JTPagerBuilder.Page(R.drawable.ic_assist_info,
                CyvozoApplication.languageString.getLangString("APPS_INFO_TAB"),
                MovieDetailFragment.newInstance()));
    }

    @Override
    public void onBackPressed() {
        // The shared booking data is cleared after the default back handling, so it is reset
        // whenever this screen is left by back.
        super.onBackPressed();
        AssistedBookingKotlinData.Companion.getInstance().clearAll();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Clearing happens before the base class handles the up action, and its result is
            // returned unchanged.
            AssistedBookingKotlinData.Companion.getInstance().clearAll();
        }
        return super.onOptionsItemSelected(item);
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final JTPagerBuilder jtPagerBuilder;

        public ViewPagerAdapter(FragmentManager fm, JTPagerBuilder jtPagerBuilder) {
            super(fm);
            this.jtPagerBuilder = jtPagerBuilder;
        }

        @Override
        public int getCount() {
            return jtPagerBuilder.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return jtPagerBuilder.get(position).titleRes;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // The booking tab gets the movie details and the current login flag as
                    // arguments; the field keeps only the latest instance.
                    Bundle arguments = new Bundle();
                    arguments.putString("movieId", movieID);
                    arguments.putBoolean("isComingSoon", isComingSoon);
                    arguments.putString("movieLang", movieLang);
                    arguments.putString("movieName", movieName);
                    arguments.putBoolean("login", shouldDoLogin);
                    assistedBookingFragment = AssistedBookingFragment.newInstance();
                    assistedBookingFragment.setArguments(arguments);
                    return assistedBookingFragment;
                case 1:
                    movieDetailFragment = MovieDetailFragment.newInstance();
                    // mMovie can be null here when the lookup reported the movie as not found.
                    movieDetailFragment.setPresenter(new MovieInfoPresenter(movieDetailFragment,mMovie));
                    return movieDetailFragment;
                default:
                    // Any position past 1 yields null; the count comes from the builder, which
                    // setupPages fills with two pages.
                    return null;
            }
        }
    }
}
