/*
 * The accessors of the model OrderTheatre, in the form Realm's annotation processor gives them; OrderTheatre implements them.
 */
package io.realm;

import in.cyvozo.android.model.OrderCity;

public interface OrderTheatreRealmProxyInterface {
    String realmGet$address();
    void realmSet$address(String value);
    String realmGet$area();
    void realmSet$area(String value);
    OrderCity realmGet$city();
    void realmSet$city(OrderCity value);
    String realmGet$display();
    void realmSet$display(String value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$scheduleID();
    void realmSet$scheduleID(String value);
    String realmGet$url();
    void realmSet$url(String value);
}
