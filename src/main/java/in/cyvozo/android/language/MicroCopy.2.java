/*
 * Holds UI text that arrives as JSON, with one list of strings per key, and the lists are filled
 * by Gson reflection rather than by any constructor or setter in this class. Gson binds each JSON
 * key to the field whose @SerializedName carries exactly that key. A key in the payload with no
 * matching annotation is skipped, and a field whose key is absent from the payload stays null. The
 * class has no methods and no links between fields, so the lists share no state and need no call
 * order beyond the deserialization that fills them.
 */
package in.cyvozo.android.language;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Declares a set of localised string-list fields for booking cancellation, greetings,
 * food and beverage, gift cards, footer links, wallet and general UI text, each mapped
 * to its JSON key.
 */
public class MicroCopy {
    /**
     * Each field is an ArrayList<String> because Gson reads a JSON array of strings into it. The
     * payload value for every key must therefore be an array: a plain string or object under a
     * bound key makes Gson stop the whole parse with a JsonSyntaxException, not just skip that
     * entry. An empty array gives an empty list, while a JSON null or a missing key leaves the
     * field null, so any reader has to check for null before indexing.
     */
    @SerializedName("GENERAL_SEATS")
    private ArrayList<String> GENERAL_SEATS;

    /**
     * Binding depends on the field being an instance field. Gson excludes static and transient
     * fields by default, so marking one of these that way would silently stop it from ever being
     * filled, with no error raised.
     */
    @SerializedName("GENERAL_TRY_AGAIN_BUTTON")
    private ArrayList<String> GENERAL_TRY_AGAIN_BUTTON;

    /**
     * When Gson writes one of these objects back out with default settings, null fields are
     * omitted. A round trip therefore drops keys that were absent rather than writing them as
     * null, and an empty list is still written as [].
     */
    @SerializedName("GENERAL_YEAR")
    private ArrayList<String> GENERAL_YEAR;

    /**
     * Gson builds its adapter from every annotated name in the class and throws
     * IllegalArgumentException if two fields declare the same JSON name. Copying one of these
     * blocks and forgetting to change the string breaks parsing of the whole class, not just the
     * new field.
     */
    @SerializedName("GENRE_LABEL")
    private ArrayList<String> GENRE_LABEL;

    @SerializedName("GIFT_CARD_APPLIED_POPUP_MESSAGE")
    private ArrayList<String> GIFT_CARD_APPLIED_POPUP_MESSAGE;

    @SerializedName("GIFT_CARD_APPLIED_POPUP_TITLE")
    private ArrayList<String> GIFT_CARD_APPLIED_POPUP_TITLE;

    @SerializedName("GIFT_CARD_LOGIN_PROMPT")
    private ArrayList<String> GIFT_CARD_LOGIN_PROMPT;

    @SerializedName("GIFT_CARD_SIGN_IN_PROMPT")
    private ArrayList<String> GIFT_CARD_SIGN_IN_PROMPT;

    @SerializedName("GIFT_CARD_SUBMIT_BUTTON")
    private ArrayList<String> GIFT_CARD_SUBMIT_BUTTON;

    @SerializedName("GIFT_CARD_TNC_ACCEPT_MESSAGE")
    private ArrayList<String> GIFT_CARD_TNC_ACCEPT_MESSAGE;

    @SerializedName("GIFT_CARD_VALIDATION")
    private ArrayList<String> GIFT_CARD_VALIDATION;

    /**
     * Here the JSON key and the Java name differ: the payload key is SAVED_GOOGLE_PAY_DELETE while
     * the field is GOOGLE_PAY_DELETE. Renaming the field has no effect on parsing, but editing the
     * annotation string changes which payload entry is read.
     */
    @SerializedName("SAVED_GOOGLE_PAY_DELETE")
    private ArrayList<String> GOOGLE_PAY_DELETE;

    /**
     * The key carries a _MOBILE suffix that the field name lacks, so a payload that supplies only
     * GOOGLE_PAY_PLACEHOLDER would leave this field null.
     */
    @SerializedName("GOOGLE_PAY_PLACEHOLDER_MOBILE")
    private ArrayList<String> GOOGLE_PAY_PLACEHOLDER;

