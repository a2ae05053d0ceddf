/*
 * Holds lists of strings that Gson fills from a single JSON object, each field taking the array
 * found under the key named in its annotation. There are no methods and no shared state. Gson
 * builds the object through the implicit no-argument constructor and sets each private field by
 * reflection. A key missing from the input leaves its field null, and input keys with no matching
 * field are skipped. Nothing in the class ties one key's list to another's or gives meaning to
 * positions within a list.
 */
package in.cyvozo.android.language;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Serialized lists of localized copy strings, keyed by their JSON names.
 */
public class MicroCopy {
	/**
	 * The value under this key must be a JSON array. For example, {"A_CERTIFIED_MOVIE_MESSAGE":
	 * ["x"]} yields a one-element list, but {"A_CERTIFIED_MOVIE_MESSAGE": "x"} makes Gson throw a
	 * JsonSyntaxException that aborts the whole parse, not just this field.
	 */
	@SerializedName("A_CERTIFIED_MOVIE_MESSAGE")
	private ArrayList<String> A_CERTIFIED_MOVIE_MESSAGE;

	/**
	 * Gson matches the annotation string, not the field name. Renaming the field leaves parsing
	 * unchanged, but editing the string changes which input key is read. The annotation also keeps
	 * the key stable if a code shrinker renames fields.
	 */
	@SerializedName("BILL_HEADING")
	private ArrayList<String> BILL_HEADING;

	/**
	 * Keys are matched character for character. The ASSITED_ keys here are distinct from the
	 * ASSISTED_ keys further down, so a payload using one spelling fills only the fields that
	 * carry that exact spelling.
	 */
	@SerializedName("ASSITED_BOOKING_PREDICTION")
	private ArrayList<String> ASSITED_BOOKING_PREDICTION;

	@SerializedName("ASSITED_BOOKING_CHARGE")
	private ArrayList<String> ASSITED_BOOKING_CHARGE;

	@SerializedName("ASSITED_BOOKING_ADVANCE_TOKEN")
	private ArrayList<String> ASSITED_BOOKING_ADVANCE_TOKEN;

	/**
	 * A JSON null and an absent key both leave this field null. An empty array gives an empty list
	 * instead, so that difference is the only way to tell "sent but empty" from "not sent".
	 */
	@SerializedName("BEST_SEATS_2D_TOGGLE")
	private ArrayList<String> BEST_SEATS_2D_TOGGLE;

	@SerializedName("BEST_SEATS_3D_TOGGLE")
	private ArrayList<String> BEST_SEATS_3D_TOGGLE;

	@SerializedName("BOOK_ANOTHER_TICKET_BUTTON")
	private ArrayList<String> BOOK_ANOTHER_TICKET_BUTTON;

	@SerializedName("ACCOUNT_HISTORY_WHITELABEL_VIEW_ON_BUTTON")
	private ArrayList<String> ACCOUNT_HISTORY_WHITELABEL_VIEW_ON_BUTTON;

	/**
	 * Gson's string adapter reads numeric and boolean elements as their text, so [1, true] becomes
	 * "1" and "true". A null element stays as a null entry, so a list may hold nulls.
	 */
	@SerializedName("BILL_NO_ITEMS")
	private ArrayList<String> BILL_NO_ITEMS;

	/**
	 * The order of field declarations has no effect. Gson matches by name, so the JSON may list
	 * these tab keys in any order.
	 */
	@SerializedName("ACCOUNT_PAGE_ACCOUNT_TAB")
	private ArrayList<String> ACCOUNT_PAGE_ACCOUNT_TAB;

	@SerializedName("ACCOUNT_PAGE_WALLET_TAB")
	private ArrayList<String> ACCOUNT_PAGE_WALLET_TAB;

	@SerializedName("ACCOUNT_PAGE_BOOKINGS_TAB")
	private ArrayList<String> ACCOUNT_PAGE_BOOKINGS_TAB;

	@SerializedName("ACCOUNT_PAGE_ASSISTED_TAB")
	private ArrayList<String> ACCOUNT_PAGE_ASSISTED_TAB;

