/*
 * Order reference inside an account transaction, parsed by Gson and stored by Realm. It maps JSON
 * "id" to orderID and "code" to bookingCode, and getBookingCode reads through its realmGet$
 * accessor.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.AccountTransactionOrderRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class AccountTransactionOrder extends RealmObject implements AccountTransactionOrderRealmProxyInterface {
    /**
     * There is no public getter; the order id is readable only through realmGet$orderID.
     */
    @SerializedName("id")
    private String orderID;
    @SerializedName("code")
    private String bookingCode;

    /**
     * Injects the Realm context only for a proxy instance.
     */
    public AccountTransactionOrder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getBookingCode() {
        return realmGet$bookingCode();
    }

    @Override
    public String realmGet$bookingCode() {
        return bookingCode;
    }

    @Override
    public String realmGet$orderID() {
        return orderID;
    }

    @Override
    public void realmSet$bookingCode(String bookingCode) {
        this.bookingCode = bookingCode;
    }

    @Override
    public void realmSet$orderID(String orderID) {
        this.orderID = orderID;
    }
}