    /**
     * Like the delete entry above, the payload key has a SAVED_ prefix that the field name drops,
     * and only the annotation string decides the match.
     */
    @SerializedName("SAVED_GOOGLE_PAY_PROMPT")
    private ArrayList<String> GOOGLE_PAY_PROMPT;

    @SerializedName("GREETINGS_CANCEL_CONFIRMATION_POPUP_CANCEL_BUTTON")
    private ArrayList<String> GREETINGS_CANCEL_CONFIRMATION_POPUP_CANCEL_BUTTON;

    @SerializedName("GREETINGS_CANCEL_CONFIRMATION_POPUP_CONFIRM_BUTTON")
    private ArrayList<String> GREETINGS_CANCEL_CONFIRMATION_POPUP_CONFIRM_BUTTON;

    @SerializedName("GREETINGS_CANCEL_CONFIRMATION_POPUP_MESSAGE")
    private ArrayList<String> GREETINGS_CANCEL_CONFIRMATION_POPUP_MESSAGE;

    @SerializedName("GREETINGS_CANCEL_CONFIRMATION_POPUP_TITLE")
    private ArrayList<String> GREETINGS_CANCEL_CONFIRMATION_POPUP_TITLE;

    @SerializedName("GREETINGS_CANCEL_CUSTOMISATION_POPUP_CANCEL_BUTTON")
    private ArrayList<String> GREETINGS_CANCEL_CUSTOMISATION_POPUP_CANCEL_BUTTON;

    @SerializedName("GREETINGS_CANCEL_CUSTOMISATION_POPUP_CONFIRM_BUTTON")
    private ArrayList<String> GREETINGS_CANCEL_CUSTOMISATION_POPUP_CONFIRM_BUTTON;

    @SerializedName("GREETINGS_CANCEL_CUSTOMISATION_POPUP_MESSAGE")
    private ArrayList<String> GREETINGS_CANCEL_CUSTOMISATION_POPUP_MESSAGE;

    @SerializedName("GREETINGS_CANCEL_CUSTOMISATION_POPUP_TITLE")
    private ArrayList<String> GREETINGS_CANCEL_CUSTOMISATION_POPUP_TITLE;

    @SerializedName("GREETINGS_CANCEL_FAILED_POPUP_MESSAGE")
    private ArrayList<String> GREETINGS_CANCEL_FAILED_POPUP_MESSAGE;

    @SerializedName("GREETINGS_CANCEL_FAILED_POPUP_TITLE")
    private ArrayList<String> GREETINGS_CANCEL_FAILED_POPUP_TITLE;

    @SerializedName("GREETINGS_CANCEL_REQUESTED_POPUP_MESSAGE")
    private ArrayList<String> GREETINGS_CANCEL_REQUESTED_POPUP_MESSAGE;

    @SerializedName("GREETINGS_CANCEL_REQUESTED_POPUP_TITLE")
    private ArrayList<String> GREETINGS_CANCEL_REQUESTED_POPUP_TITLE;

    @SerializedName("GREETINGS_CHEERS_AVAILABLE_POPUP_MESSAGE")
    private ArrayList<String> GREETINGS_CHEERS_AVAILABLE_POPUP_MESSAGE;

    @SerializedName("GREETINGS_CHEERS_AVAILABLE_POPUP_TITLE")
    private ArrayList<String> GREETINGS_CHEERS_AVAILABLE_POPUP_TITLE;

    @SerializedName("GREETINGS_LOGIN_REQUIRED_POPUP_CANCEL_BUTTON")
    private ArrayList<String> GREETINGS_LOGIN_REQUIRED_POPUP_CANCEL_BUTTON;

    @SerializedName("GREETINGS_LOGIN_REQUIRED_POPUP_CONFIRM_BUTTON")
    private ArrayList<String> GREETINGS_LOGIN_REQUIRED_POPUP_CONFIRM_BUTTON;