	/**
	 * A nested array or object as an element fails the parse, because each element is read as a
	 * String.
	 */
	@SerializedName("BILL_GREETINGS_TAB")
	private ArrayList<String> BILL_GREETINGS_TAB;

	@SerializedName("BILL_TICKET_TAB")
	private ArrayList<String> BILL_TICKET_TAB;

	@SerializedName("BILL_FNB_TAB")
	private ArrayList<String> BILL_FNB_TAB;

	/**
	 * No two fields may share a serialized name. Gson throws an IllegalArgumentException when it
	 * builds the adapter for this class, so check for an existing key before adding one.
	 */
	@SerializedName("ACCOUNT_STATEMENT_REFUND")
	private ArrayList<String> ACCOUNT_STATEMENT_REFUND;

	@SerializedName("ACCOUNT_STATEMENT_PAID")
	private ArrayList<String> ACCOUNT_STATEMENT_PAID;

	@SerializedName("ACCOUNT_STATEMENT_REFUND_GREETINGS")
	private ArrayList<String> ACCOUNT_STATEMENT_REFUND_GREETINGS;

	@SerializedName("ACCOUNT_STATEMENT_PAID_GREETINGS")
	private ArrayList<String> ACCOUNT_STATEMENT_PAID_GREETINGS;

	@SerializedName("ACCOUNT_STATEMENT_VIA")
	private ArrayList<String> ACCOUNT_STATEMENT_VIA;

	/**
	 * None of the fields has an initializer, so every list starts as null and only becomes
	 * non-null when Gson finds its key with an array value.
	 */
	@SerializedName("ASSISTED_BOOKING_LABEL_ANY_THEATRE")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_ANY_THEATRE;

	@SerializedName("ASSISTED_BOOKING_LABEL_MAX_AMOUNT")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_MAX_AMOUNT;

	@SerializedName("ASSISTED_BOOKING_LABEL_THEATRES")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_THEATRES;

	@SerializedName("ASSISTED_BOOKING_LABEL_TIMES")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_TIMES;

	@SerializedName("ASSISTED_BOOKING_LABEL_DATES")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_DATES;

	@SerializedName("ASSISTED_BOOKING_LABEL_SEATS")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_SEATS;

	@SerializedName("ASSISTED_BOOKING_LABEL_CLASS")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_CLASS;

	@SerializedName("ASSISTED_BOOKING_LABEL_ANY_TIME")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_ANY_TIME;

	@SerializedName("ASSISTED_BOOKING_LABEL_PAYMENT")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_PAYMENT;

	/**
	 * The yes and no labels are separate keys, so one can be present while the other is null. Code
	 * reading both needs its own null check for each.
	 */
	@SerializedName("ASSISTED_BOOKING_LABEL_YES")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_YES;

	@SerializedName("ASSISTED_BOOKING_LABEL_NO")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_NO;

	@SerializedName("ASSISTED_BOOKING_LABEL_UPI_WALLET")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_UPI_WALLET;

	@SerializedName("ASSISTED_BOOKING_LABEL_SIMPL_LINKED")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_SIMPL_LINKED;

	@SerializedName("ASSISTED_BOOKING_LABEL_SIMPL_SELECTED")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_SIMPL_SELECTED;

	@SerializedName("ASSISTED_BOOKING_LABEL_SIMPL_UNLINK")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_SIMPL_UNLINK;

	@SerializedName("ASSISTED_BOOKING_LABEL_SIMPL_NOTICE")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_SIMPL_NOTICE;

	/**
	 * The wallet, UPI and Simpl entries are independent keys. Receiving one of them says nothing
	 * about whether the others arrived.
	 */
	@SerializedName("ASSISTED_BOOKING_LABEL_WALLET_SELECTED")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_WALLET_SELECTED;

	@SerializedName("ASSISTED_BOOKING_LABEL_ADD_VPA")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_ADD_VPA;

	@SerializedName("ASSISTED_BOOKING_LABEL_MOBILE")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_MOBILE;

	@SerializedName("ASSISTED_BOOKING_LABEL_EMAIL")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_EMAIL;

