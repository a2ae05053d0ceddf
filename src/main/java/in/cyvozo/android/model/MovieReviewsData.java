package in.cyvozo.android.model;

/**
 * One row of the reviews list: its view type (a critics or users label, or a critic's or a user's
 * review) and the review it shows.
 */
public class MovieReviewsData {
    private int type;
    private Review review;

    public MovieReviewsData(int type, Review review) {
        this.type = type;
        this.review = review;
    }

    public int getType() {
        return type;
    }

    public Review getReview() {
        return review;
    }
}
