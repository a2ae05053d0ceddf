/*
 * Holds the app's microcopy as one flat object that Gson fills from a JSON object. Each top-level
 * key maps to one field, and each value is a JSON array of strings. No code here reads or writes
 * the fields; deserialization sets them reflectively. A key absent from the JSON leaves its field
 * null, while an empty array gives an empty list. Keys the class does not declare are skipped, so
 * the payload may carry more copy than is listed here. Popup copy is split over keys that share a
 * prefix and end in TITLE, MESSAGE or a BUTTON suffix, so the prefix ties together the copy for
 * one dialog.
 */
package in.cyvozo.android.language;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Class that represents all the microcopy for the app.
 */
public class MicroCopy {

    /**
     * Gson matches the annotation value, not the Java name, and it must equal the JSON key
     * exactly, case included. Renaming this field while keeping the annotation keeps parsing
     * working. Changing the annotation string leaves the field null against the same payload.
     */
    @SerializedName("MAX_SEATS_LIMIT_REACHED_POPUP_MESSAGE")
    private ArrayList<String> MAX_SEATS_LIMIT_REACHED_POPUP_MESSAGE;

    /**
     * Pairs with the message key above as the title and body of one popup. The two keys are parsed
     * independently, so either can be null while the other is set.
     */
    @SerializedName("MAX_SEATS_LIMIT_REACHED_POPUP_TITLE")
    private ArrayList<String> MAX_SEATS_LIMIT_REACHED_POPUP_TITLE;

    /**
     * The field type is a list, so the JSON value must be an array. A bare string such as "x"
     * under this key makes Gson throw while parsing. That failure aborts the whole object, not
     * just this entry.
     */
    @SerializedName("NO_CERTIFICATION")
    private ArrayList<String> NO_CERTIFICATION;

    @SerializedName("MESSAGE_US")
    private ArrayList<String> MESSAGE_US;

    /**
     * Array elements go through Gson's string adapter, which also accepts JSON numbers and
     * booleans and stores their text. For example, [404] arrives as a one-element list holding
     * "404". A JSON null element is kept as a null entry in the list.
     */
    @SerializedName("MISC_ERROR")
    private ArrayList<String> MISC_ERROR;

    @SerializedName("MOBILE_EXPLANATION")
    private ArrayList<String> MOBILE_EXPLANATION;

    @SerializedName("MOBILE_LABEL")
    private ArrayList<String> MOBILE_LABEL;

    @SerializedName("MORE_BUTTON")
    private ArrayList<String> MORE_BUTTON;

    @SerializedName("MOVIEPASS_LOGIN")
    private ArrayList<String> MOVIEPASS_LOGIN;

    @SerializedName("MOVIEPASS_LOGIN_PROMPT")
    private ArrayList<String> MOVIEPASS_LOGIN_PROMPT;

    @SerializedName("NAME_LABEL")
    private ArrayList<String> NAME_LABEL;

    @SerializedName("NEED_PRINT_OUT_TICKET")
    private ArrayList<String> NEED_PRINT_OUT_TICKET;

    @SerializedName("NETBANKING_DROPDOWN")
    private ArrayList<String> NETBANKING_DROPDOWN;

    @SerializedName("NOTIFICATIONS_ENABLED")
    private ArrayList<String> NOTIFICATIONS_ENABLED;

    /**
     * Title and message for one popup sit in separate keys. Neither depends on the other being
     * present in the payload.
     */
    @SerializedName("NOTIFICATION_TRIGGERED_POPUP_MESSAGE")
    private ArrayList<String> NOTIFICATION_TRIGGERED_POPUP_MESSAGE;

    @SerializedName("NOTIFICATION_TRIGGERED_POPUP_TITLE")
    private ArrayList<String> NOTIFICATION_TRIGGERED_POPUP_TITLE;

