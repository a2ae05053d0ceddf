/*
 * Holds a set of text entries keyed by upper-case identifiers, filled by Gson from a JSON object
 * in which each key maps to an array of strings. Gson matches each JSON key to the field whose
 * @SerializedName value equals it, and stores the parsed array as an ArrayList. The class has no
 * setters and no logic, so parsing is the only way its fields get values. Callers read an entry
 * through its getter, which hands back the stored list itself rather than a copy. A key absent
 * from the JSON, or given as null, leaves its field null, so callers must check for null before
 * indexing.
 */
package in.cyvozo.android.language;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Declares no constructor, so Gson builds instances through the implicit no-argument one. Every
 * field starts as null, and parsing overwrites only those whose keys appear in the input.
 */
public class MicroCopy {
    /**
     * Gson takes the JSON key from the annotation, not from the field name, so renaming this field
     * keeps it bound to "ACCOUNT_PAGE_ASSISTED_TAB". Editing the annotation string instead breaks
     * the binding, and the field then stays null. Matching is case-sensitive: a JSON key
     * "account_page_assisted_tab" would not fill it.
     */
    @SerializedName("ACCOUNT_PAGE_ASSISTED_TAB")
    private ArrayList<String> ACCOUNT_PAGE_ASSISTED_TAB;
    @SerializedName("APPLY_GIFT_CARD_HEADER")
    private ArrayList<String> APPLY_GIFT_CARD_HEADER;
    /**
     * Example: the JSON {"APPS_REVIEWS_TAB": ["x", "y"]} yields a two-element list here, in that
     * order. {"APPS_REVIEWS_TAB": []} yields an empty list that is not null, so the getter returns
     * a list whose size() is 0.
     */
    @SerializedName("APPS_REVIEWS_TAB")
    private ArrayList<String> APPS_REVIEWS_TAB;
    @SerializedName("APPS_SEAT_LAYOUT_SEATS_TAB")
    private ArrayList<String> APPS_SEAT_LAYOUT_SEATS_TAB;
    @SerializedName("APPS_USER_REVIEWS_TAB")
    private ArrayList<String> APPS_USER_REVIEWS_TAB;
    /**
     * If the JSON gives this key a plain string or an object instead of an array, Gson fails the
     * whole parse with a JsonSyntaxException rather than skipping this entry. One malformed key
     * therefore loses every other entry as well.
     */
    @SerializedName("CANCEL_PAYMENT")
    private ArrayList<String> CANCEL_PAYMENT;
    @SerializedName("CHOOSE_CHEERS")
    private ArrayList<String> CHOOSE_CHEERS;
    @SerializedName("FNB_CLOSING_TIME_EXPIRED")
    private ArrayList<String> FNB_CLOSING_TIME_EXPIRED;
    @SerializedName("FNB_ITEMS_UNAVAILABLE")
    private ArrayList<String> FNB_ITEMS_UNAVAILABLE;
    /**
     * Array elements written as JSON null are kept as null entries. For example, ["a", null]
     * produces a list of size 2 whose get(1) returns null, so code that renders elements should
     * expect nulls inside a non-null list.
     */
    @SerializedName("FNB_ORDER_NO_ITEMS")
    private ArrayList<String> FNB_ORDER_NO_ITEMS;
    @SerializedName("FNB_TICKET_UNCONFIRMED")
    private ArrayList<String> FNB_TICKET_UNCONFIRMED;
    @SerializedName("GIFT_CARD_APPLIED_POPUP_TITLE")
    private ArrayList<String> GIFT_CARD_APPLIED_POPUP_TITLE;
    @SerializedName("GREETINGS_LOGIN_REQUIRED_POPUP_TITLE")
    private ArrayList<String> GREETINGS_LOGIN_REQUIRED_POPUP_TITLE;
    @SerializedName("NO_ASSISTED_ORDERS")
    private ArrayList<String> NO_ASSISTED_ORDERS;
    @SerializedName("NO_BOOKINGS")
    private ArrayList<String> NO_BOOKINGS;
    @SerializedName("NO_SEARCH_RESULTS")
    private ArrayList<String> NO_SEARCH_RESULTS;
    /**
     * Gson sets these private fields through reflection, and no code in the class writes them.
     * After parsing, each value stays exactly as Gson left it unless a caller changes the list
     * returned by a getter.
     */
    @SerializedName("NO_SHOWS_SCHEDULED")
    private ArrayList<String> NO_SHOWS_SCHEDULED;
    @SerializedName("NO_SLOTS_AVAILABLE")
    private ArrayList<String> NO_SLOTS_AVAILABLE;
    @SerializedName("OFFER_INVALID_PROMO_CODE")
    private ArrayList<String> OFFER_INVALID_PROMO_CODE;
    @SerializedName("OFFER_SUFFICIENT_BALANCE_POPUP_TITLE")
    private ArrayList<String> OFFER_SUFFICIENT_BALANCE_POPUP_TITLE;
    @SerializedName("PAYMENT_FAILED_POPUP_TITLE")
    private ArrayList<String> PAYMENT_FAILED_POPUP_TITLE;
    /**
     * When an instance is written back out with Gson's toJson, each non-null field appears under
     * its annotated key. Under Gson's default settings null fields are left out, so an entry that
     * was missing on input is also missing on output.
     */
    @SerializedName("PROFILE_EDIT")
    private ArrayList<String> PROFILE_EDIT;
    @SerializedName("RECHARGE_FAILED")
    private ArrayList<String> RECHARGE_FAILED;
    @SerializedName("REMOVE_OFFER_BUTTON")
    private ArrayList<String> REMOVE_OFFER_BUTTON;
    @SerializedName("REMOVE_OFFER_CONFIRMATION_POPUP_TITLE")
    private ArrayList<String> REMOVE_OFFER_CONFIRMATION_POPUP_TITLE;
    @SerializedName("RETRIEVE_BOOKING_FAILED_POPUP_MESSAGE")
    private ArrayList<String> RETRIEVE_BOOKING_FAILED_POPUP_MESSAGE;
    @SerializedName("RETRIEVE_BOOKING_LOADING")
    private ArrayList<String> RETRIEVE_BOOKING_LOADING;
    @SerializedName("RETRIEVE_BOOKING_LOCKED")
    private ArrayList<String> RETRIEVE_BOOKING_LOCKED;
    @SerializedName("RETRIEVE_BOOKING_NOT_FOUND")
    private ArrayList<String> RETRIEVE_BOOKING_NOT_FOUND;
    @SerializedName("SESSION_CANCELLED_PAYMENT_PAGE_POPUP_TITLE")
    private ArrayList<String> SESSION_CANCELLED_PAYMENT_PAGE_POPUP_TITLE;
    @SerializedName("SESSION_CANCELLED_SEAT_LAYOUT_POPUP_TITLE")
    private ArrayList<String> SESSION_CANCELLED_SEAT_LAYOUT_POPUP_TITLE;
    @SerializedName("SIMPL_LINK_ACCOUNT_POPUP_MESSAGE")
    private ArrayList<String> SIMPL_LINK_ACCOUNT_POPUP_MESSAGE;

