/*
 * Fetches reviews for one movie code through a remote data source it creates, and forwards the
 * result to the reviews view. Success passes the parsed MoviebuffObject, while failure passes the
 * whole retrofit Response so the view can read the status or error body.
 */
package in.cyvozo.android.mvp_movie_info;

import android.content.Context;

import in.cyvozo.android.CyvozoDataRemote;
import in.cyvozo.android.CyvozoDataSource;
import in.cyvozo.android.model.MoviebuffObject;

import retrofit2.Response;

public class MovieReviewPresenter {

    private IShowsContract.IReviewsContract.IReviewsView iReviewsView;
    private CyvozoDataRemote cyvozoDataRemote;

    public MovieReviewPresenter(IShowsContract.IReviewsContract.IReviewsView iReviewsView) {
        this.iReviewsView = iReviewsView;
        // Each presenter builds its own data source instance here.
        cyvozoDataRemote = new CyvozoDataRemote();
    }

    public void fetchReviews(Context context,String bms_code){

        // bms_code goes to the data source unchanged; the callback runs when the request
        // completes, and its result is dropped if the view is null.
        cyvozoDataRemote.getReviews(context, bms_code, new CyvozoDataSource.MovieReviewCallback() {
            @Override
            public void onReviewFetched(MoviebuffObject object) {

                if (MovieReviewPresenter.this.isViewAttached()){
                    iReviewsView.onReviewsAvailable(object);
                }
            }

            @Override
            public void onReviewNotFetched(Response<MoviebuffObject> body) {

                if (isViewAttached()){
                    iReviewsView.onReviewsNotAvaialbe(body);
                }


            }
        });


    }

    private boolean isViewAttached(){
        return iReviewsView != null;
    }

}
