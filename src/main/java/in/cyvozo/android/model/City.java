/*
 * Represents a city parsed from JSON and stored in Realm, with its id, name, url and popular flag
 * read through getters. The stateName field has no SerializedName key and no accessor.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class City extends RealmObject {

    @SerializedName("url")
    private String url;

    @SerializedName("id")
    private String id;

    @SerializedName("popular")
    private boolean popular;

    @SerializedName("name")
    private String name;

    private String stateName;

    public City() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPopular() {
        return popular;
    }
}