	/**
	 * Returns the field reference directly. Adding or removing items on the result changes what
	 * every later caller of this getter sees, because all of them share the same ArrayList
	 * instance.
	 */
	public ArrayList<String> getAPPS_REVIEWS_TAB() {
        return APPS_REVIEWS_TAB;
    }

    public ArrayList<String> getAPPS_USER_REVIEWS_TAB() {
        return APPS_USER_REVIEWS_TAB;
    }

    /**
     * Returns null when the JSON had no "ACCOUNT_PAGE_ASSISTED_TAB" key. In that case
     * getACCOUNT_PAGE_ASSISTED_TAB().get(0) throws NullPointerException; it throws
     * IndexOutOfBoundsException when the array was present but empty.
     */
    public ArrayList<String> getACCOUNT_PAGE_ASSISTED_TAB(){
        return ACCOUNT_PAGE_ASSISTED_TAB;
    }

    public ArrayList<String> getAPPS_SEAT_LAYOUT_SEATS_TAB() {
        return APPS_SEAT_LAYOUT_SEATS_TAB;
    }

    public ArrayList<String> getAPPLY_GIFT_CARD_HEADER() {
        return APPLY_GIFT_CARD_HEADER;
    }

    /**
     * Getters appear in a different order from the fields. The order has no effect, because Gson
     * binds by annotation and each getter reads only its own field.
     */
    public ArrayList<String> getOFFER_INVALID_PROMO_CODE() {
        return OFFER_INVALID_PROMO_CODE;
    }

