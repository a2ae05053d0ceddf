/*
 * The accessors of the model SalesChannel, in the form Realm's annotation processor gives them; SalesChannel implements them.
 */
package io.realm;

public interface SalesChannelRealmProxyInterface {
    String realmGet$salesChannel();
    void realmSet$salesChannel(String value);
}
