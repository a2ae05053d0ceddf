/*
 * Describes the showtime behind an order, read from JSON by Gson and persisted by Realm. Its
 * screen field links to OrderScreen, which links to OrderTheatre and then OrderCity, so an order's
 * session leads to the theatre and city. Lists are RealmLists, and experiences are held as
 * RealmString wrappers rather than plain strings. The few public getters call the realmGet$
 * accessors so a managed proxy serves stored values; every other field can only be reached through
 * those accessors.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import in.cyvozo.android.offline.RealmString;

import io.realm.OrderSessionRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class OrderSession extends RealmObject implements OrderSessionRealmProxyInterface {
    @SerializedName("id")
    private String id;

    @SerializedName("time")
    private String time;

    @SerializedName("availability")
    private String availability;

    @SerializedName("date")
    private String date;

    @SerializedName("movie_id")
    private String movieID;

    @SerializedName("language")
    private String language;

    @SerializedName("theatre_id")
    private String theatreID;

    /**
     * Filled from the JSON "experiences" array, with each element wrapped as a RealmString.
     */
    @SerializedName("experiences")
    private RealmList<RealmString> experiences;

    @SerializedName("status")
    private String status;

    @SerializedName("screen")
    private OrderScreen screen;

    /**
     * These three booleans use different names from their JSON keys: free_seating, advance_token
     * and mandatory_printout map to has_-prefixed fields. Each stays false when its key is
     * missing.
     */
    @SerializedName("free_seating")
    private boolean has_free_seating;

    @SerializedName("advance_token")
    private boolean has_advance_token;

    @SerializedName("mandatory_printout")
    private boolean has_mandatory_printout;

    /**
     * Stays 0 when the JSON has no max_tickets key.
     */
    @SerializedName("max_tickets")
    private int max_tickets;

    @SerializedName("food_and_beverage")
    private FoodBeverage food_and_beverage;

    /**
     * No SerializedName key, so Gson matches it only by the field name. It is read and written
     * through realmGet$/realmSet$filterTags and stays null until set.
     */
    private RealmList<FilterTag> filterTags;

    public OrderSession() {
        // Lets a managed proxy attach its Realm context; a plain instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getTime() {
        return realmGet$time();
    }

    public boolean isHas_free_seating() {
        return realmGet$has_free_seating();
    }

    public OrderScreen getScreen() {
        return realmGet$screen();
    }

    /**
     * realmGet$experiences returns a raw RealmList, so assigning it to RealmList<RealmString> is
     * unchecked. The result is correct only as long as every stored element is a RealmString.
     */
    public RealmList<RealmString> getExperiences() {
        return realmGet$experiences();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public FoodBeverage getFood_and_beverage() {
        return realmGet$food_and_beverage();
    }

    @Override
    public String realmGet$availability() {
        return availability;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    /**
     * The raw RealmList types in these two accessors follow the proxy interface signatures they
     * override. Callers that need the element type go through getExperiences.
     */
    @Override
    public RealmList realmGet$experiences() {
        return experiences;
    }

    @Override
    public RealmList realmGet$filterTags() {
        return filterTags;
    }

    @Override
    public FoodBeverage realmGet$food_and_beverage() {
        return food_and_beverage;
    }

    @Override
    public boolean realmGet$has_advance_token() {
        return has_advance_token;
    }

    @Override
    public boolean realmGet$has_free_seating() {
        return has_free_seating;
    }

    @Override
    public boolean realmGet$has_mandatory_printout() {
        return has_mandatory_printout;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$language() {
        return language;
    }

    @Override
    public int realmGet$max_tickets() {
        return max_tickets;
    }

    @Override
    public String realmGet$movieID() {
        return movieID;
    }

    @Override
    public OrderScreen realmGet$screen() {
        return screen;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$theatreID() {
        return theatreID;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public void realmSet$availability(String availability) {
        this.availability = availability;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$experiences(RealmList experiences) {
        this.experiences = experiences;
    }

    @Override
    public void realmSet$filterTags(RealmList filterTags) {
        this.filterTags = filterTags;
    }

    @Override
    public void realmSet$food_and_beverage(FoodBeverage food_and_beverage) {
        this.food_and_beverage = food_and_beverage;
    }

    @Override
    public void realmSet$has_advance_token(boolean has_advance_token) {
        this.has_advance_token = has_advance_token;
    }

    @Override
    public void realmSet$has_free_seating(boolean has_free_seating) {
        this.has_free_seating = has_free_seating;
    }

    @Override
    public void realmSet$has_mandatory_printout(boolean has_mandatory_printout) {
        this.has_mandatory_printout = has_mandatory_printout;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$language(String language) {
        this.language = language;
    }

    @Override
    public void realmSet$max_tickets(int max_tickets) {
        this.max_tickets = max_tickets;
    }

    @Override
    public void realmSet$movieID(String movieID) {
        this.movieID = movieID;
    }

    @Override
    public void realmSet$screen(OrderScreen screen) {
        this.screen = screen;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$theatreID(String theatreID) {
        this.theatreID = theatreID;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }
}
