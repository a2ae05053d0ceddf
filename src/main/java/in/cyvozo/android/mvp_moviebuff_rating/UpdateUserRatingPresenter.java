/*
 * Submits a user's rating for a movie code through a remote data source created when the field is
 * initialised, and relays the outcome to the rating view. Success delivers the parsed
 * MovieBuffRating, and failure delivers the whole retrofit Response so the view can read the
 * status or error body. Both results are dropped when the view is null.
 */
package in.cyvozo.android.mvp_moviebuff_rating;

import android.content.Context;

import in.cyvozo.android.CyvozoDataRemote;
import in.cyvozo.android.CyvozoDataSource;
import in.cyvozo.android.network.MovieBuffRating;

import retrofit2.Response;

public class UpdateUserRatingPresenter {

    private CyvozoDataRemote cyvozoDataRemote = new CyvozoDataRemote();
    private UpdateUserRatingContract.UpdateUserRatingView updateUserRatingView;
    private Context context;

    public UpdateUserRatingPresenter(UpdateUserRatingContract.UpdateUserRatingView updateUserRatingView,Context context) {
        this.updateUserRatingView = updateUserRatingView;
        this.context = context;
    }

    /**
     * The request uses the ct argument, not the Context stored by the constructor, and ratings is
     * sent as the string the caller gives.
     */
    public void updateUserRating(Context ct,String ratings, String bmsCode){
        cyvozoDataRemote.updateUserRating(ct, ratings ,bmsCode, new CyvozoDataSource.UpdateUserRatingCallBack() {
            @Override
            public void onUserRatingUpdated(MovieBuffRating rating) {

                if (isViewAttached()){
                    updateUserRatingView.onRatingUpdated(rating);
                }

            }

            @Override
            public void onUserUpdateRatingFailed(Response<MovieBuffRating> failedCall) {

                if (isViewAttached()){
                    updateUserRatingView.onRatingUpdateFailed(failedCall);
                }


            }
        });
    }


    private boolean isViewAttached(){
        return updateUserRatingView != null;
    }
}
