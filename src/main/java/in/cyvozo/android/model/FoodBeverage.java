/*
 * A Realm object parsed from JSON that records whether food and beverages can be booked and the
 * closing time, kept as a raw string.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class FoodBeverage extends RealmObject {

    @SerializedName("can_book_fb")
    private boolean can_book_fb;

    @SerializedName("closing_time")
    private String closing_time;

    public FoodBeverage() {
    }

    public boolean isCan_book_fb() {
        return can_book_fb;
    }

    public String getClosing_time() {
        return closing_time;
    }
}
