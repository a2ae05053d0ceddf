/*
 * A state and its cities, filled by Gson from the "name" and "cities" keys and stored by Realm,
 * which builds objects through the empty constructor.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class State extends RealmObject {

    @SerializedName("name")
    private String name;

    @SerializedName("cities")
    private RealmList<City> cities;

    public State() {
    }

    public String getName() {
        return name;
    }

    public RealmList<City> getCities() {
        return cities;
    }
}
