/*
 * The to, from and message text of a template, nested under a Template's "message" key. Gson fills
 * it, and Realm stores it through the empty constructor.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class TemplateMessageData extends RealmObject {

    @SerializedName("to")
    private String to;

    @SerializedName("from")
    private String from;

    @SerializedName("message")
    private String message;

    public TemplateMessageData() {
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    public String getMessage() {
        return message;
    }
}
