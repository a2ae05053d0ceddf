/*
 * Binds a list of Movie objects to grid cells that show a poster, a title, a language and
 * certification line, and either a rating wheel or a notify bell. onBindViewHolder blanks cells
 * for invalid movies. Otherwise it calls setupRating, which picks between the wheel and the bell
 * by booking state, and then loads the poster. Clicks are passed outward: poster taps go to
 * IItemClickedCallback, wheel taps to IRatingWheelCallback, and bell taps to
 * ComingSoonRelatedCallbacks. The list is held by reference, so the caller must notify the adapter
 * after changing it.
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
import in.cyvozo.android.R;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.network.IItemClickedCallback;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.util.MovieUtilKt;
import in.cyvozo.android.util.UIUtils;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomTextView;

import java.util.List;

/**
 * RecyclerView adapter to display movies
 */
public class RecyclerMoviesGridAdapter extends RecyclerView.Adapter<RecyclerMoviesGridAdapter.RecyclerStaggeredHolder> {

    private Context context;
    private List<Movie> movieList;
    private IItemClickedCallback iItemClicked;
    private IRatingWheelCallback iRatingWheelCallback;
    /**
     * Reassigned on every bind of a movie whose booking is closed, and read only inside
     * setupRating.
     */
    private SharedPreferences sharedPref;
    /**
     * May be null, in which case bell taps do nothing.
     */
    private final ComingSoonRelatedCallbacks comingSoonRelatedCallbacks;

    public RecyclerMoviesGridAdapter(Context context, IItemClickedCallback iItemClicked,
                                     IRatingWheelCallback iRatingWheelCallback, List<Movie> movieList,
                                     ComingSoonRelatedCallbacks comingSoonRelatedCallbacks) {
        this.context = context;
        this.iItemClicked = iItemClicked;
        this.movieList = movieList;
        this.iRatingWheelCallback = iRatingWheelCallback;
        this.comingSoonRelatedCallbacks = comingSoonRelatedCallbacks;
    }

