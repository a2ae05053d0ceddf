/*
 * Keeps an order's bill total, reached through the Realm accessor pair, together with the raw
 * lines array from the JSON key lines.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.OrderBillRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

public class OrderBill extends RealmObject implements OrderBillRealmProxyInterface {

    @SerializedName("total")
    private double total;

    /**
     * Each line is a raw ArrayList, so its element types are unchecked and callers must cast. The
     * field has no Realm accessor and is null until Gson fills it.
     */
    @SerializedName("lines")
    private ArrayList<ArrayList> orderLines;

    public OrderBill() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public ArrayList<ArrayList> getOrderLines() {
        return orderLines;
    }

    public double getTotal() {
        return realmGet$total();
    }

    @Override
    public double realmGet$total() {
        return total;
    }

    @Override
    public void realmSet$total(double total) {
        this.total = total;
    }

}