    /**
     * Three message variants follow, and they share the single title key after them. Nothing in
     * this class chooses among the variants; it only holds all three lists side by side.
     */
    @SerializedName("NOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE")
    private ArrayList<String> NOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE;

    @SerializedName("NOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE_EMAIL_ONLY")
    private ArrayList<String> NOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE_EMAIL_ONLY;

    @SerializedName("NOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE_MOBILE_ONLY")
    private ArrayList<String> NOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE_MOBILE_ONLY;

    @SerializedName("NOTIFY_ALREADY_REGISTERED_POPUP_TITLE")
    private ArrayList<String> NOTIFY_ALREADY_REGISTERED_POPUP_TITLE;

    /**
     * Cancel, confirm, message and title for one confirmation popup are four separate keys. A
     * payload that supplies only some of them leaves the others null, so copy for this dialog can
     * arrive partially.
     */
    @SerializedName("NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_CANCEL_BUTTON")
    private ArrayList<String> NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_CANCEL_BUTTON;

    @SerializedName("NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_CONFIRM_BUTTON")
    private ArrayList<String> NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_CONFIRM_BUTTON;

    @SerializedName("NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_MESSAGE")
    private ArrayList<String> NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_MESSAGE;

    @SerializedName("NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_TITLE")
    private ArrayList<String> NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_TITLE;

    @SerializedName("NOTIFY_BUTTON")
    private ArrayList<String> NOTIFY_BUTTON;

    @SerializedName("NOTIFY_CHOOSE_THEATRE")
    private ArrayList<String> NOTIFY_CHOOSE_THEATRE;

    @SerializedName("NOTIFY_LOGIN_REQUIRED_POPUP_CONFIRM_BUTTON")
    private ArrayList<String> NOTIFY_LOGIN_REQUIRED_POPUP_CONFIRM_BUTTON;

    @SerializedName("NOTIFY_LOGIN_REQUIRED_POPUP_MESSAGE")
    private ArrayList<String> NOTIFY_LOGIN_REQUIRED_POPUP_MESSAGE;

    @SerializedName("NOTIFY_LOGIN_REQUIRED_POPUP_TITLE")
    private ArrayList<String> NOTIFY_LOGIN_REQUIRED_POPUP_TITLE;

    /**
     * The keys from here through NO_TRANSACTIONS share a prefix but are otherwise unrelated
     * fields. Gson matches each by name, so the order of keys in the JSON has no effect on which
     * field is set.
     */
    @SerializedName("NO_ASSISTED_ORDERS")
    private ArrayList<String> NO_ASSISTED_ORDERS;

    @SerializedName("NO_BOOKINGS")
    private ArrayList<String> NO_BOOKINGS;

    @SerializedName("NO_FILTER_RESULTS")
    private ArrayList<String> NO_FILTER_RESULTS;

    @SerializedName("NO_LOCATION")
    private ArrayList<String> NO_LOCATION;

    @SerializedName("NO_NETWORK")
    private ArrayList<String> NO_NETWORK;

    /**
     * The key string here is matched character for character. Any edit to it must be mirrored in
     * the JSON that supplies the copy, or this list stays null.
     */
    @SerializedName("NO_MOVIES_FOR_SELECTED_LANUAGE")
    private ArrayList<String> NO_MOVIES_FOR_SELECTED_LANUAGE;

    @SerializedName("NO_MOVIE_REVIEWS")
    private ArrayList<String> NO_MOVIE_REVIEWS;

    @SerializedName("NO_OFFERS")
    private ArrayList<String> NO_OFFERS;

    @SerializedName("NO_OFFER_SELECTED")
    private ArrayList<String> NO_OFFER_SELECTED;

    @SerializedName("NO_OFFER_PAYMENT")
    private ArrayList<String> NO_OFFER_PAYMENT;

    @SerializedName("NO_POSTER")
    private ArrayList<String> NO_POSTER;

    @SerializedName("NO_SEARCH_RESULTS")
    private ArrayList<String> NO_SEARCH_RESULTS;

