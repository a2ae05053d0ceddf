/*
 * Holds a city attached to an order, read from the JSON keys id, name, url and popular. All four
 * fields have Realm accessor pairs, but getName is the only public getter.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.OrderCityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class OrderCity extends RealmObject implements OrderCityRealmProxyInterface {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    @SerializedName("popular")
    private boolean popular;

    /**
     * Injects the Realm object context when the instance is a proxy; a plain instance built by
     * Gson skips this step and keeps its fields as parsed.
     */
    public OrderCity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$name so that a proxy override supplies the value. id, url and popular
     * are readable only through their realmGet$ methods.
     */
    public String getName() {
        return realmGet$name();
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public boolean realmGet$popular() {
        return popular;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$popular(boolean popular) {
        this.popular = popular;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
