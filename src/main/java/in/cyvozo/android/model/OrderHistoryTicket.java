/*
 * Models one past order as Gson reads it from JSON, each field bound to its SerializedName key,
 * and as Realm persists it. The public getters and setters call the realmGet$/realmSet$ methods of
 * the Realm proxy interface instead of touching fields, so a managed proxy returned by Realm reads
 * and writes the stored row, while a plain instance uses its own fields. The bill, user, movie,
 * offer and session fields link to other model objects, and the session leads on to OrderScreen
 * and OrderTheatre. serializedMovie and serializedSeatResponse have no JSON key and are filled by
 * client code through their setters.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.OrderHistoryTicketRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

public class OrderHistoryTicket extends RealmObject implements OrderHistoryTicketRealmProxyInterface {
    @SerializedName("id")
    private String id;

    @SerializedName("active")
    private boolean active;

    @SerializedName("code")
    private String code;

    @SerializedName("bill")
    private OrderBill bill;

    /**
     * Nested lists with a raw element type, filled by Gson from the "seats" JSON array. Unlike the
     * other fields, this one has no realmGet$/realmSet$ pair in this class.
     */
    @SerializedName("seats")
    private ArrayList<ArrayList> seats;

    @SerializedName("user")
    private User user;

    @SerializedName("movie")
    private Movie movie;

    @SerializedName("time")
    private String time;

    @SerializedName("offer")
    private Offer offer;

    @SerializedName("session")
    private OrderSession session;

    /**
     * No SerializedName key, so Gson matches these only by their own field names; client code sets
     * them through the setters below, and they hold plain strings.
     */
    private String serializedMovie;
    private String serializedSeatResponse;

    public OrderHistoryTicket() {
        // A managed Realm proxy subclass also runs this constructor, and this check lets it attach
        // its Realm context; a plain instance created with new skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getSerializedMovie() {
        return realmGet$serializedMovie();
    }

    public void setSerializedMovie(String serializedMovie) {
        realmSet$serializedMovie(serializedMovie);
    }

    public String getSerializedSeatResponse() {
        return realmGet$serializedSeatResponse();
    }

    public void setSerializedSeatResponse(String serializedSeatResponse) {
        realmSet$serializedSeatResponse(serializedSeatResponse);
    }

    public String getCode() {
        return realmGet$code();
    }

    public OrderBill getBill() {
        return realmGet$bill();
    }

    /**
     * Reads the field directly rather than through an accessor, because seats has no realmGet$
     * method here.
     */
    public ArrayList<ArrayList> getSeats() {
        return seats;
    }

    public User getUser() {
        return realmGet$user();
    }

    public Movie getMovie() {
        return realmGet$movie();
    }

    public OrderSession getSession() {
        return realmGet$session();
    }

    /**
     * The realmGet$/realmSet$ methods below implement the proxy interface for an unmanaged
     * instance by using the fields; a managed proxy overrides them to use the Realm row.
     */
    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public OrderBill realmGet$bill() {
        return bill;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Movie realmGet$movie() {
        return movie;
    }

    @Override
    public Offer realmGet$offer() {
        return offer;
    }

    @Override
    public String realmGet$serializedMovie() {
        return serializedMovie;
    }

    @Override
    public String realmGet$serializedSeatResponse() {
        return serializedSeatResponse;
    }

    @Override
    public OrderSession realmGet$session() {
        return session;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public User realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    @Override
    public void realmSet$bill(OrderBill bill) {
        this.bill = bill;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$movie(Movie movie) {
        this.movie = movie;
    }

    @Override
    public void realmSet$offer(Offer offer) {
        this.offer = offer;
    }

    @Override
    public void realmSet$serializedMovie(String serializedMovie) {
        this.serializedMovie = serializedMovie;
    }

    @Override
    public void realmSet$serializedSeatResponse(String serializedSeatResponse) {
        this.serializedSeatResponse = serializedSeatResponse;
    }

    @Override
    public void realmSet$session(OrderSession session) {
        this.session = session;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }

    @Override
    public void realmSet$user(User user) {
        this.user = user;
    }
}