	@SerializedName("ASSISTED_BOOKING_LABEL_ADVANCE_TOKEN")
	private ArrayList<String> ASSISTED_BOOKING_LABEL_ADVANCE_TOKEN;

	/**
	 * The validation keys are filled only by matching names. Nothing here checks that any list is
	 * non-empty before use.
	 */
	@SerializedName("ASSISTED_BOOKING_VALIDATION_TNC")
	private ArrayList<String> ASSISTED_BOOKING_VALIDATION_TNC;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_DATES")
	private ArrayList<String> ASSISTED_BOOKING_VALIDATION_DATES;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_DAYS")
	private ArrayList<String> ASSISTED_BOOKING_VALIDATION_DAYS;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_SEATS")
	private ArrayList<String> ASSISTED_BOOKING_VALIDATION_SEATS;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_PLACE_ORDER")
	private ArrayList<String> ASSISTED_BOOKING_VALIDATION_PLACE_ORDER;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_MAX_AMOUNT")
	private ArrayList<String> ASSISTED_BOOKING_VALIDATION_MAX_AMOUNT;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_ADVANCE_TOKEN")
	private ArrayList<String> ASSISTED_BOOKING_VALIDATION_ADVANCE_TOKEN;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_INSUFFICIENT_AMOUNT")
	private ArrayList<String> ASSISTED_BOOKING_VALIDATION_INSUFFICIENT_AMOUNT;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_RECHARGE")
	private ArrayList<String> ASSISTED_BOOKING_VALIDATION_RECHARGE;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_BALANCE")
	private ArrayList<String> ASSISTED_BOOKING_VALIDATION_BALANCE;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_LOGIN")
	private ArrayList<String> ASSISTED_BOOKING_VALIDATION_LOGIN;

	/**
	 * A key repeated at another level of the JSON is not read here. Only the top-level key of the
	 * object being parsed maps to this field.
	 */
	@SerializedName("ADVANCE_TOKEN_LABEL")
	private ArrayList<String> ADVANCE_TOKEN_LABEL;

	@SerializedName("ADVANCE_TOKEN_TERM")
	private ArrayList<String> ADVANCE_TOKEN_TERM;

	@SerializedName("ALL_CITIES_LABEL")
	private ArrayList<String> ALL_CITIES_LABEL;

	@SerializedName("ASSISTED_BOOKING_CHOOSE_BASED_LABEL")
	private ArrayList<String> ASSISTED_BOOKING_CHOOSE_BASED_LABEL;

	@SerializedName("ASSISTED_BOOKING_CHOOSE_PAYMENT_MODE_BUTTON")
	private ArrayList<String> ASSISTED_BOOKING_CHOOSE_PAYMENT_MODE_BUTTON;

	/**
	 * The prediction keys are independent lists. Nothing in this class orders or ranks GREAT,
	 * CERTAIN, GOOD, DECENT, FAIR and POOR against each other.
	 */
	@SerializedName("ASSISTED_BOOKING_PREDICTION_GREAT")
	private ArrayList<String> ASSISTED_BOOKING_PREDICTION_GREAT;

	@SerializedName("ASSISTED_BOOKING_PREDICTION_CERTAIN")
	private ArrayList<String> ASSISTED_BOOKING_PREDICTION_CERTAIN;

	@SerializedName("ASSISTED_BOOKING_PREDICTION_GOOD")
	private ArrayList<String> ASSISTED_BOOKING_PREDICTION_GOOD;

	@SerializedName("ASSISTED_BOOKING_PREDICTION_DECENT")
	private ArrayList<String> ASSISTED_BOOKING_PREDICTION_DECENT;

	@SerializedName("ASSISTED_BOOKING_PREDICTION_FAIR")
	private ArrayList<String> ASSISTED_BOOKING_PREDICTION_FAIR;

	@SerializedName("ASSISTED_BOOKING_PREDICTION_POOR")
	private ArrayList<String> ASSISTED_BOOKING_PREDICTION_POOR;

	@SerializedName("ASSISTED_BOOKING_ORDER_NUMBER")
	private ArrayList<String> ASSISTED_BOOKING_ORDER_NUMBER;

