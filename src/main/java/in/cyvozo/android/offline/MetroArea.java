/*
 * Realm-stored metro area that holds only a name mapped from JSON.
 */
package in.cyvozo.android.offline;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class MetroArea extends RealmObject {

    @SerializedName("name")
    private String name;
}
