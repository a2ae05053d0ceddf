/*
 * Pairs a view that renders a Movie with a presenter that signals when that movie is ready to
 * show.
 */
package in.cyvozo.android.mvp_movie_info;

import in.cyvozo.android.model.Movie;

public interface MovieInfoContract {

    interface MovieInfoView {
        void updateViews(Movie movie);
    }

    interface MovieInfoPresenter {
        void movieInfoFetched();
    }
}
