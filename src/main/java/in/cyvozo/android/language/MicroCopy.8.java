/*
 * Holds display text read from JSON by Gson: each field is a list of strings filled from the JSON
 * key named in its SerializedName annotation, and each getter hands that list back as is. Data
 * moves one way. A Gson parse creates the object and sets its fields by reflection, and callers
 * then read through the getters; nothing here parses, checks, formats or changes a value. Parsing
 * must come before reading, because a field stays null until Gson sets it. A key missing from the
 * JSON, or given as JSON null, leaves its field null, so any getter may return null.
 */
package in.cyvozo.android.language;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Instances are built by Gson rather than by hand, because there are no setters and no constructor
 * that takes values; a MicroCopy made with new has every list null. Gson creates the object
 * through the implicit no-argument constructor and then writes each annotated field directly.
 */
public class MicroCopy {

    /**
     * Gson matches the annotation string, not the Java field name, and the match is
     * case-sensitive. Renaming the field leaves parsing unchanged. Editing the string leaves the
     * field null unless the JSON also uses the new key. If the JSON value for this key is a single
     * string instead of an array, Gson fails the whole parse rather than skipping this one field.
     */
    @SerializedName("A_CERTIFIED_MOVIE_MESSAGE")
    private ArrayList<String> A_CERTIFIED_MOVIE_MESSAGE;

    /**
     * Each SerializedName value must be unique within the class. If two fields share one, Gson
     * rejects the class with an IllegalArgumentException when it first builds the adapter, before
     * any JSON is read. Any key added beside these needs a name no other field here uses.
     */
    @SerializedName("ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_CANCEL_BUTTON")
    private ArrayList<String>ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_CANCEL_BUTTON;

    /**
     * Gson creates this list as an ArrayList because that is the declared type. A JSON empty array
     * gives an empty list, not null, so a caller that reads an element must check both that the
     * list is non-null and that its size is large enough.
     */
    @SerializedName("SIMPL_CLEAR_BILL_POPUP_CONFIRM_BUTTON")
    private ArrayList<String> SIMPL_CLEAR_BILL_POPUP_CONFIRM_BUTTON;

    /**
     * Elements keep their JSON array order. Gson's string reading also accepts numbers and
     * booleans as text and keeps JSON null as a null element. For example, the value ["A", 5,
     * true, null] becomes a list of size 4 holding "A", "5", "true" and null.
     */
    @SerializedName("VALIDATION_MESSAGE_EMAIL")
    private ArrayList<String> VALIDATION_MESSAGE_EMAIL;

    /**
     * A JSON object or nested array where an element is expected cannot be read as a String, so
     * Gson throws and the whole MicroCopy parse fails, not just this field.
     */
    @SerializedName("CARD_NOT_SUPPORT")
    private ArrayList<String> CARD_NOT_SUPPORT;

    @SerializedName("OFFER_NOT_APPLICABLE_FOR_BANK")
    private ArrayList<String> OFFER_NOT_APPLICABLE_FOR_BANK;

    @SerializedName("SAVED_CARD_INFO")
    private ArrayList<String> SAVED_CARD_INFO;

    @SerializedName("VALIDATION_MESSAGE_CONFIRM_TIME")
    private ArrayList<String> VALIDATION_MESSAGE_CONFIRM_TIME;

    @SerializedName("SIGN_IN_AUTOFILL_PROMPT")
    private ArrayList<String> SIGN_IN_AUTOFILL_PROMPT;

    @SerializedName("ASSISTED_BOOKING_LABEL_PAYMENT")
    private ArrayList<String> ASSISTED_BOOKING_LABEL_PAYMENT;

    @SerializedName("APPS_PAYMENT_PAGE_TITLE")
    private ArrayList<String> APPS_PAYMENT_PAGE_TITLE;

    @SerializedName("HIDE_BUTTON")
    private ArrayList<String> HIDE_BUTTON;

    @SerializedName("APPS_SELECT_OFFERS_LABEL")
    private ArrayList<String> APPS_SELECT_OFFERS_LABEL;

    @SerializedName("SIGN_IN_TO_ACCESS_WALLET")
    private ArrayList<String> SIGN_IN_TO_ACCESS_WALLET;

    @SerializedName("APPS_LOCAL_NOTIFICATION_REVIEW")
    private ArrayList<String> APPS_LOCAL_NOTIFICATION_REVIEW;

