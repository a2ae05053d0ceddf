/*
 * Holds UI text entries that Gson reads from JSON, each keyed by the string in its @SerializedName
 * annotation and stored as a list of strings rather than a single string. Gson fills the private
 * fields by reflection when JSON is deserialized into this type, and the public getters hand those
 * lists to the rest of the app. Data flows one way: from parsed JSON into the fields and out
 * through the getters, with no computation or alteration in between. Fields and getters are
 * interleaved in no particular order, which has no effect because Gson matches by key, not by
 * position.
 */
package in.cyvozo.android.language;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MicroCopy {
    /**
     * Gson looks for the annotation string as the JSON key, not the Java field name. Renaming the
     * Java field alone keeps the mapping intact. Changing the annotation text without changing the
     * incoming JSON leaves the field null and raises no error.
     */
    @SerializedName("SIMPL_UNLINK_ACCOUNT_POPUP_MESSAGE")
    private ArrayList<String> SIMPL_UNLINK_ACCOUNT_POPUP_MESSAGE;
    @SerializedName("GREETINGS_NO_SLOTS_POPUP_MESSAGE")
    private ArrayList<String> GREETINGS_NO_SLOTS_POPUP_MESSAGE;
    @SerializedName("UPI_VERIFICATION_RATE_LIMIT_POPUP_MESSAGE")
    private ArrayList<String> UPI_VERIFICATION_RATE_LIMIT_POPUP_MESSAGE;
    @SerializedName("NOTIFY_LOGIN_REQUIRED_POPUP_MESSAGE")
    private ArrayList<String> NOTIFY_LOGIN_REQUIRED_POPUP_MESSAGE;

    @SerializedName("INVALID_OFFER_PAYMENT_ATTEMPT_POPUP_MESSAGE")
    private ArrayList<String> INVALID_OFFER_PAYMENT_ATTEMPT_POPUP_MESSAGE;

    @SerializedName("BLOCK_FAILED_POPUP_MESSAGE")
    private ArrayList<String> BLOCK_FAILED_POPUP_MESSAGE;

    @SerializedName("RETRIEVE_BOOKING_BOOKING_CODE_PROMPT")
    private ArrayList<String> RETRIEVE_BOOKING_BOOKING_CODE_PROMPT;

    /**
     * The type places no limit on how many strings a key holds. A key whose array has three
     * entries returns a list of size 3, and which entry gets displayed is decided outside this
     * class.
     */
    @SerializedName("SAVED_CARD_DELETE_CONFIRMATION_POPUP_CONFIRM_BUTTON")
    private ArrayList<String> SAVED_CARD_DELETE_CONFIRMATION_POPUP_CONFIRM_BUTTON;
    @SerializedName("GREETINGS_CANCEL_CONFIRMATION_POPUP_CANCEL_BUTTON")
    private ArrayList<String> GREETINGS_CANCEL_CONFIRMATION_POPUP_CANCEL_BUTTON;

    @SerializedName("SAVED_CARD_DELETE_CONFIRMATION_POPUP_TITLE")
    private ArrayList<String> SAVED_CARD_DELETE_CONFIRMATION_POPUP_TITLE;
    @SerializedName("SAVED_CARD_DELETE_CONFIRMATION_POPUP_CANCEL_BUTTON")
    private ArrayList<String> SAVED_CARD_DELETE_CONFIRMATION_POPUP_CANCEL_BUTTON;

    @SerializedName("NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_CONFIRM_BUTTON")
    private ArrayList<String> NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_CONFIRM_BUTTON;

    /**
     * Returns the same list object Gson stored, not a copy. A caller that adds to or clears it
     * changes what every later caller of this getter sees.
     */
    public ArrayList<String> getSIMPL_UNLINK_ACCOUNT_POPUP_MESSAGE() {
        return SIMPL_UNLINK_ACCOUNT_POPUP_MESSAGE;
    }

    /**
     * Has no side effects and no lazy loading. Called on an instance that was never filled from
     * JSON, it simply returns null.
     */
    public ArrayList<String> getGREETINGS_NO_SLOTS_POPUP_MESSAGE() {
        return GREETINGS_NO_SLOTS_POPUP_MESSAGE;
    }

    public ArrayList<String> getUPI_VERIFICATION_RATE_LIMIT_POPUP_MESSAGE() {
        return UPI_VERIFICATION_RATE_LIMIT_POPUP_MESSAGE;
    }

    public ArrayList<String> getNOTIFY_LOGIN_REQUIRED_POPUP_MESSAGE() {
        return NOTIFY_LOGIN_REQUIRED_POPUP_MESSAGE;
    }

    public ArrayList<String> getGREETINGS_CANCEL_CONFIRMATION_POPUP_MESSAGE() {
        return GREETINGS_CANCEL_CONFIRMATION_POPUP_MESSAGE;
    }

    /**
     * Declared below the getter that returns it, which works because Java resolves field
     * references across the whole class body. Gson binds it the same way as a field declared at
     * the top.
     */
    @SerializedName("GREETINGS_CANCEL_CONFIRMATION_POPUP_MESSAGE")
    private ArrayList<String> GREETINGS_CANCEL_CONFIRMATION_POPUP_MESSAGE;
    public ArrayList<String> getINVALID_OFFER_PAYMENT_ATTEMPT_POPUP_MESSAGE() {
        return INVALID_OFFER_PAYMENT_ATTEMPT_POPUP_MESSAGE;
    }

    /**
     * Placement between getters again has no effect. Its getter appears further down and reads
     * this field directly.
     */
    @SerializedName("SAVED_VPA_DELETE_CONFIRMATION_POPUP_CONFIRM_BUTTON")
    private ArrayList<String> SAVED_VPA_DELETE_CONFIRMATION_POPUP_CONFIRM_BUTTON;
    public ArrayList<String> getBLOCK_FAILED_POPUP_MESSAGE() {
        return BLOCK_FAILED_POPUP_MESSAGE;
    }

    public ArrayList<String> getSAVED_CARD_DELETE_CONFIRMATION_POPUP_CONFIRM_BUTTON() {
        return SAVED_CARD_DELETE_CONFIRMATION_POPUP_CONFIRM_BUTTON;
    }

    public ArrayList<String> getNOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_CONFIRM_BUTTON() {
        return NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_CONFIRM_BUTTON;
    }

    public ArrayList<String> getSAVED_VPA_DELETE_CONFIRMATION_POPUP_CONFIRM_BUTTON() {
        return SAVED_VPA_DELETE_CONFIRMATION_POPUP_CONFIRM_BUTTON;
    }

    public ArrayList<String> getSIMPL_LINK_POPUP_CONFIRM_BUTTON() {
        return SIMPL_LINK_POPUP_CONFIRM_BUTTON;
    }

    public ArrayList<String> getSIMPL_UNLINK_ACCOUNT_POPUP_CONFIRM_BUTTON() {
        return SIMPL_UNLINK_ACCOUNT_POPUP_CONFIRM_BUTTON;
    }

    public ArrayList<String> getGREETINGS_CANCEL_CONFIRMATION_POPUP_CANCEL_BUTTON() {
        return GREETINGS_CANCEL_CONFIRMATION_POPUP_CANCEL_BUTTON;
    }

    /**
     * Both keys back getters defined above them. As with every field here, Gson leaves each one
     * null when the JSON omits its key.
     */
    @SerializedName("SIMPL_LINK_POPUP_CONFIRM_BUTTON")
    private ArrayList<String> SIMPL_LINK_POPUP_CONFIRM_BUTTON;
    @SerializedName("SIMPL_UNLINK_ACCOUNT_POPUP_CONFIRM_BUTTON")
    private ArrayList<String> SIMPL_UNLINK_ACCOUNT_POPUP_CONFIRM_BUTTON;

    public ArrayList<String> getSAVED_CARD_DELETE_CONFIRMATION_POPUP_TITLE() {
        return SAVED_CARD_DELETE_CONFIRMATION_POPUP_TITLE;
    }

    public ArrayList<String> getSAVED_CARD_DELETE_CONFIRMATION_POPUP_CANCEL_BUTTON() {
        return SAVED_CARD_DELETE_CONFIRMATION_POPUP_CANCEL_BUTTON;
    }

    /**
     * Keys in this group follow the same one-key, one-list rule. A JSON object that carries keys
     * not declared in this class is still accepted, and Gson drops the extra entries without
     * complaint.
     */
    @SerializedName("JT_WALLET_MAX_RECHARGE_PAYMENT_FAIL")
    private ArrayList<String> JT_WALLET_MAX_RECHARGE_PAYMENT_FAIL;
    @SerializedName("JT_WALLET_REWARD")
    private ArrayList<String> JT_WALLET_REWARD;
    /**
     * The key is matched character for character. The JSON must spell it exactly as
     * PAYMENT_ORDER_PEDNING for this field to be filled; any other spelling leaves it null.
     */
    @SerializedName("PAYMENT_ORDER_PEDNING")
    private ArrayList<String> PAYMENT_ORDER_PEDNING;
    @SerializedName("SIMPL_TERMS")
    private ArrayList<String> SIMPL_TERMS;
    @SerializedName("SIMPL_UNLINK")
    private ArrayList<String> SIMPL_UNLINK;
    @SerializedName("SIGN_OUT_BUTTON")
    private ArrayList<String> SIGN_OUT_BUTTON;
    @SerializedName("APP_INSTALL_BANNER_CONTENT")
    private ArrayList<String> APP_INSTALL_BANNER_CONTENT;
    @SerializedName("APP_INSTALL_BANNER_CLOSE")
    private ArrayList<String> APP_INSTALL_BANNER_CLOSE;
    @SerializedName("RETRIEVE_BOOKING_HEADING")
    private ArrayList<String> RETRIEVE_BOOKING_HEADING;
    @SerializedName("SIMPL_LINK_ACCOUNT")
    private ArrayList<String> SIMPL_LINK_ACCOUNT;

    /**
     * Like every getter here, it performs no lookup, fallback or default. A key absent from the
     * parsed JSON surfaces as a null return, not as an empty list or a placeholder text.
     */
    public ArrayList<String> getJT_WALLET_MAX_RECHARGE_PAYMENT_FAIL() {
        return JT_WALLET_MAX_RECHARGE_PAYMENT_FAIL;
    }

    public ArrayList<String> getJT_WALLET_REWARD() {
        return JT_WALLET_REWARD;
    }

    public ArrayList<String> getPAYMENT_ORDER_PEDNING() {
        return PAYMENT_ORDER_PEDNING;
    }

    public ArrayList<String> getSIMPL_TERMS() {
        return SIMPL_TERMS;
    }

    public ArrayList<String> getSIMPL_UNLINK() {
        return SIMPL_UNLINK;
    }

    public ArrayList<String> getSIGN_OUT_BUTTON() {
        return SIGN_OUT_BUTTON;
    }

    public ArrayList<String> getAPP_INSTALL_BANNER_CONTENT() {
        return APP_INSTALL_BANNER_CONTENT;
    }

    public ArrayList<String> getAPP_INSTALL_BANNER_CLOSE() {
        return APP_INSTALL_BANNER_CLOSE;
    }

    public ArrayList<String> getRETRIEVE_BOOKING_HEADING() {
        return RETRIEVE_BOOKING_HEADING;
    }

    public ArrayList<String> getRETRIEVE_BOOKING_BOOKING_CODE_PROMPT() {
        return RETRIEVE_BOOKING_BOOKING_CODE_PROMPT;
    }
    public ArrayList<String> getSIMPL_LINK_ACCOUNT() {
        return SIMPL_LINK_ACCOUNT;
    }

    /**
     * Each getter from here to the end returns a field of the same list type. None of them
     * converts, trims or picks an element, so the caller must choose which entry of the list to
     * show.
     */
    public ArrayList<String> getSEARCH_THEATRE_PLACEHOLDER() {
        return SEARCH_THEATRE_PLACEHOLDER;
    }

    public ArrayList<String> getSEARCH_DATE_PLACEHOLDER() {
        return SEARCH_DATE_PLACEHOLDER;
    }

    public ArrayList<String> getPOPULAR_CITY_LABEL() {
        return POPULAR_CITY_LABEL;
    }

    public ArrayList<String> getFEATURED_CONTENT_BOOK_BUTTON() {
        return FEATURED_CONTENT_BOOK_BUTTON;
    }

    public ArrayList<String> getHOME_PAGE_ASSISTED_TAB() {
        return HOME_PAGE_ASSISTED_TAB;
    }

    public ArrayList<String> getACCOUNT_RECHARGE_BALANCE() {
        return ACCOUNT_RECHARGE_BALANCE;
    }

    public ArrayList<String> getJT_WALLET_RECHARGE_MODE() {
        return JT_WALLET_RECHARGE_MODE;
    }

    public ArrayList<String> getJT_WALLET_APPLIED_GIFT_CARD() {
        return JT_WALLET_APPLIED_GIFT_CARD;
    }

    public ArrayList<String> getCITIES_PAGE() {
        return CITIES_PAGE;
    }

    public ArrayList<String> getACCOUNT_STATEMENT_REFUND_GREETINGS() {
        return ACCOUNT_STATEMENT_REFUND_GREETINGS;
    }

    /**
     * If the JSON gave [] for this key, size() is 0 and get(0) throws IndexOutOfBoundsException.
     * An entry can only be read directly after a size check.
     */
    public ArrayList<String> getSIGN_IN_BUTTON() {
        return SIGN_IN_BUTTON;
    }

    public ArrayList<String> getORDER_PAGE() {
        return ORDER_PAGE;
    }

    public ArrayList<String> getNO_OFFER_PAYMENT() {
        return NO_OFFER_PAYMENT;
    }

    public ArrayList<String> getSEPARATE_TICKET_TERM() {
        return SEPARATE_TICKET_TERM;
    }

    public ArrayList<String> getCARD_INFO_BLANK() {
        return CARD_INFO_BLANK;
    }

    public ArrayList<String> getAPPY_GIFT_CARD() {
        return APPY_GIFT_CARD;
    }

    public ArrayList<String> getSIGN_IN_TO_BOOK_TICKET() {
        return SIGN_IN_TO_BOOK_TICKET;
    }

    public ArrayList<String> getSEARCH_CITY_PLACEHOLDER() {
        return SEARCH_CITY_PLACEHOLDER;
    }

    public ArrayList<String> getSIMPL_CLEAR_BILL() {
        return SIMPL_CLEAR_BILL;
    }

    public ArrayList<String> getACCOUNT_STATEMENT_PAID() {
        return ACCOUNT_STATEMENT_PAID;
    }

    public ArrayList<String> getCITY_PAGE() {
        return CITY_PAGE;
    }

    public ArrayList<String> getACCOUNT_BUTTON() {
        return ACCOUNT_BUTTON;
    }

    public ArrayList<String> getACCOUNT_STATEMENT_VIA() {
        return ACCOUNT_STATEMENT_VIA;
    }

    public ArrayList<String> getACCOUNT_STATEMENT_REFUND() {
        return ACCOUNT_STATEMENT_REFUND;
    }

    public ArrayList<String> getSTATEMENT_DETAILS_TAB() {
        return STATEMENT_DETAILS_TAB;
    }

    public ArrayList<String> getSTATEMENT_CREDIT_TAB() {
        return STATEMENT_CREDIT_TAB;
    }

    public ArrayList<String> getSTATEMENT_DEBIT_TAB() {
        return STATEMENT_DEBIT_TAB;
    }

    public ArrayList<String> getSIGN_OR_REGISTER_LINK() {
        return SIGN_OR_REGISTER_LINK;
    }

    public ArrayList<String> getFOOTER_ABOUT() {
        return FOOTER_ABOUT;
    }

    public ArrayList<String> getFOOTER_APPS() {
        return FOOTER_APPS;
    }

    public ArrayList<String> getFOOTER_CONTACT() {
        return FOOTER_CONTACT;
    }

    public ArrayList<String> getFOOTER_PRIVACY_POLICY() {
        return FOOTER_PRIVACY_POLICY;
    }

    public ArrayList<String> getFOOTER_POWERED_BY() {
        return FOOTER_POWERED_BY;
    }

    public ArrayList<String> getSIGN_OR_REGISTER_HEADER() {
        return SIGN_OR_REGISTER_HEADER;
    }

    public ArrayList<String> getAPPS_SHOWS_TAB() {
        return APPS_SHOWS_TAB;
    }

    public ArrayList<String> getPROFILE_FIRST_NAME() {
        return PROFILE_FIRST_NAME;
    }

    public ArrayList<String> getPROFILE_LAST_NAME() {
        return PROFILE_LAST_NAME;
    }

    public ArrayList<String> getPROFILE_EMAIL() {
        return PROFILE_EMAIL;
    }

    public ArrayList<String> getLAST_LOGIN_LABEL() {
        return LAST_LOGIN_LABEL;
    }

    public ArrayList<String> getACCOUNT_PAGE_ACCOUNT_TAB() {
        return ACCOUNT_PAGE_ACCOUNT_TAB;
    }

    public ArrayList<String> getAPPS_INFO_TAB() {
        return APPS_INFO_TAB;
    }

    public ArrayList<String> getAPPS_CRITIC_REVIEWS_TAB() {
        return APPS_CRITIC_REVIEWS_TAB;
    }

    public ArrayList<String> getACCOUNT_PAGE_WALLET_TAB() {
        return ACCOUNT_PAGE_WALLET_TAB;
    }

    public ArrayList<String> getAPPS_SEAT_LAYOUT_AMOUNT_TAB() {
        return APPS_SEAT_LAYOUT_AMOUNT_TAB;
    }

    public ArrayList<String> getAPPS_SEAT_LAYOUT_EXPERIENCES_TAB() {
        return APPS_SEAT_LAYOUT_EXPERIENCES_TAB;
    }

    public ArrayList<String> getPROFILE_HEADER() {
        return PROFILE_HEADER;
    }

    public ArrayList<String> getSAVED_CARD_DELETE() {
        return SAVED_CARD_DELETE;
    }

    public ArrayList<String> getSIMPL_PAYMENT_TNC_ACCEPT() {
        return SIMPL_PAYMENT_TNC_ACCEPT;
    }

    public ArrayList<String> getHOME_PAGE_OFFERS_TAB() {
        return HOME_PAGE_OFFERS_TAB;
    }

    /**
     * Because the list is returned by reference, sorting it or removing items for display mutates
     * the shared copy. A caller needing a modified version should build its own list from this one
     * first.
     */
    public ArrayList<String> getVALIDATION_MESSAGE_AMOUNT() {
        return VALIDATION_MESSAGE_AMOUNT;
    }

    public ArrayList<String> getVPA_LABEL() {
        return VPA_LABEL;
    }

    public ArrayList<String> getNETBANKING_DROPDOWN() {
        return NETBANKING_DROPDOWN;
    }

    public ArrayList<String> getEXPIRY_DATE_PLACEHOLDER() {
        return EXPIRY_DATE_PLACEHOLDER;
    }

    public ArrayList<String> getCVV_LABEL() {
        return CVV_LABEL;
    }

    public ArrayList<String> getEXPIRY_LABEL() {
        return EXPIRY_LABEL;
    }

    public ArrayList<String> getCARD_NUMBER_LABEL() {
        return CARD_NUMBER_LABEL;
    }

    public ArrayList<String> getSAVED_CARD_CHANGE() {
        return SAVED_CARD_CHANGE;
    }

    public ArrayList<String> getSAVED_CARD_LABEL() {
        return SAVED_CARD_LABEL;
    }

    public ArrayList<String> getEMAIL_EXPLANATION() {
        return EMAIL_EXPLANATION;
    }

    public ArrayList<String> getMOBILE_LABEL() {
        return MOBILE_LABEL;
    }

    public ArrayList<String> getNAME_LABEL() {
        return NAME_LABEL;
    }

    public ArrayList<String> getPAYMENT_OPTION_HEADER() {
        return PAYMENT_OPTION_HEADER;
    }

    public ArrayList<String> getPROMO_CODE_LABEL() {
        return PROMO_CODE_LABEL;
    }

    public ArrayList<String> getGIFT_CARD_SUBMIT_BUTTON() {
        return GIFT_CARD_SUBMIT_BUTTON;
    }

    public ArrayList<String> getAPPLY_GIFT_CARD_PLACEHOLDER() {
        return APPLY_GIFT_CARD_PLACEHOLDER;
    }

    public ArrayList<String> getADD_REVIEW_BUTTON() {
        return ADD_REVIEW_BUTTON;
    }

    public ArrayList<String> getAPPLY_GIFT_CARD_LABEL() {
        return APPLY_GIFT_CARD_LABEL;
    }

    public ArrayList<String> getHOME_PAGE_GREETINGS_TAB() {
        return HOME_PAGE_GREETINGS_TAB;
    }

    /**
     * Getters with near-identical names return independent lists. Each maps to its own JSON key,
     * so filling one never fills or replaces another.
     */
    public ArrayList<String> getVALIDATION_MESSAGE_REMOVE_BANK_OFFER() {
        return VALIDATION_MESSAGE_REMOVE_BANK_OFFER;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_REMOVE_CARD_OFFER() {
        return VALIDATION_MESSAGE_REMOVE_CARD_OFFER;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_CLEAR_BILL() {
        return VALIDATION_MESSAGE_CLEAR_BILL;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_LINK_ACCOUNT() {
        return VALIDATION_MESSAGE_LINK_ACCOUNT;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_BOOK() {
        return VALIDATION_MESSAGE_BOOK;
    }

    public ArrayList<String> getSHOW_LIST_ASSISTED_TAB() {
        return SHOW_LIST_ASSISTED_TAB;
    }

    public ArrayList<String> getFREE_SEATING_LABEL() {
        return FREE_SEATING_LABEL;
    }

    public ArrayList<String> getFREE_SEATING_INFO() {
        return FREE_SEATING_INFO;
    }

    public ArrayList<String> getSAVED_VPA_DELETE() {
        return SAVED_VPA_DELETE;
    }

    public ArrayList<String> getSEAT_LAYOUT_LEGEND_BEST_SEATS() {
        return SEAT_LAYOUT_LEGEND_BEST_SEATS;
    }

    public ArrayList<String> getSEAT_LAYOUT_LEGEND_AVAILABLE() {
        return SEAT_LAYOUT_LEGEND_AVAILABLE;
    }

    public ArrayList<String> getBEST_SEATS_3D_TOGGLE() {
        return BEST_SEATS_3D_TOGGLE;
    }

    public ArrayList<String> getSHOW_BUTTON() {
        return SHOW_BUTTON;
    }

    public ArrayList<String> getPRINT_BUTTON() {
        return PRINT_BUTTON;
    }

    public ArrayList<String> getCHAR_LIMIT_COUNTER() {
        return CHAR_LIMIT_COUNTER;
    }

    public ArrayList<String> getMORE_BUTTON() {
        return MORE_BUTTON;
    }

    public ArrayList<String> getGREETING_SELECT_HEADER() {
        return GREETING_SELECT_HEADER;
    }

    /**
     * A caller that needs a usable string must check for null first (key missing) and then
     * isEmpty() (key present as []). That order matters because calling isEmpty() on a null
     * reference throws NullPointerException.
     */
    public ArrayList<String> getVALIDATION_MESSAGE_BANK() {
        return VALIDATION_MESSAGE_BANK;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_MOBILE() {
        return VALIDATION_MESSAGE_MOBILE;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_CARD_DETAILS() {
        return VALIDATION_MESSAGE_CARD_DETAILS;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_CARD_CVV() {
        return VALIDATION_MESSAGE_CARD_CVV;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_CHECKING_VPA() {
        return VALIDATION_MESSAGE_CHECKING_VPA;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_VPA() {
        return VALIDATION_MESSAGE_VPA;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_UNLINK() {
        return VALIDATION_MESSAGE_UNLINK;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_UNSUPPORTED_CARD() {
        return VALIDATION_MESSAGE_UNSUPPORTED_CARD;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_RELOAD() {
        return VALIDATION_MESSAGE_RELOAD;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_CREATING() {
        return VALIDATION_MESSAGE_CREATING;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_SEATS_BLOCK() {
        return VALIDATION_MESSAGE_SEATS_BLOCK;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_SEATS_SELECT() {
        return VALIDATION_MESSAGE_SEATS_SELECT;
    }

    /**
     * The strings are not validated here. A JSON array containing null yields a list whose element
     * is null, so a non-empty list still does not guarantee a non-null string.
     */
    public ArrayList<String> getEXPIRED() {
        return EXPIRED;
    }

    public ArrayList<String> getSIMPL_PAY() {
        return SIMPL_PAY;
    }

    public ArrayList<String> getSAVED_VPA_PROMPT() {
        return SAVED_VPA_PROMPT;
    }
}
