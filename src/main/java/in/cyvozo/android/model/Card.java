/*
 * Stores a saved payment card as a Realm object, filled from JSON whose snake_case keys map onto
 * fields through Gson annotations. Only the token, number, expiry parts, brand and fingerprint
 * have getters; the other fields are kept for parsing and persistence. Expiry year and month are
 * strings, so any date comparison has to parse them first.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Card extends RealmObject {

    @SerializedName("name_on_card")
    private String nameOnCard;
    @SerializedName("card_token")
    private String cardToken;
    @SerializedName("card_number")
    private String cardNumber;
    @SerializedName("card_reference")
    private String cardReference;
    @SerializedName("card_brand")
    private String cardBrand;
    @SerializedName("card_isin")
    private String cardIsin;
    @SerializedName("card_exp_year")
    private String cardExpYear;
    @SerializedName("card_exp_month")
    private String cardExpMonth;
    @SerializedName("card_fingerprint")
    private String cardFingerprint;
    @SerializedName("card_type")
    private String cardType;
    @SerializedName("card_issuer")
    private String cardIssuer;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("expired")
    private boolean expired;

    /**
     * Realm needs a no-argument constructor, and Gson can use it to create instances before it
     * fills the fields.
     */
    public Card() {
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardExpYear() {
        return cardExpYear;
    }

    public String getCardExpMonth() {
        return cardExpMonth;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public String getCardFingerprint() {
        return cardFingerprint;
    }
}
