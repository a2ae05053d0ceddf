/*
 * The accessors of the model SalesPlatform, in the form Realm's annotation processor gives them; SalesPlatform implements them.
 */
package io.realm;

public interface SalesPlatformRealmProxyInterface {
    String realmGet$salesPlatform();
    void realmSet$salesPlatform(String value);
}
