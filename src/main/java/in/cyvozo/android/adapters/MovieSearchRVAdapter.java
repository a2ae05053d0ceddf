/*
 * Lists movie search results as poster rows in a RecyclerView and gives each row a notify bell.
 * Each bind builds the poster URL, then asks the movies repository for the full movie to decide
 * whether the bell is shown. It also reads a private SharedPreferences file to pick the bell's
 * icon and what a tap on it does. Bell taps go to the coming-soon callbacks: already notified,
 * prebook creation, or login first. Row taps send the result to the item click callback.
 */
package in.cyvozo.android.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;

import in.cyvozo.android.ImageViewUtilKt;
import in.cyvozo.android.Injection;
import in.cyvozo.android.R;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MovieResult;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomTextView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class MovieSearchRVAdapter extends RecyclerView.Adapter<MovieSearchRVAdapter.MovieSearchRVViewHolder>{


    private final Context context;
    /**
     * May be null; getItemCount then reports 0 rows.
     */
    private ArrayList<MovieResult> movieResults;
    private final OnItemClickListenerCallback onItemClickListenerCallback;
    private final RecyclerMoviesGridAdapter.ComingSoonRelatedCallbacks comingSoonRelatedCallbacks;
    private View mView;
    /**
     * Opened again from the same preferences file on every bind.
     */
    private SharedPreferences sharedPref;

    public MovieSearchRVAdapter(ArrayList<MovieResult> movieResults, Context context, OnItemClickListenerCallback onItemClickListenerCallback,
                                RecyclerMoviesGridAdapter.ComingSoonRelatedCallbacks comingSoonRelatedCallbacks) {
        this.movieResults = movieResults;
        this.context = context;
        this.onItemClickListenerCallback = onItemClickListenerCallback;
        this.comingSoonRelatedCallbacks = comingSoonRelatedCallbacks;
    }

    @NotNull
    @Override
    public MovieSearchRVViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View movieView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_search, parent, false);
        return new MovieSearchRVViewHolder(movieView);
    }

    @Override
    public void onBindViewHolder(@NotNull MovieSearchRVViewHolder holder, int position) {
        // Uses the holder's adapter position rather than the position argument.
        final MovieResult movieResult = movieResults.get(holder.getAdapterPosition());
        // The stored poster path is prefixed with "https:" and has "?w=350" appended. A null
        // poster path is passed to renderImage as null.
        String url_string = movieResult.getPosterUrl() != null ? "https:" + movieResult.getPosterUrl() + "?w=350" : null;

        ImageViewUtilKt.renderImage(holder.posterImageView, url_string);

        // The bell is hidden when booking is already open for the movie. It is shown when booking
        // is not open or the repository cannot find the movie.
        Injection.provideMoviesRepository(context)
                .getMovie(movieResult.getObjectID(), new JtMovieDataSource.LoadMovieCallback() {
                    @Override
                    public void onMovieLoaded(@NotNull Movie movie) {
                        if (movie.isBookingOpen()) {
                            holder.notify.setVisibility(View.GONE);
                        } else {
                            holder.notify.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onMovieNotFound() {
                        holder.notify.setVisibility(View.VISIBLE);
                    }
                });


        sharedPref = context.getSharedPreferences("AssistedBookingMovieInfo", Context.MODE_PRIVATE);

        // Only a stored value of exactly "true" for this movie's objectID counts as already
        // notified; a missing key reads as "false".
        if (sharedPref.getString(movieResult.getObjectID(), "false").equals("true")) {
            holder.notify.setBackgroundResource(R.drawable.ic_notify_bell_done);
            holder.notify.setOnClickListener(v -> {
                if (comingSoonRelatedCallbacks != null) {
                    comingSoonRelatedCallbacks.alreadyNotified();
                }
            });
        } else {
            holder.notify.setBackgroundResource(R.drawable.ic_notify_bell);
            // For a movie not yet notified, a logged-in user goes straight to prebook creation and
            // anyone else goes to login first. Both callbacks get the movie's objectID.
            holder.notify.setOnClickListener(v -> {
                if (comingSoonRelatedCallbacks != null) {
                    if (LoginHelper.isLoggedIn(context)) {
                        comingSoonRelatedCallbacks.handlePrebookCreation(movieResult.getObjectID());
                    } else {
                        comingSoonRelatedCallbacks.handleLogin(movieResult.getObjectID());
                    }
                }

            });
        }

        // getInfo() must be non-null for every result, or binding throws here.
        holder.detailTextView.setText(movieResult.getInfo().getLanguage());
        holder.titleTextView.setText(movieResult.getName());

        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListenerCallback != null) {
                // The result is looked up again at tap time from the holder's current adapter
                // position, not taken from the bind-time value.
                onItemClickListenerCallback.onItemClicked(movieResults.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return movieResults == null ? 0 : movieResults.size();
    }

    public class MovieSearchRVViewHolder extends RecyclerView.ViewHolder {
        private final JTCustomMediumTextView titleTextView;
        private final JTCustomTextView detailTextView;
        private final ImageView posterImageView;
        private final ProgressWheel ratingWheelContainer;
        private final JTCustomTextView movieRatingText;
        private final ImageView notify;

        /**
         * The layout has a rating wheel and rating text, but search rows always hide both.
         */
        public MovieSearchRVViewHolder(View movieView) {
            super(movieView);

            titleTextView = (JTCustomMediumTextView) movieView.findViewById(R.id.title);
            detailTextView = (JTCustomTextView) movieView.findViewById(R.id.details);
            posterImageView = (ImageView) movieView.findViewById(R.id.poster_image_view);
            ratingWheelContainer = (ProgressWheel) movieView.findViewById(R.id.movie_rating);
            ratingWheelContainer.setVisibility(View.GONE);
            movieRatingText = (JTCustomTextView) movieView.findViewById(R.id.movie_rating_text);
            movieRatingText.setVisibility(View.GONE);
            mView = movieView;
            notify = movieView.findViewById(R.id.notify);
        }
            }

    /**
     * Receives the tapped search result.
     */
    public interface OnItemClickListenerCallback {
        void onItemClicked(MovieResult movieResult);
    }
}
