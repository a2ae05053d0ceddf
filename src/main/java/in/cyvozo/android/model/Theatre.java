/*
 * A theatre's id, name, area and url, parsed by Gson and stored by Realm.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class Theatre extends RealmObject {

    /**
     * The JSON "id" becomes the Realm primary key, so Realm keeps one theatre per objectID value.
     */
    @PrimaryKey
    @SerializedName("id")
    private String objectID;

    @SerializedName("name")
    private String name;

    @SerializedName("area")
    private String area;

    @SerializedName("url")
    private String url;

    @Ignore
    @SerializedName("pricing")
    private ArrayList<Integer> pricing;

    public Theatre() {
    }

    public String getObjectID() {
        return objectID;
    }

    public String getName() {
        return name;
    }

    public String getArea() {
        return area;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<Integer> getPricing() {
        return pricing;
    }
}
