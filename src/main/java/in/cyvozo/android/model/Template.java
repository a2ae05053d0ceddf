/*
 * A named, categorised template with a thumbnail and a message, read from JSON by Gson and stored
 * by Realm.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Template extends RealmObject {

    @SerializedName("name")
    private String name;

    @SerializedName("category")
    private String category;

    @SerializedName("thumbnail")
    private String thumbnail;

    /**
     * The "message" key holds a nested object, so Gson builds a TemplateMessageData, and Realm
     * keeps it as a linked object.
     */
    @SerializedName("message")
    private TemplateMessageData templateMessageData;

    public Template() {
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public TemplateMessageData getTemplateMessageData() {
        return templateMessageData;
    }
}
