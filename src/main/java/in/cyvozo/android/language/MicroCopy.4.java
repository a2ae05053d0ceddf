/*
 * Holds display text read from JSON by Gson: each @SerializedName key names one array of strings,
 * which Gson writes straight into the matching private field by reflection, and a public getter
 * hands that list back. Nothing in the class sets a field itself, so values come only from
 * deserialization, and a key absent from the JSON leaves its field null. Getters return the stored
 * list itself, not a copy, so a caller that adds or removes elements changes what every other
 * holder of the same MicroCopy sees.
 */
package in.cyvozo.android.language;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson builds instances through the implicit no-argument constructor, so every field starts null
 * and only keys present in the payload overwrite it. A missing key and an explicit JSON null both
 * leave the getter returning null, while an empty JSON array yields an empty list; callers have to
 * tell these cases apart before indexing.
 */
public class MicroCopy {
    /**
     * The JSON key begins with a digit, which no Java identifier may, so the field carries a
     * leading underscore and the annotation supplies the real key. Gson matches on the annotation
     * value, not the field name.
     */
    @SerializedName("404_ERROR")
    private ArrayList<String> _404_ERROR;
    /**
     * Same digit-leading pattern as the field above: the underscore exists only to make a legal
     * identifier, and the key string is what must match the payload.
     */
    @SerializedName("3D_GLASS_NOTICE")
    private ArrayList<String> _3D_GLASS_NOTICE;
    /**
     * Each list keeps the element order of the JSON array it was parsed from; no sorting or
     * deduplication happens here, so duplicates in the payload stay as duplicates.
     */
    @SerializedName("MESSAGE_US")
    private ArrayList<String> MESSAGE_US;
    @SerializedName("ALL_CITIES_LABEL")
    private ArrayList<String> ALL_CITIES_LABEL;
    @SerializedName("APPS_SETTINGS_PAGE_TITLE")
    private ArrayList<String> APPS_SETTINGS_PAGE_TITLE;
    @SerializedName("APPS_SELECT_LANGUAGE_LABEL")
    private ArrayList<String> APPS_SELECT_LANGUAGE_LABEL;
    @SerializedName("APPS_SELECT_DATE_LABEL")
    private ArrayList<String> APPS_SELECT_DATE_LABEL;
    @SerializedName("APPS_SELECT_TIME_LABEL")
    private ArrayList<String> APPS_SELECT_TIME_LABEL;
    @SerializedName("APPS_SELECT_THEATRE_LABEL")
    private ArrayList<String> APPS_SELECT_THEATRE_LABEL;
    @SerializedName("APPS_SELECT_MOVIE_LABEL")
    private ArrayList<String> APPS_SELECT_MOVIE_LABEL;
    /**
     * A JSON value that is not an array of strings under this key makes Gson fail the whole parse
     * rather than skip the field, since the declared type is ArrayList<String>.
     */
    @SerializedName("PRESS_BACK_TO_EXIT")
    private ArrayList<String> PRESS_BACK_TO_EXIT;
    @SerializedName("ASSISTED_BOOKING_CHOOSE_PAYMENT_MODE_BUTTON")
    private ArrayList<String> ASSISTED_BOOKING_CHOOSE_PAYMENT_MODE_BUTTON;
    @SerializedName("PHONEPE_VIEW_PROFILE_BUTTON")
    private ArrayList<String> PHONEPE_VIEW_PROFILE_BUTTON;
    @SerializedName("PHONEPE_VIEW_PROFILE_MESSAGE")
    private ArrayList<String> PHONEPE_VIEW_PROFILE_MESSAGE;
    @SerializedName("APPS_SETTINGS_RATE_ON_PLAYSTORE")
    private ArrayList<String> APPS_SETTINGS_RATE_ON_PLAYSTORE;
    @SerializedName("APPS_SETTINGS_FEEDBACK")
    private ArrayList<String> APPS_SETTINGS_FEEDBACK;
    @SerializedName("APPS_SETTINGS_SHARE")
    private ArrayList<String> APPS_SETTINGS_SHARE;

