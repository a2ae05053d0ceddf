/*
 * A Realm object for a day entry parsed from JSON, with a label and an id stored as objectID. The
 * isPartOfFirsts flag has no SerializedName key and can be set but not read.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Day extends RealmObject {

    @SerializedName("label")
    private String label;

    @SerializedName("id")
    private String objectID;

    private boolean isPartOfFirsts;

    public Day() {
    }

    public String getObjectID() {
        return objectID;
    }

    public String getLabel() {
        return label;
    }

    public void setIsPartOfFirsts(boolean isPartOfFirsts) {
        this.isPartOfFirsts = isPartOfFirsts;
    }
}
