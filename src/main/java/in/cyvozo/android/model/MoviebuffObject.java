/*
 * Holds critic reviews, user reviews and a review URL parsed from JSON, and both review lists stay
 * null when their keys are absent, since nothing sets them up.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MoviebuffObject {

    @SerializedName("critic_reviews")
    private ArrayList<Review> criticReviews;

    @SerializedName("user_reviews")
    private ArrayList<Review> userReviews;

    @SerializedName("review_url")
    private String reviewUrl;

    public String getReviewUrl() {
        return reviewUrl;
    }

    public ArrayList<Review> getCriticReviews() {
        return criticReviews;
    }

    public ArrayList<Review> getUserReviews() {
        return userReviews;
    }
}