    @SerializedName("SELECT_LANG_DROPDOWN_LABEL")
    private ArrayList<String> SELECT_LANG_DROPDOWN_LABEL;
    @SerializedName("ORDER_CANCELLED_HEADER")
    private ArrayList<String> ORDER_CANCELLED_HEADER;
    @SerializedName("MAINTENANCE")
    private ArrayList<String> MAINTENANCE;
    @SerializedName("NO_MOVIE_REVIEWS")
    private ArrayList<String> NO_MOVIE_REVIEWS;
    @SerializedName("NO_OFFERS")
    private ArrayList<String> NO_OFFERS;
    @SerializedName("RECHARGE_SUCCESS")
    private ArrayList<String> RECHARGE_SUCCESS;
    /**
     * Stays null when the payload lacks this key, so code showing it needs its own fallback text.
     */
    @SerializedName("NO_TRANSACTIONS")
    private ArrayList<String> NO_TRANSACTIONS;
    @SerializedName("RETRIEVE_BOOKING_BLOCK_FAILED")
    private ArrayList<String> RETRIEVE_BOOKING_BLOCK_FAILED;
    @SerializedName("GREETING_PAYMENT_SESSION_CANCELLED")
    private ArrayList<String> GREETING_PAYMENT_SESSION_CANCELLED;
    @SerializedName("INVALID_OFFER_POPUP_TITLE")
    private ArrayList<String> INVALID_OFFER_POPUP_TITLE;

    /**
     * Declared ahead of the field it returns; Java resolves field references in method bodies
     * regardless of declaration order, so this placement has no effect on behaviour.
     */
    public ArrayList<String> getZERO_BOOKING_CHARGE_MESSAGE_TITLE() {
        return ZERO_BOOKING_CHARGE_MESSAGE_TITLE;
    }

    public ArrayList<String> getZERO_BOOKING_CHARGE_MESSAGE_CONTENT() {
        return ZERO_BOOKING_CHARGE_MESSAGE_CONTENT;
    }

    /**
     * Title and content are parsed as two independent lists; nothing here keeps their lengths
     * equal, so a caller pairing them by index has to check both sizes.
     */
    @SerializedName("ZERO_BOOKING_CHARGE_MESSAGE_TITLE")
    private ArrayList<String> ZERO_BOOKING_CHARGE_MESSAGE_TITLE;
    @SerializedName("ZERO_BOOKING_CHARGE_MESSAGE_CONTENT")
    private ArrayList<String> ZERO_BOOKING_CHARGE_MESSAGE_CONTENT;

    /**
     * Like every getter here, returns the field's list by reference with no fallback when the key
     * was absent.
     */
    public ArrayList<String> getINVALID_OFFER_POPUP_CONFIRM_BUTTON() {
        return INVALID_OFFER_POPUP_CONFIRM_BUTTON;
    }

    /**
     * The field name drops the SAVED_ prefix that the JSON key carries, and the getter follows the
     * field name, so searching the code for the key string finds only this annotation.
     */
    @SerializedName("SAVED_GOOGLE_PAY_PROMPT")
    private ArrayList<String> GOOGLE_PAY_PROMPT;
    /**
     * Same renaming as above: the SAVED_ prefix exists only in the key, so the getter is named
     * without it.
     */
    @SerializedName("SAVED_GOOGLE_PAY_DELETE")
    private ArrayList<String> GOOGLE_PAY_DELETE;
    @SerializedName("SAVED_GOOGLE_PAY_DETAILS")
    private ArrayList<String> SAVED_GOOGLE_PAY_DETAILS;
    @SerializedName("SAVED_GOOGLE_PAY_LABEL")
    private ArrayList<String> SAVED_GOOGLE_PAY_LABEL;
    /**
     * The key has a _MOBILE suffix that neither the field nor its getter keeps; the payload must
     * use the suffixed key for this list to be filled.
     */
    @SerializedName("GOOGLE_PAY_PLACEHOLDER_MOBILE")
    private ArrayList<String> GOOGLE_PAY_PLACEHOLDER;

    /**
     * Exposes the list parsed from the SAVED_GOOGLE_PAY_PROMPT key despite the shorter getter
     * name.
     */
    public ArrayList<String> getGOOGLE_PAY_PROMPT() {
        return GOOGLE_PAY_PROMPT;
    }

    public ArrayList<String> getGOOGLE_PAY_DELETE() {
        return GOOGLE_PAY_DELETE;
    }

    public ArrayList<String> getSAVED_GOOGLE_PAY_DETAILS() {
        return SAVED_GOOGLE_PAY_DETAILS;
    }

