/*
 * Realm-stored movie record mapped from JSON that also builds a one-line label from the language
 * and certification.
 */
package in.cyvozo.android.offline;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class AssistedOrderMovie extends RealmObject {

    @SerializedName("name")
    private String name;

    @SerializedName("language")
    private String language;

    @SerializedName("certification")
    private String certification;

    @SerializedName("poster")
    private String poster;

    private String languageText;

    public String getPoster() {
        return poster;
    }

    public String getLanguageText() {
        // Computed on each call rather than read from the stored field: "Hindi" with no
        // certification gives "Hindi • Not Rated".
        return (getLanguage() + " \u2022 " + getCertification());
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    public String getCertification() {
        // A null certification is shown as "Not Rated", never as null.
        return certification == null ? "Not Rated" : certification;
    }
}
