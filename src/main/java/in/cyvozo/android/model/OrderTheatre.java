/*
 * Holds the theatre part of an order screen: a name, address, display, url, area and an OrderCity,
 * with the theatre id stored in scheduleID under the JSON key "id". Gson fills the fields from
 * their keys and Realm persists them. Only the city, area and name have public getters, and these
 * call realmGet$ accessors so a managed proxy returns stored values. The other fields can only be
 * reached through the accessor methods.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.OrderTheatreRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class OrderTheatre extends RealmObject implements OrderTheatreRealmProxyInterface {
    @SerializedName("name")
    private String name;

    /**
     * Named scheduleID but bound to the JSON "id" key, the same mapping OrderScreen uses.
     */
    @SerializedName("id")
    private String scheduleID;

    @SerializedName("address")
    private String address;

    @SerializedName("display")
    private String display;

    @SerializedName("url")
    private String url;

    @SerializedName("area")
    private String area;

    @SerializedName("city")
    private OrderCity city;

    public OrderTheatre() {
        // Lets a managed proxy attach its Realm context; a plain instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public OrderCity getCity() {
        return realmGet$city();
    }

    public String getArea() {
        return realmGet$area();
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$area() {
        return area;
    }

    @Override
    public OrderCity realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$display() {
        return display;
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
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$area(String area) {
        this.area = area;
    }

    @Override
    public void realmSet$city(OrderCity city) {
        this.city = city;
    }

    @Override
    public void realmSet$display(String display) {
        this.display = display;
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
    public void realmSet$url(String url) {
        this.url = url;
    }
}