    @SerializedName("NO_SHOWS_SCHEDULED")
    private ArrayList<String> NO_SHOWS_SCHEDULED;

    @SerializedName("NO_SLOTS_AVAILABLE")
    private ArrayList<String> NO_SLOTS_AVAILABLE;

    @SerializedName("NO_TRANSACTIONS")
    private ArrayList<String> NO_TRANSACTIONS;

    @SerializedName("OFFER_APPLY_BUTTON")
    private ArrayList<String> OFFER_APPLY_BUTTON;

    @SerializedName("OFFERS_LABEL")
    private ArrayList<String> OFFERS_LABEL;

    /**
     * OFFER_INFO and OFFERS_INFO below are distinct keys that differ by one letter. Each is filled
     * only from its own JSON entry, so copy placed under one never reaches the other.
     */
    @SerializedName("OFFER_INFO")
    private ArrayList<String> OFFER_INFO;

    @SerializedName("OFFERS_INFO")
    private ArrayList<String> OFFERS_INFO;

    @SerializedName("OFFER_INVALID_PAYMENT")
    private ArrayList<String> OFFER_INVALID_PAYMENT;

    /**
     * The key is spelled PROMOCODE here but PROMO_CODE in OFFER_INVALID_PROMO_CODE below. These
     * are unrelated keys, so a payload must use each spelling exactly as annotated.
     */
    @SerializedName("OFFER_INVALID_PROMOCODE_POPUP_MESSAGE")
    private ArrayList<String> OFFER_INVALID_PROMOCODE_POPUP_MESSAGE;

    @SerializedName("OFFER_INVALID_PROMOCODE_POPUP_TITLE")
    private ArrayList<String> OFFER_INVALID_PROMOCODE_POPUP_TITLE;

    @SerializedName("OFFER_INVALID_PROMO_CODE")
    private ArrayList<String> OFFER_INVALID_PROMO_CODE;

    /**
     * Four keys make up the login-required popup for offers. As with the other popup sets, each is
     * parsed on its own and may be missing independently.
     */
    @SerializedName("OFFER_LOGIN_REQUIRED_POPUP_CANCEL_BUTTON")
    private ArrayList<String> OFFER_LOGIN_REQUIRED_POPUP_CANCEL_BUTTON;

    @SerializedName("OFFER_LOGIN_REQUIRED_POPUP_CONFIRM_BUTTON")
    private ArrayList<String> OFFER_LOGIN_REQUIRED_POPUP_CONFIRM_BUTTON;

    @SerializedName("OFFER_LOGIN_REQUIRED_POPUP_MESSAGE")
    private ArrayList<String> OFFER_LOGIN_REQUIRED_POPUP_MESSAGE;

    @SerializedName("OFFER_LOGIN_REQUIRED_POPUP_TITLE")
    private ArrayList<String> OFFER_LOGIN_REQUIRED_POPUP_TITLE;

    @SerializedName("OFFER_NOT_APPLICABLE_FOR_BANK")
    private ArrayList<String> OFFER_NOT_APPLICABLE_FOR_BANK;

    @SerializedName("OFFER_NOT_APPLICABLE_FOR_CARD")
    private ArrayList<String> OFFER_NOT_APPLICABLE_FOR_CARD;

    @SerializedName("OFFER_PROMO_PLACEHOLDER")
    private ArrayList<String> OFFER_PROMO_PLACEHOLDER;

    @SerializedName("OFFER_SUFFICIENT_BALANCE_POPUP_MESSAGE")
    private ArrayList<String> OFFER_SUFFICIENT_BALANCE_POPUP_MESSAGE;

    @SerializedName("OFFER_SUFFICIENT_BALANCE_POPUP_TITLE")
    private ArrayList<String> OFFER_SUFFICIENT_BALANCE_POPUP_TITLE;

    @SerializedName("OPEN_SEATING_TERM")
    private ArrayList<String> OPEN_SEATING_TERM;