    public ArrayList<String> getGREETINGS_LOGIN_REQUIRED_POPUP_TITLE() {
        return GREETINGS_LOGIN_REQUIRED_POPUP_TITLE;
    }

    public ArrayList<String> getRETRIEVE_BOOKING_FAILED_POPUP_MESSAGE() {
        return RETRIEVE_BOOKING_FAILED_POPUP_MESSAGE;
    }

    public ArrayList<String> getOFFER_SUFFICIENT_BALANCE_POPUP_TITLE() {
        return OFFER_SUFFICIENT_BALANCE_POPUP_TITLE;
    }

    public ArrayList<String> getREMOVE_OFFER_CONFIRMATION_POPUP_TITLE() {
        return REMOVE_OFFER_CONFIRMATION_POPUP_TITLE;
    }

    public ArrayList<String> getSESSION_CANCELLED_PAYMENT_PAGE_POPUP_TITLE() {
        return SESSION_CANCELLED_PAYMENT_PAGE_POPUP_TITLE;
    }

    public ArrayList<String> getGIFT_CARD_APPLIED_POPUP_TITLE() {
        return GIFT_CARD_APPLIED_POPUP_TITLE;
    }

    /**
     * Each entry is independent of the others. A JSON object that carries only "CANCEL_PAYMENT"
     * leaves every other getter returning null while this one returns the parsed list.
     */
    public ArrayList<String> getCANCEL_PAYMENT() {
        return CANCEL_PAYMENT;
    }

    public ArrayList<String> getRETRIEVE_BOOKING_LOCKED() {
        return RETRIEVE_BOOKING_LOCKED;
    }

    public ArrayList<String> getNO_BOOKINGS() {
        return NO_BOOKINGS;
    }

    public ArrayList<String> getRETRIEVE_BOOKING_LOADING() {
        return RETRIEVE_BOOKING_LOADING;
    }

    public ArrayList<String> getNO_ASSISTED_ORDERS() {
        return NO_ASSISTED_ORDERS;
    }

    public ArrayList<String> getNO_SEARCH_RESULTS() {
        return NO_SEARCH_RESULTS;
    }

    public ArrayList<String> getNO_SHOWS_SCHEDULED() {
        return NO_SHOWS_SCHEDULED;
    }

    public ArrayList<String> getNO_SLOTS_AVAILABLE() {
        return NO_SLOTS_AVAILABLE;
    }

    public ArrayList<String> getREMOVE_OFFER_BUTTON() {
        return REMOVE_OFFER_BUTTON;
    }

    public ArrayList<String> getCHOOSE_CHEERS() {
        return CHOOSE_CHEERS;
    }

    public ArrayList<String> getRETRIEVE_BOOKING_NOT_FOUND() {
        return RETRIEVE_BOOKING_NOT_FOUND;
    }

    public ArrayList<String> getSESSION_CANCELLED_SEAT_LAYOUT_POPUP_TITLE() {
        return SESSION_CANCELLED_SEAT_LAYOUT_POPUP_TITLE;
    }

