/*
 * Holds a screen as used by Sessions: an id stored in scheduleID under the JSON key "id", a name
 * and a Theatre. It has the same shape as OrderScreen, but it links to Theatre rather than
 * OrderTheatre and exposes scheduleID through a public getter. The getters call realmGet$
 * accessors so a managed Realm proxy returns stored values.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.ScreenRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Screen extends RealmObject implements ScreenRealmProxyInterface {
    @SerializedName("id")
    private String scheduleID;

    @SerializedName("name")
    private String name;

    @SerializedName("theatre")
    private Theatre theatre;

    public Screen() {
        // Lets a managed proxy attach its Realm context; a plain instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getScheduleID() {
        return realmGet$scheduleID();
    }

    public String getName() {
        return realmGet$name();
    }

    public Theatre getTheatre() {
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
    public Theatre realmGet$theatre() {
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
    public void realmSet$theatre(Theatre theatre) {
        this.theatre = theatre;
    }
}
