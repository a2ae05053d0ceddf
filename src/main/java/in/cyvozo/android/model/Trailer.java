/*
 * A trailer's url, title and link, parsed by Gson from the keys of those names and kept by Realm;
 * callers read the link.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Trailer extends RealmObject {

    @SerializedName("url")
    private String url;

    @SerializedName("title")
    private String title;

    @SerializedName("link")
    private String link;

    public Trailer() {
    }

    public String getLink() {
        return link;
    }
}