    /**
     * Example: a response holding {"RECHARGE_FAILED": ["p", "q", "r"]} makes this return a list
     * with size() 3 and get(2) equal to "r". The elements keep the order they had in the JSON
     * array.
     */
    public ArrayList<String> getRECHARGE_FAILED() {
        return RECHARGE_FAILED;
    }

    public ArrayList<String> getFNB_CLOSING_TIME_EXPIRED() {
        return FNB_CLOSING_TIME_EXPIRED;
    }

    public ArrayList<String> getPAYMENT_FAILED_POPUP_TITLE() {
        return PAYMENT_FAILED_POPUP_TITLE;
    }

    public ArrayList<String> getFNB_ITEMS_UNAVAILABLE() {
        return FNB_ITEMS_UNAVAILABLE;
    }

    public ArrayList<String> getFNB_TICKET_UNCONFIRMED() {
        return FNB_TICKET_UNCONFIRMED;
    }

    public ArrayList<String> getSIMPL_LINK_ACCOUNT_POPUP_MESSAGE() {
        return SIMPL_LINK_ACCOUNT_POPUP_MESSAGE;
    }

    public ArrayList<String> getFNB_ORDER_NO_ITEMS() {
        return FNB_ORDER_NO_ITEMS;
    }

    /**
     * Like every getter here, this has no fallback value. Whatever the field holds after parsing,
     * including null, reaches the caller unchanged.
     */
    public ArrayList<String> getSESSION_SOLD_OUT_POPUP_TITLE() {
        return SESSION_SOLD_OUT_POPUP_TITLE;
    }

    public ArrayList<String> getRECHARGE_LIMIT_REACHED_POPUP_MESSAGE() {
        return RECHARGE_LIMIT_REACHED_POPUP_MESSAGE;
    }

    public ArrayList<String> getSESSION_SOLD_OUT_POPUP_MESSAGE() {
        return SESSION_SOLD_OUT_POPUP_MESSAGE;
    }

    public ArrayList<String> getPROFILE_EDIT() {
        return PROFILE_EDIT;
    }

    public ArrayList<String> getNOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_TITLE() {
        return NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_TITLE;
    }

    public ArrayList<String> getNOTIFY_BUTTON() {
        return NOTIFY_BUTTON;
    }

    public ArrayList<String> getUPI_VERIFICATION_RATE_LIMIT_POPUP_TITLE() {
        return UPI_VERIFICATION_RATE_LIMIT_POPUP_TITLE;
    }

    public ArrayList<String> getACCOUNT_RECHARGE_PROCESSING() {
        return ACCOUNT_RECHARGE_PROCESSING;
    }

    public ArrayList<String> getGREETINGS_CANCEL_FAILED_POPUP_TITLE() {
        return GREETINGS_CANCEL_FAILED_POPUP_TITLE;
    }

    public ArrayList<String> getGREETINGS_NO_SLOTS_POPUP_TITLE() {
        return GREETINGS_NO_SLOTS_POPUP_TITLE;
    }

    public ArrayList<String> getSIMPL_LINK_ACCOUNT_POPUP_TITLE() {
        return SIMPL_LINK_ACCOUNT_POPUP_TITLE;
    }

    public ArrayList<String> getSIMPL_UNLINK_ACCOUNT_POPUP_TITLE() {
        return SIMPL_UNLINK_ACCOUNT_POPUP_TITLE;
    }

    public ArrayList<String> getGREETINGS_CHEERS_AVAILABLE_POPUP_MESSAGE() {
        return GREETINGS_CHEERS_AVAILABLE_POPUP_MESSAGE;
    }

    /**
     * Neither this getter nor any other trims, filters or joins the strings. Choosing which
     * element to show, or how to combine several of them, is left to the caller.
     */
    public ArrayList<String> getSIMPL_CLEAR_BILL_POPUP_MESSAGE() {
        return SIMPL_CLEAR_BILL_POPUP_MESSAGE;
    }