    public ArrayList<String> getSAVED_GOOGLE_PAY_LABEL() {
        return SAVED_GOOGLE_PAY_LABEL;
    }

    /**
     * Returns what was parsed from GOOGLE_PAY_PLACEHOLDER_MOBILE.
     */
    public ArrayList<String> getGOOGLE_PAY_PLACEHOLDER() {
        return GOOGLE_PAY_PLACEHOLDER;
    }

    /**
     * The getter keeps the underscore from the field name, so it does not follow the plain
     * get-plus-key naming the other getters use.
     */
    public ArrayList<String> get_3D_GLASS_NOTICE() {
        return _3D_GLASS_NOTICE;
    }

    public ArrayList<String> getMESSAGE_US() {
        return MESSAGE_US;
    }

    public ArrayList<String> getALL_CITIES_LABEL() {
        return ALL_CITIES_LABEL;
    }

    public ArrayList<String> getAPPS_SETTINGS_PAGE_TITLE() {
        return APPS_SETTINGS_PAGE_TITLE;
    }

    public ArrayList<String> getAPPS_SELECT_LANGUAGE_LABEL() {
        return APPS_SELECT_LANGUAGE_LABEL;
    }

    public ArrayList<String> getAPPS_SELECT_DATE_LABEL() {
        return APPS_SELECT_DATE_LABEL;
    }

    public ArrayList<String> getAPPS_SELECT_TIME_LABEL() {
        return APPS_SELECT_TIME_LABEL;
    }

    public ArrayList<String> getAPPS_SELECT_THEATRE_LABEL() {
        return APPS_SELECT_THEATRE_LABEL;
    }

    public ArrayList<String> getAPPS_SELECT_MOVIE_LABEL() {
        return APPS_SELECT_MOVIE_LABEL;
    }

    public ArrayList<String> getPRESS_BACK_TO_EXIT() {
        return PRESS_BACK_TO_EXIT;
    }

    public ArrayList<String> getASSISTED_BOOKING_CHOOSE_PAYMENT_MODE_BUTTON() {
        return ASSISTED_BOOKING_CHOOSE_PAYMENT_MODE_BUTTON;
    }

    public ArrayList<String> getPHONEPE_VIEW_PROFILE_BUTTON() {
        return PHONEPE_VIEW_PROFILE_BUTTON;
    }

    public ArrayList<String> getPHONEPE_VIEW_PROFILE_MESSAGE() {
        return PHONEPE_VIEW_PROFILE_MESSAGE;
    }

    public ArrayList<String> getAPPS_SETTINGS_RATE_ON_PLAYSTORE() {
        return APPS_SETTINGS_RATE_ON_PLAYSTORE;
    }

    public ArrayList<String> getAPPS_SETTINGS_FEEDBACK() {
        return APPS_SETTINGS_FEEDBACK;
    }

    public ArrayList<String> getAPPS_SETTINGS_SHARE() {
        return APPS_SETTINGS_SHARE;
    }

    public ArrayList<String> getSELECT_LANG_DROPDOWN_LABEL() {
        return SELECT_LANG_DROPDOWN_LABEL;
    }

    public ArrayList<String> getORDER_CANCELLED_HEADER() {
        return ORDER_CANCELLED_HEADER;
    }

    /**
     * Null when the payload omits the key, which is indistinguishable here from a payload that
     * sent null for it.
     */
    public ArrayList<String> getMAINTENANCE() {
        return MAINTENANCE;
    }

    public ArrayList<String> getNO_MOVIE_REVIEWS() {
        return NO_MOVIE_REVIEWS;
    }

    public ArrayList<String> getNO_OFFERS() {
        return NO_OFFERS;
    }

    public ArrayList<String> getRECHARGE_SUCCESS() {
        return RECHARGE_SUCCESS;
    }

    public ArrayList<String> getNO_TRANSACTIONS() {
        return NO_TRANSACTIONS;
    }

    public ArrayList<String> getRETRIEVE_BOOKING_BLOCK_FAILED() {
        return RETRIEVE_BOOKING_BLOCK_FAILED;
    }

    public ArrayList<String> getGREETING_PAYMENT_SESSION_CANCELLED() {
        return GREETING_PAYMENT_SESSION_CANCELLED;
    }

