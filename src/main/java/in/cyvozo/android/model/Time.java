/*
 * A time entry with id, label and url. Gson fills it, and Realm stores it keyed by id, so it holds
 * one Time per id value.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Time extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("label")
    private String label;

    @SerializedName("url")
    private String url;

    public Time() {
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }
}
