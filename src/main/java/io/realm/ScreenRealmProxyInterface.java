/*
 * The accessors of the model Screen, in the form Realm's annotation processor gives them; Screen implements them.
 */
package io.realm;

import in.cyvozo.android.model.Theatre;

public interface ScreenRealmProxyInterface {
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$scheduleID();
    void realmSet$scheduleID(String value);
    Theatre realmGet$theatre();
    void realmSet$theatre(Theatre value);
}