    @SerializedName("GREETINGS_LOGIN_REQUIRED_POPUP_MESSAGE")
    private ArrayList<String> GREETINGS_LOGIN_REQUIRED_POPUP_MESSAGE;

    @SerializedName("GREETINGS_LOGIN_REQUIRED_POPUP_TITLE")
    private ArrayList<String> GREETINGS_LOGIN_REQUIRED_POPUP_TITLE;

    /**
     * GREETINGS_NO_SLOTS and GREETINGS_NO_SLOTS_POPUP_MESSAGE are separate keys. Gson matches
     * whole names only, so a shared prefix never lets one field fall back to another's list.
     */
    @SerializedName("GREETINGS_NO_SLOTS")
    private ArrayList<String> GREETINGS_NO_SLOTS;

    @SerializedName("GREETINGS_NO_SLOTS_POPUP_MESSAGE")
    private ArrayList<String> GREETINGS_NO_SLOTS_POPUP_MESSAGE;

    @SerializedName("GREETINGS_NO_SLOTS_POPUP_TITLE")
    private ArrayList<String> GREETINGS_NO_SLOTS_POPUP_TITLE;

    @SerializedName("GREETINGS_PENDING")
    private ArrayList<String> GREETINGS_PENDING;

    @SerializedName("GREETINGS_SKIP_INTRO")
    private ArrayList<String> GREETINGS_SKIP_INTRO;

    @SerializedName("GREETING_EXPERIENCE")
    private ArrayList<String> GREETING_EXPERIENCE;

    @SerializedName("GREETING_MESSAGE_PLACEHOLDER")
    private ArrayList<String> GREETING_MESSAGE_PLACEHOLDER;

    @SerializedName("GREETING_ORDER_PENDING")
    private ArrayList<String> GREETING_ORDER_PENDING;

    @SerializedName("GREETING_PAYMENT_SESSION_CANCELLED")
    private ArrayList<String> GREETING_PAYMENT_SESSION_CANCELLED;

    @SerializedName("GREETING_SELECT_HEADER")
    private ArrayList<String> GREETING_SELECT_HEADER;

    @SerializedName("HIDE_BUTTON")
    private ArrayList<String> HIDE_BUTTON;

    @SerializedName("HOME_PAGE_ASSISTED_TAB")
    private ArrayList<String> HOME_PAGE_ASSISTED_TAB;

    @SerializedName("HOME_PAGE_BOOKINGS_TAB")
    private ArrayList<String> HOME_PAGE_BOOKINGS_TAB;

    @SerializedName("HOME_PAGE_GREETINGS_TAB")
    private ArrayList<String> HOME_PAGE_GREETINGS_TAB;

    @SerializedName("HOME_PAGE_OFFERS_TAB")
    private ArrayList<String> HOME_PAGE_OFFERS_TAB;

    @SerializedName("INVALID_CHAR_ERROR")
    private ArrayList<String> INVALID_CHAR_ERROR;

    @SerializedName("INVALID_FNB_PAYMENT_ATTEMPT_POPUP_MESSAGE")
    private ArrayList<String> INVALID_FNB_PAYMENT_ATTEMPT_POPUP_MESSAGE;

    @SerializedName("INVALID_FNB_PAYMENT_ATTEMPT_POPUP_TITLE")
    private ArrayList<String> INVALID_FNB_PAYMENT_ATTEMPT_POPUP_TITLE;

    @SerializedName("INVALID_FNB_POPUP_CONFIRM_BUTTON")
    private ArrayList<String> INVALID_FNB_POPUP_CONFIRM_BUTTON;

    @SerializedName("INVALID_GIFT_CARD_POPUP_MESSAGE")
    private ArrayList<String> INVALID_GIFT_CARD_POPUP_MESSAGE;

    @SerializedName("INVALID_GIFT_CARD_POPUP_TITLE")
    private ArrayList<String> INVALID_GIFT_CARD_POPUP_TITLE;