    @SerializedName("ORDER_CANCEL")
    private ArrayList<String> ORDER_CANCEL;

    @SerializedName("ORDER_CANCELLED")
    private ArrayList<String> ORDER_CANCELLED;

    @SerializedName("ORDER_CANCELLED_HEADER")
    private ArrayList<String> ORDER_CANCELLED_HEADER;

    /**
     * The seven ORDER_CARD_ entries through ORDER_CARD_NO_ADV_TOKEN are independent lists. The
     * ALLOW and NO variants are separate keys, and this class holds both without linking either to
     * any flag or state.
     */
    @SerializedName("ORDER_CARD_ALLOW_ADV_TOKEN")
    private ArrayList<String> ORDER_CARD_ALLOW_ADV_TOKEN;

    @SerializedName("ORDER_CARD_ANY_AMOUNT")
    private ArrayList<String> ORDER_CARD_ANY_AMOUNT;

    @SerializedName("ORDER_CARD_ANY_DAY")
    private ArrayList<String> ORDER_CARD_ANY_DAY;

    @SerializedName("ORDER_CARD_ANY_THEATRE")
    private ArrayList<String> ORDER_CARD_ANY_THEATRE;

    @SerializedName("ORDER_CARD_ANY_TIME")
    private ArrayList<String> ORDER_CARD_ANY_TIME;

    @SerializedName("ORDER_CARD_MAX")
    private ArrayList<String> ORDER_CARD_MAX;

    @SerializedName("ORDER_CARD_NO_ADV_TOKEN")
    private ArrayList<String> ORDER_CARD_NO_ADV_TOKEN;

    /**
     * Title and message for the rate-limit popup are separate keys, each null when the payload
     * omits it.
     */
    @SerializedName("ORDER_CREATION_RATE_LIMIT_POPUP_MESSAGE")
    private ArrayList<String> ORDER_CREATION_RATE_LIMIT_POPUP_MESSAGE;

    @SerializedName("ORDER_CREATION_RATE_LIMIT_POPUP_TITLE")
    private ArrayList<String> ORDER_CREATION_RATE_LIMIT_POPUP_TITLE;

    @SerializedName("ORDER_PAGE")
    private ArrayList<String> ORDER_PAGE;

    @SerializedName("ORDER_REFUNDED")
    private ArrayList<String> ORDER_REFUNDED;

    @SerializedName("ORDER_REFUND_PENDING")
    private ArrayList<String> ORDER_REFUND_PENDING;

    @SerializedName("ORDER_THANKS")
    private ArrayList<String> ORDER_THANKS;

    @SerializedName("ORDER_TNC_LINK")
    private ArrayList<String> ORDER_TNC_LINK;

    @SerializedName("PAYMENT_BUTTON")
    private ArrayList<String> PAYMENT_BUTTON;

    @SerializedName("PAYMENT_FAILED")
    private ArrayList<String> PAYMENT_FAILED;

    /**
     * PAYMENT_FAILED above and this popup pair are separate keys, filled independently from their
     * own JSON arrays.
     */
    @SerializedName("PAYMENT_FAILED_POPUP_MESSAGE")
    private ArrayList<String> PAYMENT_FAILED_POPUP_MESSAGE;

    @SerializedName("PAYMENT_FAILED_POPUP_TITLE")
    private ArrayList<String> PAYMENT_FAILED_POPUP_TITLE;

    @SerializedName("PAYMENT_OPTION_HEADER")
    private ArrayList<String> PAYMENT_OPTION_HEADER;

    @SerializedName("PAYMENT_ORDER_PEDNING")
    private ArrayList<String> PAYMENT_ORDER_PEDNING;

    @SerializedName("PAYMENT_PROGRESS")
    private ArrayList<String> PAYMENT_PROGRESS;

    @SerializedName("PAYMENT_SUCCESS")
    private ArrayList<String> PAYMENT_SUCCESS;

