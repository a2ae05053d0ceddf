/*
 * The accessors of the model AccountTransaction, in the form Realm's annotation processor gives them; AccountTransaction implements them.
 */
package io.realm;

import in.cyvozo.android.model.AccountTransactionOrder;

public interface AccountTransactionRealmProxyInterface {
    String realmGet$code();
    void realmSet$code(String value);
    int realmGet$credit();
    void realmSet$credit(int value);
    int realmGet$debit();
    void realmSet$debit(int value);
    String realmGet$mode();
    void realmSet$mode(String value);
    AccountTransactionOrder realmGet$order();
    void realmSet$order(AccountTransactionOrder value);
    Integer realmGet$serial();
    void realmSet$serial(Integer value);
    String realmGet$time();
    void realmSet$time(String value);
    String realmGet$type();
    void realmSet$type(String value);
}
