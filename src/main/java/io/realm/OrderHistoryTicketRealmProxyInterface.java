/*
 * The accessors of the model OrderHistoryTicket, in the form Realm's annotation processor gives them; OrderHistoryTicket implements them.
 */
package io.realm;

import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.Offer;
import in.cyvozo.android.model.OrderBill;
import in.cyvozo.android.model.OrderSession;
import in.cyvozo.android.model.User;

/**
 * bill, movie, offer, session and user are single links to other Realm objects; a null value means
 * no link.
 */
public interface OrderHistoryTicketRealmProxyInterface {
    boolean realmGet$active();
    void realmSet$active(boolean value);
    OrderBill realmGet$bill();
    void realmSet$bill(OrderBill value);
    String realmGet$code();
    void realmSet$code(String value);
    String realmGet$id();
    void realmSet$id(String value);
    Movie realmGet$movie();
    void realmSet$movie(Movie value);
    Offer realmGet$offer();
    void realmSet$offer(Offer value);
    /**
     * The movie is kept twice, as the linked Movie and as serializedMovie text, while the seat
     * response exists only as text.
     */
    String realmGet$serializedMovie();
    void realmSet$serializedMovie(String value);
    String realmGet$serializedSeatResponse();
    void realmSet$serializedSeatResponse(String value);
    OrderSession realmGet$session();
    void realmSet$session(OrderSession value);
    /**
     * Time is kept as a String, not as a date type.
     */
    String realmGet$time();
    void realmSet$time(String value);
    User realmGet$user();
    void realmSet$user(User value);
}