    @SerializedName("INVALID_OFFER_PAYMENT_ATTEMPT_POPUP_MESSAGE")
    private ArrayList<String> INVALID_OFFER_PAYMENT_ATTEMPT_POPUP_MESSAGE;

    @SerializedName("INVALID_OFFER_PAYMENT_ATTEMPT_POPUP_TITLE")
    private ArrayList<String> INVALID_OFFER_PAYMENT_ATTEMPT_POPUP_TITLE;

    @SerializedName("INVALID_OFFER_PAYMENT_PAGE_POPUP_MESSAGE")
    private ArrayList<String> INVALID_OFFER_PAYMENT_PAGE_POPUP_MESSAGE;

    @SerializedName("INVALID_OFFER_PAYMENT_PAGE_POPUP_TITLE")
    private ArrayList<String> INVALID_OFFER_PAYMENT_PAGE_POPUP_TITLE;

    @SerializedName("INVALID_OFFER_POPUP_CONFIRM_BUTTON")
    private ArrayList<String> INVALID_OFFER_POPUP_CONFIRM_BUTTON;

    @SerializedName("INVALID_OFFER_POPUP_MESSAGE")
    private ArrayList<String> INVALID_OFFER_POPUP_MESSAGE;

    @SerializedName("INVALID_OFFER_POPUP_TITLE")
    private ArrayList<String> INVALID_OFFER_POPUP_TITLE;

    @SerializedName("INVALID_PAYMENT_MODE")
    private ArrayList<String> INVALID_PAYMENT_MODE;

    /**
     * Matching is case-sensitive and exact, so a payload key in lower case or with different
     * separators, such as jt_wallet_balance, binds nothing and leaves the field null without any
     * error.
     */
    @SerializedName("JT_WALLET_APPLIED_GIFT_CARD")
    private ArrayList<String> JT_WALLET_APPLIED_GIFT_CARD;

    @SerializedName("JT_WALLET_BALANCE")
    private ArrayList<String> JT_WALLET_BALANCE;

    @SerializedName("JT_WALLET_BENEFITS")
    private ArrayList<String> JT_WALLET_BENEFITS;

    @SerializedName("JT_WALLET_MAX_RECHARGE")
    private ArrayList<String> JT_WALLET_MAX_RECHARGE;

    @SerializedName("JT_WALLET_MAX_RECHARGE_PAYMENT_FAIL")
    private ArrayList<String> JT_WALLET_MAX_RECHARGE_PAYMENT_FAIL;

    @SerializedName("JT_WALLET_RECEIVED_BONUS")
    private ArrayList<String> JT_WALLET_RECEIVED_BONUS;

    @SerializedName("JT_WALLET_RECEIVED_CASHBACK")
    private ArrayList<String> JT_WALLET_RECEIVED_CASHBACK;

    @SerializedName("JT_WALLET_RECHARGE_MODE")
    private ArrayList<String> JT_WALLET_RECHARGE_MODE;

    @SerializedName("JT_WALLET_REWARD")
    private ArrayList<String> JT_WALLET_REWARD;

    @SerializedName("LAST_LOGIN_LABEL")
    private ArrayList<String> LAST_LOGIN_LABEL;

    @SerializedName("LOCATION_UPDATE_CONFIRM_BUTTON")
    private ArrayList<String> LOCATION_UPDATE_CONFIRM_BUTTON;

    @SerializedName("LOCATION_UPDATE_MESSAGE")
    private ArrayList<String> LOCATION_UPDATE_MESSAGE;

    /**
     * The fields are not in alphabetical order, with the C through G keys declared after those up
     * to L. Gson binds by name, so declaration order has no effect on which list lands where, and
     * reordering fields is harmless.
     */
    @SerializedName("CANCEL_BOOKING_FLOW_POPUP_CANCEL_BUTTON")
    private ArrayList<String> CANCEL_BOOKING_FLOW_POPUP_CANCEL_BUTTON;

    @SerializedName("CANCEL_BOOKING_FLOW_POPUP_CONFIRM_BUTTON")
    private ArrayList<String> CANCEL_BOOKING_FLOW_POPUP_CONFIRM_BUTTON;

