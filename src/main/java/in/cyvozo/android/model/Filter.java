/*
 * A Realm object holding filter values parsed from JSON, one string each for screen, showtime,
 * movie, theatre, date, time and offer, all read-only through getters. Every value, date and time
 * included, stays a raw string, so any ordering or date arithmetic must parse them first.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Filter extends RealmObject {


    @SerializedName("screen")
    private String screen;
    @SerializedName("showtime")
    private String showtime;
    @SerializedName("movie")
    private String movie;
    @SerializedName("theatre")
    private String theatre;
    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;
    @SerializedName("offer")
    private String offer;

    /**
     * Empty constructor that Realm requires and Gson can use.
     */
    public Filter() {

    }


    public String getMovie() {
        return movie;
    }

    public String getTheatre() {
        return theatre;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getOffer() {
        return offer;
    }

    public String getScreen() {
        return screen;
    }

    public String getShowtime() {
        return showtime;
    }
}
