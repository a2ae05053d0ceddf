/*
 * A Realm object for a featured item parsed from JSON: url, description, rank, image and headline.
 * All of them are strings, rank included, and none has an accessor.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Featured extends RealmObject {

    @SerializedName("url")
    private String url;

    @SerializedName("description")
    private String description;

    @SerializedName("rank")
    private String rank;

    @SerializedName("image")
    private String image;

    @SerializedName("headline")
    private String headline;

    public Featured() {
    }

}