    @Override
    public RecyclerStaggeredHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_single_movie_item, parent, false);
        return new RecyclerStaggeredHolder(v);
    }

    /**
     * Maps a 0–5 rating to one of ten colors in half-point bands, each closed at its upper end:
     * 3.2 falls in (3, 3.5] and gets color5, while exactly 3.0 gets color4. Values at or below
     * 0.5, negatives included, get color_0_half. A value above 5, or NaN, fails every branch and
     * returns 0.
     */
    private int getColor(float rating) {
        double ratingVal = rating;
        if (ratingVal <= 0.5)
            return context.getResources().getColor(R.color.color_0_half);
        else if (ratingVal > 0.5 && ratingVal <= 1)
            return context.getResources().getColor(R.color.color0);
        else if (ratingVal > 1 && ratingVal <= 1.5)
            return context.getResources().getColor(R.color.color1);
        else if (ratingVal > 1.5 && ratingVal <= 2)
            return context.getResources().getColor(R.color.color2);
        else if (ratingVal > 2 && ratingVal <= 2.5)
            return context.getResources().getColor(R.color.color3);
        else if (ratingVal > 2.5 && ratingVal <= 3)
            return context.getResources().getColor(R.color.color4);
        else if (ratingVal > 3 && ratingVal <= 3.5)
            return context.getResources().getColor(R.color.color5);
        else if (ratingVal > 3.5 && ratingVal <= 4)
            return context.getResources().getColor(R.color.color6);
        else if (ratingVal > 4 && ratingVal <= 4.5)
            return context.getResources().getColor(R.color.color7);
        else if (ratingVal > 4.5 && ratingVal <= 5)
            return context.getResources().getColor(R.color.color_5_half);
        return 0;
    }

    private void setupRating(Movie movie, RecyclerStaggeredHolder holder) {

        // Booking closed means the cell shows the bell in place of the wheel and rating text, and
        // no rating is computed.
        if (!movie.isBookingOpen()) {
            holder.ratingWheelIndicator.setVisibility(View.GONE);
            holder.movieRatingText.setVisibility(View.GONE);
            holder.notify.setVisibility(View.VISIBLE);
            // The preference file maps movie ids to strings; "true" marks a movie already asked
            // for, and a missing id reads as "false".
            sharedPref = context.getSharedPreferences("AssistedBookingMovieInfo", 0);
            String val = sharedPref.getString(movie.getId(), "false");
            if (val.equals("true")) {
                holder.notify.setImageResource(R.drawable.ic_notification_blue);
                // Listeners are replaced on every bind because holders are reused across movies.
                holder.notify.setOnClickListener(view -> {
                    if(comingSoonRelatedCallbacks != null) {
                        comingSoonRelatedCallbacks.alreadyNotified();
                    }
                });
            } else {
                holder.notify.setImageResource(R.drawable.ic_notification_grey);
                holder.notify.setOnClickListener(view -> {
                    if(comingSoonRelatedCallbacks != null) {
                        // Logged-in users go straight to prebook creation, and everyone else goes
                        // to login; the movie id is passed in both cases.
                        if(LoginHelper.isLoggedIn(context)) {
                            comingSoonRelatedCallbacks.handlePrebookCreation(movie.getId());
                        }
                        else {
                            comingSoonRelatedCallbacks.handleLogin(movie.getId());
                        }
                    }
                });
            }
            // Returning here skips all wheel setup, so the hidden wheel keeps whatever listener
            // and progress it had before.
            return;
        } else {
            // Visibility is restored explicitly because a recycled holder may come from a
            // bell-mode cell.
            holder.notify.setVisibility(View.GONE);
            holder.ratingWheelIndicator.setVisibility(View.VISIBLE);
            holder.movieRatingText.setVisibility(View.VISIBLE);
        }
        String stringRating = MovieUtilKt.getRating(movie);
        float progress;
        // The wheel takes a fraction, so the rating is divided by 5: a rating of 3.5 gives
        // progress 0.7.
        progress = Float.parseFloat(String.valueOf(movie.getRating()));
        progress = progress/5.0f;

        //Reset the wheel before setting the actual progress
        holder.ratingWheelIndicator.setProgress(0);
        holder.ratingWheelIndicator.setProgress(progress);
        holder.ratingWheelIndicator.setBarColor(getColor(movie.getRating()));
        holder.ratingWheelIndicator.setRimColor(context.getResources().getColor(R.color.rim));

        holder.ratingWheelIndicator.setOnClickListener(v -> {
            // Validity is checked again when the tap happens, and a null callback turns the tap
            // into a no-op.
            if (iRatingWheelCallback != null && movie.isValid())
                iRatingWheelCallback.onRatingWheelClicked(movie.getUrl(), movie.isBookingOpen());
        });
        holder.movieRatingText.setText(stringRating);
    }

    @Override
    public void onBindViewHolder(RecyclerStaggeredHolder holder, int position) {
        final Movie movie = movieList.get(position);
        // Invalid movies get a blank cell with its listeners cleared, so a recycled holder keeps
        // neither the previous poster, the text nor the click targets. The visibility of the
        // rating and bell views is not changed here.
        if(!movie.isValid()) {
            holder.poster.setImageDrawable(null);
            holder.poster.setOnClickListener(null);
            holder.title.setText("");
            holder.language.setText("");
            holder.ratingWheelIndicator.setOnClickListener(null);
            holder.notify.setOnClickListener(null);
            return;
        }

        setupRating(movie, holder);

        String url = null;

        // The width is appended as a w query parameter to request a sized image.
        int posterWidth = UIUtils.getAppropriatePosterWidth(context);
        if(movie.isValid() && movie.getPoster() != null) {
            url = "https:" + movie.getPoster() + "?w=" + posterWidth;
        }
        else if(movie.isValid() && movie.getComing_poster() != null) {
            url = "https:" + movie.getComing_poster() + "?w=" + posterWidth;
        }
        // With neither poster set, renderImage is not called and the ImageView keeps its current
        // drawable.
        if(url != null) {
            ImageViewUtilKt.renderImage(holder.poster, url);
        }

        // Both values present gives "language • certification". With only the language missing,
        // the certification is shown alone. Otherwise the language is shown alone.
        if (movie.getLanguage() != null && movie.getCertification() != null) {
            String details = movie.getLanguage() + " \u2022 " + movie.getCertification();
            holder.language.setText(details);
        } else if (movie.isValid() && movie.getLanguage() == null) {
            holder.language.setText(movie.getCertification());
        } else {
            holder.language.setText(movie.isValid() ? movie.getLanguage() : "");
        }
        // The position is captured at bind time and passed to the callback together with the
        // movie.
        holder.poster.setOnClickListener(v -> iItemClicked.onItemClicked(movie, position));
        holder.title.setText(movie.isValid() ? movie.getNames() : "");
    }

    @Override
    public int getItemCount() {
        return movieList.size();
    }

    /**
     * Looks up each child view once per inflated cell so that binds reuse the references.
     */
    class RecyclerStaggeredHolder extends RecyclerView.ViewHolder {

        ImageView poster;
        private JTCustomTextView language;
        private JTCustomMediumTextView title;
        private ProgressWheel ratingWheelIndicator;
        private JTCustomTextView movieRatingText;
        private ImageView notify;

        RecyclerStaggeredHolder(View itemView) {
            super(itemView);
            this.poster = itemView.findViewById(R.id.movie_image);
            this.language = itemView.findViewById(R.id.details);
            this.title = itemView.findViewById(R.id.title);
            this.ratingWheelIndicator = itemView.findViewById(R.id.movie_rating);
            this.movieRatingText = itemView.findViewById(R.id.movie_rating_text);
            this.notify = itemView.findViewById(R.id.notify);
        }
    }


    /**
     * Receives the movie URL and booking state when a valid movie's rating wheel is tapped.
     */
    public interface IRatingWheelCallback {
        void onRatingWheelClicked(String movieUrl, boolean isBookingOpen);
    }

    /**
     * Handles bell taps in booking-closed cells; each method receives the movie id where one
     * applies.
     */
    public interface ComingSoonRelatedCallbacks {
        void handlePrebookCreation(String id);
        void handleLogin(String id);
        void alreadyNotified();
    }
}
