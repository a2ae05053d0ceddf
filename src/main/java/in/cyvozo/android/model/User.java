/*
 * A user profile parsed by Gson and stored by Realm, with extra fields kept only in memory. The
 * scalar fields are stored: ids, names, email, mobile, country code, vpa and number. The lists and
 * sets marked @Ignore are not stored, so a copy read back from Realm carries them as null, and
 * they must be set again. Setters exist for the profile fields and the three sets, while number,
 * alternateIds and contacts come only from parsing.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class User extends RealmObject {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("name")
    private String name;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("vpa")
    private String vpa;

    // The phone number an order was booked with (order history).
    @SerializedName("number")
    private String number;

    /**
     * Kept only on the parsed object. getAlternateIds returns this same list as a Collection,
     * without a copy, so a caller that changes it changes this user.
     */
    @Ignore
    @SerializedName("alternate_ids")
    private ArrayList<String> alternateIds;

    /**
     * Contacts from the "contacts" key, kept only on the parsed object like alternateIds; null
     * when the key is absent.
     */
    @Ignore
    @SerializedName("contacts")
    private ArrayList<ContactsArrayResponse> contactsArrayResponses;

    // The e-mail addresses, phone numbers and alternate ids kept in the shared preferences.
    @Ignore
    private Set<String> emailSet;

    @Ignore
    private Set<String> phoneSet;

    @Ignore
    private Set<String> alternateIdsSet;

    /**
     * Realm and Gson create users through this no-argument constructor.
     */
    public User() {
    }

    public String getNumber() {
        return number;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setVpa(String vpa) {
        this.vpa = vpa;
    }

    public Collection<String> getAlternateIds() {
        return alternateIds;
    }

    public List<ContactsArrayResponse> getContactsArrayResponses() {
        return contactsArrayResponses;
    }

    public Set<String> getEmailSet() {
        return emailSet;
    }

    public void setEmailSet(Set<String> emailSet) {
        this.emailSet = emailSet;
    }

    public Set<String> getPhoneSet() {
        return phoneSet;
    }

    public void setPhoneSet(Set<String> phoneSet) {
        this.phoneSet = phoneSet;
    }

    public Set<String> getAlternateIdsSet() {
        return alternateIdsSet;
    }

    public void setAlternateIdsSet(Set<String> alternateIdsSet) {
        this.alternateIdsSet = alternateIdsSet;
    }
}
