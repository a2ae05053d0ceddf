/*
 * The accessors of the model PaymentMethod, in the form Realm's annotation processor gives them; PaymentMethod implements them.
 */
package io.realm;

public interface PaymentMethodRealmProxyInterface {
    String realmGet$paymentMethods();
    void realmSet$paymentMethods(String value);
}
