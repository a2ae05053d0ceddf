/*
 * A Realm object for a food order parsed from JSON: its id, an OrderBill, and refunded, confirmed
 * and cancelled flags. The three flags are independent booleans, so nothing here stops more than
 * one of them being true at once.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class FoodData extends RealmObject {

    @SerializedName("refunded")
    private boolean refunded;


    @SerializedName("confirmed")
    private boolean confirmed;


    @SerializedName("cancelled")
    private boolean cancelled;

    @SerializedName("bill")
    private OrderBill bill;

    @SerializedName("id")
    private String id;

    public FoodData() {
    }

    public OrderBill getBill() {
        return bill;
    }

    public boolean isRefunded() {
        return refunded;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isCancelled() {
        return cancelled;
    }

}
