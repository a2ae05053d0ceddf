/*
 * Holds movie details parsed by Gson and is read-only after parsing, since it has only getters. It
 * is a plain class separate from the Realm Movie model, and it takes its id from the uuid key
 * rather than from id. The constructor gives crew and cast empty lists, so a response without
 * those keys still yields empty lists, not null ones.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MovieObject {

    @SerializedName("uuid")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Filled from poster_url, and this class has no separate poster key.
     */
    @SerializedName("poster_url")
    private String poster;

    @SerializedName("certification")
    private String certification;

    @SerializedName("running_time")
    private int running_time;

    @SerializedName("release_date")
    private String release_date;

    @SerializedName("language")
    private String language;

    @SerializedName("synopsis")
    private String synopsis;

    @SerializedName("trailer")
    private Trailer trailer;

    /**
     * Mapped from moviebuff_url and exposed through the camel-case getter getMoviebuffUrl.
     */
    @SerializedName("moviebuff_url")
    private String moviebuffUrl;

    @SerializedName("crew")
    private ArrayList<Person> crew;

    @SerializedName("cast")
    private ArrayList<Person> cast;

    public MovieObject() {
        crew = new ArrayList<>();
        cast = new ArrayList<>();
    }

    public String getPoster() {
        return poster;
    }

    public String getCertification() {
        return certification;
    }

    public int getRunning_time() {
        return running_time;
    }

    public String getRelease_date() {
        return release_date;
    }

    public String getLanguage() {
        return language;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public Trailer getTrailer() {
        return trailer;
    }

    public ArrayList<Person> getCrew() {
        return crew;
    }

    public ArrayList<Person> getCast() {
        return cast;
    }

    public String getMoviebuffUrl() {
        return moviebuffUrl;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
