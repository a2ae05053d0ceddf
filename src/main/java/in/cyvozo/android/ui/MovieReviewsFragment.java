/*
 * Fetches a movie's reviews through MovieReviewPresenter and lists them. onCreateView starts the
 * fetch with the url from the arguments. onReviewsAvailable then flattens critic and user reviews
 * into one list of typed rows for MovieReviewsAdapter. A failed fetch shows a generic toast and
 * passes the response to ErrorUtils. A clicked review url is opened with an ACTION_VIEW intent.
 */
package in.cyvozo.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.R;
import in.cyvozo.android.adapters.MovieReviewsAdapter;
import in.cyvozo.android.model.MovieReviewsData;
import in.cyvozo.android.model.MoviebuffObject;
import in.cyvozo.android.model.Review;
import in.cyvozo.android.mvp_movie_info.IShowsContract;
import in.cyvozo.android.mvp_movie_info.MovieReviewPresenter;
import in.cyvozo.android.util.ErrorUtils;
import in.cyvozo.android.util.JtUtilKt;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * A movie's reviews (the view of MovieReviewPresenter): the critics' reviews, then the users', each
 * list under its label; a review opens its page.
 */
public class MovieReviewsFragment extends Fragment implements IShowsContract.IReviewsContract.IReviewsView,
        MovieReviewsAdapter.OnUserReviewClickListener {

    /**
     * Set in onCreateView, before the fetch starts, and given its adapter in onReviewsAvailable.
     */
    private RecyclerView reviewsView;

    /**
     * The url travels in the arguments, so a recreated fragment can start the same fetch again.
     */
    public static MovieReviewsFragment newInstance(String movieUrl) {
        MovieReviewsFragment fragment = new MovieReviewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("movie_url", movieUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_reviews, container, false);
        reviewsView = view.findViewById(R.id.movie_reviews_rv);
        reviewsView.setLayoutManager(new LinearLayoutManager(getContext()));
        // requireArguments throws if the fragment was created without newInstance's arguments.
        new MovieReviewPresenter(this).fetchReviews(getContext(), requireArguments().getString("movie_url"));
        return view;
    }

    @Override
    public void onReviewsAvailable(MoviebuffObject object) {
        ArrayList<MovieReviewsData> rows = new ArrayList<>();
        // Critic rows use 100 for their label and 101 for each review; user rows use 102 and 103.
        addReviews(rows, 100, object.getCriticReviews());
        addReviews(rows, 102, object.getUserReviews());
        reviewsView.setAdapter(new MovieReviewsAdapter(rows, getContext(), this));
    }

    private void addReviews(ArrayList<MovieReviewsData> rows, int labelType, ArrayList<Review> reviews) {
        // An empty list adds no label either; for example, 2 critic and 0 user reviews give the
        // rows 100, 101, 101.
        if (!reviews.isEmpty()) {
            rows.add(new MovieReviewsData(labelType, null));
        }
        for (Review review : reviews) {
            // Each review row's type is its label's type plus one, and it carries the review
            // itself, while the label row carries null.
            rows.add(new MovieReviewsData(labelType + 1, review));
        }
    }

    @Override
    public void onReviewsNotAvaialbe(Response<MoviebuffObject> body) {
        JtUtilKt.genericErrorToast(this);
        // The tag and method name are passed only as text for the error handler's report.
        ErrorUtils.handleRetrofitError(body, "Movie Reviews Fragment", "fetchReviews()");
    }

    @Override
    public void onUserReviewClicked(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
