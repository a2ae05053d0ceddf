/*
 * A Realm object holding an id and a label parsed from JSON; it has no accessors.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Experiences extends RealmObject {

    @SerializedName("id")
    private String id;

    @SerializedName("label")
    private String label;

    public Experiences() {
    }

}