    public ArrayList<String> getINVALID_OFFER_POPUP_TITLE() {
        return INVALID_OFFER_POPUP_TITLE;
    }

    /**
     * Getters from here on follow one shape: no null check, no copy and no default, so a key the
     * payload leaves out surfaces as a null the caller must handle.
     */
    public ArrayList<String> getINVALID_OFFER_PAYMENT_PAGE_POPUP_TITLE() {
        return INVALID_OFFER_PAYMENT_PAGE_POPUP_TITLE;
    }

    public ArrayList<String> getOFFER_LOGIN_REQUIRED_POPUP_CANCEL_BUTTON() {
        return OFFER_LOGIN_REQUIRED_POPUP_CANCEL_BUTTON;
    }

    public ArrayList<String> getOFFER_INVALID_PROMOCODE_POPUP_TITLE() {
        return OFFER_INVALID_PROMOCODE_POPUP_TITLE;
    }

    public ArrayList<String> getASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_CANCEL_BUTTON() {
        return ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_CANCEL_BUTTON;
    }

    public ArrayList<String> getCANCEL_PENDING_UPI_PAYMENT_POPUP_CONFIRM_BUTTON() {
        return CANCEL_PENDING_UPI_PAYMENT_POPUP_CONFIRM_BUTTON;
    }

    public ArrayList<String> getCANCEL_BOOKING_FLOW_POPUP_TITLE() {
        return CANCEL_BOOKING_FLOW_POPUP_TITLE;
    }

    public ArrayList<String> getCANCEL_BOOKING_FLOW_POPUP_CONFIRM_BUTTON() {
        return CANCEL_BOOKING_FLOW_POPUP_CONFIRM_BUTTON;
    }

    public ArrayList<String> getSESSION_PAUSED_SEAT_LAYOUT_POPUP_TITLE() {
        return SESSION_PAUSED_SEAT_LAYOUT_POPUP_TITLE;
    }

    public ArrayList<String> getSESSION_CLOSED_SEAT_LAYOUT_POPUP_TITLE() {
        return SESSION_CLOSED_SEAT_LAYOUT_POPUP_TITLE;
    }

    public ArrayList<String> getASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_TITLE() {
        return ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_TITLE;
    }

    public ArrayList<String> getRECHARGE_AWARD_SUFFICIENT_BALANCE_POPUP_TITLE() {
        return RECHARGE_AWARD_SUFFICIENT_BALANCE_POPUP_TITLE;
    }

    public ArrayList<String> getOFFER_LOGIN_REQUIRED_POPUP_TITLE() {
        return OFFER_LOGIN_REQUIRED_POPUP_TITLE;
    }

    public ArrayList<String> getASSISTED_ORDER_SUCCESSFUL_POPUP_TITLE() {
        return ASSISTED_ORDER_SUCCESSFUL_POPUP_TITLE;
    }

    public ArrayList<String> getASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_TITLE() {
        return ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_TITLE;
    }

    public ArrayList<String> getSIMPL_PAYMENT_FAILED_POPUP_TITLE() {
        return SIMPL_PAYMENT_FAILED_POPUP_TITLE;
    }

    public ArrayList<String> getINVALID_GIFT_CARD_POPUP_TITLE() {
        return INVALID_GIFT_CARD_POPUP_TITLE;
    }

    public ArrayList<String> getMAX_SEATS_LIMIT_REACHED_POPUP_TITLE() {
        return MAX_SEATS_LIMIT_REACHED_POPUP_TITLE;
    }

    public ArrayList<String> getBOOKING_ACROSS_CLASSES_POPUP_TITLE() {
        return BOOKING_ACROSS_CLASSES_POPUP_TITLE;
    }

    public ArrayList<String> getBLOCK_FAILED_SLOW_MODE_POPUP_TITLE() {
        return BLOCK_FAILED_SLOW_MODE_POPUP_TITLE;
    }

    /**
     * The MOBILE_ONLY and EMAIL_ONLY variants are separate keys with separate lists; nothing here
     * chooses between them, so that choice rests with the caller.
     */
    public ArrayList<String> getNOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE_MOBILE_ONLY() {
        return NOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE_MOBILE_ONLY;
    }

    public ArrayList<String> getBLOCK_FAILED_POPUP_TITLE() {
        return BLOCK_FAILED_POPUP_TITLE;
    }