	/**
	 * Gson creates an ArrayList here because that is the declared type. The list is built fresh on
	 * each parse, so parsing twice gives two separate objects.
	 */
	@SerializedName("ACCOUNT_RECHARGE_OFFERS")
	private ArrayList<String> ACCOUNT_RECHARGE_OFFERS;

	@SerializedName("ACCOUNT_RECHARGE_BALANCE")
	private ArrayList<String> ACCOUNT_RECHARGE_BALANCE;

	@SerializedName("ACCOUNT_RECHARGE_PROCESSING")
	private ArrayList<String> ACCOUNT_RECHARGE_PROCESSING;

	@SerializedName("ACCOUNT_RECHARGE_SHORTFALL")
	private ArrayList<String> ACCOUNT_RECHARGE_SHORTFALL;

	@SerializedName("APPY_GIFT_CARD")
	private ArrayList<String> APPY_GIFT_CARD;

	/**
	 * With Gson's default settings, toJson omits null fields. An object parsed from a partial
	 * payload therefore serializes back to only the keys that were received.
	 */
	@SerializedName("APP_INSTALL_BANNER_CONTENT")
	private ArrayList<String> APP_INSTALL_BANNER_CONTENT;

	@SerializedName("APP_INSTALL_BANNER_CLOSE")
	private ArrayList<String> APP_INSTALL_BANNER_CLOSE;

	@SerializedName("ACCOUNT_BUTTON")
	private ArrayList<String> ACCOUNT_BUTTON;

	@SerializedName("APPS_SELECT_MOVIE_LABEL")
	private ArrayList<String> APPS_SELECT_MOVIE_LABEL;

	@SerializedName("APPS_SELECT_LANGUAGE_LABEL")
	private ArrayList<String> APPS_SELECT_LANGUAGE_LABEL;

	@SerializedName("APPS_SELECT_THEATRE_LABEL")
	private ArrayList<String> APPS_SELECT_THEATRE_LABEL;

	@SerializedName("APPS_SELECT_DATE_LABEL")
	private ArrayList<String> APPS_SELECT_DATE_LABEL;

	@SerializedName("APPS_SELECT_TIME_LABEL")
	private ArrayList<String> APPS_SELECT_TIME_LABEL;

	@SerializedName("APPS_SELECT_OFFERS_LABEL")
	private ArrayList<String> APPS_SELECT_OFFERS_LABEL;

	/**
	 * Serialization writes each list under its annotated key, not its field name. Output uses the
	 * same key spelling that input must use.
	 */
	@SerializedName("APPS_PROFILE_PAGE_TITLE")
	private ArrayList<String> APPS_PROFILE_PAGE_TITLE;

	@SerializedName("APPS_PLAY_TRAILER_BUTTON")
	private ArrayList<String> APPS_PLAY_TRAILER_BUTTON;

	@SerializedName("APPS_RATING_TEXT")
	private ArrayList<String> APPS_RATING_TEXT;

	@SerializedName("APPS_INFO_TAB")
	private ArrayList<String> APPS_INFO_TAB;

	@SerializedName("APPS_REVIEWS_TAB")
	private ArrayList<String> APPS_REVIEWS_TAB;

	@SerializedName("APPS_CRITIC_REVIEWS_TAB")
	private ArrayList<String> APPS_CRITIC_REVIEWS_TAB;

	@SerializedName("APPS_USER_REVIEWS_TAB")
	private ArrayList<String> APPS_USER_REVIEWS_TAB;

	@SerializedName("APPS_SHOWS_TAB")
	private ArrayList<String> APPS_SHOWS_TAB;

	@SerializedName("ADD_REVIEW_BUTTON")
	private ArrayList<String> ADD_REVIEW_BUTTON;

	@SerializedName("BOOKING_CODE_LABEL")
	private ArrayList<String> BOOKING_CODE_LABEL;

	/**
	 * Settings keys are ordinary entries like the rest. Nothing here distinguishes them or treats
	 * any key as required.
	 */
	@SerializedName("APPS_SETTINGS_PAGE_TITLE")
	private ArrayList<String> APPS_SETTINGS_PAGE_TITLE;

