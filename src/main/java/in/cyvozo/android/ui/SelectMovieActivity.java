/*
 * Asks the filter carried in the intent for the movies it allows and shows them in a two-column
 * grid. The chosen movie opens MovieInfoActivity with the same filter. When no movies are
 * available, the screen closes itself.
 */
package in.cyvozo.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.adapters.RecyclerMoviesGridAdapter;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.network.IItemClickedCallback;
import in.cyvozo.android.util.IntentBundleUtils;

import java.util.ArrayList;

/**
 * The movies that have shows for the current filter; the chosen one opens in MovieInfoActivity.
 */
public class SelectMovieActivity extends BaseActivity implements IItemClickedCallback {

    /**
     * Rebuilt from the intent extras in onCreate and passed on unchanged on a tap;
     * MovieInfoActivity rebuilds its own from those extras, so its narrowing to one movie never
     * reaches this one.
     */
    private MultipleFilter filter;

    /**
     * Pairs with IntentBundleUtils.getIntentToFilters in onCreate, which reads these extras back.
     */
    public static Intent startActivityIntent(Activity activity, MultipleFilter filter) {
        return new Intent(activity, SelectMovieActivity.class).putExtras(IntentBundleUtils.filterToBundle(filter));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_movie);
        setupActionBar();
        getSupportActionBar().setTitle(CyvozoApplication.languageString.getLangString("SELECT_MOVIE"));
        filter = IntentBundleUtils.getIntentToFilters(this, getIntent());
        RecyclerView grid = findViewById(R.id.recycler_grid_view_book);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        filter.getValidMovies(new JtMovieDataSource.LoadMoviesCallback() {
            @Override
            public void onMoviesLoaded(ArrayList<Movie> movies) {
                grid.setAdapter(new RecyclerMoviesGridAdapter(SelectMovieActivity.this, SelectMovieActivity.this, null, movies, null));
            }

            @Override
            public void onMoviesNotAvailable() {
                // No movies for the filter closes the screen instead of leaving an empty grid.
                finish();
            }
        });
    }

    @Override
    public void onItemClicked(int position, View imageView, double price) {
    }

    @Override
    public void onItemClicked(Movie movie, int position) {
        // false is sent for from_seat_layout, since this screen is not the seat layout.
        startActivity(MovieInfoActivity.startActivityIntent(this, filter, movie.getId(), false));
    }
}
