/*
 * Holds one greeting record that is parsed from JSON and stored by Realm under its id, linking a
 * movie, bill, user, session and template. Only serializedMovie has a setter, so the other fields
 * are read here but never written, and their values come from parsing or from Realm.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GreetingsData extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("movie")
    private Movie movie;

    @SerializedName("bill")
    private OrderBill bill;

    @SerializedName("user")
    private User user;

    @SerializedName("session")
    private OrderSession session;

    /**
     * Boxed, so it reads null when the JSON leaves out the confirmed key.
     */
    @SerializedName("confirmed")
    private Boolean confirmed;

    @SerializedName("code")
    private String code;

    @SerializedName("template")
    private Template template;

    /**
     * Has no key annotation, so Gson matches it by its field name, and Realm persists it like the
     * other fields.
     */
    private String serializedMovie;

    public OrderBill getBill() {
        return bill;
    }

    public String getSerializedMovie() {
        return serializedMovie;
    }

    public void setSerializedMovie(String serializedMovie) {
        this.serializedMovie = serializedMovie;
    }

    public Movie getMovie() {
        return movie;
    }

    public Boolean getConfirmed() {
        return confirmed;
    }

    public String getCode() {
        return code;
    }

    public User getUser() {
        return user;
    }

    public OrderSession getSession() {
        return session;
    }

    public Template getTemplate() {
        return template;
    }
}
