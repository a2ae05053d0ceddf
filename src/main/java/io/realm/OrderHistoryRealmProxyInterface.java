/*
 * The accessors of the model OrderHistory, in the form Realm's annotation processor gives them; OrderHistory implements them.
 */
package io.realm;

import in.cyvozo.android.model.OrderHistoryTicket;

public interface OrderHistoryRealmProxyInterface {
    RealmList realmGet$foods();
    void realmSet$foods(RealmList value);
    RealmList realmGet$greetings();
    void realmSet$greetings(RealmList value);
    String realmGet$id();
    void realmSet$id(String value);
    OrderHistoryTicket realmGet$tickets();
    void realmSet$tickets(OrderHistoryTicket value);
}
