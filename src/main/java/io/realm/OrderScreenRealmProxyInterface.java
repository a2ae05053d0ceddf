/*
 * The accessors of the model OrderScreen, in the form Realm's annotation processor gives them; OrderScreen implements them.
 */
package io.realm;

import in.cyvozo.android.model.OrderTheatre;

public interface OrderScreenRealmProxyInterface {
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$scheduleID();
    void realmSet$scheduleID(String value);
    OrderTheatre realmGet$theatre();
    void realmSet$theatre(OrderTheatre value);
}
