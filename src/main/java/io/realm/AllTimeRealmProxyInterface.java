/*
 * The accessors of the model AllTime, in the form Realm's annotation processor gives them; AllTime implements them.
 */
package io.realm;

public interface AllTimeRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$label();
    void realmSet$label(String value);
}
