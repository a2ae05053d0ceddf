/*
 * Shows one movie's poster, details, synopsis, cast and crew lists, trailer button and rating
 * wheel, and lets the user rate it. The movie reaches the fragment through updateViews, which only
 * stores it; onCreateView first binds every view in initViewReferences and then fills them in
 * setupViews if a movie is already stored. Turning the wheel saves the rating in SharedPreferences
 * under the movie id and sends it through UpdateUserRatingPresenter. The presenter's results come
 * back through onRatingUpdated, which refreshes the average-rating text, or onRatingUpdateFailed,
 * which shows an error toast.
 */
package in.cyvozo.android.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import in.cyvozo.android.ImageViewUtilKt;
import in.cyvozo.android.JTRatingWheel;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.adapters.MovieCastRVAdapter;
import in.cyvozo.android.adapters.MovieCrewRVAdapter;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.mvp_movie_info.MovieInfoContract;
import in.cyvozo.android.mvp_moviebuff_rating.UpdateUserRatingContract;
import in.cyvozo.android.mvp_moviebuff_rating.UpdateUserRatingPresenter;
import in.cyvozo.android.network.MovieBuffRating;
import in.cyvozo.android.util.AnalyticsManager;
import in.cyvozo.android.util.ErrorUtils;
import in.cyvozo.android.util.JtUtilKt;
import in.cyvozo.android.util.MovieUtilKt;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

/**
 * Serves as the view for both the movie-info and rating-update contracts, and as the click
 * listener for cast and crew rows.
 */
