/*
 * Realm-stored theatre record mapped from JSON "name" and "city", with the city kept as a nested
 * model object.
 */
package in.cyvozo.android.offline;

import com.google.gson.annotations.SerializedName;

import in.cyvozo.android.model.City;

import io.realm.RealmObject;

public class AssistedOrderTheatre extends RealmObject {

    @SerializedName("name")
    private String name;

    @SerializedName("city")
    private City city;

    public String getName() {
        return name;
    }

    public City getCity() {
        return city;
    }
}
