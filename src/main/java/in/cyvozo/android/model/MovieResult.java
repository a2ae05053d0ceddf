/*
 * Holds one movie result parsed from JSON, storing the id key as objectID and reading language
 * from a nested info object.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

public class MovieResult {

    @SerializedName("id")
    private String objectID;

    @SerializedName("name")
    private String name;

    @SerializedName("info")
    private MovieInfo info;

    @SerializedName("url")
    private String url;

    @SerializedName("poster_url")
    private String posterUrl;

    public String getObjectID() {
        return objectID;
    }

    public String getName() {
        return name;
    }

    public MovieInfo getInfo() {
        return info;
    }

    public String getUrl() {
        return url;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    /**
     * A non-static inner class that holds the nested info object, and getInfo returns null when
     * the JSON has no info key.
     */
    public class MovieInfo {

        @SerializedName("language")
        private String language;


        public String getLanguage() {
            return language;
        }
    }
}