public class MovieDetailFragment extends Fragment implements MovieCastRVAdapter.OnCastClickListener,
        MovieCrewRVAdapter.OnCrewClickListener, MovieInfoContract.MovieInfoView, UpdateUserRatingContract.UpdateUserRatingView {


    private ImageView moviePoster;
    private JTCustomTextView moviePosterDetail;
    private JTCustomMediumTextView moviePosterTitle;
    private JTCustomTextView movieAbout, userRating;

    private RecyclerView castRecyclerView, crewRecyclerView;
    private MovieCastRVAdapter movieCastRVAdapter;
    private MovieCrewRVAdapter movieCrewRVAdapter;
    private JTCustomMediumTextView movieUpdatedAverageRatingView, remoteRatingTextView;

    private MovieInfoContract.MovieInfoPresenter movieInfoPresenter;
    /**
     * Set only by updateViews; updateCastCrewList and willUpdateRating dereference it, so they
     * throw a NullPointerException if it is still null.
     */
    private Movie movieObject;

    private JTRatingWheel jtRatingWheel;
    /**
     * Starts as the movie's rating from MovieUtilKt.getRating, is overwritten with the wheel value
     * on each nonzero change, and is the value willUpdateRating sends.
     */
    private String rating;
    private UpdateUserRatingPresenter updateUserRatingPresenter;
    /**
     * Opened in initViewReferences; holds the user's rating as a string keyed by movie id.
     */
    private SharedPreferences sharedPreferences;
    private Button trailerCard;
    private CardView traierCardContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance with this fragment as its view, so results arrive
        // through the UpdateUserRatingView methods below.
        updateUserRatingPresenter = new UpdateUserRatingPresenter(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_movie_detail, container, false);
        // Must run before setupViews, which writes to these view fields and reads
        // sharedPreferences.
        initViewReferences(rootView);

        // updateViews only stores the movie, so a movie delivered after this point is not rendered
        // until onCreateView runs again.
        if (movieObject != null) {
            setupViews(movieObject);
        }
        return rootView;
    }

    private void storeMovie(Movie movie) {
        this.movieObject = movie;
    }


    private void setupViews(final Movie movie) {

        // The stored poster value gets the https: scheme in front and a w=100 query parameter
        // appended.
        String posterLink = "https:" + movie.getPoster() + "?w=100";

        moviePosterDetail.setText(MovieUtilKt.getDetails(movie));
        movieAbout.setText(movie.getSynopsis());
        moviePosterTitle.setText(movie.getNames());
        ImageViewUtilKt.renderImage(moviePoster, posterLink);

        updateCastCrewList();


        // INVISIBLE rather than GONE, so the trailer card keeps its space in the layout when there
        // is no trailer.
        if (movie.getTrailer() != null) {
            traierCardContainer.setVisibility(View.VISIBLE);

            trailerCard.setOnClickListener(view -> {

                // The lookbehind starts the match right after watch?v=, /videos/ or embed/ and
                // takes characters up to the first #, & or ?; a link ending watch?v=abc123&t=5
                // yields abc123. With no match, tapping does nothing.
                Pattern compiledPattern = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
                Matcher matcher = compiledPattern.matcher(movie.getTrailer().getLink());

                if (matcher.find()) {
                    playTrailer(matcher.group());
                }

            });
        } else
            traierCardContainer.setVisibility(View.INVISIBLE);

        rating = MovieUtilKt.getRating(movie);
        jtRatingWheel.setProgress(0);
        // A movie never rated on this device falls back to "0"; stored values come from
        // String.valueOf(float), so Float.valueOf can parse them.
        jtRatingWheel.setProgress(Float.valueOf(sharedPreferences.getString(movie.getId(), "0")));

        movieUpdatedAverageRatingView.setText(String.valueOf(rating));
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("rating", rating);
        // The "rating" entry fills the placeholder in the localized APPS_RATING_TEXT template.
        remoteRatingTextView.setText(CyvozoApplication.languageString.getLangString("APPS_RATING_TEXT", params));
        userRating.setText("You rated " + sharedPreferences.getString(movie.getId(), "0"));


        jtRatingWheel.setRatingWheelListener(currentProgress -> {
            // A progress of zero is ignored, so it neither overwrites the saved rating nor sends
            // an update.
            if (currentProgress != 0.0) {
                rating = String.valueOf(currentProgress);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(movie.getId(), rating);
                // commit writes synchronously, so the getString on the next line already sees the
                // new value.
                editor.commit();
                userRating.setText("You rated " + sharedPreferences.getString(movie.getId(), rating));
                // Sends the rating field assigned just above, together with movieObject's URL.
                willUpdateRating();
            }
        });
    }


    /**
     * Tries the YouTube app URI scheme first and falls back to the web watch URL when no activity
     * handles it. If neither can be handled, the second startActivity throws, and nothing here
     * catches it.
     */
    public void playTrailer(String videoID) {
        Intent myAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoID));
        Intent wantIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoID));
        try {
            startActivity(myAppIntent);
        } catch (ActivityNotFoundException ex) {
            startActivity(wantIntent);
        }
    }


    public void updateCastCrewList() {
        // Reads cast and crew from movieObject, not from setupViews' argument; the two are the
        // same object once storeMovie has run.
        movieCastRVAdapter = new MovieCastRVAdapter(movieObject.getCast(), getActivity(), this);
        movieCrewRVAdapter = new MovieCrewRVAdapter(movieObject.getCrew(), getActivity(), this);

        castRecyclerView.setAdapter(movieCastRVAdapter);
        crewRecyclerView.setAdapter(movieCrewRVAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
    }


    public MovieDetailFragment() {
    }

    /**
     * Attaches an empty Bundle, so the movie is never passed as an argument and must arrive
     * through updateViews.
     */
    public static MovieDetailFragment newInstance() {

        MovieDetailFragment fragment = new MovieDetailFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViewReferences(View rootView) {
        moviePoster = rootView.findViewById(R.id.shows_imageview);
        trailerCard = rootView.findViewById(R.id.trailer_button);
        traierCardContainer = rootView.findViewById(R.id.card_play_trailer);
        moviePosterDetail = rootView.findViewById(R.id.shows_movie_details);
        moviePosterTitle = rootView.findViewById(R.id.shows_movie_title);
        movieAbout = rootView.findViewById(R.id.shows_movie_about);
        castRecyclerView = rootView.findViewById(R.id.shows_cast);
        crewRecyclerView = rootView.findViewById(R.id.shows_crew_rv);
        movieUpdatedAverageRatingView = rootView.findViewById(R.id.updated_rating_textview);
        userRating = rootView.findViewById(R.id.user_rating_textview);
        TextView castLabel = rootView.findViewById(R.id.shows_cast_label);
        TextView crewLabel = rootView.findViewById(R.id.shows_crew_label);
        remoteRatingTextView = rootView.findViewById(R.id.remote_rating_textview);
        jtRatingWheel = rootView.findViewById(R.id.ratingwheel_bottom_view);
        castRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        crewRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // With nested scrolling off, both lists scroll together with their parent instead of on
        // their own.
        castRecyclerView.setNestedScrollingEnabled(false);
        crewRecyclerView.setNestedScrollingEnabled(false);
        trailerCard.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_trailer, 0, 0, 0);
        trailerCard.setText(CyvozoApplication.languageString.getLangString("APPS_PLAY_TRAILER_BUTTON"));
        castLabel.setText(CyvozoApplication.languageString.getLangString("CAST_LABEL"));
        crewLabel.setText(CyvozoApplication.languageString.getLangString("CREW_LABEL"));
        // getActivity must be non-null here, which holds while onCreateView runs on an attached
        // fragment.
        sharedPreferences = getActivity().getSharedPreferences("Alarm", Context.MODE_PRIVATE);

    }

    @Override
    public void onCrewClicked(String link) {
        startWebView(link);
    }

    private void startWebView(String link) {
        // Logs the selected person's link to both analytics services before opening it.
        AnalyticsManager.Companion.getInstace(requireContext()).sendEvent("person","selected", link);

        CustomEvent personEvent = new CustomEvent("Person Selected")
                .putCustomAttribute("url",link);

        Answers.getInstance().logCustom(personEvent);

        // A link that no installed app can view makes startActivity throw
        // ActivityNotFoundException, which is not caught here.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(link));
        startActivity(i);
    }

    @Override
    public void onCastClicked(String link) {
        startWebView(link);
    }

    @Override
    public void updateViews(Movie movie) {
        storeMovie(movie);
    }


    public void setPresenter(MovieInfoContract.MovieInfoPresenter presenter) {
        this.movieInfoPresenter = presenter;
        // Calls movieInfoFetched as soon as the presenter is assigned, so the presenter has to be
        // ready for that call when it is passed in.
        this.movieInfoPresenter.movieInfoFetched();
    }

    public void willUpdateRating() {
        updateUserRatingPresenter.updateUserRating(getActivity(), movieObject.getUrl(), rating);
    }

    @Override
    public void onRatingUpdated(@NonNull MovieBuffRating movieBuffRating) {
        // Skips the update when the view has not been created yet or the response carries no
        // average.
        if (movieUpdatedAverageRatingView != null && movieBuffRating.getAverage() != null) {
            String averageRating;
            try {
                // An average of "3.456" becomes "3.5". The default locale is used, so the decimal
                // separator may be a comma. Text that is not numeric shows "--" and a toast
                // instead.
                averageRating = String.format("%.1f", Float.valueOf(movieBuffRating.getAverage()));
            } catch (NumberFormatException e) {
                averageRating = "--";
                JtUtilKt.genericErrorToast(this);
            }

            movieUpdatedAverageRatingView.setText(averageRating);

            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("rating", averageRating);
            remoteRatingTextView.setText(CyvozoApplication.languageString.getLangString("APPS_RATING_TEXT", params));
        }
    }

    @Override
    public void onRatingUpdateFailed(Response<MovieBuffRating> response) {
        JtUtilKt.genericErrorToast(this);
        // A null response only produces the toast, since there is nothing to pass to the Retrofit
        // error handler.
        if (response != null) {
            ErrorUtils.handleRetrofitError(response, "Movie Detail Fragment", "updateUserRating()");
        }
    }
}
