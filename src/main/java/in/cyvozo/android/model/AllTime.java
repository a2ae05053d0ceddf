/*
 * An id and label pair, parsed by Gson and stored by Realm. Its public getters read through the
 * realmGet$ accessors, so a Realm proxy can supply the values instead of the fields.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.AllTimeRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class AllTime extends RealmObject implements AllTimeRealmProxyInterface {

    @SerializedName("id")
    private String id;
    @SerializedName("label")
    private String label;

    /**
     * Runs realm$injectObjectContext only when this object is a RealmObjectProxy; otherwise the
     * constructor sets nothing.
     */
    public AllTime() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public String getLabel() {
        return realmGet$label();
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }
}
