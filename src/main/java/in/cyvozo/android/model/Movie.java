/*
 * Represents a movie that Gson fills from JSON and Realm persists under its id. Fields marked
 * @Ignore (crew, cast, genre, tags) live only on the in-memory object and are not stored by Realm.
 * The no-arg constructor gives crew, cast and genre empty lists so they are not null when the JSON
 * leaves them out, but tags gets no default. getCertification also writes a fallback value back
 * inside its own Realm transaction.
 */
package in.cyvozo.android.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Map;

public class Movie extends RealmObject {

    @SerializedName("id")
    @PrimaryKey
    private String id;

    @SerializedName("name")
    private String names;

    @SerializedName("certification")
    private String certification;

    /**
     * Filled from poster_url, while poster below comes from the poster key, so the two are
     * separate values.
     */
    @SerializedName("poster_url")
    private String coming_poster;

    /**
     * Has no key annotation, is set through setIndex and has no getter here.
     */
    private int index;

    private RealmList<FilterTag> filterTags;

    @SerializedName("poster")
    private String poster;

    @SerializedName("language")
    private String language;

    @SerializedName("running_time")
    private int running_time;

    @SerializedName("release_date")
    private String release_date;

    @SerializedName("trailer")
    private Trailer trailer;

    @SerializedName("synopsis")
    private String synopsis;

    @SerializedName("rating")
    private float rating;

    @SerializedName("moviebuff_url")
    private String moviebuff_url;

    @SerializedName("url")
    private String url;

    /**
     * With no key annotation, Gson matches bookingOpen by field name, and it also has a setter.
     */
    private boolean bookingOpen;

    public Map<String, Boolean> getTags() {
        return tags;
    }

    @Ignore
    @SerializedName("crew")
    private ArrayList<Person> crew;

    @Ignore
    @SerializedName("cast")
    private ArrayList<Person> cast;

    @Ignore
    @SerializedName("genre")
    private ArrayList<String> genre;

    /**
     * Unlike crew, cast and genre, tags is not set up by the constructor, so getTags returns null
     * when the JSON has no tags key.
     */
    @Ignore
    @SerializedName("tags")
    private Map<String, Boolean> tags;

    private boolean isAssistedBooking;

    public void setFilterTags(RealmList<FilterTag> filterTags) {
        this.filterTags = filterTags;
    }

    public boolean isBookingOpen() {
        return bookingOpen;
    }

    public void setBookingOpen(boolean bookingOpen) {
        this.bookingOpen = bookingOpen;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Gson uses this no-arg constructor when one exists, so the three empty lists stay in place
     * when their keys are missing.
     */
    public Movie() {
        crew = new ArrayList<>();
        cast = new ArrayList<>();
        genre = new ArrayList<>();
    }

    public String getId() {
        return id;
    }


    public void setId(String id) {
        this.id = id;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCertification() {
        // Opens the default Realm so the fallback can be written, because on a managed object
        // Realm allows field writes only inside a transaction.
        Realm r = Realm.getDefaultInstance();
        // Realm rejects nested transactions, so this getter cannot be called while a write
        // transaction is already open on this thread.
        r.beginTransaction();
        // TextUtils.isEmpty treats both null and an empty string as empty, so null or "" becomes
        // "Not Rated" while "UA" is left as it is.
        if (TextUtils.isEmpty(certification)) {
            certification = "Not Rated";
        }
        // Commits even when nothing changed, which keeps every begin paired with a commit.
        r.commitTransaction();
        r.close();
        return certification;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getComing_poster() {
        return coming_poster;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public float getRating() {
        return rating;
    }

    public ArrayList<Person> getCrew() {
        return crew;
    }

    public void setCrew(ArrayList<Person> crew) {
        this.crew = crew;
    }

    public ArrayList<Person> getCast() {
        return cast;
    }

    public void setCast(ArrayList<Person> cast) {
        this.cast = cast;
    }

    public String getMoviebuff_url() {
        return moviebuff_url;
    }

    public int getRunning_time() {
        return running_time;
    }

    public void setRunning_time(int running_time) {
        this.running_time = running_time;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public Trailer getTrailer() {
        return trailer;
    }

    public void setTrailer(Trailer trailer) {
        this.trailer = trailer;
    }

    public boolean isAssistedBooking() {
        return isAssistedBooking;
    }

    public void setAssistedBooking(boolean assistedBooking) {
        isAssistedBooking = assistedBooking;
    }
}
