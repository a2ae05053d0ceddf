/*
 * The accessors of the model AccountTransactionOrder, in the form Realm's annotation processor gives them; AccountTransactionOrder implements them.
 */
package io.realm;

public interface AccountTransactionOrderRealmProxyInterface {
    String realmGet$bookingCode();
    void realmSet$bookingCode(String value);
    String realmGet$orderID();
    void realmSet$orderID(String value);
}