    @SerializedName("PAYMENT_TNC_ACCEPT")
    private ArrayList<String> PAYMENT_TNC_ACCEPT;

    @SerializedName("PAYMENT_UPI_VALIDATION_FAILS")
    private ArrayList<String> PAYMENT_UPI_VALIDATION_FAILS;

    /**
     * Button and message for one prompt are held as two lists. Either may be null or empty on its
     * own, and an empty array yields a list of size zero rather than null.
     */
    @SerializedName("PHONEPE_VIEW_PROFILE_BUTTON")
    private ArrayList<String> PHONEPE_VIEW_PROFILE_BUTTON;

    @SerializedName("PHONEPE_VIEW_PROFILE_MESSAGE")
    private ArrayList<String> PHONEPE_VIEW_PROFILE_MESSAGE;

    @SerializedName("PLACE_ASSISTED_BUTTON")
    private ArrayList<String> PLACE_ASSISTED_BUTTON;

    @SerializedName("POPULAR_CITY_LABEL")
    private ArrayList<String> POPULAR_CITY_LABEL;

    @SerializedName("PRESS_BACK_TO_EXIT")
    private ArrayList<String> PRESS_BACK_TO_EXIT;

    @SerializedName("PRINT_BUTTON")
    private ArrayList<String> PRINT_BUTTON;

    /**
     * Gson builds a fresh ArrayList for every field it reads. No two fields here ever share one
     * list instance, even when their JSON arrays are equal.
     */
    @SerializedName("PROFILE_EDIT")
    private ArrayList<String> PROFILE_EDIT;

    @SerializedName("PROFILE_HEADER")
    private ArrayList<String> PROFILE_HEADER;

    @SerializedName("PROFILE_EMAIL")
    private ArrayList<String> PROFILE_EMAIL;

    @SerializedName("PROFILE_FIRST_NAME")
    private ArrayList<String> PROFILE_FIRST_NAME;

    @SerializedName("PROFILE_LAST_NAME")
    private ArrayList<String> PROFILE_LAST_NAME;

    @SerializedName("PROFILE_MOBILE")
    private ArrayList<String> PROFILE_MOBILE;

    /**
     * This key is separate from PROFILE_EDIT above. The two are filled from different JSON entries
     * even though their names overlap.
     */
    @SerializedName("PROFILE_PAGE_EDIT_PROFILE")
    private ArrayList<String> PROFILE_PAGE_EDIT_PROFILE;

    @SerializedName("PROMO_CODE_LABEL")
    private ArrayList<String> PROMO_CODE_LABEL;

    @SerializedName("PROMO_CODE_PLACEHOLDER")
    private ArrayList<String> PROMO_CODE_PLACEHOLDER;

    @SerializedName("RATING_WHEEL_HELP")
    private ArrayList<String> RATING_WHEEL_HELP;

    /**
     * The RECHARGE_ popups use the same title and message split as the others. The award and limit
     * pairs are four independent keys.
     */
    @SerializedName("RECHARGE_AWARD_SUFFICIENT_BALANCE_POPUP_MESSAGE")
    private ArrayList<String> RECHARGE_AWARD_SUFFICIENT_BALANCE_POPUP_MESSAGE;

    @SerializedName("RECHARGE_AWARD_SUFFICIENT_BALANCE_POPUP_TITLE")
    private ArrayList<String> RECHARGE_AWARD_SUFFICIENT_BALANCE_POPUP_TITLE;

    @SerializedName("RECHARGE_FAILED")
    private ArrayList<String> RECHARGE_FAILED;

    @SerializedName("RECHARGE_LIMIT_REACHED_POPUP_MESSAGE")
    private ArrayList<String> RECHARGE_LIMIT_REACHED_POPUP_MESSAGE;

    @SerializedName("RECHARGE_LIMIT_REACHED_POPUP_TITLE")
    private ArrayList<String> RECHARGE_LIMIT_REACHED_POPUP_TITLE;

