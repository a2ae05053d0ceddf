/*
 * The accessors of the model OrderCity, in the form Realm's annotation processor gives them; OrderCity implements them.
 */
package io.realm;

public interface OrderCityRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$name();
    void realmSet$name(String value);
    boolean realmGet$popular();
    void realmSet$popular(boolean value);
    String realmGet$url();
    void realmSet$url(String value);
}
