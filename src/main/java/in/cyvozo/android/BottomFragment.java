/*
 * Shows a bottom sheet for one movie, where the user picks a rating on a wheel and sees the
 * updated average. onCreate reads the movie fields from the fragment arguments, and setupDialog
 * builds the sheet. Each nonzero wheel value is saved in shared preferences under the movie id and
 * sent through the presenter. The presenter answers through onRatingUpdated or
 * onRatingUpdateFailed, which update the average text or show a toast.
 */
package in.cyvozo.android;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.cyvozo.android.mvp_moviebuff_rating.UpdateUserRatingContract;
import in.cyvozo.android.mvp_moviebuff_rating.UpdateUserRatingPresenter;
import in.cyvozo.android.network.MovieBuffRating;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.ErrorUtils;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomTextView;

import retrofit2.Response;

public class BottomFragment extends BottomSheetDialogFragment implements UpdateUserRatingContract.UpdateUserRatingView {
    private String movieName, moviePosterUrl, movieDetails, rating, movieId;
    private String movieUrl;
    private JTCustomMediumTextView movieUpdatedAverageRatingView;
    private SharedPreferences sharedPreferences;
    private JTCustomTextView ratingCountTextView;
    private UpdateUserRatingPresenter updateUserRatingPresenter;
    private Context mContext;

    public static BottomFragment newInstance() {

        Bundle args = new Bundle();
        BottomFragment fragment = new BottomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = CyvozoApplication.context;
        // Created here, before setupDialog registers the wheel listener that reaches it through
        // willUpdateRating; it gets the application-wide context, not the activity.
        this.updateUserRatingPresenter = new UpdateUserRatingPresenter(this, mContext);
        // newInstance puts no keys in the bundle, so each of these reads null unless the caller
        // adds the key to getArguments() before onCreate runs.
        movieName = getArguments().getString("movieName");
        moviePosterUrl = getArguments().getString("moviePosterUrl");
        movieDetails = getArguments().getString("movieDetails");
        rating = getArguments().getString("rating");
        movieUrl = getArguments().getString("movieUrl");
        movieId = getArguments().getString("movieId");
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_dialog_theatre, null);

        View cancelView = contentView.findViewById(R.id.cancel_bottom_view);
        TextView movieNameView = (TextView) contentView.findViewById(R.id.movie_title_bottomview);
        TextView movieDetailsView = (TextView) contentView.findViewById(R.id.movie_details_bottomview);
        ImageView moviePosterView = (ImageView) contentView.findViewById(R.id.movie_poster_bottomview);
        ratingCountTextView = (JTCustomTextView) contentView.findViewById(R.id.movie_ratingtext_bottomview);
        movieUpdatedAverageRatingView = (JTCustomMediumTextView) contentView.findViewById(R.id.updated_rating_textview);
        JTRatingWheel ratingWheel = contentView.findViewById(R.id.ratingwheel_bottom_view);

        sharedPreferences = getActivity().getSharedPreferences("Alarm", 0);
        ratingWheel.setProgress(0f);
        // Restores the last rating saved for this movie id; with nothing stored, the default "0"
        // leaves the wheel at zero.
        ratingWheel.setProgress(Float.valueOf(sharedPreferences.getString(movieId, "0")));
        cancelView.setOnClickListener(view -> dialog.dismiss());
        // Starts from the rating argument passed in and is replaced once the server returns a new
        // average.
        movieUpdatedAverageRatingView.setText(String.valueOf(rating));
        // The lambda parameter shadows the rating field, so the field is reached through
        // BottomFragment.this.
        ratingWheel.setRatingWheelListener(rating -> {
            // A zero value from the wheel is ignored: nothing is saved or sent.
            if (rating != 0.0) {
                BottomFragment.this.rating = String.valueOf(rating);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(movieId, BottomFragment.this.rating);
                // commit writes synchronously, so the read-back on the next line sees the value
                // just stored and the wheel shows it.
                editor.commit();
                ratingWheel.setProgress(Float.valueOf(sharedPreferences.getString(movieId, "-")));

                // Sends the stored string form, e.g. a wheel value of 3.5f is sent as "3.5".
                willUpdateRating();
            }
        });

        movieDetailsView.setText(movieDetails);

        movieNameView.setText(movieName);
        ImageViewUtilKt.renderImage(moviePosterView, moviePosterUrl);

        dialog.setContentView(contentView);
        // The sheet's parent view exists only after setContentView, so this lookup must stay after
        // that call; the bottom sheet callback is attached to the parent's CoordinatorLayout
        // behavior.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Dragging the sheet fully down closes the fragment as well as hiding the sheet.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }


    };

    public void willUpdateRating() {
        // Uses fields set earlier: movieUrl from the arguments, and rating as last saved by the
        // wheel listener.
        updateUserRatingPresenter.updateUserRating(mContext, movieUrl, rating);
    }

    @Override
    public void onRatingUpdated(MovieBuffRating movieRating) {
        // Does nothing if the dialog view was never built or the server returned no average.
        if (movieUpdatedAverageRatingView != null && movieRating.getAverage() != null) {
            String average;
            try {
                // Shows one decimal, e.g. "3.46" becomes "3.5"; a non-numeric average shows "--"
                // plus a failure toast.
                average = String.format("%.1f", Float.valueOf(movieRating.getAverage()));
            } catch (NumberFormatException e) {
                average = "--";
                AndroidUtils.createToast(mContext, "Failed to update rating, Please try again");
            }
            movieUpdatedAverageRatingView.setText(average);
        }
    }

    @Override
    public void onRatingUpdateFailed(Response<MovieBuffRating> rating) {
        AndroidUtils.createToast(mContext, "Failed to update rating, Please try again");
        if (rating != null) {
            ErrorUtils.handleRetrofitError(rating,"BottomFragment","updateUserRating()");
        }
    }


}