    @SerializedName("RECHARGE_PAYMENT_HEADER")
    private ArrayList<String> RECHARGE_PAYMENT_HEADER;

    @SerializedName("RECHARGE_SUCCESS")
    private ArrayList<String> RECHARGE_SUCCESS;

    @SerializedName("REMOVE_OFFER_BUTTON")
    private ArrayList<String> REMOVE_OFFER_BUTTON;

    /**
     * The remove-offer confirmation popup takes its cancel, confirm, message and title from
     * separate keys, next to REMOVE_OFFER_BUTTON and REMOVE_OFFER_PAYMENT, which are also
     * separate.
     */
    @SerializedName("REMOVE_OFFER_CONFIRMATION_POPUP_CANCEL_BUTTON")
    private ArrayList<String> REMOVE_OFFER_CONFIRMATION_POPUP_CANCEL_BUTTON;

    @SerializedName("REMOVE_OFFER_CONFIRMATION_POPUP_CONFIRM_BUTTON")
    private ArrayList<String> REMOVE_OFFER_CONFIRMATION_POPUP_CONFIRM_BUTTON;

    @SerializedName("REMOVE_OFFER_CONFIRMATION_POPUP_MESSAGE")
    private ArrayList<String> REMOVE_OFFER_CONFIRMATION_POPUP_MESSAGE;

    @SerializedName("REMOVE_OFFER_CONFIRMATION_POPUP_TITLE")
    private ArrayList<String> REMOVE_OFFER_CONFIRMATION_POPUP_TITLE;

    @SerializedName("REMOVE_OFFER_PAYMENT")
    private ArrayList<String> REMOVE_OFFER_PAYMENT;

    /**
     * The fifteen RETRIEVE_BOOKING_ keys from here on are not in alphabetical order. Parsing goes
     * by key name, so their order in the class does not matter.
     */
    @SerializedName("RETRIEVE_BOOKING_BLOCK_FAILED")
    private ArrayList<String> RETRIEVE_BOOKING_BLOCK_FAILED;

    @SerializedName("RETRIEVE_BOOKING_CONTACT_VALIDATION")
    private ArrayList<String> RETRIEVE_BOOKING_CONTACT_VALIDATION;

    @SerializedName("RETRIEVE_BOOKING_BOOKING_CODE_LABEL")
    private ArrayList<String> RETRIEVE_BOOKING_BOOKING_CODE_LABEL;

    @SerializedName("RETRIEVE_BOOKING_BOOKING_CODE_PROMPT")
    private ArrayList<String> RETRIEVE_BOOKING_BOOKING_CODE_PROMPT;

    @SerializedName("RETRIEVE_BOOKING_BOOKING_CODE_VALIDATION")
    private ArrayList<String> RETRIEVE_BOOKING_BOOKING_CODE_VALIDATION;

    @SerializedName("RETRIEVE_BOOKING_CONFIRM_BUTTON")
    private ArrayList<String> RETRIEVE_BOOKING_CONFIRM_BUTTON;

    @SerializedName("RETRIEVE_BOOKING_CONTACT_LABEL")
    private ArrayList<String> RETRIEVE_BOOKING_CONTACT_LABEL;

    @SerializedName("RETRIEVE_BOOKING_FAILED_POPUP_MESSAGE")
    private ArrayList<String> RETRIEVE_BOOKING_FAILED_POPUP_MESSAGE;

    @SerializedName("RETRIEVE_BOOKING_FAILED_POPUP_TITLE")
    private ArrayList<String> RETRIEVE_BOOKING_FAILED_POPUP_TITLE;

    @SerializedName("RETRIEVE_BOOKING_HEADING")
    private ArrayList<String> RETRIEVE_BOOKING_HEADING;

    @SerializedName("RETRIEVE_BOOKING_LOADING")
    private ArrayList<String> RETRIEVE_BOOKING_LOADING;

