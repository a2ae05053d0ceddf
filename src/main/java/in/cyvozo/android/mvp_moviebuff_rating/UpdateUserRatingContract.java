/*
 * Callbacks for a rating submission: the parsed rating on success, or the raw retrofit Response on
 * failure.
 */
package in.cyvozo.android.mvp_moviebuff_rating;

import in.cyvozo.android.network.MovieBuffRating;

import retrofit2.Response;

public interface UpdateUserRatingContract {

    public interface UpdateUserRatingView {

        void onRatingUpdated(MovieBuffRating rating);

        void onRatingUpdateFailed(Response<MovieBuffRating> failedCall);
    }
}
