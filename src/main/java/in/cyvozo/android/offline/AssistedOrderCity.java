/*
 * Realm-stored city record mapped from JSON "name" and "metroarea", holding its metro areas as a
 * Realm list.
 */
package in.cyvozo.android.offline;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class AssistedOrderCity extends RealmObject {

    @SerializedName("name")
    private String name;

    /**
     * Package-visible and without a getter, so only code in this package reads the metro areas.
     */
    @SerializedName("metroarea")
    RealmList<MetroArea> metroAreaArrayList;

    public String getName() {
        return name;
    }

}