    public ArrayList<String> getGENERAL_MISC_ERROR_POPUP_MESSAGE() {
        return GENERAL_MISC_ERROR_POPUP_MESSAGE;
    }

    public ArrayList<String> getGREETINGS_LOGIN_REQUIRED_POPUP_MESSAGE() {
        return GREETINGS_LOGIN_REQUIRED_POPUP_MESSAGE;
    }

    public ArrayList<String> getGREETINGS_CANCEL_CUSTOMISATION_POPUP_MESSAGE() {
        return GREETINGS_CANCEL_CUSTOMISATION_POPUP_MESSAGE;
    }

    public ArrayList<String> getGREETINGS_CANCEL_FAILED_POPUP_MESSAGE() {
        return GREETINGS_CANCEL_FAILED_POPUP_MESSAGE;
    }

    public ArrayList<String> getUPI_VERIFICATION_REQUIRED_POPUP_MESSAGE() {
        return UPI_VERIFICATION_REQUIRED_POPUP_MESSAGE;
    }

    public ArrayList<String> getSAVED_VPA_DELETE_CONFIRMATION_POPUP_MESSAGE() {
        return SAVED_VPA_DELETE_CONFIRMATION_POPUP_MESSAGE;
    }

    public ArrayList<String> getNOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE() {
        return NOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE;
    }

    public ArrayList<String> getJT_WALLET_RECEIVED_CASHBACK() {
        return JT_WALLET_RECEIVED_CASHBACK;
    }

    public ArrayList<String> getOFFER_INFO() {
        return OFFER_INFO;
    }

    public ArrayList<String> getBILL_HEADING() {
        return BILL_HEADING;
    }

    public ArrayList<String> getJT_WALLET_RECEIVED_BONUS() {
        return JT_WALLET_RECEIVED_BONUS;
    }

    public ArrayList<String> getASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_CONFIRM_BUTTON() {
        return ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_CONFIRM_BUTTON;
    }

    /**
     * Reads the field named ASSITED_BOOKING_PREDICTION, which differs from the ASSISTED_ prefix
     * used by getters such as getASSISTED_ORDER_SUCCESSFUL_POPUP_MESSAGE. Code that looks entries
     * up by name must use each spelling as it stands.
     */
    public ArrayList<String> getASSITED_BOOKING_PREDICTION() {
        return ASSITED_BOOKING_PREDICTION;
    }

    public ArrayList<String> getNOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_MESSAGE() {
        return NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_MESSAGE;
    }

    public ArrayList<String> getGREETINGS_CANCEL_REQUESTED_POPUP_MESSAGE() {
        return GREETINGS_CANCEL_REQUESTED_POPUP_MESSAGE;
    }

    public ArrayList<String> getSAVED_CARD_DELETE_CONFIRMATION_POPUP_MESSAGE() {
        return SAVED_CARD_DELETE_CONFIRMATION_POPUP_MESSAGE;
    }

    public ArrayList<String> getPAYMENT_FAILED_POPUP_MESSAGE() {
        return PAYMENT_FAILED_POPUP_MESSAGE;
    }

    public ArrayList<String> getORDER_CREATION_RATE_LIMIT_POPUP_MESSAGE() {
        return ORDER_CREATION_RATE_LIMIT_POPUP_MESSAGE;
    }

    /**
     * Qualifies the field with this, unlike the other getters. The result is the same reference
     * that an unqualified return would give.
     */
    public ArrayList<String> getASSITED_BOOKING_ADVANCE_TOKEN() {
		return this.ASSITED_BOOKING_ADVANCE_TOKEN;
	}

    public ArrayList<String> getSESSION_CLOSED_SEAT_LAYOUT_POPUP_MESSAGE() {
        return SESSION_CLOSED_SEAT_LAYOUT_POPUP_MESSAGE;
    }

    public ArrayList<String> getSESSION_PAUSED_SEAT_LAYOUT_POPUP_MESSAGE() {
        return SESSION_PAUSED_SEAT_LAYOUT_POPUP_MESSAGE;
    }