    @SerializedName("RETRIEVE_BOOKING_LOADING_BUTTON")
    private ArrayList<String> RETRIEVE_BOOKING_LOADING_BUTTON;

    @SerializedName("RETRIEVE_BOOKING_LOCKED")
    private ArrayList<String> RETRIEVE_BOOKING_LOCKED;

    @SerializedName("RETRIEVE_BOOKING_NOT_FOUND")
    private ArrayList<String> RETRIEVE_BOOKING_NOT_FOUND;

    @SerializedName("RETRIEVE_BOOKING_USER_INFO_PROMPT")
    private ArrayList<String> RETRIEVE_BOOKING_USER_INFO_PROMPT;

    /**
     * SAVED_CARD_ and SAVED_VPA_ keys are interleaved here. Each is looked up by its exact
     * annotated key, so the grouping in the class has no effect on which JSON entry fills which
     * field.
     */
    @SerializedName("SAVED_CARD_CHANGE")
    private ArrayList<String> SAVED_CARD_CHANGE;

    @SerializedName("SAVED_CARD_DELETE")
    private ArrayList<String> SAVED_CARD_DELETE;

    @SerializedName("SAVED_VPA_CHANGE")
    private ArrayList<String> SAVED_VPA_CHANGE;

    @SerializedName("SAVED_VPA_DELETE")
    private ArrayList<String> SAVED_VPA_DELETE;

    /**
     * Four keys make up the saved-card delete confirmation popup, each null when absent from the
     * payload.
     */
    @SerializedName("SAVED_CARD_DELETE_CONFIRMATION_POPUP_CANCEL_BUTTON")
    private ArrayList<String> SAVED_CARD_DELETE_CONFIRMATION_POPUP_CANCEL_BUTTON;

    @SerializedName("SAVED_CARD_DELETE_CONFIRMATION_POPUP_CONFIRM_BUTTON")
    private ArrayList<String> SAVED_CARD_DELETE_CONFIRMATION_POPUP_CONFIRM_BUTTON;

    @SerializedName("SAVED_CARD_DELETE_CONFIRMATION_POPUP_MESSAGE")
    private ArrayList<String> SAVED_CARD_DELETE_CONFIRMATION_POPUP_MESSAGE;

    @SerializedName("SAVED_CARD_DELETE_CONFIRMATION_POPUP_TITLE")
    private ArrayList<String> SAVED_CARD_DELETE_CONFIRMATION_POPUP_TITLE;

    @SerializedName("SAVED_CARD_DETAILS")
    private ArrayList<String> SAVED_CARD_DETAILS;

    @SerializedName("SAVED_CARD_INFO")
    private ArrayList<String> SAVED_CARD_INFO;

    @SerializedName("SAVED_CARD_LABEL")
    private ArrayList<String> SAVED_CARD_LABEL;

    @SerializedName("SAVED_CARD_PROMPT")
    private ArrayList<String> SAVED_CARD_PROMPT;

    @SerializedName("SAVED_GOOGLE_PAY_DETAILS")
    private ArrayList<String> SAVED_GOOGLE_PAY_DETAILS;

    @SerializedName("SAVED_GOOGLE_PAY_LABEL")
    private ArrayList<String> SAVED_GOOGLE_PAY_LABEL;

    /**
     * The VPA delete popup has cancel and confirm keys here. JSON entries for it under names not
     * declared in this class are ignored by Gson rather than rejected.
     */
    @SerializedName("SAVED_VPA_DELETE_CONFIRMATION_POPUP_CANCEL_BUTTON")
    private ArrayList<String> SAVED_VPA_DELETE_CONFIRMATION_POPUP_CANCEL_BUTTON;

    @SerializedName("SAVED_VPA_DELETE_CONFIRMATION_POPUP_CONFIRM_BUTTON")
    private ArrayList<String> SAVED_VPA_DELETE_CONFIRMATION_POPUP_CONFIRM_BUTTON;
}