    @SerializedName("CANCEL_BOOKING_FLOW_POPUP_MESSAGE")
    private ArrayList<String> CANCEL_BOOKING_FLOW_POPUP_MESSAGE;

    @SerializedName("CANCEL_BOOKING_FLOW_POPUP_TITLE")
    private ArrayList<String> CANCEL_BOOKING_FLOW_POPUP_TITLE;

    @SerializedName("CANCEL_PAYMENT")
    private ArrayList<String> CANCEL_PAYMENT;

    @SerializedName("CANCEL_PENDING_UPI_PAYMENT_POPUP_CANCEL_BUTTON")
    private ArrayList<String> CANCEL_PENDING_UPI_PAYMENT_POPUP_CANCEL_BUTTON;

    @SerializedName("CANCEL_PENDING_UPI_PAYMENT_POPUP_CONFIRM_BUTTON")
    private ArrayList<String> CANCEL_PENDING_UPI_PAYMENT_POPUP_CONFIRM_BUTTON;

    @SerializedName("CANCEL_PENDING_UPI_PAYMENT_POPUP_MESSAGE")
    private ArrayList<String> CANCEL_PENDING_UPI_PAYMENT_POPUP_MESSAGE;

    @SerializedName("CANCEL_PENDING_UPI_PAYMENT_POPUP_TITLE")
    private ArrayList<String> CANCEL_PENDING_UPI_PAYMENT_POPUP_TITLE;

    @SerializedName("CARD_INFO_BLANK")
    private ArrayList<String> CARD_INFO_BLANK;

    @SerializedName("CARD_INFO_STORED_SECURELY")
    private ArrayList<String> CARD_INFO_STORED_SECURELY;

    @SerializedName("CARD_NOT_SUPPORT")
    private ArrayList<String> CARD_NOT_SUPPORT;

    @SerializedName("CARD_NUMBER_LABEL")
    private ArrayList<String> CARD_NUMBER_LABEL;

    @SerializedName("CAST_LABEL")
    private ArrayList<String> CAST_LABEL;

    /**
     * The value is stored as received. Nothing in this class substitutes counts or other values
     * into the text, so any placeholder inside these strings reaches the reader unchanged.
     */
    @SerializedName("CHAR_LIMIT_COUNTER")
    private ArrayList<String> CHAR_LIMIT_COUNTER;

    @SerializedName("CHAR_LIMIT_ERROR")
    private ArrayList<String> CHAR_LIMIT_ERROR;

    @SerializedName("CHECKING_SLOTS")
    private ArrayList<String> CHECKING_SLOTS;

    @SerializedName("CHEERS_LABEL")
    private ArrayList<String> CHEERS_LABEL;

    @SerializedName("CHOOSE_CHEERS")
    private ArrayList<String> CHOOSE_CHEERS;

    @SerializedName("CHOOSE_GREETING_BUTTON")
    private ArrayList<String> CHOOSE_GREETING_BUTTON;

    @SerializedName("CHOOSE_LOCATION")
    private ArrayList<String> CHOOSE_LOCATION;

    @SerializedName("CHOOSE_SHOW")
    private ArrayList<String> CHOOSE_SHOW;

    @SerializedName("CITIES_PAGE")
    private ArrayList<String> CITIES_PAGE;

    @SerializedName("CITY_PAGE")
    private ArrayList<String> CITY_PAGE;

    @SerializedName("CLEAR_ALL_FILTERS_BUTTON")
    private ArrayList<String> CLEAR_ALL_FILTERS_BUTTON;

    @SerializedName("CLEAR_FILTER_BUTTON")
    private ArrayList<String> CLEAR_FILTER_BUTTON;

    @SerializedName("CREW_LABEL")
    private ArrayList<String> CREW_LABEL;

    @SerializedName("CUSTOMISE_BUTTON")
    private ArrayList<String> CUSTOMISE_BUTTON;