    /**
     * When Gson writes this object back to JSON with default settings, it uses these annotation
     * keys and leaves out every field that is still null. A parse followed by a write therefore
     * drops keys that came in as JSON null.
     */
    @SerializedName("SEAT_LAYOUT_LEGEND_BLOCKED")
    private ArrayList<String> SEAT_LAYOUT_LEGEND_BLOCKED;

    @SerializedName("APPS_LOCAL_NOTIFICATION_SHOWTIME")
    private ArrayList<String> APPS_LOCAL_NOTIFICATION_SHOWTIME;

    @SerializedName("BEST_SEATS_2D_TOGGLE")
    private ArrayList<String> BEST_SEATS_2D_TOGGLE;

    @SerializedName("GREETING_ORDER_PENDING")
    private ArrayList<String> GREETING_ORDER_PENDING;

    @SerializedName("ASSISTED_BOOKING_LABEL_SIMPL_SELECTED")
    private ArrayList<String> ASSISTED_BOOKING_LABEL_SIMPL_SELECTED;

    @SerializedName("CUSTOMISE_BUTTON")
    private ArrayList<String> CUSTOMISE_BUTTON;

    @SerializedName("VALIDATION_MESSAGE_PREVIEW_GREETING")
    private ArrayList<String> VALIDATION_MESSAGE_PREVIEW_GREETING;

    @SerializedName("CVV_EXPIRY_EXPLANATION")
    private ArrayList<String> CVV_EXPIRY_EXPLANATION;

    @SerializedName("VALIDATION_MESSAGE_WAIT")
    private ArrayList<String> VALIDATION_MESSAGE_WAIT;

    @SerializedName("CHAR_LIMIT_ERROR")
    private ArrayList<String> CHAR_LIMIT_ERROR;

    @SerializedName("JT_WALLET_BALANCE")
    private ArrayList<String> JT_WALLET_BALANCE;

    @SerializedName("VALIDATION_MESSAGE_BANK_OFFER")
    private ArrayList<String> VALIDATION_MESSAGE_BANK_OFFER;

    @SerializedName("VALIDATION_MESSAGE_CARD_NAME")
    private ArrayList<String> VALIDATION_MESSAGE_CARD_NAME;

    @SerializedName("VALIDATION_MESSAGE_ALTERNATE_PAYMENT")
    private ArrayList<String> VALIDATION_MESSAGE_ALTERNATE_PAYMENT;

    @SerializedName("VALIDATION_MESSAGE_CARD_EXPIRY")
    private ArrayList<String> VALIDATION_MESSAGE_CARD_EXPIRY;

    /**
     * Fields are plain and unsynchronized. A thread other than the one that ran the parse sees the
     * parsed values only if the instance reached it through a happens-before edge, such as a lock,
     * a volatile write or a thread start.
     */
    @SerializedName("VPA_PLACEHOLDER")
    private ArrayList<String> VPA_PLACEHOLDER;

    /**
     * Returns the same list object Gson stored, not a copy. An add, remove or set by one caller is
     * seen by every later caller of any getter that returns this field on the same instance.
     */
    public ArrayList<String> getA_CERTIFIED_MOVIE_MESSAGE() {
        return A_CERTIFIED_MOVIE_MESSAGE;
    }

    /**
     * To read element 0 of the result, the list must be non-null and hold at least one entry. A
     * JSON value of [] gives size 0, and get(0) then throws IndexOutOfBoundsException.
     */
    public ArrayList<String> getSAVED_CARD_INFO() {
        return SAVED_CARD_INFO;
    }

    /**
     * A null element inside the list, from a JSON null entry, passes through as null, so a
     * non-null list does not guarantee non-null strings.
     */
    public ArrayList<String> getVALIDATION_MESSAGE_EMAIL() {
        return VALIDATION_MESSAGE_EMAIL;
    }

    public ArrayList<String> getASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_CANCEL_BUTTON() {
        return ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_CANCEL_BUTTON;
    }

    public ArrayList<String> getSIMPL_CLEAR_BILL_POPUP_CONFIRM_BUTTON() {
        return SIMPL_CLEAR_BILL_POPUP_CONFIRM_BUTTON;
    }

    public ArrayList<String> getCARD_NOT_SUPPORT() {
        return CARD_NOT_SUPPORT;
    }