    public ArrayList<String> getBLOCK_FAILED_SLOW_MODE_POPUP_MESSAGE() {
        return BLOCK_FAILED_SLOW_MODE_POPUP_MESSAGE;
    }

    public ArrayList<String> getSESSION_CANCELLED_SEAT_LAYOUT_POPUP_MESSAGE() {
        return SESSION_CANCELLED_SEAT_LAYOUT_POPUP_MESSAGE;
    }

    public ArrayList<String> getCANCEL_BOOKING_FLOW_POPUP_CANCEL_BUTTON() {
        return CANCEL_BOOKING_FLOW_POPUP_CANCEL_BUTTON;
    }

    public ArrayList<String> getSESSION_CANCELLED_PAYMENT_PAGE_POPUP_MESSAGE() {
        return SESSION_CANCELLED_PAYMENT_PAGE_POPUP_MESSAGE;
    }

    public ArrayList<String> getASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_CONFIRM_BUTTON() {
        return ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_CONFIRM_BUTTON;
    }

    public ArrayList<String> getOFFER_INVALID_PROMOCODE_POPUP_MESSAGE() {
        return OFFER_INVALID_PROMOCODE_POPUP_MESSAGE;
    }

    public ArrayList<String> getREMOVE_OFFER_CONFIRMATION_POPUP_MESSAGE() {
        return REMOVE_OFFER_CONFIRMATION_POPUP_MESSAGE;
    }

    public ArrayList<String> getREMOVE_OFFER_CONFIRMATION_POPUP_CONFIRM_BUTTON() {
        return REMOVE_OFFER_CONFIRMATION_POPUP_CONFIRM_BUTTON;
    }

    /**
     * Counterpart of the MOBILE_ONLY message above, parsed independently, so either may be null
     * while the other is filled.
     */
    public ArrayList<String> getNOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE_EMAIL_ONLY() {
        return NOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE_EMAIL_ONLY;
    }

    public ArrayList<String> getASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_CONFIRM_BUTTON() {
        return ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_CONFIRM_BUTTON;
    }

    public ArrayList<String> getOFFER_LOGIN_REQUIRED_POPUP_CONFIRM_BUTTON() {
        return OFFER_LOGIN_REQUIRED_POPUP_CONFIRM_BUTTON;
    }

    public ArrayList<String> getASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_CANCEL_BUTTON() {
        return ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_CANCEL_BUTTON;
    }

    public ArrayList<String> getCANCEL_PENDING_UPI_PAYMENT_POPUP_CANCEL_BUTTON() {
        return CANCEL_PENDING_UPI_PAYMENT_POPUP_CANCEL_BUTTON;
    }

    public ArrayList<String> getREMOVE_OFFER_CONFIRMATION_POPUP_CANCEL_BUTTON() {
        return REMOVE_OFFER_CONFIRMATION_POPUP_CANCEL_BUTTON;
    }

    public ArrayList<String> getASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_TITLE() {
        return ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_TITLE;
    }

    public ArrayList<String> getUNLINK_ACCOUNT_CONFIRM_OPEN_ORDER_CANCEL_POPUP_MESSAGE() {
        return UNLINK_ACCOUNT_CONFIRM_OPEN_ORDER_CANCEL_POPUP_MESSAGE;
    }

    public ArrayList<String> getCANCEL_PENDING_UPI_PAYMENT_POPUP_TITLE() {
        return CANCEL_PENDING_UPI_PAYMENT_POPUP_TITLE;
    }

    public ArrayList<String> getSEAT_LAYOUT_TIME_EXCEEDED_POPUP_TITLE() {
        return SEAT_LAYOUT_TIME_EXCEEDED_POPUP_TITLE;
    }

    public ArrayList<String> getNOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_CANCEL_BUTTON() {
        return NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_CANCEL_BUTTON;
    }

    public ArrayList<String> getNOTIFY_ALREADY_REGISTERED_POPUP_TITLE() {
        return NOTIFY_ALREADY_REGISTERED_POPUP_TITLE;
    }

    public ArrayList<String> getUPI_VERIFICATION_REQUIRED_POPUP_CANCEL_BUTTON() {
        return UPI_VERIFICATION_REQUIRED_POPUP_CANCEL_BUTTON;
    }