	@SerializedName("APPS_SETTINGS_PUSH_NOTIFICATION")
	private ArrayList<String> APPS_SETTINGS_PUSH_NOTIFICATION;

	@SerializedName("APPS_SETTINGS_SHARE")
	private ArrayList<String> APPS_SETTINGS_SHARE;

	@SerializedName("APPS_SETTINGS_RATE_ON_PLAYSTORE")
	private ArrayList<String> APPS_SETTINGS_RATE_ON_PLAYSTORE;

	@SerializedName("APPS_SETTINGS_FEEDBACK")
	private ArrayList<String> APPS_SETTINGS_FEEDBACK;

	@SerializedName("APPS_LOCAL_NOTIFICATION_REVIEW")
	private ArrayList<String> APPS_LOCAL_NOTIFICATION_REVIEW;

	@SerializedName("APPS_LOCAL_NOTIFICATION_SHOWTIME")
	private ArrayList<String> APPS_LOCAL_NOTIFICATION_SHOWTIME;

	/**
	 * A title key and the tab keys under the same prefix are separate. A payload can carry the
	 * tabs without the title, which leaves this field null.
	 */
	@SerializedName("APPS_SEAT_LAYOUT_PAGE_TITLE")
	private ArrayList<String> APPS_SEAT_LAYOUT_PAGE_TITLE;

	@SerializedName("APPS_PAYMENT_PAGE_TITLE")
	private ArrayList<String> APPS_PAYMENT_PAGE_TITLE;

	@SerializedName("APPS_ORDER_CONFIRMATION_PAGE_TITLE")
	private ArrayList<String> APPS_ORDER_CONFIRMATION_PAGE_TITLE;

	@SerializedName("APPS_BOOKINGS_OPEN_LANGUAGE_FILTERS_TITLE")
	private ArrayList<String> APPS_BOOKINGS_OPEN_LANGUAGE_FILTERS_TITLE;

	@SerializedName("APPS_PAYMENT_SUMMARY_LABEL")
	private ArrayList<String> APPS_PAYMENT_SUMMARY_LABEL;

	@SerializedName("APPS_PAYMENT_OPTIONS_LABEL")
	private ArrayList<String> APPS_PAYMENT_OPTIONS_LABEL;

	@SerializedName("APPS_OFFERS_PAGE_TITLE")
	private ArrayList<String> APPS_OFFERS_PAGE_TITLE;

	@SerializedName("APPS_OFFERS_PAYMENT_FILTERS_TITLE")
	private ArrayList<String> APPS_OFFERS_PAYMENT_FILTERS_TITLE;

	@SerializedName("APPS_SEAT_LAYOUT_SEATS_TAB")
	private ArrayList<String> APPS_SEAT_LAYOUT_SEATS_TAB;

	@SerializedName("APPS_SEAT_LAYOUT_AMOUNT_TAB")
	private ArrayList<String> APPS_SEAT_LAYOUT_AMOUNT_TAB;

	@SerializedName("APPS_SEAT_LAYOUT_EXPERIENCES_TAB")
	private ArrayList<String> APPS_SEAT_LAYOUT_EXPERIENCES_TAB;

	/**
	 * The normal and slow-mode block-failure popups each have their own title and message keys.
	 * Pairing a title with its message is left to whatever reads these fields.
	 */
	@SerializedName("BLOCK_FAILED_POPUP_MESSAGE")
	private ArrayList<String> BLOCK_FAILED_POPUP_MESSAGE;

	@SerializedName("BLOCK_FAILED_POPUP_TITLE")
	private ArrayList<String> BLOCK_FAILED_POPUP_TITLE;

	@SerializedName("BLOCK_FAILED_SLOW_MODE_POPUP_TITLE")
	private ArrayList<String> BLOCK_FAILED_SLOW_MODE_POPUP_TITLE;

	@SerializedName("BLOCK_FAILED_SLOW_MODE_POPUP_MESSAGE")
	private ArrayList<String> BLOCK_FAILED_SLOW_MODE_POPUP_MESSAGE;

