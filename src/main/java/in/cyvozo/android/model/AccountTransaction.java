/*
 * Holds one account transaction as a Gson-parsed object that Realm also stores: debit and credit
 * amounts, time, code, mode, type, linked order and serial. Each public getter reads through its
 * realmGet$ accessor, so a Realm proxy that overrides the accessor is read from the store instead
 * of these fields. There are no public setters; values arrive through Gson or the realmSet$
 * methods.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.AccountTransactionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class AccountTransaction extends RealmObject implements AccountTransactionRealmProxyInterface {

    @SerializedName("debit")
    private int debit;
    @SerializedName("credit")
    private int credit;
    /**
     * The JSON key "datetime" lands here as an unparsed string.
     */
    @SerializedName("datetime")
    private String time;
    @SerializedName("code")
    private String code;
    @SerializedName("mode")
    private String mode;
    @SerializedName("type")
    private String type;
    /**
     * A nested object, which Realm stores as a link to an AccountTransactionOrder.
     */
    @SerializedName("order")
    private AccountTransactionOrder order;
    /**
     * Boxed, so a missing "serial" stays null, while an absent debit or credit reads as 0.
     */
    @SerializedName("serial")
    private Integer serial;

    /**
     * Injects the Realm object context only when this instance is a proxy; for a plain new
     * instance it does nothing.
     */
    public AccountTransaction() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Amounts are plain ints, with no unit or scale applied here.
     */
    public int getDebit() {
        return realmGet$debit();
    }

    public int getCredit() {
        return realmGet$credit();
    }

    public String getTime() {
        return realmGet$time();
    }

    public String getMode() {
        return realmGet$mode();
    }

    public String getType() {
        return realmGet$type();
    }

    public AccountTransactionOrder getOrder() {
        return realmGet$order();
    }


    public String getCode() {
        return realmGet$code();
    }

    public Integer getSerial() {
        return realmGet$serial();
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public int realmGet$credit() {
        return credit;
    }

    @Override
    public int realmGet$debit() {
        return debit;
    }

    @Override
    public String realmGet$mode() {
        return mode;
    }

    @Override
    public AccountTransactionOrder realmGet$order() {
        return order;
    }

    @Override
    public Integer realmGet$serial() {
        return serial;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$credit(int credit) {
        this.credit = credit;
    }

    @Override
    public void realmSet$debit(int debit) {
        this.debit = debit;
    }

    @Override
    public void realmSet$mode(String mode) {
        this.mode = mode;
    }

    @Override
    public void realmSet$order(AccountTransactionOrder order) {
        this.order = order;
    }

    @Override
    public void realmSet$serial(Integer serial) {
        this.serial = serial;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
