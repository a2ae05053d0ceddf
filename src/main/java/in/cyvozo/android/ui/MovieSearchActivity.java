/*
 * Sends a search request for each query the SearchView reports, on every keystroke as well as on
 * submit, and keeps only the latest request running. Each result replaces the list's adapter. A
 * chosen result is looked up in the movie repository. It goes to MovieInfoActivity when its
 * bookings are open, and otherwise to AssistedBookingActivity as a coming-soon movie.
 */
package in.cyvozo.android.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.Injection;
import in.cyvozo.android.R;
import in.cyvozo.android.adapters.MovieSearchRVAdapter;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MovieResult;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.network.SearchService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import javax.inject.Inject;

/**
 * Movie search: each typed query goes to the search service; a found movie opens its shows, or its
 * assisted booking when bookings are not open yet.
 */
public class MovieSearchActivity extends BaseActivity implements MovieSearchRVAdapter.OnItemClickListenerCallback {

    /**
     * Filled by the search network component at the start of onCreate, before any query can run.
     */
    @Inject
    Retrofit retrofit2;
    private RecyclerView results;
    /**
     * The request in flight, if any; search cancels it before starting the next one.
     */
    private Call<SearchService.SearchResponse> searchCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CyvozoApplication) getApplication()).getJtSearchNetComponent().inject(this);
        setContentView(R.layout.activity_movie_search);
        setupActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        results = findViewById(R.id.search_results_rv);
        results.setLayoutManager(new LinearLayoutManager(this));
        SearchView searchView = findViewById(R.id.searchView);
        // Keeps the search field expanded instead of collapsed to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Typing searches too: "abc" typed letter by letter starts three requests, and the
                // first two are cancelled if they are still running.
                search(query);
                return true;
            }
        });
    }

    private void search(String query) {
        if (searchCall != null) {
            // Cancelling stops a slow answer for an older query from replacing the list for a
            // newer one; Retrofit reports a cancelled call to onFailure.
            searchCall.cancel();
        }
        searchCall = retrofit2.create(SearchService.class).searchUsingQuery(query);
        searchCall.enqueue(new Callback<SearchService.SearchResponse>() {
            @Override
            public void onResponse(Call<SearchService.SearchResponse> call, Response<SearchService.SearchResponse> response) {
                // A null body, as for an error status, leaves the previous results on screen, and
                // nothing is set once the activity is finishing.
                if (response.body() != null && !isFinishing()) {
                    results.setAdapter(new MovieSearchRVAdapter(response.body().results, MovieSearchActivity.this, MovieSearchActivity.this, null));
                }
            }

            @Override
            public void onFailure(Call<SearchService.SearchResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void onItemClicked(MovieResult movieResult) {
        Injection.provideMoviesRepository(this).getMovie(movieResult.getObjectID(), new JtMovieDataSource.LoadMovieCallback() {
            @Override
            public void onMovieLoaded(Movie movie) {
                // A movie whose bookings are closed takes the same path as one the repository
                // cannot find.
                if (movie.isBookingOpen()) {
                    // A fresh MultipleFilter is built for this activity, since no filter came with
                    // the intent.
                    startActivity(MovieInfoActivity.startActivityIntent(MovieSearchActivity.this, new MultipleFilter(MovieSearchActivity.this), movie.getId(), false));
                } else {
                    onMovieNotFound();
                }
            }

            @Override
            public void onMovieNotFound() {
                Intent intent = new Intent(MovieSearchActivity.this, AssistedBookingActivity.class);
                // The extras come from the search result, not the repository's movie, because
                // onMovieNotFound has no movie to read.
                intent.putExtra("movie_id", movieResult.getObjectID());
                intent.putExtra("isComingSoon", true);
                intent.putExtra("movieName", movieResult.getName());
                intent.putExtra("movieLang", movieResult.getInfo().getLanguage());
                startActivity(intent);
            }
        });
    }
}