    public ArrayList<String> getGREETINGS_CANCEL_CUSTOMISATION_POPUP_CONFIRM_BUTTON() {
        return GREETINGS_CANCEL_CUSTOMISATION_POPUP_CONFIRM_BUTTON;
    }

    public ArrayList<String> getGREETINGS_LOGIN_REQUIRED_POPUP_CANCEL_BUTTON() {
        return GREETINGS_LOGIN_REQUIRED_POPUP_CANCEL_BUTTON;
    }

    public ArrayList<String> getSIMPL_LINK_POPUP_CANCEL_BUTTON() {
        return SIMPL_LINK_POPUP_CANCEL_BUTTON;
    }

    public ArrayList<String> getSIMPL_CLEAR_BILL_POPUP_CANCEL_BUTTON() {
        return SIMPL_CLEAR_BILL_POPUP_CANCEL_BUTTON;
    }

    public ArrayList<String> getSIMPL_UNLINK_ACCOUNT_POPUP_CANCEL_BUTTON() {
        return SIMPL_UNLINK_ACCOUNT_POPUP_CANCEL_BUTTON;
    }

    /**
     * Returned by reference; clearing or editing this list changes it for every later reader of
     * this instance until the JSON is parsed again into a new MicroCopy.
     */
    public ArrayList<String> getEDIT_MOVIE_PASS_INFO() {
        return EDIT_MOVIE_PASS_INFO;
    }

    public ArrayList<String> getINVALID_OFFER_PAYMENT_ATTEMPT_POPUP_TITLE() {
        return INVALID_OFFER_PAYMENT_ATTEMPT_POPUP_TITLE;
    }

    public ArrayList<String> getNOTIFY_LOGIN_REQUIRED_POPUP_TITLE() {
        return NOTIFY_LOGIN_REQUIRED_POPUP_TITLE;
    }

    public ArrayList<String> getGREETINGS_CANCEL_REQUESTED_POPUP_TITLE() {
        return GREETINGS_CANCEL_REQUESTED_POPUP_TITLE;
    }

    public ArrayList<String> getORDER_CREATION_RATE_LIMIT_POPUP_TITLE() {
        return ORDER_CREATION_RATE_LIMIT_POPUP_TITLE;
    }

    public ArrayList<String> getRETRIEVE_BOOKING_FAILED_POPUP_TITLE() {
        return RETRIEVE_BOOKING_FAILED_POPUP_TITLE;
    }

    public ArrayList<String> getGREETINGS_CANCEL_CONFIRMATION_POPUP_TITLE() {
        return GREETINGS_CANCEL_CONFIRMATION_POPUP_TITLE;
    }

    public ArrayList<String> getSAVED_VPA_DELETE_CONFIRMATION_POPUP_TITLE() {
        return SAVED_VPA_DELETE_CONFIRMATION_POPUP_TITLE;
    }

    public ArrayList<String> getUPI_VERIFICATION_REQUIRED_POPUP_TITLE() {
        return UPI_VERIFICATION_REQUIRED_POPUP_TITLE;
    }

    public ArrayList<String> getACCOUNT_HISTORY_WHITELABEL_VIEW_ON_BUTTON() {
        return ACCOUNT_HISTORY_WHITELABEL_VIEW_ON_BUTTON;
    }

    public ArrayList<String> getGREETINGS_CANCEL_CUSTOMISATION_POPUP_TITLE() {
        return GREETINGS_CANCEL_CUSTOMISATION_POPUP_TITLE;
    }

    public ArrayList<String> getGENERAL_MISC_ERROR_POPUP_TITLE() {
        return GENERAL_MISC_ERROR_POPUP_TITLE;
    }

    public ArrayList<String> getRECHARGE_LIMIT_REACHED_POPUP_TITLE() {
        return RECHARGE_LIMIT_REACHED_POPUP_TITLE;
    }

    public ArrayList<String> getSIMPL_CLEAR_BILL_POPUP_TITLE() {
        return SIMPL_CLEAR_BILL_POPUP_TITLE;
    }

    /**
     * As with every accessor in the class, the result reflects only what the last deserialization
     * wrote into this instance.
     */
    public ArrayList<String> getGREETINGS_CHEERS_AVAILABLE_POPUP_TITLE() {
        return GREETINGS_CHEERS_AVAILABLE_POPUP_TITLE;
    }
}
