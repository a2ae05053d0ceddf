/*
 * Gson fills these fields from the review JSON by the keys in the annotations. There are no
 * setters, so a parsed review is only read afterwards. Rating stays text rather than a number, and
 * any key missing from the JSON leaves its field null.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * A critic's or a user's review of a movie, as the reviews host lists them.
 */
public class Review {

    @SerializedName("rating")
    private String rating;

    @SerializedName("author")
    private String author;

    @SerializedName("source")
    private String source;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("headline")
    private String headline;

    @SerializedName("summary")
    private String summary;

    @SerializedName("url")
    private String url;

    public String getRating() {
        return rating;
    }

    public String getAuthor() {
        return author;
    }

    public String getSource() {
        return source;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadline() {
        return headline;
    }

    public String getSummary() {
        return summary;
    }

    public String getUrl() {
        return url;
    }
}