    @SerializedName("CUSTOMISE_CHEERS")
    private ArrayList<String> CUSTOMISE_CHEERS;

    @SerializedName("CVV_EXPIRY_EXPLANATION")
    private ArrayList<String> CVV_EXPIRY_EXPLANATION;

    @SerializedName("CVV_LABEL")
    private ArrayList<String> CVV_LABEL;

    /**
     * DND_NOTICE and DND_TNC_LINK are independent entries. If the payload supplies one and not the
     * other, one field holds a list and the other stays null.
     */
    @SerializedName("DND_NOTICE")
    private ArrayList<String> DND_NOTICE;

    @SerializedName("DND_TNC_LINK")
    private ArrayList<String> DND_TNC_LINK;

    @SerializedName("EDIT_MOVIE_PASS_INFO")
    private ArrayList<String> EDIT_MOVIE_PASS_INFO;

    @SerializedName("EMAIL_EXPLANATION")
    private ArrayList<String> EMAIL_EXPLANATION;

    @SerializedName("EMAIL_LABEL")
    private ArrayList<String> EMAIL_LABEL;

    @SerializedName("EMPTY_SITE")
    private ArrayList<String> EMPTY_SITE;

    @SerializedName("ESTIMATED_COST_FOR_BOOKING")
    private ArrayList<String> ESTIMATED_COST_FOR_BOOKING;

    @SerializedName("EXPERIENCE_LABEL")
    private ArrayList<String> EXPERIENCE_LABEL;

    @SerializedName("EXPIRED")
    private ArrayList<String> EXPIRED;

    @SerializedName("EXPIRY_DATE_PLACEHOLDER")
    private ArrayList<String> EXPIRY_DATE_PLACEHOLDER;

    @SerializedName("EXPIRY_LABEL")
    private ArrayList<String> EXPIRY_LABEL;

    @SerializedName("FAILED_ATTEMPTS_LABEL")
    private ArrayList<String> FAILED_ATTEMPTS_LABEL;

    @SerializedName("FEATURED_CONTENT_BOOK_BUTTON")
    private ArrayList<String> FEATURED_CONTENT_BOOK_BUTTON;

    @SerializedName("FILTER_ANY_DATE")
    private ArrayList<String> FILTER_ANY_DATE;

    @SerializedName("FILTER_ANY_MOVIE")
    private ArrayList<String> FILTER_ANY_MOVIE;

    @SerializedName("FILTER_ANY_OFFER")
    private ArrayList<String> FILTER_ANY_OFFER;

    @SerializedName("FILTER_ANY_THEATRE")
    private ArrayList<String> FILTER_ANY_THEATRE;

    @SerializedName("FILTER_ANY_TIME")
    private ArrayList<String> FILTER_ANY_TIME;

    /**
     * Any timing wording in this list is plain text here. The class holds no clock or duration
     * value, only the strings from the payload.
     */
    @SerializedName("FINISH_PAYMENT_TIMER")
    private ArrayList<String> FINISH_PAYMENT_TIMER;

    @SerializedName("FNB_CLOSING_TIME_EXPIRED")
    private ArrayList<String> FNB_CLOSING_TIME_EXPIRED;

    @SerializedName("FNB_CONFIRM_ORDER_BUTTON")
    private ArrayList<String> FNB_CONFIRM_ORDER_BUTTON;

    @SerializedName("FNB_EXPERIENCE")
    private ArrayList<String> FNB_EXPERIENCE;

    @SerializedName("FNB_ITEMS_UNAVAILABLE")
    private ArrayList<String> FNB_ITEMS_UNAVAILABLE;

    @SerializedName("FNB_ORDER_NO_ITEMS")
    private ArrayList<String> FNB_ORDER_NO_ITEMS;

    @SerializedName("FNB_SKIP_BUTTON")
    private ArrayList<String> FNB_SKIP_BUTTON;

    @SerializedName("FNB_TICKET_UNCONFIRMED")
    private ArrayList<String> FNB_TICKET_UNCONFIRMED;

