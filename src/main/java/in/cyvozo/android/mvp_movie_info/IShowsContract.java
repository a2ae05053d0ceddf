/*
 * Declares the callback a view implements to receive movie review results: the parsed object on
 * success, or the raw retrofit Response on failure.
 */
package in.cyvozo.android.mvp_movie_info;

import in.cyvozo.android.model.MoviebuffObject;

import retrofit2.Response;

public interface IShowsContract {


    interface IReviewsContract{

        public interface IReviewsView {

            void onReviewsAvailable(MoviebuffObject object);
            void onReviewsNotAvaialbe(Response<MoviebuffObject> body);
        }

    }





}
