/*
 * Gson holder for the average rating string returned after a user rating is posted.
 */
package in.cyvozo.android.network;

import com.google.gson.annotations.SerializedName;

public class MovieBuffRating {

    @SerializedName("average")
    private String average;

    public MovieBuffRating() {
    }

    public String getAverage() {
        return average;
    }
}
