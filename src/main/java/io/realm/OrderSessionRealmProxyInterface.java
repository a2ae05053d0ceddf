/*
 * The accessors of the model OrderSession, in the form Realm's annotation processor gives them; OrderSession implements them.
 */
package io.realm;

import in.cyvozo.android.model.FoodBeverage;
import in.cyvozo.android.model.OrderScreen;

/**
 * The accessor names keep the model's field names, so the snake_case fields appear here as they
 * are.
 */
public interface OrderSessionRealmProxyInterface {
    String realmGet$availability();
    void realmSet$availability(String value);
    String realmGet$date();
    void realmSet$date(String value);
    /**
     * experiences and filterTags are raw RealmLists with no element type at these accessors.
     */
    RealmList realmGet$experiences();
    void realmSet$experiences(RealmList value);
    RealmList realmGet$filterTags();
    void realmSet$filterTags(RealmList value);
    FoodBeverage realmGet$food_and_beverage();
    void realmSet$food_and_beverage(FoodBeverage value);
    /**
     * The has_ flags and max_tickets are primitives and can never be null.
     */
    boolean realmGet$has_advance_token();
    void realmSet$has_advance_token(boolean value);
    boolean realmGet$has_free_seating();
    void realmSet$has_free_seating(boolean value);
    boolean realmGet$has_mandatory_printout();
    void realmSet$has_mandatory_printout(boolean value);
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$language();
    void realmSet$language(String value);
    int realmGet$max_tickets();
    void realmSet$max_tickets(int value);
    String realmGet$movieID();
    void realmSet$movieID(String value);
    /**
     * The theatre is reachable both through screen, since OrderScreen links an OrderTheatre, and
     * as the plain theatreID string.
     */
    OrderScreen realmGet$screen();
    void realmSet$screen(OrderScreen value);
    String realmGet$status();
    void realmSet$status(String value);
    String realmGet$theatreID();
    void realmSet$theatreID(String value);
    String realmGet$time();
    void realmSet$time(String value);
}
