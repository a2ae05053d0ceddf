/*
 * Models one showtime as Gson reads it from JSON: ids, time, date, screen, availability, flags for
 * booking, login, free seating and tokens, plus offers, tags and food and beverage details. It has
 * no Realm backing. Every field except offers is private and reached through a getter. Because
 * Gson builds the object through the implicit no-arg constructor, the field initialisers act as
 * defaults when keys are absent: empty experiences and timeIds lists and a pickup time of 60.
 * getTimeId reduces timeIds to its first entry.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

/**
 * Model class for storing Session Details
 */
public class Sessions {

    /**
     * Public, and also returned by getOffers; null when the JSON has no offers key.
     */
    @SerializedName("offers")
    public ArrayList<Offer> offers;

    @SerializedName("showtime_id")
    private String showTimeID;

    @SerializedName("id")
    private String id;

    @SerializedName("time")
    private String time;

    @SerializedName("screen")
    private Screen screen;

    @SerializedName("status")
    private String status;

    @SerializedName("date")
    private String date;

    @SerializedName("date_id")
    private String dateID;

    @SerializedName("theatre_id")
    private String theatreID;

    @SerializedName("movie_id")
    private String movieID;

    /**
     * Maps each tag name to a flag, as given in the JSON object; null when the key is absent.
     */
    @SerializedName("tags")
    private Map<String, Boolean> tags;

    @SerializedName("experiences")
    private ArrayList<String> experiences = new ArrayList<>();

    @SerializedName("advance_token")
    private boolean has_advance_token;

    @SerializedName("mandatory_printout")
    private boolean has_mandatory_printout;

    @SerializedName("availability")
    private String availability;

    @SerializedName("free_seating")
    private boolean free_seating;

    @SerializedName("max_tickets")
    private int max_tickets;

    @SerializedName("can_book")
    private boolean can_book;

    @SerializedName("login")
    private boolean login;

    /**
     * An Integer rather than an int; it holds 60 unless the JSON supplies a value.
     */
    @SerializedName("advance_token_pickup_time")
    private Integer advance_token_pickup_time = 60;

    @SerializedName("single_class_only")
    private boolean single_class_only;

    @SerializedName("slow")
    private boolean slow;

    @SerializedName("food_and_beverage")
    private FoodBeverage food_and_beverage;

    @SerializedName("time_ids")
    private ArrayList<String> timeIds = new ArrayList<>();


    public ArrayList<Offer> getOffers() {
        return offers;
    }

    public boolean isSingle_class_only() {
        return single_class_only;
    }

    public boolean isSlow() {
        return slow;
    }

    public Map<String, Boolean> getTags() {
        return tags;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getMovieID() {
        return movieID;
    }

    public String getTheatreID() {
        return theatreID;
    }

    public ArrayList<String> getExperiences() {
        return experiences;
    }

    public String getStatus() {
        return status;
    }

    public String getAvailability() {
        return availability;
    }

    public Screen getScreen() {
        return screen;
    }

    public boolean isFree_seating() {
        return free_seating;
    }

    public boolean isHas_advance_token() {
        return has_advance_token;
    }

    public boolean isHas_mandatory_printout() {
        return has_mandatory_printout;
    }

    public boolean isCan_book() {
        return can_book;
    }

    public boolean isLogin() {
        return login;
    }

    public Integer getAdvance_token_pickup_time() {
        return advance_token_pickup_time;
    }

    public int getMax_tickets() {
        return max_tickets;
    }

    public String getDateID() {
        return dateID;
    }
    public String getShowTimeID() {
        return showTimeID;
    }
    /**
     * Returns the first time id, or null when the list is empty; for example, ["t1", "t2"] gives
     * "t1".
     */
    public String getTimeId() {
        if(!timeIds.isEmpty()){
            return timeIds.get(0);
        }
        return null;
    }

    public FoodBeverage getFoodBeverage () {
        return food_and_beverage;
    }
}
