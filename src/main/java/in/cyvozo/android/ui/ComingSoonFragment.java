/*
 * Shows the coming-soon movies in a two-column grid and opens the assisted-booking screen for the
 * one tapped. onCreateView inflates the grid, asks the movie repository for the list, and sets the
 * adapter when the callback answers. The adapter calls back into onItemClicked(Movie, int), which
 * sends the movie's id, names and language in the intent, with the coming-soon flag set.
 */
package in.cyvozo.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.Injection;
import in.cyvozo.android.R;
import in.cyvozo.android.adapters.RecyclerMoviesGridAdapter;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.network.IItemClickedCallback;

import java.util.ArrayList;

/**
 * LaunchActivity's pre-book tab: the movies coming soon; one opens its assisted booking.
 */
public class ComingSoonFragment extends Fragment implements IItemClickedCallback {

    public static ComingSoonFragment newInstance() {
        return new ComingSoonFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView grid = (RecyclerView) inflater.inflate(R.layout.fragment_coming_soon, container, false);
        grid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        Injection.provideMoviesRepository(requireContext()).getComingSoonMovies(new JtMovieDataSource.LoadMoviesCallback() {
            @Override
            public void onMoviesLoaded(ArrayList<Movie> movies) {
                // The answer can come after the fragment has left its activity, so the adapter is
                // set only while it is still added; otherwise the result is dropped, and the grid
                // stays empty, as it does in onMoviesNotAvailable.
                if (isAdded())
                    grid.setAdapter(new RecyclerMoviesGridAdapter(getContext(), ComingSoonFragment.this, null, movies, null));
            }

            @Override
            public void onMoviesNotAvailable() {
            }
        });
        return grid;
    }

    /**
     * The position and price variant of the callback is empty here; taps act through the Movie
     * variant below.
     */
    @Override
    public void onItemClicked(int position, View imageView, double price) {
    }

    @Override
    public void onItemClicked(Movie movie, int position) {
        Intent intent = new Intent(getActivity(), AssistedBookingActivity.class);
        // MovieSearchActivity sends these same four extras when it opens a movie whose bookings
        // are not open.
        intent.putExtra("movie_id", movie.getId());
        intent.putExtra("isComingSoon", true);
        intent.putExtra("movieName", movie.getNames());
        intent.putExtra("movieLang", movie.getLanguage());
        startActivity(intent);
    }
}
