/*
 * Groups one past order's ticket, greeting entries and food orders under an id, as read from the
 * JSON keys id, ticket, greeting and fb_orders. Each public getter calls its realmGet$ accessor
 * instead of reading the field, so a Realm proxy overriding those accessors supplies the values.
 * The constructor injects the proxy's object context before anything else runs.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.OrderHistoryRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class OrderHistory extends RealmObject implements OrderHistoryRealmProxyInterface {
    @SerializedName("id")
    private String id;

    /**
     * The JSON key is ticket and the field holds one OrderHistoryTicket, not a list, even though
     * the field and getter say tickets.
     */
    @SerializedName("ticket")
    private OrderHistoryTicket tickets;

    @SerializedName("greeting")
    private RealmList<GreetingsData> greetings;

    /**
     * Filled from the key fb_orders; like greetings it is null when the key is absent, so callers
     * of getFoods must allow for null.
     */
    @SerializedName("fb_orders")
    private RealmList<FoodData> foods;

    public OrderHistory(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<FoodData> getFoods() {
        return realmGet$foods();
    }

    public OrderHistoryTicket getTickets() {
        return realmGet$tickets();
    }

    public RealmList<GreetingsData> getGreetings() {
        return realmGet$greetings();
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * The accessor pair uses the raw RealmList type, so element types are not checked here.
     * getFoods and getGreetings return these lists under their generic types through an unchecked
     * conversion.
     */
    @Override
    public RealmList realmGet$foods() {
        return foods;
    }

    @Override
    public RealmList realmGet$greetings() {
        return greetings;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public OrderHistoryTicket realmGet$tickets() {
        return tickets;
    }

    @Override
    public void realmSet$foods(RealmList foods) {
        this.foods = foods;
    }

    @Override
    public void realmSet$greetings(RealmList greetings) {
        this.greetings = greetings;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$tickets(OrderHistoryTicket tickets) {
        this.tickets = tickets;
    }
}
