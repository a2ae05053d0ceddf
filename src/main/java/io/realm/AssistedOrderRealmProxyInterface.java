/*
 * The accessors of the model AssistedOrder, in the form Realm's annotation processor gives them; AssistedOrder implements them.
 */
package io.realm;

/**
 * Each field has a realmGet$ and realmSet$ pair. The list fields use a raw RealmList, so the
 * compiler checks no element type at these accessors.
 */
public interface AssistedOrderRealmProxyInterface {
    RealmList realmGet$accessibilityExperiences();
    void realmSet$accessibilityExperiences(RealmList value);
    boolean realmGet$advance();
    void realmSet$advance(boolean value);
    RealmList realmGet$audioExperiences();
    void realmSet$audioExperiences(RealmList value);
    String realmGet$blockCode();
    void realmSet$blockCode(String value);
    RealmList realmGet$cities();
    void realmSet$cities(RealmList value);
    String realmGet$className();
    void realmSet$className(String value);
    /**
     * count and serial are primitive ints, so they can never be null.
     */
    int realmGet$count();
    void realmSet$count(int value);
    RealmList realmGet$dates();
    void realmSet$dates(RealmList value);
    RealmList realmGet$days();
    void realmSet$days(RealmList value);
    RealmList realmGet$firsts();
    void realmSet$firsts(RealmList value);
    /**
     * A float, so the amount carries float precision rather than double.
     */
    float realmGet$maxAmount();
    void realmSet$maxAmount(float value);
    String realmGet$orderId();
    void realmSet$orderId(String value);
    int realmGet$serial();
    void realmSet$serial(int value);
    /**
     * A movie response kept as a String, not as a linked Realm object.
     */
    String realmGet$serializedMovieResponse();
    void realmSet$serializedMovieResponse(String value);
    String realmGet$status();
    void realmSet$status(String value);
    RealmList realmGet$theatres();
    void realmSet$theatres(RealmList value);
    RealmList realmGet$times();
    void realmSet$times(RealmList value);
    RealmList realmGet$visualExperiences();
    void realmSet$visualExperiences(RealmList value);
}