    @SerializedName("FOOTER_ABOUT")
    private ArrayList<String> FOOTER_ABOUT;

    @SerializedName("FOOTER_APPS")
    private ArrayList<String> FOOTER_APPS;

    @SerializedName("FOOTER_CONTACT")
    private ArrayList<String> FOOTER_CONTACT;

    @SerializedName("FOOTER_COPYRIGHT")
    private ArrayList<String> FOOTER_COPYRIGHT;

    @SerializedName("FOOTER_FOLLOW")
    private ArrayList<String> FOOTER_FOLLOW;

    @SerializedName("FOOTER_POWERED_BY")
    private ArrayList<String> FOOTER_POWERED_BY;

    @SerializedName("FOOTER_PRIVACY_POLICY")
    private ArrayList<String> FOOTER_PRIVACY_POLICY;

    @SerializedName("FOOTER_PURCHASE_POLICY")
    private ArrayList<String> FOOTER_PURCHASE_POLICY;

    @SerializedName("FOOTER_TNC")
    private ArrayList<String> FOOTER_TNC;

    @SerializedName("FREE_SEATING")
    private ArrayList<String> FREE_SEATING;

    @SerializedName("FREE_SEATING_FCFS")
    private ArrayList<String> FREE_SEATING_FCFS;

    @SerializedName("FREE_SEATING_INFO")
    private ArrayList<String> FREE_SEATING_INFO;

    @SerializedName("FREE_SEATING_LABEL")
    private ArrayList<String> FREE_SEATING_LABEL;

    /**
     * The GENERAL_ fields are spread across the class, with GENERAL_SEATS,
     * GENERAL_TRY_AGAIN_BUTTON and GENERAL_YEAR at the top and the rest here. A search for one
     * family of keys has to cover the whole file.
     */
    @SerializedName("GENERAL_APPLYING_INDICATOR")
    private ArrayList<String> GENERAL_APPLYING_INDICATOR;

    @SerializedName("GENERAL_CANCELLING_INDICATOR")
    private ArrayList<String> GENERAL_CANCELLING_INDICATOR;

    @SerializedName("GENERAL_CANCEL_BUTTON")
    private ArrayList<String> GENERAL_CANCEL_BUTTON;

    @SerializedName("GENERAL_CONFIRM_BUTTON")
    private ArrayList<String> GENERAL_CONFIRM_BUTTON;

    @SerializedName("GENERAL_DELETING_INDICATOR")
    private ArrayList<String> GENERAL_DELETING_INDICATOR;

    @SerializedName("GENERAL_HOME_BUTTON")
    private ArrayList<String> GENERAL_HOME_BUTTON;

    @SerializedName("GENERAL_LOADING_INDICATOR")
    private ArrayList<String> GENERAL_LOADING_INDICATOR;

    /**
     * The message and title for the same popup are two separate lists. Gson fills each from its
     * own key, so nothing here keeps the two lists the same length or in step with each other.
     */
    @SerializedName("GENERAL_MISC_ERROR_POPUP_MESSAGE")
    private ArrayList<String> GENERAL_MISC_ERROR_POPUP_MESSAGE;

    @SerializedName("GENERAL_MISC_ERROR_POPUP_TITLE")
    private ArrayList<String> GENERAL_MISC_ERROR_POPUP_TITLE;

    /**
     * GENERAL_YEAR is declared near the top of the class while this field sits near the end. Their
     * placement is unrelated because Gson reads each by its own key.
     */
    @SerializedName("GENERAL_MONTH")
    private ArrayList<String> GENERAL_MONTH;
    /**
     * This is the last bound key. Within this class, adding another key takes only another private
     * ArrayList<String> field with its own unique annotation, while declaring a different element
     * type would change the JSON shape that key must hold. The class declares no constructor, so
     * the compiler-generated no-argument one is what Gson calls. Adding a constructor with
     * parameters would remove it, and Gson would then create instances without running any field
     * initializers.
     */
    @SerializedName("MAINTENANCE")
    private ArrayList<String> MAINTENANCE;

}
