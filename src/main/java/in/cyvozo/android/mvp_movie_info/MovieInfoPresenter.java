/*
 * Hands a Movie supplied at construction to its view; no request is made, so movieInfoFetched just
 * pushes the stored object.
 */
package in.cyvozo.android.mvp_movie_info;

import in.cyvozo.android.model.Movie;

public class MovieInfoPresenter implements MovieInfoContract.MovieInfoPresenter {

    private MovieInfoContract.MovieInfoView movieInfoView;
    private Movie movie;

    public MovieInfoPresenter(MovieInfoContract.MovieInfoView movieInfoView,Movie movie) {
        this.movieInfoView = movieInfoView;
        this.movie = movie;
    }


    @Override
    public void movieInfoFetched() {
        // Skips the update when the view was given as null.
        if (isViewAttached()){
            movieInfoView.updateViews(movie);
        }
    }

    private boolean isViewAttached(){
        return movieInfoView != null;
    }

}