	@SerializedName("BOOKING_ACROSS_CLASSES_POPUP_MESSAGE")
	private ArrayList<String> BOOKING_ACROSS_CLASSES_POPUP_MESSAGE;

	@SerializedName("BOOKING_ACROSS_CLASSES_POPUP_TITLE")
	private ArrayList<String> BOOKING_ACROSS_CLASSES_POPUP_TITLE;

	@SerializedName("ASSISTED_ORDER_SUCCESSFUL_POPUP_MESSAGE")
	private ArrayList<String> ASSISTED_ORDER_SUCCESSFUL_POPUP_MESSAGE;

	@SerializedName("ASSISTED_ORDER_SUCCESSFUL_POPUP_TITLE")
	private ArrayList<String> ASSISTED_ORDER_SUCCESSFUL_POPUP_TITLE;

	/**
	 * The four cancellation-requested keys may arrive partially. Each one's nullness is
	 * independent of its siblings, so a popup built from them can lack any part.
	 */
	@SerializedName("ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_TITLE")
	private ArrayList<String> ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_TITLE;

	@SerializedName("ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_MESSAGE")
	private ArrayList<String> ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_MESSAGE;

	@SerializedName("ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_CONFIRM_BUTTON")
	private ArrayList<String> ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_CONFIRM_BUTTON;

	@SerializedName("ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_CANCEL_BUTTON")
	private ArrayList<String> ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_CANCEL_BUTTON;

	/**
	 * Confirmation and cancellation-requested popups use distinct keys even where their suffixes
	 * match. A value under one key never fills a field of the other group.
	 */
	@SerializedName("ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_TITLE")
	private ArrayList<String> ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_TITLE;

	@SerializedName("ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_MESSAGE")
	private ArrayList<String> ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_MESSAGE;

	@SerializedName("ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_CONFIRM_BUTTON")
	private ArrayList<String> ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_CONFIRM_BUTTON;

	@SerializedName("ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_CANCEL_BUTTON")
	private ArrayList<String> ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_CANCEL_BUTTON;

	/**
	 * The best-seat confirmation keys follow the same four-part pattern but are parsed only by
	 * exact name. A payload that differs by even one character leaves the matching field null.
	 */
	@SerializedName("ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_MESSAGE")
	private ArrayList<String> ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_MESSAGE;

	@SerializedName("ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_TITLE")
	private ArrayList<String> ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_TITLE;

	@SerializedName("ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_CONFIRM_BUTTON")
	private ArrayList<String> ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_CONFIRM_BUTTON;

	@SerializedName("ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_CANCEL_BUTTON")
	private ArrayList<String> ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_CANCEL_BUTTON;

	@SerializedName("ADD_AMOUNT_PLACEHOLDER")
	private ArrayList<String> ADD_AMOUNT_PLACEHOLDER;

	/**
	 * Promo label and promo button are separate keys. An empty array under either gives an empty
	 * list, not null, so a size check is needed before reading the first element.
	 */
	@SerializedName("APPLY_PROMO_LABEL")
	private ArrayList<String> APPLY_PROMO_LABEL;

	@SerializedName("APPLY_PROMO_BUTTON")
	private ArrayList<String> APPLY_PROMO_BUTTON;

	@SerializedName("APPLY_GIFT_CARD_LABEL")
	private ArrayList<String> APPLY_GIFT_CARD_LABEL;

	@SerializedName("APPLY_GIFT_CARD_HEADER")
	private ArrayList<String> APPLY_GIFT_CARD_HEADER;

	/**
	 * Placeholder text is read like every other entry. An element given as a number, for example
	 * 0, arrives as the string "0".
	 */
	@SerializedName("APPLY_GIFT_CARD_PLACEHOLDER")
	private ArrayList<String> APPLY_GIFT_CARD_PLACEHOLDER;

	/**
	 * This is the last mapped key. Any key the input carries beyond those declared above is
	 * ignored rather than rejected.
	 */
	@SerializedName("ADD_FOOD_BUTTON")
	private ArrayList<String> ADD_FOOD_BUTTON;

}