    public ArrayList<String> getCANCEL_BOOKING_FLOW_POPUP_MESSAGE() {
        return CANCEL_BOOKING_FLOW_POPUP_MESSAGE;
    }

    public ArrayList<String> getCANCEL_PENDING_UPI_PAYMENT_POPUP_MESSAGE() {
        return CANCEL_PENDING_UPI_PAYMENT_POPUP_MESSAGE;
    }

    public ArrayList<String> getGIFT_CARD_APPLIED_POPUP_MESSAGE() {
        return GIFT_CARD_APPLIED_POPUP_MESSAGE;
    }

    public ArrayList<String> getNOTIFY_LOGIN_REQUIRED_POPUP_CONFIRM_BUTTON() {
        return NOTIFY_LOGIN_REQUIRED_POPUP_CONFIRM_BUTTON;
    }

    public ArrayList<String> getSEAT_LAYOUT_TIME_EXCEEDED_POPUP_MESSAGE() {
        return SEAT_LAYOUT_TIME_EXCEEDED_POPUP_MESSAGE;
    }

    public ArrayList<String> getBOOKING_ACROSS_CLASSES_POPUP_MESSAGE() {
        return BOOKING_ACROSS_CLASSES_POPUP_MESSAGE;
    }

    public ArrayList<String> getINVALID_GIFT_CARD_POPUP_MESSAGE() {
        return INVALID_GIFT_CARD_POPUP_MESSAGE;
    }

    public ArrayList<String> getSIMPL_PAYMENT_FAILED_POPUP_MESSAGE() {
        return SIMPL_PAYMENT_FAILED_POPUP_MESSAGE;
    }

    public ArrayList<String> getASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_MESSAGE() {
        return ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_MESSAGE;
    }

    public ArrayList<String> getGREETINGS_CANCEL_CONFIRMATION_POPUP_CONFIRM_BUTTON() {
        return GREETINGS_CANCEL_CONFIRMATION_POPUP_CONFIRM_BUTTON;
    }

    public ArrayList<String> getGREETINGS_CANCEL_CUSTOMISATION_POPUP_CANCEL_BUTTON() {
        return GREETINGS_CANCEL_CUSTOMISATION_POPUP_CANCEL_BUTTON;
    }

    public ArrayList<String> getOFFER_NOT_APPLICABLE_FOR_CARD() {
        return OFFER_NOT_APPLICABLE_FOR_CARD;
    }

    public ArrayList<String> getSCREEN_LABEL() {
        return SCREEN_LABEL;
    }

    /**
     * Returns the list object that Gson created during parsing. If the same instance is parsed
     * into again, or the field is replaced, callers holding an earlier result still see the old
     * list.
     */
    public ArrayList<String> getVPA_EXPLANATION() {
        return VPA_EXPLANATION;
    }

    public ArrayList<String> getASSITED_BOOKING_CHARGE() {
        return ASSITED_BOOKING_CHARGE;
    }

    public ArrayList<String> getASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_MESSAGE() {
        return ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_MESSAGE;
    }

    public ArrayList<String> getAPPS_OFFERS_PAYMENT_FILTERS_TITLE() {
        return APPS_OFFERS_PAYMENT_FILTERS_TITLE;
    }

    public ArrayList<String> getFREE_SEATING() {
        return FREE_SEATING;
    }

    public ArrayList<String> getBOOKING_CODE_LABEL() {
        return BOOKING_CODE_LABEL;
    }

    public ArrayList<String> getSIGN_IN_TO_ASSITED_BOOKING() {
        return SIGN_IN_TO_ASSITED_BOOKING;
    }

    public ArrayList<String> getASSISTED_ORDER_SUCCESSFUL_POPUP_MESSAGE() {
        return ASSISTED_ORDER_SUCCESSFUL_POPUP_MESSAGE;
    }

