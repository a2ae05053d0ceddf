/*
 * The accessors of the model OrderBill, in the form Realm's annotation processor gives them; OrderBill implements them.
 */
package io.realm;

public interface OrderBillRealmProxyInterface {
    double realmGet$total();
    void realmSet$total(double value);
}
