/*
 * Holds the screen part of an order: its id (stored in scheduleID under the JSON key "id"), its
 * name and its theatre as an OrderTheatre. The getters call the Realm accessor methods, so a
 * managed proxy returns stored values. scheduleID has no public getter and can only be reached
 * through realmGet$scheduleID.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.OrderScreenRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class OrderScreen extends RealmObject implements OrderScreenRealmProxyInterface {
    @SerializedName("id")
    private String scheduleID;

    @SerializedName("name")
    private String name;

    @SerializedName("theatre")
    private OrderTheatre theatre;

    public OrderScreen() {
        // Lets a managed proxy attach its Realm context; a plain instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        return realmGet$name();
    }

    public OrderTheatre getTheatre() {
        return realmGet$theatre();
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$scheduleID() {
        return scheduleID;
    }

    @Override
    public OrderTheatre realmGet$theatre() {
        return theatre;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$scheduleID(String scheduleID) {
        this.scheduleID = scheduleID;
    }

    @Override
    public void realmSet$theatre(OrderTheatre theatre) {
        this.theatre = theatre;
    }
}