    public ArrayList<String> getOFFER_SUFFICIENT_BALANCE_POPUP_MESSAGE() {
        return OFFER_SUFFICIENT_BALANCE_POPUP_MESSAGE;
    }

    public ArrayList<String> getOFFER_LOGIN_REQUIRED_POPUP_MESSAGE() {
        return OFFER_LOGIN_REQUIRED_POPUP_MESSAGE;
    }

    public ArrayList<String> getINVALID_OFFER_PAYMENT_PAGE_POPUP_MESSAGE() {
        return INVALID_OFFER_PAYMENT_PAGE_POPUP_MESSAGE;
    }

    public ArrayList<String> getINVALID_OFFER_POPUP_MESSAGE() {
        return INVALID_OFFER_POPUP_MESSAGE;
    }

    public ArrayList<String> getJT_WALLET_BENEFITS() {
        return JT_WALLET_BENEFITS;
    }

    public ArrayList<String> getRECHARGE_AWARD_SUFFICIENT_BALANCE_POPUP_MESSAGE() {
        return RECHARGE_AWARD_SUFFICIENT_BALANCE_POPUP_MESSAGE;
    }

    public ArrayList<String> getSESSION_LIST_PAGE() {
        return SESSION_LIST_PAGE;
    }

    /**
     * A caller that keeps this result and later edits it also changes what getADVANCE_TOKEN_TERM
     * returns to everyone else. A caller that needs a private copy has to build one itself, for
     * example with new ArrayList<>(getADVANCE_TOKEN_TERM()) after a null check.
     */
    public ArrayList<String> getADVANCE_TOKEN_TERM() {
        return ADVANCE_TOKEN_TERM;
    }

    public ArrayList<String> getSEAT_LAYOUT_PAGE() {
        return SEAT_LAYOUT_PAGE;
    }

    public ArrayList<String> getEMPTY_SITE() {
        return EMPTY_SITE;
    }

    public ArrayList<String> getUPI_VERIFICATION_REQUIRED_POPUP_CONFIRM_BUTTON() {
        return UPI_VERIFICATION_REQUIRED_POPUP_CONFIRM_BUTTON;
    }

    public ArrayList<String> getNEED_PRINT_OUT_TICKET() {
        return NEED_PRINT_OUT_TICKET;
    }

    public ArrayList<String> getPAYMENT_TNC_ACCEPT() {
        return PAYMENT_TNC_ACCEPT;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_NAME() {
        return VALIDATION_MESSAGE_NAME;
    }

    public ArrayList<String> getVALIDATION_MESSAGE_CARD_OFFER() {
        return VALIDATION_MESSAGE_CARD_OFFER;
    }

    /**
     * Reads NO_MOVIES_FOR_SELECTED_LANUAGE under exactly that name. Any change to the name must be
     * made in the getter and in its callers together.
     */
    public ArrayList<String> getNO_MOVIES_FOR_SELECTED_LANUAGE() {
        return NO_MOVIES_FOR_SELECTED_LANUAGE;
    }

    public ArrayList<String> getOPEN_SEATING_TERM() {
        return OPEN_SEATING_TERM;
    }

    public ArrayList<String> getPAYMENT_UPI_VALIDATION_FAILS() {
        return PAYMENT_UPI_VALIDATION_FAILS;
    }

    public ArrayList<String> getASSISTED_BOOKING_LABEL_SIMPL_LINKED() {
        return ASSISTED_BOOKING_LABEL_SIMPL_LINKED;
    }

    /**
     * Refunded and refund-pending entries are held in separate fields. Filling one from the JSON
     * never fills the other, so each getter can return null on its own.
     */
    public ArrayList<String> getORDER_REFUNDED() {
        return ORDER_REFUNDED;
    }

    /**
     * The last getter follows the same contract as the rest: it returns the field as stored, with
     * no copy and no default.
     */
    public ArrayList<String> getORDER_REFUND_PENDING() {
        return ORDER_REFUND_PENDING;
    }
}