    public ArrayList<String> getOFFER_NOT_APPLICABLE_FOR_BANK() {
        return OFFER_NOT_APPLICABLE_FOR_BANK;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_CONFIRM_TIME() {
        return VALIDATION_MESSAGE_CONFIRM_TIME;
    }

    /**
     * The strings come back exactly as received. Any markers or spacing inside them are left as
     * they are, because no getter here trims, substitutes or formats.
     */
    public ArrayList<String> getSIGN_IN_AUTOFILL_PROMPT() {
        return SIGN_IN_AUTOFILL_PROMPT;
    }

    public ArrayList<String> getASSISTED_BOOKING_LABEL_PAYMENT() {
        return ASSISTED_BOOKING_LABEL_PAYMENT;
    }

    public ArrayList<String> getAPPS_PAYMENT_PAGE_TITLE() {
        return APPS_PAYMENT_PAGE_TITLE;
    }

    public ArrayList<String> getHIDE_BUTTON() {
        return HIDE_BUTTON;
    }

    public ArrayList<String> getAPPS_SELECT_OFFERS_LABEL() {
        return APPS_SELECT_OFFERS_LABEL;
    }

    public ArrayList<String> getSIGN_IN_TO_ACCESS_WALLET() {
        return SIGN_IN_TO_ACCESS_WALLET;
    }

    public ArrayList<String> getAPPS_LOCAL_NOTIFICATION_REVIEW() {
        return APPS_LOCAL_NOTIFICATION_REVIEW;
    }

    public ArrayList<String> getSEAT_LAYOUT_LEGEND_BLOCKED() {
        return SEAT_LAYOUT_LEGEND_BLOCKED;
    }

    public ArrayList<String> getAPPS_LOCAL_NOTIFICATION_SHOWTIME() {
        return APPS_LOCAL_NOTIFICATION_SHOWTIME;
    }

    /**
     * The getter name mirrors the field name, so each getter reads exactly one field and no two
     * getters share state. Changing one field affects only its own getter.
     */
    public ArrayList<String> getBEST_SEATS_2D_TOGGLE() {
        return BEST_SEATS_2D_TOGGLE;
    }

    public ArrayList<String> getGREETING_ORDER_PENDING() {
        return GREETING_ORDER_PENDING;
    }

    public ArrayList<String> getASSISTED_BOOKING_LABEL_SIMPL_SELECTED() {
        return ASSISTED_BOOKING_LABEL_SIMPL_SELECTED;
    }

    public ArrayList<String> getCUSTOMISE_BUTTON() {
        return CUSTOMISE_BUTTON;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_PREVIEW_GREETING() {
        return VALIDATION_MESSAGE_PREVIEW_GREETING;
    }

    public ArrayList<String> getCVV_EXPIRY_EXPLANATION() {
        return CVV_EXPIRY_EXPLANATION;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_WAIT() {
        return VALIDATION_MESSAGE_WAIT;
    }

    public ArrayList<String> getCHAR_LIMIT_ERROR() {
        return CHAR_LIMIT_ERROR;
    }

    /**
     * The return type is ArrayList rather than List, so callers depend on the concrete type.
     * Changing the field to List would require changing this signature and every caller that
     * stores the result as an ArrayList.
     */
    public ArrayList<String> getJT_WALLET_BALANCE() {
        return JT_WALLET_BALANCE;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_BANK_OFFER() {
        return VALIDATION_MESSAGE_BANK_OFFER;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_CARD_NAME() {
        return VALIDATION_MESSAGE_CARD_NAME;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_ALTERNATE_PAYMENT() {
        return VALIDATION_MESSAGE_ALTERNATE_PAYMENT;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_CARD_EXPIRY() {
        return VALIDATION_MESSAGE_CARD_EXPIRY;
    }

    /**
     * Like every getter here, this one only reads a field. It can return a value only after Gson
     * has filled that field, and it returns null for a MicroCopy that was not produced by a Gson
     * parse.
     */
    public ArrayList<String> getVALIDATION_MESSAGE_CARD_NUMBER() {
        return VALIDATION_MESSAGE_CARD_NUMBER;
    }

    public ArrayList<String> getVPA_PLACEHOLDER() {
        return VPA_PLACEHOLDER;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_GREETING_MESSAGE() {
        return VALIDATION_MESSAGE_GREETING_MESSAGE;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_BLOCK_CONFIRM() {
        return VALIDATION_MESSAGE_BLOCK_CONFIRM;
    }

    public ArrayList<String> getSAVED_VPA_LABEL() {
        return SAVED_VPA_LABEL;
    }

    public ArrayList<String> getSAVED_VPA_CHANGE() {
        return SAVED_VPA_CHANGE;
    }

    public ArrayList<String> getTEMRS_AND_CONDITION() {
        return TEMRS_AND_CONDITION;
    }

    public ArrayList<String> getSAVED_VPA_DETAILS() {
        return SAVED_VPA_DETAILS;
    }

    public ArrayList<String> getCARD_INFO_STORED_SECURELY() {
        return CARD_INFO_STORED_SECURELY;
    }

    public ArrayList<String> getSAVED_CARD_DETAILS() {
        return SAVED_CARD_DETAILS;
    }

    public ArrayList<String> getSAVED_CARD_PROMPT() {
        return SAVED_CARD_PROMPT;
    }

    public ArrayList<String> getMOBILE_EXPLANATION() {
        return MOBILE_EXPLANATION;
    }

    public ArrayList<String> getAPPLY_PROMO_LABEL() {
        return APPLY_PROMO_LABEL;
    }

    public ArrayList<String> getOFFERS_LABEL() {
        return OFFERS_LABEL;
    }

    public ArrayList<String> getRATING_WHEEL_HELP() {
        return RATING_WHEEL_HELP;
    }

    public ArrayList<String> getCREW_LABEL() {
        return CREW_LABEL;
    }

    public ArrayList<String> getEMAIL_LABEL() {
        return EMAIL_LABEL;
    }

    public ArrayList<String> getADVANCE_TOKEN_LABEL() {
        return ADVANCE_TOKEN_LABEL;
    }

    public ArrayList<String> getSIMPL_PAYMENT_OPTION_HEADER() {
        return SIMPL_PAYMENT_OPTION_HEADER;
    }

    public ArrayList<String> getCHEERS_LABEL() {
        return CHEERS_LABEL;
    }

    public ArrayList<String> getPROMO_CODE_PLACEHOLDER() {
        return PROMO_CODE_PLACEHOLDER;
    }

    public ArrayList<String> getGIFT_CARD_LOGIN_PROMPT() {
        return GIFT_CARD_LOGIN_PROMPT;
    }

    public ArrayList<String> getINVALID_CHAR_ERROR() {
        return INVALID_CHAR_ERROR;
    }

    public ArrayList<String> getGIFT_CARD_VALIDATION() {
        return GIFT_CARD_VALIDATION;
    }

    public ArrayList<String> getGIFT_CARD_TNC_ACCEPT_MESSAGE() {
        return GIFT_CARD_TNC_ACCEPT_MESSAGE;
    }

    public ArrayList<String> getASSISTED_BOOKING_VALIDATION_TNC() {
        return ASSISTED_BOOKING_VALIDATION_TNC;
    }

    public ArrayList<String> getASSISTED_BOOKING_LABEL_MOBILE() {
        return ASSISTED_BOOKING_LABEL_MOBILE;
    }

    public ArrayList<String> getACCOUNT_STATEMENT_PAID_GREETINGS() {
        return ACCOUNT_STATEMENT_PAID_GREETINGS;
    }

    public ArrayList<String> getADD_AMOUNT_PLACEHOLDER() {
        return ADD_AMOUNT_PLACEHOLDER;
    }

    /**
     * Reading from the list does not consume or rotate its entries. Repeated calls return the same
     * list with the same contents unless some caller has changed it.
     */
    public ArrayList<String> getFINISH_PAYMENT_TIMER() {
        return FINISH_PAYMENT_TIMER;
    }

    public ArrayList<String> getINVALID_PAYMENT_MODE() {
        return INVALID_PAYMENT_MODE;
    }

    public ArrayList<String> getJT_WALLET_MAX_RECHARGE() {
        return JT_WALLET_MAX_RECHARGE;
    }

    public ArrayList<String> getRECHARGE_PAYMENT_HEADER() {
        return RECHARGE_PAYMENT_HEADER;
    }

    public ArrayList<String> getORDER_CANCELLED() {
        return ORDER_CANCELLED;
    }

    public ArrayList<String> getAPPS_SEAT_LAYOUT_PAGE_TITLE() {
        return APPS_SEAT_LAYOUT_PAGE_TITLE;
    }

    public ArrayList<String> getMAX_SEATS_LIMIT_REACHED_POPUP_MESSAGE() {
        return MAX_SEATS_LIMIT_REACHED_POPUP_MESSAGE;
    }

    public ArrayList<String> getRETRIEVE_BOOKING_BOOKING_CODE_LABEL() {
        return RETRIEVE_BOOKING_BOOKING_CODE_LABEL;
    }

    public ArrayList<String> getRETRIEVE_BOOKING_CONTACT_LABEL() {
        return RETRIEVE_BOOKING_CONTACT_LABEL;
    }

    public ArrayList<String> getRETRIEVE_BOOKING_CONFIRM_BUTTON() {
        return RETRIEVE_BOOKING_CONFIRM_BUTTON;
    }

    public ArrayList<String> getRETRIEVE_BOOKING_CONTACT_VALIDATION() {
        return RETRIEVE_BOOKING_CONTACT_VALIDATION;
    }

    public ArrayList<String> getESTIMATED_COST_FOR_BOOKING() {
        return ESTIMATED_COST_FOR_BOOKING;
    }

    /**
     * Because the object is created once by the parse and then only read, a later fetch of new
     * text means parsing a new MicroCopy. Nothing here merges new values into an existing
     * instance.
     */
    public ArrayList<String> getSAVED_VPA_DELETE_CONFIRMATION_POPUP_CANCEL_BUTTON() {
        return SAVED_VPA_DELETE_CONFIRMATION_POPUP_CANCEL_BUTTON;
    }

    public ArrayList<String> getASSISTED_BOOKING_LABEL_MAX_AMOUNT() {
        return ASSISTED_BOOKING_LABEL_MAX_AMOUNT;
    }

    public ArrayList<String> getCUSTOMISE_CHEERS() {
        return CUSTOMISE_CHEERS;
    }

    public ArrayList<String> getASSISTED_BOOKING_LABEL_ADVANCE_TOKEN() {
        return ASSISTED_BOOKING_LABEL_ADVANCE_TOKEN;
    }

    public ArrayList<String> getASSISTED_BOOKING_LABEL_ANY_THEATRE() {
        return ASSISTED_BOOKING_LABEL_ANY_THEATRE;
    }

    public ArrayList<String> getASSISTED_BOOKING_LABEL_CLASS() {
        return ASSISTED_BOOKING_LABEL_CLASS;
    }

    public ArrayList<String> getASSISTED_BOOKING_LABEL_SIMPL_NOTICE() {
        return ASSISTED_BOOKING_LABEL_SIMPL_NOTICE;
    }

    public ArrayList<String> getASSISTED_BOOKING_LABEL_THEATRES() {
        return ASSISTED_BOOKING_LABEL_THEATRES;
    }

    public ArrayList<String> getASSISTED_BOOKING_LABEL_UPI_WALLET() {
        return ASSISTED_BOOKING_LABEL_UPI_WALLET;
    }

    public ArrayList<String> getREMOVE_OFFER_PAYMENT() {
        return REMOVE_OFFER_PAYMENT;
    }

    public ArrayList<String> getASSISTED_BOOKING_LABEL_WALLET_SELECTED() {
        return ASSISTED_BOOKING_LABEL_WALLET_SELECTED;
    }

    public ArrayList<String> getASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_MESSAGE() {
        return ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_MESSAGE;
    }

    public ArrayList<String> getRETRIEVE_BOOKING_LOADING_BUTTON() {
        return RETRIEVE_BOOKING_LOADING_BUTTON;
    }

    public ArrayList<String> getRETRIEVE_BOOKING_BOOKING_CODE_VALIDATION() {
        return RETRIEVE_BOOKING_BOOKING_CODE_VALIDATION;
    }

    public ArrayList<String> getSIMPL_NO_BALANCE_POPUP_TITLE() {
        return SIMPL_NO_BALANCE_POPUP_TITLE;
    }

    public ArrayList<String> getSIMPL_NO_BALANCE_POPUP_MESSAGE() {
        return SIMPL_NO_BALANCE_POPUP_MESSAGE;
    }

    /**
     * A caller that keeps the returned reference holds the live list. Replacing the whole
     * MicroCopy later does not change a list a caller already took from the old one.
     */
    public ArrayList<String> getWALLET_SIGN_IN_PROMPT() {
        return WALLET_SIGN_IN_PROMPT;
    }

    public ArrayList<String> getACCOUNT_RECHARGE_SHORTFALL() {
        return ACCOUNT_RECHARGE_SHORTFALL;
    }

    public ArrayList<String> getASSISTED_BOOKING_ORDER_NUMBER() {
        return ASSISTED_BOOKING_ORDER_NUMBER;
    }

    public ArrayList<String> getASSISTED_BOOKING_VALIDATION_ADVANCE_TOKEN() {
        return ASSISTED_BOOKING_VALIDATION_ADVANCE_TOKEN;
    }

    public ArrayList<String> getASSISTED_BOOKING_VALIDATION_DATES() {
        return ASSISTED_BOOKING_VALIDATION_DATES;
    }

    public ArrayList<String> getASSISTED_BOOKING_VALIDATION_INSUFFICIENT_AMOUNT() {
        return ASSISTED_BOOKING_VALIDATION_INSUFFICIENT_AMOUNT;
    }

    public ArrayList<String> getASSISTED_BOOKING_VALIDATION_MAX_AMOUNT() {
        return ASSISTED_BOOKING_VALIDATION_MAX_AMOUNT;
    }

    public ArrayList<String> getASSISTED_BOOKING_VALIDATION_RECHARGE() {
        return ASSISTED_BOOKING_VALIDATION_RECHARGE;
    }

    public ArrayList<String> getASSISTED_BOOKING_CHOOSE_BASED_LABEL() {
        return ASSISTED_BOOKING_CHOOSE_BASED_LABEL;
    }

    public ArrayList<String> getSESSION_SENS_EXPERIENCE_POPUP_CONFIRM_BUTTON() {
        return SESSION_SENS_EXPERIENCE_POPUP_CONFIRM_BUTTON;
    }

    public ArrayList<String> getSESSION_SENS_EXPERIENCE_POPUP_MESSAGE() {
        return SESSION_SENS_EXPERIENCE_POPUP_MESSAGE;
    }

    public ArrayList<String> getSESSION_SENS_EXPERIENCE_POPUP_TITLE() {
        return SESSION_SENS_EXPERIENCE_POPUP_TITLE;
    }

    /**
     * If the incoming JSON also has keys that no field here names, Gson skips them without error.
     * Only annotated keys with a matching field end up in the object.
     */
    public ArrayList<String> getSENS_NOTICE() {
        return SENS_NOTICE;
    }

    public ArrayList<String> getSENS_TNC_LINK() {
        return SENS_TNC_LINK;
    }

    public ArrayList<String> getNOTIFICATION_TRIGGERED_POPUP_MESSAGE() {
        return NOTIFICATION_TRIGGERED_POPUP_MESSAGE;
    }

    public ArrayList<String> getNOTIFICATION_TRIGGERED_POPUP_TITLE() {
        return NOTIFICATION_TRIGGERED_POPUP_TITLE;
    }

    public ArrayList<String> getSEND_NOTIFICATION_BUTTON() {
        return SEND_NOTIFICATION_BUTTON;
    }

    public ArrayList<String> getSEND_NOTIFICATION_CHECKBOX_LABEL() {
        return SEND_NOTIFICATION_CHECKBOX_LABEL;
    }

    public ArrayList<String> getFNB_SKIP_BUTTON() {
        return FNB_SKIP_BUTTON;
    }

    public ArrayList<String> getFNB_CONFIRM_ORDER_BUTTON() {
        return FNB_CONFIRM_ORDER_BUTTON;
    }

    public ArrayList<String> getLOCATION_UPDATE_MESSAGE() {
        return LOCATION_UPDATE_MESSAGE;
    }

    public ArrayList<String> getLOCATION_UPDATE_CONFIRM_BUTTON() {
        return LOCATION_UPDATE_CONFIRM_BUTTON;
    }

    public ArrayList<String> getINVALID_FNB_POPUP_CONFIRM_BUTTON() {
        return INVALID_FNB_POPUP_CONFIRM_BUTTON;
    }

    public ArrayList<String> getINVALID_FNB_PAYMENT_ATTEMPT_POPUP_MESSAGE() {
        return INVALID_FNB_PAYMENT_ATTEMPT_POPUP_MESSAGE;
    }

    public ArrayList<String> getINVALID_FNB_PAYMENT_ATTEMPT_POPUP_TITLE() {
        return INVALID_FNB_PAYMENT_ATTEMPT_POPUP_TITLE;
    }

    public ArrayList<String> getCHOOSE_LOCATION() {
        return CHOOSE_LOCATION;
    }

    public ArrayList<String> getADD_FOOD_BUTTON() {
        return ADD_FOOD_BUTTON;
    }

    public ArrayList<String> getPROFILE_PAGE_EDIT_PROFILE() {
        return PROFILE_PAGE_EDIT_PROFILE;
    }

    public ArrayList<String> getAPPS_SETTINGS_PUSH_NOTIFICATION() {
        // No getter falls back to a default when its field is null or empty. A caller that needs
        // fallback text must supply it itself after checking the result.
        return APPS_SETTINGS_PUSH_NOTIFICATION;
    }
}
