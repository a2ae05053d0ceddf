/*
 * Holds lists of strings that Gson fills from a single JSON object, each field taking the array
 * found under the key named in its annotation. Its only methods are getters, and there is no shared
 * state. Gson builds the object through the implicit no-argument constructor and sets each field by
 * reflection. A key missing from the input leaves its field null, and input keys with no matching
 * field are skipped. Nothing in the class ties one key's list to another's or gives meaning to
 * positions within a list.
 *
 * Holds UI text that arrives as JSON, with one list of strings per key, and the lists are filled
 * by Gson reflection rather than by any constructor or setter in this class. Gson binds each JSON
 * key to the field whose @SerializedName carries exactly that key. A key in the payload with no
 * matching annotation is skipped, and a field whose key is absent from the payload stays null. The
 * class has only getters and no links between fields, so the lists share no state and need no call
 * order beyond the deserialization that fills them.
 *
 * Holds the app's microcopy as one flat object that Gson fills from a JSON object. Each top-level
 * key maps to one field, and each value is a JSON array of strings. No code here writes
 * the fields; deserialization sets them reflectively. A key absent from the JSON leaves its field
 * null, while an empty array gives an empty list. Keys the class does not declare are skipped, so
 * the payload may carry more copy than is listed here. Popup copy is split over keys that share a
 * prefix and end in TITLE, MESSAGE or a BUTTON suffix, so the prefix ties together the copy for
 * one dialog.
 *
 * Holds display text read from JSON by Gson: each @SerializedName key names one array of strings,
 * which Gson writes straight into the matching field by reflection, and a public getter
 * hands that list back. Nothing in the class sets a field itself, so values come only from
 * deserialization, and a key absent from the JSON leaves its field null. Getters return the stored
 * list itself, not a copy, so a caller that adds or removes elements changes what every other
 * holder of the same MicroCopy sees.
 *
 * Holds UI text entries that Gson reads from JSON, each keyed by the string in its @SerializedName
 * annotation and stored as a list of strings rather than a single string. Gson fills the
 * fields by reflection when JSON is deserialized into this type, and the public getters hand those
 * lists to the rest of the app. Data flows one way: from parsed JSON into the fields and out
 * through the getters, with no computation or alteration in between. Fields and getters are
 * interleaved in no particular order, which has no effect because Gson matches by key, not by
 * position.
 *
 * Gson builds an instance from one JSON object and writes each array under a listed key into the
 * matching field by reflection, since the class has no setters and no constructor of its own. Code
 * elsewhere then reads the lists through the getters. Nothing changes a field after it is filled,
 * so the only order the code needs is to deserialize before reading. A key missing from the JSON
 * leaves its field null, and keys the class does not declare are ignored.
 *
 * Holds a set of text entries keyed by upper-case identifiers, filled by Gson from a JSON object
 * in which each key maps to an array of strings. Gson matches each JSON key to the field whose
 * @SerializedName value equals it, and stores the parsed array as an ArrayList. The class has no
 * setters and no logic, so parsing is the only way its fields get values. Callers read an entry
 * through its getter, which hands back the stored list itself rather than a copy. A key absent
 * from the JSON, or given as null, leaves its field null, so callers must check for null before
 * indexing.
 *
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
 * Serialized lists of localized copy strings, keyed by their JSON names.
 *
 * Declares a set of localised string-list fields for booking cancellation, greetings,
 * food and beverage, gift cards, footer links, wallet and general UI text, each mapped
 * to its JSON key.
 *
 * Class that represents all the microcopy for the app.
 *
 * Gson builds instances through the implicit no-argument constructor, so every field starts null
 * and only keys present in the payload overwrite it. A missing key and an explicit JSON null both
 * leave the getter returning null, while an empty JSON array yields an empty list; callers have to
 * tell these cases apart before indexing.
 *
 * Holds the app's text strings: each field is a list of strings read by Gson
 * under its serialized name, with a getter for it.
 *
 * Declares no constructor, so Gson builds instances through the implicit no-argument one. Every
 * field starts as null, and parsing overwrites only those whose keys appear in the input.
 *
 * Instances are built by Gson rather than by hand, because there are no setters and no constructor
 * that takes values; a MicroCopy made with new has every list null. Gson creates the object
 * through the implicit no-argument constructor and then writes each annotated field directly.
 */
public class MicroCopy {
	/**
	 * The value under this key must be a JSON array. For example, {"A_CERTIFIED_MOVIE_MESSAGE":
	 * ["x"]} yields a one-element list, but {"A_CERTIFIED_MOVIE_MESSAGE": "x"} makes Gson throw a
	 * JsonSyntaxException that aborts the whole parse, not just this field.
	 *
	 * Gson matches the annotation string, not the Java field name, and the match is
	 * case-sensitive. Renaming the field leaves parsing unchanged. Editing the string leaves the
	 * field null unless the JSON also uses the new key. If the JSON value for this key is a single
	 * string instead of an array, Gson fails the whole parse rather than skipping this one field.
	 */
	@SerializedName("A_CERTIFIED_MOVIE_MESSAGE")
	ArrayList<String> A_CERTIFIED_MOVIE_MESSAGE;

	/**
	 * Gson matches the annotation string, not the field name. Renaming the field leaves parsing
	 * unchanged, but editing the string changes which input key is read. The annotation also keeps
	 * the key stable if a code shrinker renames fields.
	 */
	@SerializedName("BILL_HEADING")
	ArrayList<String> BILL_HEADING;

	/**
	 * Keys are matched character for character. The ASSITED_ keys here are distinct from the
	 * ASSISTED_ keys further down, so a payload using one spelling fills only the fields that
	 * carry that exact spelling.
	 */
	@SerializedName("ASSITED_BOOKING_PREDICTION")
	ArrayList<String> ASSITED_BOOKING_PREDICTION;

	@SerializedName("ASSITED_BOOKING_CHARGE")
	ArrayList<String> ASSITED_BOOKING_CHARGE;

	@SerializedName("ASSITED_BOOKING_ADVANCE_TOKEN")
	ArrayList<String> ASSITED_BOOKING_ADVANCE_TOKEN;

	/**
	 * A JSON null and an absent key both leave this field null. An empty array gives an empty list
	 * instead, so that difference is the only way to tell "sent but empty" from "not sent".
	 */
	@SerializedName("BEST_SEATS_2D_TOGGLE")
	ArrayList<String> BEST_SEATS_2D_TOGGLE;

	@SerializedName("BEST_SEATS_3D_TOGGLE")
	ArrayList<String> BEST_SEATS_3D_TOGGLE;

	@SerializedName("BOOK_ANOTHER_TICKET_BUTTON")
	ArrayList<String> BOOK_ANOTHER_TICKET_BUTTON;

	@SerializedName("ACCOUNT_HISTORY_WHITELABEL_VIEW_ON_BUTTON")
	ArrayList<String> ACCOUNT_HISTORY_WHITELABEL_VIEW_ON_BUTTON;

	/**
	 * Gson's string adapter reads numeric and boolean elements as their text, so [1, true] becomes
	 * "1" and "true". A null element stays as a null entry, so a list may hold nulls.
	 */
	@SerializedName("BILL_NO_ITEMS")
	ArrayList<String> BILL_NO_ITEMS;

	/**
	 * The order of field declarations has no effect. Gson matches by name, so the JSON may list
	 * these tab keys in any order.
	 */
	@SerializedName("ACCOUNT_PAGE_ACCOUNT_TAB")
	ArrayList<String> ACCOUNT_PAGE_ACCOUNT_TAB;

	@SerializedName("ACCOUNT_PAGE_WALLET_TAB")
	ArrayList<String> ACCOUNT_PAGE_WALLET_TAB;

	@SerializedName("ACCOUNT_PAGE_BOOKINGS_TAB")
	ArrayList<String> ACCOUNT_PAGE_BOOKINGS_TAB;

	/**
	 * Gson takes the JSON key from the annotation, not from the field name, so renaming this field
	 * keeps it bound to "ACCOUNT_PAGE_ASSISTED_TAB". Editing the annotation string instead breaks
	 * the binding, and the field then stays null. Matching is case-sensitive: a JSON key
	 * "account_page_assisted_tab" would not fill it.
	 */
	@SerializedName("ACCOUNT_PAGE_ASSISTED_TAB")
	ArrayList<String> ACCOUNT_PAGE_ASSISTED_TAB;

	/**
	 * A nested array or object as an element fails the parse, because each element is read as a
	 * String.
	 */
	@SerializedName("BILL_GREETINGS_TAB")
	ArrayList<String> BILL_GREETINGS_TAB;

	@SerializedName("BILL_TICKET_TAB")
	ArrayList<String> BILL_TICKET_TAB;

	/**
	 * The annotation fixes the JSON key apart from the Java name, so renaming a field leaves
	 * parsing unchanged, but changing the string breaks the mapping for that entry. For example,
	 * input {"BILL_FNB_TAB": ["a", "b"]} yields a two-element list here, and every other field
	 * stays null.
	 */
	@SerializedName("BILL_FNB_TAB")
	ArrayList<String> BILL_FNB_TAB;

	/**
	 * No two fields may share a serialized name. Gson throws an IllegalArgumentException when it
	 * builds the adapter for this class, so check for an existing key before adding one.
	 */
	@SerializedName("ACCOUNT_STATEMENT_REFUND")
	ArrayList<String> ACCOUNT_STATEMENT_REFUND;

	@SerializedName("ACCOUNT_STATEMENT_PAID")
	ArrayList<String> ACCOUNT_STATEMENT_PAID;

	@SerializedName("ACCOUNT_STATEMENT_REFUND_GREETINGS")
	ArrayList<String> ACCOUNT_STATEMENT_REFUND_GREETINGS;

	@SerializedName("ACCOUNT_STATEMENT_PAID_GREETINGS")
	ArrayList<String> ACCOUNT_STATEMENT_PAID_GREETINGS;

	@SerializedName("ACCOUNT_STATEMENT_VIA")
	ArrayList<String> ACCOUNT_STATEMENT_VIA;

	/**
	 * None of the fields has an initializer, so every list starts as null and only becomes
	 * non-null when Gson finds its key with an array value.
	 */
	@SerializedName("ASSISTED_BOOKING_LABEL_ANY_THEATRE")
	ArrayList<String> ASSISTED_BOOKING_LABEL_ANY_THEATRE;

	@SerializedName("ASSISTED_BOOKING_LABEL_MAX_AMOUNT")
	ArrayList<String> ASSISTED_BOOKING_LABEL_MAX_AMOUNT;

	@SerializedName("ASSISTED_BOOKING_LABEL_THEATRES")
	ArrayList<String> ASSISTED_BOOKING_LABEL_THEATRES;

	@SerializedName("ASSISTED_BOOKING_LABEL_TIMES")
	ArrayList<String> ASSISTED_BOOKING_LABEL_TIMES;

	@SerializedName("ASSISTED_BOOKING_LABEL_DATES")
	ArrayList<String> ASSISTED_BOOKING_LABEL_DATES;

	@SerializedName("ASSISTED_BOOKING_LABEL_SEATS")
	ArrayList<String> ASSISTED_BOOKING_LABEL_SEATS;

	@SerializedName("ASSISTED_BOOKING_LABEL_CLASS")
	ArrayList<String> ASSISTED_BOOKING_LABEL_CLASS;

	@SerializedName("ASSISTED_BOOKING_LABEL_ANY_TIME")
	ArrayList<String> ASSISTED_BOOKING_LABEL_ANY_TIME;

	@SerializedName("ASSISTED_BOOKING_LABEL_PAYMENT")
	ArrayList<String> ASSISTED_BOOKING_LABEL_PAYMENT;

	/**
	 * The yes and no labels are separate keys, so one can be present while the other is null. Code
	 * reading both needs its own null check for each.
	 */
	@SerializedName("ASSISTED_BOOKING_LABEL_YES")
	ArrayList<String> ASSISTED_BOOKING_LABEL_YES;

	@SerializedName("ASSISTED_BOOKING_LABEL_NO")
	ArrayList<String> ASSISTED_BOOKING_LABEL_NO;

	@SerializedName("ASSISTED_BOOKING_LABEL_UPI_WALLET")
	ArrayList<String> ASSISTED_BOOKING_LABEL_UPI_WALLET;

	@SerializedName("ASSISTED_BOOKING_LABEL_SIMPL_LINKED")
	ArrayList<String> ASSISTED_BOOKING_LABEL_SIMPL_LINKED;

	@SerializedName("ASSISTED_BOOKING_LABEL_SIMPL_SELECTED")
	ArrayList<String> ASSISTED_BOOKING_LABEL_SIMPL_SELECTED;

	@SerializedName("ASSISTED_BOOKING_LABEL_SIMPL_UNLINK")
	ArrayList<String> ASSISTED_BOOKING_LABEL_SIMPL_UNLINK;

	@SerializedName("ASSISTED_BOOKING_LABEL_SIMPL_NOTICE")
	ArrayList<String> ASSISTED_BOOKING_LABEL_SIMPL_NOTICE;

	/**
	 * The wallet, UPI and Simpl entries are independent keys. Receiving one of them says nothing
	 * about whether the others arrived.
	 */
	@SerializedName("ASSISTED_BOOKING_LABEL_WALLET_SELECTED")
	ArrayList<String> ASSISTED_BOOKING_LABEL_WALLET_SELECTED;

	@SerializedName("ASSISTED_BOOKING_LABEL_ADD_VPA")
	ArrayList<String> ASSISTED_BOOKING_LABEL_ADD_VPA;

	@SerializedName("ASSISTED_BOOKING_LABEL_MOBILE")
	ArrayList<String> ASSISTED_BOOKING_LABEL_MOBILE;

	@SerializedName("ASSISTED_BOOKING_LABEL_EMAIL")
	ArrayList<String> ASSISTED_BOOKING_LABEL_EMAIL;

	@SerializedName("ASSISTED_BOOKING_LABEL_ADVANCE_TOKEN")
	ArrayList<String> ASSISTED_BOOKING_LABEL_ADVANCE_TOKEN;

	/**
	 * The validation keys are filled only by matching names. Nothing here checks that any list is
	 * non-empty before use.
	 */
	@SerializedName("ASSISTED_BOOKING_VALIDATION_TNC")
	ArrayList<String> ASSISTED_BOOKING_VALIDATION_TNC;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_DATES")
	ArrayList<String> ASSISTED_BOOKING_VALIDATION_DATES;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_DAYS")
	ArrayList<String> ASSISTED_BOOKING_VALIDATION_DAYS;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_SEATS")
	ArrayList<String> ASSISTED_BOOKING_VALIDATION_SEATS;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_PLACE_ORDER")
	ArrayList<String> ASSISTED_BOOKING_VALIDATION_PLACE_ORDER;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_MAX_AMOUNT")
	ArrayList<String> ASSISTED_BOOKING_VALIDATION_MAX_AMOUNT;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_ADVANCE_TOKEN")
	ArrayList<String> ASSISTED_BOOKING_VALIDATION_ADVANCE_TOKEN;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_INSUFFICIENT_AMOUNT")
	ArrayList<String> ASSISTED_BOOKING_VALIDATION_INSUFFICIENT_AMOUNT;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_RECHARGE")
	ArrayList<String> ASSISTED_BOOKING_VALIDATION_RECHARGE;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_BALANCE")
	ArrayList<String> ASSISTED_BOOKING_VALIDATION_BALANCE;

	@SerializedName("ASSISTED_BOOKING_VALIDATION_LOGIN")
	ArrayList<String> ASSISTED_BOOKING_VALIDATION_LOGIN;

	/**
	 * A key repeated at another level of the JSON is not read here. Only the top-level key of the
	 * object being parsed maps to this field.
	 */
	@SerializedName("ADVANCE_TOKEN_LABEL")
	ArrayList<String> ADVANCE_TOKEN_LABEL;

	@SerializedName("ADVANCE_TOKEN_TERM")
	ArrayList<String> ADVANCE_TOKEN_TERM;

	@SerializedName("ALL_CITIES_LABEL")
	ArrayList<String> ALL_CITIES_LABEL;

	@SerializedName("ASSISTED_BOOKING_CHOOSE_BASED_LABEL")
	ArrayList<String> ASSISTED_BOOKING_CHOOSE_BASED_LABEL;

	@SerializedName("ASSISTED_BOOKING_CHOOSE_PAYMENT_MODE_BUTTON")
	ArrayList<String> ASSISTED_BOOKING_CHOOSE_PAYMENT_MODE_BUTTON;

	/**
	 * The prediction keys are independent lists. Nothing in this class orders or ranks GREAT,
	 * CERTAIN, GOOD, DECENT, FAIR and POOR against each other.
	 */
	@SerializedName("ASSISTED_BOOKING_PREDICTION_GREAT")
	ArrayList<String> ASSISTED_BOOKING_PREDICTION_GREAT;

	@SerializedName("ASSISTED_BOOKING_PREDICTION_CERTAIN")
	ArrayList<String> ASSISTED_BOOKING_PREDICTION_CERTAIN;

	@SerializedName("ASSISTED_BOOKING_PREDICTION_GOOD")
	ArrayList<String> ASSISTED_BOOKING_PREDICTION_GOOD;

	@SerializedName("ASSISTED_BOOKING_PREDICTION_DECENT")
	ArrayList<String> ASSISTED_BOOKING_PREDICTION_DECENT;

	@SerializedName("ASSISTED_BOOKING_PREDICTION_FAIR")
	ArrayList<String> ASSISTED_BOOKING_PREDICTION_FAIR;

	@SerializedName("ASSISTED_BOOKING_PREDICTION_POOR")
	ArrayList<String> ASSISTED_BOOKING_PREDICTION_POOR;

	@SerializedName("ASSISTED_BOOKING_ORDER_NUMBER")
	ArrayList<String> ASSISTED_BOOKING_ORDER_NUMBER;

	/**
	 * Gson creates an ArrayList here because that is the declared type. The list is built fresh on
	 * each parse, so parsing twice gives two separate objects.
	 */
	@SerializedName("ACCOUNT_RECHARGE_OFFERS")
	ArrayList<String> ACCOUNT_RECHARGE_OFFERS;

	@SerializedName("ACCOUNT_RECHARGE_BALANCE")
	ArrayList<String> ACCOUNT_RECHARGE_BALANCE;

	@SerializedName("ACCOUNT_RECHARGE_PROCESSING")
	ArrayList<String> ACCOUNT_RECHARGE_PROCESSING;

	@SerializedName("ACCOUNT_RECHARGE_SHORTFALL")
	ArrayList<String> ACCOUNT_RECHARGE_SHORTFALL;

	@SerializedName("APPY_GIFT_CARD")
	ArrayList<String> APPY_GIFT_CARD;

	/**
	 * With Gson's default settings, toJson omits null fields. An object parsed from a partial
	 * payload therefore serializes back to only the keys that were received.
	 */
	@SerializedName("APP_INSTALL_BANNER_CONTENT")
	ArrayList<String> APP_INSTALL_BANNER_CONTENT;

	@SerializedName("APP_INSTALL_BANNER_CLOSE")
	ArrayList<String> APP_INSTALL_BANNER_CLOSE;

	@SerializedName("ACCOUNT_BUTTON")
	ArrayList<String> ACCOUNT_BUTTON;

	@SerializedName("APPS_SELECT_MOVIE_LABEL")
	ArrayList<String> APPS_SELECT_MOVIE_LABEL;

	@SerializedName("APPS_SELECT_LANGUAGE_LABEL")
	ArrayList<String> APPS_SELECT_LANGUAGE_LABEL;

	@SerializedName("APPS_SELECT_THEATRE_LABEL")
	ArrayList<String> APPS_SELECT_THEATRE_LABEL;

	@SerializedName("APPS_SELECT_DATE_LABEL")
	ArrayList<String> APPS_SELECT_DATE_LABEL;

	@SerializedName("APPS_SELECT_TIME_LABEL")
	ArrayList<String> APPS_SELECT_TIME_LABEL;

	@SerializedName("APPS_SELECT_OFFERS_LABEL")
	ArrayList<String> APPS_SELECT_OFFERS_LABEL;

	/**
	 * Serialization writes each list under its annotated key, not its field name. Output uses the
	 * same key spelling that input must use.
	 */
	@SerializedName("APPS_PROFILE_PAGE_TITLE")
	ArrayList<String> APPS_PROFILE_PAGE_TITLE;

	@SerializedName("APPS_PLAY_TRAILER_BUTTON")
	ArrayList<String> APPS_PLAY_TRAILER_BUTTON;

	@SerializedName("APPS_RATING_TEXT")
	ArrayList<String> APPS_RATING_TEXT;

	@SerializedName("APPS_INFO_TAB")
	ArrayList<String> APPS_INFO_TAB;

	/**
	 * Example: the JSON {"APPS_REVIEWS_TAB": ["x", "y"]} yields a two-element list here, in that
	 * order. {"APPS_REVIEWS_TAB": []} yields an empty list that is not null, so the getter returns
	 * a list whose size() is 0.
	 */
	@SerializedName("APPS_REVIEWS_TAB")
	ArrayList<String> APPS_REVIEWS_TAB;

	@SerializedName("APPS_CRITIC_REVIEWS_TAB")
	ArrayList<String> APPS_CRITIC_REVIEWS_TAB;

	@SerializedName("APPS_USER_REVIEWS_TAB")
	ArrayList<String> APPS_USER_REVIEWS_TAB;

	@SerializedName("APPS_SHOWS_TAB")
	ArrayList<String> APPS_SHOWS_TAB;

	@SerializedName("ADD_REVIEW_BUTTON")
	ArrayList<String> ADD_REVIEW_BUTTON;

	@SerializedName("BOOKING_CODE_LABEL")
	ArrayList<String> BOOKING_CODE_LABEL;

	/**
	 * Settings keys are ordinary entries like the rest. Nothing here distinguishes them or treats
	 * any key as required.
	 */
	@SerializedName("APPS_SETTINGS_PAGE_TITLE")
	ArrayList<String> APPS_SETTINGS_PAGE_TITLE;

	@SerializedName("APPS_SETTINGS_PUSH_NOTIFICATION")
	ArrayList<String> APPS_SETTINGS_PUSH_NOTIFICATION;

	@SerializedName("APPS_SETTINGS_SHARE")
	ArrayList<String> APPS_SETTINGS_SHARE;

	@SerializedName("APPS_SETTINGS_RATE_ON_PLAYSTORE")
	ArrayList<String> APPS_SETTINGS_RATE_ON_PLAYSTORE;

	@SerializedName("APPS_SETTINGS_FEEDBACK")
	ArrayList<String> APPS_SETTINGS_FEEDBACK;

	@SerializedName("APPS_LOCAL_NOTIFICATION_REVIEW")
	ArrayList<String> APPS_LOCAL_NOTIFICATION_REVIEW;

	@SerializedName("APPS_LOCAL_NOTIFICATION_SHOWTIME")
	ArrayList<String> APPS_LOCAL_NOTIFICATION_SHOWTIME;

	/**
	 * A title key and the tab keys under the same prefix are separate. A payload can carry the
	 * tabs without the title, which leaves this field null.
	 */
	@SerializedName("APPS_SEAT_LAYOUT_PAGE_TITLE")
	ArrayList<String> APPS_SEAT_LAYOUT_PAGE_TITLE;

	@SerializedName("APPS_PAYMENT_PAGE_TITLE")
	ArrayList<String> APPS_PAYMENT_PAGE_TITLE;

	@SerializedName("APPS_ORDER_CONFIRMATION_PAGE_TITLE")
	ArrayList<String> APPS_ORDER_CONFIRMATION_PAGE_TITLE;

	/**
	 * Matching the key is case-sensitive and exact, so a differently cased key in the JSON leaves
	 * this field null.
	 */
	@SerializedName("APPS_BOOKINGS_OPEN_LANGUAGE_FILTERS_TITLE")
	ArrayList<String> APPS_BOOKINGS_OPEN_LANGUAGE_FILTERS_TITLE;

	@SerializedName("APPS_PAYMENT_SUMMARY_LABEL")
	ArrayList<String> APPS_PAYMENT_SUMMARY_LABEL;

	/**
	 * The APPS_ fields differ from the others only in their key prefix. The prefix is part of the
	 * serialized name, so the JSON must use it exactly.
	 */
	@SerializedName("APPS_PAYMENT_OPTIONS_LABEL")
	ArrayList<String> APPS_PAYMENT_OPTIONS_LABEL;

	@SerializedName("APPS_OFFERS_PAGE_TITLE")
	ArrayList<String> APPS_OFFERS_PAGE_TITLE;

	@SerializedName("APPS_OFFERS_PAYMENT_FILTERS_TITLE")
	ArrayList<String> APPS_OFFERS_PAYMENT_FILTERS_TITLE;

	@SerializedName("APPS_SEAT_LAYOUT_SEATS_TAB")
	ArrayList<String> APPS_SEAT_LAYOUT_SEATS_TAB;

	@SerializedName("APPS_SEAT_LAYOUT_AMOUNT_TAB")
	ArrayList<String> APPS_SEAT_LAYOUT_AMOUNT_TAB;

	@SerializedName("APPS_SEAT_LAYOUT_EXPERIENCES_TAB")
	ArrayList<String> APPS_SEAT_LAYOUT_EXPERIENCES_TAB;

	/**
	 * The normal and slow-mode block-failure popups each have their own title and message keys.
	 * Pairing a title with its message is left to whatever reads these fields.
	 */
	@SerializedName("BLOCK_FAILED_POPUP_MESSAGE")
	ArrayList<String> BLOCK_FAILED_POPUP_MESSAGE;

	@SerializedName("BLOCK_FAILED_POPUP_TITLE")
	ArrayList<String> BLOCK_FAILED_POPUP_TITLE;

	@SerializedName("BLOCK_FAILED_SLOW_MODE_POPUP_TITLE")
	ArrayList<String> BLOCK_FAILED_SLOW_MODE_POPUP_TITLE;

	@SerializedName("BLOCK_FAILED_SLOW_MODE_POPUP_MESSAGE")
	ArrayList<String> BLOCK_FAILED_SLOW_MODE_POPUP_MESSAGE;

	@SerializedName("BOOKING_ACROSS_CLASSES_POPUP_MESSAGE")
	ArrayList<String> BOOKING_ACROSS_CLASSES_POPUP_MESSAGE;

	@SerializedName("BOOKING_ACROSS_CLASSES_POPUP_TITLE")
	ArrayList<String> BOOKING_ACROSS_CLASSES_POPUP_TITLE;

	@SerializedName("ASSISTED_ORDER_SUCCESSFUL_POPUP_MESSAGE")
	ArrayList<String> ASSISTED_ORDER_SUCCESSFUL_POPUP_MESSAGE;

	@SerializedName("ASSISTED_ORDER_SUCCESSFUL_POPUP_TITLE")
	ArrayList<String> ASSISTED_ORDER_SUCCESSFUL_POPUP_TITLE;

	/**
	 * The four cancellation-requested keys may arrive partially. Each one's nullness is
	 * independent of its siblings, so a popup built from them can lack any part.
	 */
	@SerializedName("ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_TITLE")
	ArrayList<String> ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_TITLE;

	@SerializedName("ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_MESSAGE")
	ArrayList<String> ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_MESSAGE;

	@SerializedName("ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_CONFIRM_BUTTON")
	ArrayList<String> ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_CONFIRM_BUTTON;

	@SerializedName("ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_CANCEL_BUTTON")
	ArrayList<String> ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_CANCEL_BUTTON;

	/**
	 * Confirmation and cancellation-requested popups use distinct keys even where their suffixes
	 * match. A value under one key never fills a field of the other group.
	 */
	@SerializedName("ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_TITLE")
	ArrayList<String> ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_TITLE;

	@SerializedName("ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_MESSAGE")
	ArrayList<String> ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_MESSAGE;

	@SerializedName("ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_CONFIRM_BUTTON")
	ArrayList<String> ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_CONFIRM_BUTTON;

	/**
	 * Each SerializedName value must be unique within the class. If two fields share one, Gson
	 * rejects the class with an IllegalArgumentException when it first builds the adapter, before
	 * any JSON is read. Any key added beside these needs a name no other field here uses.
	 */
	@SerializedName("ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_CANCEL_BUTTON")
	ArrayList<String> ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_CANCEL_BUTTON;

	/**
	 * The best-seat confirmation keys follow the same four-part pattern but are parsed only by
	 * exact name. A payload that differs by even one character leaves the matching field null.
	 */
	@SerializedName("ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_MESSAGE")
	ArrayList<String> ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_MESSAGE;

	@SerializedName("ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_TITLE")
	ArrayList<String> ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_TITLE;

	@SerializedName("ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_CONFIRM_BUTTON")
	ArrayList<String> ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_CONFIRM_BUTTON;

	@SerializedName("ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_CANCEL_BUTTON")
	ArrayList<String> ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_CANCEL_BUTTON;

	@SerializedName("ADD_AMOUNT_PLACEHOLDER")
	ArrayList<String> ADD_AMOUNT_PLACEHOLDER;

	/**
	 * Promo label and promo button are separate keys. An empty array under either gives an empty
	 * list, not null, so a size check is needed before reading the first element.
	 */
	@SerializedName("APPLY_PROMO_LABEL")
	ArrayList<String> APPLY_PROMO_LABEL;

	@SerializedName("APPLY_PROMO_BUTTON")
	ArrayList<String> APPLY_PROMO_BUTTON;

	@SerializedName("APPLY_GIFT_CARD_LABEL")
	ArrayList<String> APPLY_GIFT_CARD_LABEL;

	@SerializedName("APPLY_GIFT_CARD_HEADER")
	ArrayList<String> APPLY_GIFT_CARD_HEADER;

	/**
	 * Placeholder text is read like every other entry. An element given as a number, for example
	 * 0, arrives as the string "0".
	 */
	@SerializedName("APPLY_GIFT_CARD_PLACEHOLDER")
	ArrayList<String> APPLY_GIFT_CARD_PLACEHOLDER;

	/**
	 * Any key the input carries beyond those declared in this class is
	 * ignored rather than rejected.
	 */
	@SerializedName("ADD_FOOD_BUTTON")
	ArrayList<String> ADD_FOOD_BUTTON;

	/**
	 * Each field is an ArrayList<String> because Gson reads a JSON array of strings into it. The
	 * payload value for every key must therefore be an array: a plain string or object under a
	 * bound key makes Gson stop the whole parse with a JsonSyntaxException, not just skip that
	 * entry. An empty array gives an empty list, while a JSON null or a missing key leaves the
	 * field null, so any reader has to check for null before indexing.
	 *
	 * Array elements are read as strings. A JSON number inside one of these arrays is converted to
	 * its string form under Gson's usual lenient conversion, and an object element fails the whole
	 * parse.
	 */
	@SerializedName("GENERAL_SEATS")
	ArrayList<String> GENERAL_SEATS;

	/**
	 * Binding depends on the field being an instance field. Gson excludes static and transient
	 * fields by default, so marking one of these that way would silently stop it from ever being
	 * filled, with no error raised.
	 */
	@SerializedName("GENERAL_TRY_AGAIN_BUTTON")
	ArrayList<String> GENERAL_TRY_AGAIN_BUTTON;

	/**
	 * When Gson writes one of these objects back out with default settings, null fields are
	 * omitted. A round trip therefore drops keys that were absent rather than writing them as
	 * null, and an empty list is still written as [].
	 */
	@SerializedName("GENERAL_YEAR")
	ArrayList<String> GENERAL_YEAR;

	/**
	 * Gson builds its adapter from every annotated name in the class and throws
	 * IllegalArgumentException if two fields declare the same JSON name. Copying one of these
	 * blocks and forgetting to change the string breaks parsing of the whole class, not just the
	 * new field.
	 */
	@SerializedName("GENRE_LABEL")
	ArrayList<String> GENRE_LABEL;

	@SerializedName("GIFT_CARD_APPLIED_POPUP_MESSAGE")
	ArrayList<String> GIFT_CARD_APPLIED_POPUP_MESSAGE;

	@SerializedName("GIFT_CARD_APPLIED_POPUP_TITLE")
	ArrayList<String> GIFT_CARD_APPLIED_POPUP_TITLE;

	@SerializedName("GIFT_CARD_LOGIN_PROMPT")
	ArrayList<String> GIFT_CARD_LOGIN_PROMPT;

	@SerializedName("GIFT_CARD_SIGN_IN_PROMPT")
	ArrayList<String> GIFT_CARD_SIGN_IN_PROMPT;

	@SerializedName("GIFT_CARD_SUBMIT_BUTTON")
	ArrayList<String> GIFT_CARD_SUBMIT_BUTTON;

	@SerializedName("GIFT_CARD_TNC_ACCEPT_MESSAGE")
	ArrayList<String> GIFT_CARD_TNC_ACCEPT_MESSAGE;

	@SerializedName("GIFT_CARD_VALIDATION")
	ArrayList<String> GIFT_CARD_VALIDATION;

	/**
	 * Here the JSON key and the Java name differ: the payload key is SAVED_GOOGLE_PAY_DELETE while
	 * the field is GOOGLE_PAY_DELETE. Renaming the field has no effect on parsing, but editing the
	 * annotation string changes which payload entry is read.
	 *
	 * Same renaming as above: the SAVED_ prefix exists only in the key, so the getter is named
	 * without it.
	 */
	@SerializedName("SAVED_GOOGLE_PAY_DELETE")
	ArrayList<String> GOOGLE_PAY_DELETE;

	/**
	 * The key carries a _MOBILE suffix that the field name lacks, so a payload that supplies only
	 * GOOGLE_PAY_PLACEHOLDER would leave this field null.
	 *
	 * The key has a _MOBILE suffix that neither the field nor its getter keeps; the payload must
	 * use the suffixed key for this list to be filled.
	 */
	@SerializedName("GOOGLE_PAY_PLACEHOLDER_MOBILE")
	ArrayList<String> GOOGLE_PAY_PLACEHOLDER;

	/**
	 * Like the delete entry above, the payload key has a SAVED_ prefix that the field name drops,
	 * and only the annotation string decides the match.
	 *
	 * The field name drops the SAVED_ prefix that the JSON key carries, and the getter follows the
	 * field name, so searching the code for the key string finds only this annotation.
	 */
	@SerializedName("SAVED_GOOGLE_PAY_PROMPT")
	ArrayList<String> GOOGLE_PAY_PROMPT;

	@SerializedName("GREETINGS_CANCEL_CONFIRMATION_POPUP_CANCEL_BUTTON")
	ArrayList<String> GREETINGS_CANCEL_CONFIRMATION_POPUP_CANCEL_BUTTON;

	@SerializedName("GREETINGS_CANCEL_CONFIRMATION_POPUP_CONFIRM_BUTTON")
	ArrayList<String> GREETINGS_CANCEL_CONFIRMATION_POPUP_CONFIRM_BUTTON;

	@SerializedName("GREETINGS_CANCEL_CONFIRMATION_POPUP_TITLE")
	ArrayList<String> GREETINGS_CANCEL_CONFIRMATION_POPUP_TITLE;

	@SerializedName("GREETINGS_CANCEL_CUSTOMISATION_POPUP_CANCEL_BUTTON")
	ArrayList<String> GREETINGS_CANCEL_CUSTOMISATION_POPUP_CANCEL_BUTTON;

	@SerializedName("GREETINGS_CANCEL_CUSTOMISATION_POPUP_CONFIRM_BUTTON")
	ArrayList<String> GREETINGS_CANCEL_CUSTOMISATION_POPUP_CONFIRM_BUTTON;

	@SerializedName("GREETINGS_CANCEL_CUSTOMISATION_POPUP_MESSAGE")
	ArrayList<String> GREETINGS_CANCEL_CUSTOMISATION_POPUP_MESSAGE;

	@SerializedName("GREETINGS_CANCEL_CUSTOMISATION_POPUP_TITLE")
	ArrayList<String> GREETINGS_CANCEL_CUSTOMISATION_POPUP_TITLE;

	@SerializedName("GREETINGS_CANCEL_FAILED_POPUP_MESSAGE")
	ArrayList<String> GREETINGS_CANCEL_FAILED_POPUP_MESSAGE;

	@SerializedName("GREETINGS_CANCEL_FAILED_POPUP_TITLE")
	ArrayList<String> GREETINGS_CANCEL_FAILED_POPUP_TITLE;

	@SerializedName("GREETINGS_CANCEL_REQUESTED_POPUP_MESSAGE")
	ArrayList<String> GREETINGS_CANCEL_REQUESTED_POPUP_MESSAGE;

	@SerializedName("GREETINGS_CANCEL_REQUESTED_POPUP_TITLE")
	ArrayList<String> GREETINGS_CANCEL_REQUESTED_POPUP_TITLE;

	@SerializedName("GREETINGS_CHEERS_AVAILABLE_POPUP_MESSAGE")
	ArrayList<String> GREETINGS_CHEERS_AVAILABLE_POPUP_MESSAGE;

	@SerializedName("GREETINGS_CHEERS_AVAILABLE_POPUP_TITLE")
	ArrayList<String> GREETINGS_CHEERS_AVAILABLE_POPUP_TITLE;

	@SerializedName("GREETINGS_LOGIN_REQUIRED_POPUP_CANCEL_BUTTON")
	ArrayList<String> GREETINGS_LOGIN_REQUIRED_POPUP_CANCEL_BUTTON;

	@SerializedName("GREETINGS_LOGIN_REQUIRED_POPUP_CONFIRM_BUTTON")
	ArrayList<String> GREETINGS_LOGIN_REQUIRED_POPUP_CONFIRM_BUTTON;

	@SerializedName("GREETINGS_LOGIN_REQUIRED_POPUP_MESSAGE")
	ArrayList<String> GREETINGS_LOGIN_REQUIRED_POPUP_MESSAGE;

	@SerializedName("GREETINGS_LOGIN_REQUIRED_POPUP_TITLE")
	ArrayList<String> GREETINGS_LOGIN_REQUIRED_POPUP_TITLE;

	/**
	 * GREETINGS_NO_SLOTS and GREETINGS_NO_SLOTS_POPUP_MESSAGE are separate keys. Gson matches
	 * whole names only, so a shared prefix never lets one field fall back to another's list.
	 */
	@SerializedName("GREETINGS_NO_SLOTS")
	ArrayList<String> GREETINGS_NO_SLOTS;

	@SerializedName("GREETINGS_NO_SLOTS_POPUP_MESSAGE")
	ArrayList<String> GREETINGS_NO_SLOTS_POPUP_MESSAGE;

	@SerializedName("GREETINGS_NO_SLOTS_POPUP_TITLE")
	ArrayList<String> GREETINGS_NO_SLOTS_POPUP_TITLE;

	@SerializedName("GREETINGS_PENDING")
	ArrayList<String> GREETINGS_PENDING;

	@SerializedName("GREETINGS_SKIP_INTRO")
	ArrayList<String> GREETINGS_SKIP_INTRO;

	@SerializedName("GREETING_EXPERIENCE")
	ArrayList<String> GREETING_EXPERIENCE;

	@SerializedName("GREETING_MESSAGE_PLACEHOLDER")
	ArrayList<String> GREETING_MESSAGE_PLACEHOLDER;

	@SerializedName("GREETING_ORDER_PENDING")
	ArrayList<String> GREETING_ORDER_PENDING;

	@SerializedName("GREETING_PAYMENT_SESSION_CANCELLED")
	ArrayList<String> GREETING_PAYMENT_SESSION_CANCELLED;

	@SerializedName("GREETING_SELECT_HEADER")
	ArrayList<String> GREETING_SELECT_HEADER;

	@SerializedName("HIDE_BUTTON")
	ArrayList<String> HIDE_BUTTON;

	@SerializedName("HOME_PAGE_ASSISTED_TAB")
	ArrayList<String> HOME_PAGE_ASSISTED_TAB;

	@SerializedName("HOME_PAGE_BOOKINGS_TAB")
	ArrayList<String> HOME_PAGE_BOOKINGS_TAB;

	@SerializedName("HOME_PAGE_GREETINGS_TAB")
	ArrayList<String> HOME_PAGE_GREETINGS_TAB;

	@SerializedName("HOME_PAGE_OFFERS_TAB")
	ArrayList<String> HOME_PAGE_OFFERS_TAB;

	@SerializedName("INVALID_CHAR_ERROR")
	ArrayList<String> INVALID_CHAR_ERROR;

	@SerializedName("INVALID_FNB_PAYMENT_ATTEMPT_POPUP_MESSAGE")
	ArrayList<String> INVALID_FNB_PAYMENT_ATTEMPT_POPUP_MESSAGE;

	@SerializedName("INVALID_FNB_PAYMENT_ATTEMPT_POPUP_TITLE")
	ArrayList<String> INVALID_FNB_PAYMENT_ATTEMPT_POPUP_TITLE;

	@SerializedName("INVALID_FNB_POPUP_CONFIRM_BUTTON")
	ArrayList<String> INVALID_FNB_POPUP_CONFIRM_BUTTON;

	@SerializedName("INVALID_GIFT_CARD_POPUP_MESSAGE")
	ArrayList<String> INVALID_GIFT_CARD_POPUP_MESSAGE;

	@SerializedName("INVALID_GIFT_CARD_POPUP_TITLE")
	ArrayList<String> INVALID_GIFT_CARD_POPUP_TITLE;

	@SerializedName("INVALID_OFFER_PAYMENT_ATTEMPT_POPUP_MESSAGE")
	ArrayList<String> INVALID_OFFER_PAYMENT_ATTEMPT_POPUP_MESSAGE;

	@SerializedName("INVALID_OFFER_PAYMENT_ATTEMPT_POPUP_TITLE")
	ArrayList<String> INVALID_OFFER_PAYMENT_ATTEMPT_POPUP_TITLE;

	@SerializedName("INVALID_OFFER_PAYMENT_PAGE_POPUP_MESSAGE")
	ArrayList<String> INVALID_OFFER_PAYMENT_PAGE_POPUP_MESSAGE;

	@SerializedName("INVALID_OFFER_PAYMENT_PAGE_POPUP_TITLE")
	ArrayList<String> INVALID_OFFER_PAYMENT_PAGE_POPUP_TITLE;

	@SerializedName("INVALID_OFFER_POPUP_CONFIRM_BUTTON")
	ArrayList<String> INVALID_OFFER_POPUP_CONFIRM_BUTTON;

	@SerializedName("INVALID_OFFER_POPUP_MESSAGE")
	ArrayList<String> INVALID_OFFER_POPUP_MESSAGE;

	@SerializedName("INVALID_OFFER_POPUP_TITLE")
	ArrayList<String> INVALID_OFFER_POPUP_TITLE;

	@SerializedName("INVALID_PAYMENT_MODE")
	ArrayList<String> INVALID_PAYMENT_MODE;

	/**
	 * Matching is case-sensitive and exact, so a payload key in lower case or with different
	 * separators, such as jt_wallet_balance, binds nothing and leaves the field null without any
	 * error.
	 */
	@SerializedName("JT_WALLET_APPLIED_GIFT_CARD")
	ArrayList<String> JT_WALLET_APPLIED_GIFT_CARD;

	@SerializedName("JT_WALLET_BALANCE")
	ArrayList<String> JT_WALLET_BALANCE;

	@SerializedName("JT_WALLET_BENEFITS")
	ArrayList<String> JT_WALLET_BENEFITS;

	@SerializedName("JT_WALLET_MAX_RECHARGE")
	ArrayList<String> JT_WALLET_MAX_RECHARGE;

	/**
	 * Keys in this group follow the same one-key, one-list rule. A JSON object that carries keys
	 * not declared in this class is still accepted, and Gson drops the extra entries without
	 * complaint.
	 */
	@SerializedName("JT_WALLET_MAX_RECHARGE_PAYMENT_FAIL")
	ArrayList<String> JT_WALLET_MAX_RECHARGE_PAYMENT_FAIL;

	@SerializedName("JT_WALLET_RECEIVED_BONUS")
	ArrayList<String> JT_WALLET_RECEIVED_BONUS;

	@SerializedName("JT_WALLET_RECEIVED_CASHBACK")
	ArrayList<String> JT_WALLET_RECEIVED_CASHBACK;

	@SerializedName("JT_WALLET_RECHARGE_MODE")
	ArrayList<String> JT_WALLET_RECHARGE_MODE;

	@SerializedName("JT_WALLET_REWARD")
	ArrayList<String> JT_WALLET_REWARD;

	@SerializedName("LAST_LOGIN_LABEL")
	ArrayList<String> LAST_LOGIN_LABEL;

	@SerializedName("LOCATION_UPDATE_CONFIRM_BUTTON")
	ArrayList<String> LOCATION_UPDATE_CONFIRM_BUTTON;

	@SerializedName("LOCATION_UPDATE_MESSAGE")
	ArrayList<String> LOCATION_UPDATE_MESSAGE;

	/**
	 * The fields are not in alphabetical order, with the C through G keys declared after those up
	 * to L. Gson binds by name, so declaration order has no effect on which list lands where, and
	 * reordering fields is harmless.
	 */
	@SerializedName("CANCEL_BOOKING_FLOW_POPUP_CANCEL_BUTTON")
	ArrayList<String> CANCEL_BOOKING_FLOW_POPUP_CANCEL_BUTTON;

	@SerializedName("CANCEL_BOOKING_FLOW_POPUP_CONFIRM_BUTTON")
	ArrayList<String> CANCEL_BOOKING_FLOW_POPUP_CONFIRM_BUTTON;

	@SerializedName("CANCEL_BOOKING_FLOW_POPUP_MESSAGE")
	ArrayList<String> CANCEL_BOOKING_FLOW_POPUP_MESSAGE;

	@SerializedName("CANCEL_BOOKING_FLOW_POPUP_TITLE")
	ArrayList<String> CANCEL_BOOKING_FLOW_POPUP_TITLE;

	/**
	 * If the JSON gives this key a plain string or an object instead of an array, Gson fails the
	 * whole parse with a JsonSyntaxException rather than skipping this entry. One malformed key
	 * therefore loses every other entry as well.
	 */
	@SerializedName("CANCEL_PAYMENT")
	ArrayList<String> CANCEL_PAYMENT;

	@SerializedName("CANCEL_PENDING_UPI_PAYMENT_POPUP_CANCEL_BUTTON")
	ArrayList<String> CANCEL_PENDING_UPI_PAYMENT_POPUP_CANCEL_BUTTON;

	@SerializedName("CANCEL_PENDING_UPI_PAYMENT_POPUP_CONFIRM_BUTTON")
	ArrayList<String> CANCEL_PENDING_UPI_PAYMENT_POPUP_CONFIRM_BUTTON;

	@SerializedName("CANCEL_PENDING_UPI_PAYMENT_POPUP_MESSAGE")
	ArrayList<String> CANCEL_PENDING_UPI_PAYMENT_POPUP_MESSAGE;

	@SerializedName("CANCEL_PENDING_UPI_PAYMENT_POPUP_TITLE")
	ArrayList<String> CANCEL_PENDING_UPI_PAYMENT_POPUP_TITLE;

	@SerializedName("CARD_INFO_BLANK")
	ArrayList<String> CARD_INFO_BLANK;

	@SerializedName("CARD_INFO_STORED_SECURELY")
	ArrayList<String> CARD_INFO_STORED_SECURELY;

	/**
	 * A JSON object or nested array where an element is expected cannot be read as a String, so
	 * Gson throws and the whole MicroCopy parse fails, not just this field.
	 */
	@SerializedName("CARD_NOT_SUPPORT")
	ArrayList<String> CARD_NOT_SUPPORT;

	@SerializedName("CARD_NUMBER_LABEL")
	ArrayList<String> CARD_NUMBER_LABEL;

	@SerializedName("CAST_LABEL")
	ArrayList<String> CAST_LABEL;

	/**
	 * The value is stored as received. Nothing in this class substitutes counts or other values
	 * into the text, so any placeholder inside these strings reaches the reader unchanged.
	 */
	@SerializedName("CHAR_LIMIT_COUNTER")
	ArrayList<String> CHAR_LIMIT_COUNTER;

	@SerializedName("CHAR_LIMIT_ERROR")
	ArrayList<String> CHAR_LIMIT_ERROR;

	@SerializedName("CHECKING_SLOTS")
	ArrayList<String> CHECKING_SLOTS;

	@SerializedName("CHEERS_LABEL")
	ArrayList<String> CHEERS_LABEL;

	@SerializedName("CHOOSE_CHEERS")
	ArrayList<String> CHOOSE_CHEERS;

	@SerializedName("CHOOSE_GREETING_BUTTON")
	ArrayList<String> CHOOSE_GREETING_BUTTON;

	@SerializedName("CHOOSE_LOCATION")
	ArrayList<String> CHOOSE_LOCATION;

	@SerializedName("CHOOSE_SHOW")
	ArrayList<String> CHOOSE_SHOW;

	@SerializedName("CITIES_PAGE")
	ArrayList<String> CITIES_PAGE;

	@SerializedName("CITY_PAGE")
	ArrayList<String> CITY_PAGE;

	@SerializedName("CLEAR_ALL_FILTERS_BUTTON")
	ArrayList<String> CLEAR_ALL_FILTERS_BUTTON;

	@SerializedName("CLEAR_FILTER_BUTTON")
	ArrayList<String> CLEAR_FILTER_BUTTON;

	@SerializedName("CREW_LABEL")
	ArrayList<String> CREW_LABEL;

	@SerializedName("CUSTOMISE_BUTTON")
	ArrayList<String> CUSTOMISE_BUTTON;

	@SerializedName("CUSTOMISE_CHEERS")
	ArrayList<String> CUSTOMISE_CHEERS;

	@SerializedName("CVV_EXPIRY_EXPLANATION")
	ArrayList<String> CVV_EXPIRY_EXPLANATION;

	@SerializedName("CVV_LABEL")
	ArrayList<String> CVV_LABEL;

	/**
	 * DND_NOTICE and DND_TNC_LINK are independent entries. If the payload supplies one and not the
	 * other, one field holds a list and the other stays null.
	 */
	@SerializedName("DND_NOTICE")
	ArrayList<String> DND_NOTICE;

	@SerializedName("DND_TNC_LINK")
	ArrayList<String> DND_TNC_LINK;

	@SerializedName("EDIT_MOVIE_PASS_INFO")
	ArrayList<String> EDIT_MOVIE_PASS_INFO;

	@SerializedName("EMAIL_EXPLANATION")
	ArrayList<String> EMAIL_EXPLANATION;

	@SerializedName("EMAIL_LABEL")
	ArrayList<String> EMAIL_LABEL;

	@SerializedName("EMPTY_SITE")
	ArrayList<String> EMPTY_SITE;

	@SerializedName("ESTIMATED_COST_FOR_BOOKING")
	ArrayList<String> ESTIMATED_COST_FOR_BOOKING;

	@SerializedName("EXPERIENCE_LABEL")
	ArrayList<String> EXPERIENCE_LABEL;

	@SerializedName("EXPIRED")
	ArrayList<String> EXPIRED;

	@SerializedName("EXPIRY_DATE_PLACEHOLDER")
	ArrayList<String> EXPIRY_DATE_PLACEHOLDER;

	@SerializedName("EXPIRY_LABEL")
	ArrayList<String> EXPIRY_LABEL;

	@SerializedName("FAILED_ATTEMPTS_LABEL")
	ArrayList<String> FAILED_ATTEMPTS_LABEL;

	@SerializedName("FEATURED_CONTENT_BOOK_BUTTON")
	ArrayList<String> FEATURED_CONTENT_BOOK_BUTTON;

	@SerializedName("FILTER_ANY_DATE")
	ArrayList<String> FILTER_ANY_DATE;

	@SerializedName("FILTER_ANY_MOVIE")
	ArrayList<String> FILTER_ANY_MOVIE;

	@SerializedName("FILTER_ANY_OFFER")
	ArrayList<String> FILTER_ANY_OFFER;

	@SerializedName("FILTER_ANY_THEATRE")
	ArrayList<String> FILTER_ANY_THEATRE;

	@SerializedName("FILTER_ANY_TIME")
	ArrayList<String> FILTER_ANY_TIME;

	/**
	 * Any timing wording in this list is plain text here. The class holds no clock or duration
	 * value, only the strings from the payload.
	 */
	@SerializedName("FINISH_PAYMENT_TIMER")
	ArrayList<String> FINISH_PAYMENT_TIMER;

	@SerializedName("FNB_CLOSING_TIME_EXPIRED")
	ArrayList<String> FNB_CLOSING_TIME_EXPIRED;

	@SerializedName("FNB_CONFIRM_ORDER_BUTTON")
	ArrayList<String> FNB_CONFIRM_ORDER_BUTTON;

	@SerializedName("FNB_EXPERIENCE")
	ArrayList<String> FNB_EXPERIENCE;

	@SerializedName("FNB_ITEMS_UNAVAILABLE")
	ArrayList<String> FNB_ITEMS_UNAVAILABLE;

	/**
	 * Array elements written as JSON null are kept as null entries. For example, ["a", null]
	 * produces a list of size 2 whose get(1) returns null, so code that renders elements should
	 * expect nulls inside a non-null list.
	 */
	@SerializedName("FNB_ORDER_NO_ITEMS")
	ArrayList<String> FNB_ORDER_NO_ITEMS;

	@SerializedName("FNB_SKIP_BUTTON")
	ArrayList<String> FNB_SKIP_BUTTON;

	@SerializedName("FNB_TICKET_UNCONFIRMED")
	ArrayList<String> FNB_TICKET_UNCONFIRMED;

	@SerializedName("FOOTER_ABOUT")
	ArrayList<String> FOOTER_ABOUT;

	@SerializedName("FOOTER_APPS")
	ArrayList<String> FOOTER_APPS;

	@SerializedName("FOOTER_CONTACT")
	ArrayList<String> FOOTER_CONTACT;

	@SerializedName("FOOTER_COPYRIGHT")
	ArrayList<String> FOOTER_COPYRIGHT;

	@SerializedName("FOOTER_FOLLOW")
	ArrayList<String> FOOTER_FOLLOW;

	@SerializedName("FOOTER_POWERED_BY")
	ArrayList<String> FOOTER_POWERED_BY;

	@SerializedName("FOOTER_PRIVACY_POLICY")
	ArrayList<String> FOOTER_PRIVACY_POLICY;

	@SerializedName("FOOTER_PURCHASE_POLICY")
	ArrayList<String> FOOTER_PURCHASE_POLICY;

	@SerializedName("FOOTER_TNC")
	ArrayList<String> FOOTER_TNC;

	@SerializedName("FREE_SEATING")
	ArrayList<String> FREE_SEATING;

	@SerializedName("FREE_SEATING_FCFS")
	ArrayList<String> FREE_SEATING_FCFS;

	@SerializedName("FREE_SEATING_INFO")
	ArrayList<String> FREE_SEATING_INFO;

	@SerializedName("FREE_SEATING_LABEL")
	ArrayList<String> FREE_SEATING_LABEL;

	/**
	 * The GENERAL_ fields are spread across the class, with GENERAL_SEATS,
	 * GENERAL_TRY_AGAIN_BUTTON and GENERAL_YEAR at the top and the rest here. A search for one
	 * family of keys has to cover the whole file.
	 */
	@SerializedName("GENERAL_APPLYING_INDICATOR")
	ArrayList<String> GENERAL_APPLYING_INDICATOR;

	@SerializedName("GENERAL_CANCELLING_INDICATOR")
	ArrayList<String> GENERAL_CANCELLING_INDICATOR;

	@SerializedName("GENERAL_CANCEL_BUTTON")
	ArrayList<String> GENERAL_CANCEL_BUTTON;

	/**
	 * The GENERAL_ fields follow the same rule as the rest. Each is filled only when its exact key
	 * appears in the parsed object.
	 */
	@SerializedName("GENERAL_CONFIRM_BUTTON")
	ArrayList<String> GENERAL_CONFIRM_BUTTON;

	@SerializedName("GENERAL_DELETING_INDICATOR")
	ArrayList<String> GENERAL_DELETING_INDICATOR;

	@SerializedName("GENERAL_HOME_BUTTON")
	ArrayList<String> GENERAL_HOME_BUTTON;

	@SerializedName("GENERAL_LOADING_INDICATOR")
	ArrayList<String> GENERAL_LOADING_INDICATOR;

	/**
	 * The message and title for the same popup are two separate lists. Gson fills each from its
	 * own key, so nothing here keeps the two lists the same length or in step with each other.
	 */
	@SerializedName("GENERAL_MISC_ERROR_POPUP_MESSAGE")
	ArrayList<String> GENERAL_MISC_ERROR_POPUP_MESSAGE;

	@SerializedName("GENERAL_MISC_ERROR_POPUP_TITLE")
	ArrayList<String> GENERAL_MISC_ERROR_POPUP_TITLE;

	/**
	 * GENERAL_YEAR is declared well above this field. Their
	 * placement is unrelated because Gson reads each by its own key.
	 *
	 * No default is set in the declaration, so when the key is absent the field keeps the JVM
	 * default of null.
	 */
	@SerializedName("GENERAL_MONTH")
	ArrayList<String> GENERAL_MONTH;

	/**
	 * Within this class, adding another key takes only another
	 * ArrayList<String> field with its own unique annotation, while declaring a different element
	 * type would change the JSON shape that key must hold. The class declares no constructor, so
	 * the compiler-generated no-argument one is what Gson calls. Adding a constructor with
	 * parameters would remove it, and Gson would then create instances without running any field
	 * initializers.
	 */
	@SerializedName("MAINTENANCE")
	ArrayList<String> MAINTENANCE;

	/**
	 * Gson matches the annotation value, not the Java name, and it must equal the JSON key
	 * exactly, case included. Renaming this field while keeping the annotation keeps parsing
	 * working. Changing the annotation string leaves the field null against the same payload.
	 */
	@SerializedName("MAX_SEATS_LIMIT_REACHED_POPUP_MESSAGE")
	ArrayList<String> MAX_SEATS_LIMIT_REACHED_POPUP_MESSAGE;

	/**
	 * Pairs with the message key above as the title and body of one popup. The two keys are parsed
	 * independently, so either can be null while the other is set.
	 */
	@SerializedName("MAX_SEATS_LIMIT_REACHED_POPUP_TITLE")
	ArrayList<String> MAX_SEATS_LIMIT_REACHED_POPUP_TITLE;

	/**
	 * The field type is a list, so the JSON value must be an array. A bare string such as "x"
	 * under this key makes Gson throw while parsing. That failure aborts the whole object, not
	 * just this entry.
	 */
	@SerializedName("NO_CERTIFICATION")
	ArrayList<String> NO_CERTIFICATION;

	/**
	 * Each list keeps the element order of the JSON array it was parsed from; no sorting or
	 * deduplication happens here, so duplicates in the payload stay as duplicates.
	 */
	@SerializedName("MESSAGE_US")
	ArrayList<String> MESSAGE_US;

	/**
	 * Array elements go through Gson's string adapter, which also accepts JSON numbers and
	 * booleans and stores their text. For example, [404] arrives as a one-element list holding
	 * "404". A JSON null element is kept as a null entry in the list.
	 */
	@SerializedName("MISC_ERROR")
	ArrayList<String> MISC_ERROR;

	@SerializedName("MOBILE_EXPLANATION")
	ArrayList<String> MOBILE_EXPLANATION;

	@SerializedName("MOBILE_LABEL")
	ArrayList<String> MOBILE_LABEL;

	@SerializedName("MORE_BUTTON")
	ArrayList<String> MORE_BUTTON;

	@SerializedName("MOVIEPASS_LOGIN")
	ArrayList<String> MOVIEPASS_LOGIN;

	@SerializedName("MOVIEPASS_LOGIN_PROMPT")
	ArrayList<String> MOVIEPASS_LOGIN_PROMPT;

	@SerializedName("NAME_LABEL")
	ArrayList<String> NAME_LABEL;

	@SerializedName("NEED_PRINT_OUT_TICKET")
	ArrayList<String> NEED_PRINT_OUT_TICKET;

	@SerializedName("NETBANKING_DROPDOWN")
	ArrayList<String> NETBANKING_DROPDOWN;

	@SerializedName("NOTIFICATIONS_ENABLED")
	ArrayList<String> NOTIFICATIONS_ENABLED;

	/**
	 * Title and message for one popup sit in separate keys. Neither depends on the other being
	 * present in the payload.
	 */
	@SerializedName("NOTIFICATION_TRIGGERED_POPUP_MESSAGE")
	ArrayList<String> NOTIFICATION_TRIGGERED_POPUP_MESSAGE;

	@SerializedName("NOTIFICATION_TRIGGERED_POPUP_TITLE")
	ArrayList<String> NOTIFICATION_TRIGGERED_POPUP_TITLE;

	/**
	 * Three message variants follow, and they share the single title key after them. Nothing in
	 * this class chooses among the variants; it only holds all three lists side by side.
	 */
	@SerializedName("NOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE")
	ArrayList<String> NOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE;

	@SerializedName("NOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE_EMAIL_ONLY")
	ArrayList<String> NOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE_EMAIL_ONLY;

	@SerializedName("NOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE_MOBILE_ONLY")
	ArrayList<String> NOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE_MOBILE_ONLY;

	@SerializedName("NOTIFY_ALREADY_REGISTERED_POPUP_TITLE")
	ArrayList<String> NOTIFY_ALREADY_REGISTERED_POPUP_TITLE;

	/**
	 * Cancel, confirm, message and title for one confirmation popup are four separate keys. A
	 * payload that supplies only some of them leaves the others null, so copy for this dialog can
	 * arrive partially.
	 */
	@SerializedName("NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_CANCEL_BUTTON")
	ArrayList<String> NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_CANCEL_BUTTON;

	@SerializedName("NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_CONFIRM_BUTTON")
	ArrayList<String> NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_CONFIRM_BUTTON;

	@SerializedName("NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_MESSAGE")
	ArrayList<String> NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_MESSAGE;

	@SerializedName("NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_TITLE")
	ArrayList<String> NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_TITLE;

	@SerializedName("NOTIFY_BUTTON")
	ArrayList<String> NOTIFY_BUTTON;

	@SerializedName("NOTIFY_CHOOSE_THEATRE")
	ArrayList<String> NOTIFY_CHOOSE_THEATRE;

	@SerializedName("NOTIFY_LOGIN_REQUIRED_POPUP_CONFIRM_BUTTON")
	ArrayList<String> NOTIFY_LOGIN_REQUIRED_POPUP_CONFIRM_BUTTON;

	@SerializedName("NOTIFY_LOGIN_REQUIRED_POPUP_MESSAGE")
	ArrayList<String> NOTIFY_LOGIN_REQUIRED_POPUP_MESSAGE;

	@SerializedName("NOTIFY_LOGIN_REQUIRED_POPUP_TITLE")
	ArrayList<String> NOTIFY_LOGIN_REQUIRED_POPUP_TITLE;

	/**
	 * The keys from here through NO_TRANSACTIONS share a prefix but are otherwise unrelated
	 * fields. Gson matches each by name, so the order of keys in the JSON has no effect on which
	 * field is set.
	 */
	@SerializedName("NO_ASSISTED_ORDERS")
	ArrayList<String> NO_ASSISTED_ORDERS;

	@SerializedName("NO_BOOKINGS")
	ArrayList<String> NO_BOOKINGS;

	@SerializedName("NO_FILTER_RESULTS")
	ArrayList<String> NO_FILTER_RESULTS;

	@SerializedName("NO_LOCATION")
	ArrayList<String> NO_LOCATION;

	/**
	 * Every key Gson can fill must have one of
	 * these annotated declarations, because a getter alone does not bind a JSON key.
	 */
	@SerializedName("NO_NETWORK")
	ArrayList<String> NO_NETWORK;

	/**
	 * The key string here is matched character for character. Any edit to it must be mirrored in
	 * the JSON that supplies the copy, or this list stays null.
	 */
	@SerializedName("NO_MOVIES_FOR_SELECTED_LANUAGE")
	ArrayList<String> NO_MOVIES_FOR_SELECTED_LANUAGE;

	@SerializedName("NO_MOVIE_REVIEWS")
	ArrayList<String> NO_MOVIE_REVIEWS;

	@SerializedName("NO_OFFERS")
	ArrayList<String> NO_OFFERS;

	@SerializedName("NO_OFFER_SELECTED")
	ArrayList<String> NO_OFFER_SELECTED;

	@SerializedName("NO_OFFER_PAYMENT")
	ArrayList<String> NO_OFFER_PAYMENT;

	@SerializedName("NO_POSTER")
	ArrayList<String> NO_POSTER;

	@SerializedName("NO_SEARCH_RESULTS")
	ArrayList<String> NO_SEARCH_RESULTS;

	/**
	 * Gson sets these fields through reflection, and no code in the class writes them.
	 * After parsing, each value stays exactly as Gson left it unless a caller changes the list
	 * returned by a getter.
	 */
	@SerializedName("NO_SHOWS_SCHEDULED")
	ArrayList<String> NO_SHOWS_SCHEDULED;

	@SerializedName("NO_SLOTS_AVAILABLE")
	ArrayList<String> NO_SLOTS_AVAILABLE;

	/**
	 * Stays null when the payload lacks this key, so code showing it needs its own fallback text.
	 */
	@SerializedName("NO_TRANSACTIONS")
	ArrayList<String> NO_TRANSACTIONS;

	/**
	 * If a key appears twice in one JSON object, Gson's default reflective adapter throws while
	 * parsing rather than keeping either value. The whole instance then fails to load, not just
	 * this field.
	 */
	@SerializedName("OFFER_APPLY_BUTTON")
	ArrayList<String> OFFER_APPLY_BUTTON;

	@SerializedName("OFFERS_LABEL")
	ArrayList<String> OFFERS_LABEL;

	/**
	 * OFFER_INFO and OFFERS_INFO below are distinct keys that differ by one letter. Each is filled
	 * only from its own JSON entry, so copy placed under one never reaches the other.
	 */
	@SerializedName("OFFER_INFO")
	ArrayList<String> OFFER_INFO;

	/**
	 * An explicit JSON null and an absent key both leave this field null, while [] gives an empty
	 * list. Callers must handle both cases before calling get(0).
	 */
	@SerializedName("OFFERS_INFO")
	ArrayList<String> OFFERS_INFO;

	@SerializedName("OFFER_INVALID_PAYMENT")
	ArrayList<String> OFFER_INVALID_PAYMENT;

	/**
	 * The key is spelled PROMOCODE here but PROMO_CODE in OFFER_INVALID_PROMO_CODE below. These
	 * are unrelated keys, so a payload must use each spelling exactly as annotated.
	 */
	@SerializedName("OFFER_INVALID_PROMOCODE_POPUP_MESSAGE")
	ArrayList<String> OFFER_INVALID_PROMOCODE_POPUP_MESSAGE;

	@SerializedName("OFFER_INVALID_PROMOCODE_POPUP_TITLE")
	ArrayList<String> OFFER_INVALID_PROMOCODE_POPUP_TITLE;

	@SerializedName("OFFER_INVALID_PROMO_CODE")
	ArrayList<String> OFFER_INVALID_PROMO_CODE;

	/**
	 * Four keys make up the login-required popup for offers. As with the other popup sets, each is
	 * parsed on its own and may be missing independently.
	 */
	@SerializedName("OFFER_LOGIN_REQUIRED_POPUP_CANCEL_BUTTON")
	ArrayList<String> OFFER_LOGIN_REQUIRED_POPUP_CANCEL_BUTTON;

	@SerializedName("OFFER_LOGIN_REQUIRED_POPUP_CONFIRM_BUTTON")
	ArrayList<String> OFFER_LOGIN_REQUIRED_POPUP_CONFIRM_BUTTON;

	@SerializedName("OFFER_LOGIN_REQUIRED_POPUP_MESSAGE")
	ArrayList<String> OFFER_LOGIN_REQUIRED_POPUP_MESSAGE;

	@SerializedName("OFFER_LOGIN_REQUIRED_POPUP_TITLE")
	ArrayList<String> OFFER_LOGIN_REQUIRED_POPUP_TITLE;

	@SerializedName("OFFER_NOT_APPLICABLE_FOR_BANK")
	ArrayList<String> OFFER_NOT_APPLICABLE_FOR_BANK;

	@SerializedName("OFFER_NOT_APPLICABLE_FOR_CARD")
	ArrayList<String> OFFER_NOT_APPLICABLE_FOR_CARD;

	@SerializedName("OFFER_PROMO_PLACEHOLDER")
	ArrayList<String> OFFER_PROMO_PLACEHOLDER;

	@SerializedName("OFFER_SUFFICIENT_BALANCE_POPUP_MESSAGE")
	ArrayList<String> OFFER_SUFFICIENT_BALANCE_POPUP_MESSAGE;

	@SerializedName("OFFER_SUFFICIENT_BALANCE_POPUP_TITLE")
	ArrayList<String> OFFER_SUFFICIENT_BALANCE_POPUP_TITLE;

	@SerializedName("OPEN_SEATING_TERM")
	ArrayList<String> OPEN_SEATING_TERM;

	@SerializedName("ORDER_CANCEL")
	ArrayList<String> ORDER_CANCEL;

	@SerializedName("ORDER_CANCELLED")
	ArrayList<String> ORDER_CANCELLED;

	@SerializedName("ORDER_CANCELLED_HEADER")
	ArrayList<String> ORDER_CANCELLED_HEADER;

	/**
	 * The seven ORDER_CARD_ entries through ORDER_CARD_NO_ADV_TOKEN are independent lists. The
	 * ALLOW and NO variants are separate keys, and this class holds both without linking either to
	 * any flag or state.
	 */
	@SerializedName("ORDER_CARD_ALLOW_ADV_TOKEN")
	ArrayList<String> ORDER_CARD_ALLOW_ADV_TOKEN;

	@SerializedName("ORDER_CARD_ANY_AMOUNT")
	ArrayList<String> ORDER_CARD_ANY_AMOUNT;

	@SerializedName("ORDER_CARD_ANY_DAY")
	ArrayList<String> ORDER_CARD_ANY_DAY;

	/**
	 * The seven ORDER_CARD_ entries are separate keys. Each one can be present or missing on
	 * its own, so finding one of them filled says nothing about the others.
	 */
	@SerializedName("ORDER_CARD_ANY_THEATRE")
	ArrayList<String> ORDER_CARD_ANY_THEATRE;

	@SerializedName("ORDER_CARD_ANY_TIME")
	ArrayList<String> ORDER_CARD_ANY_TIME;

	@SerializedName("ORDER_CARD_MAX")
	ArrayList<String> ORDER_CARD_MAX;

	@SerializedName("ORDER_CARD_NO_ADV_TOKEN")
	ArrayList<String> ORDER_CARD_NO_ADV_TOKEN;

	/**
	 * Title and message for the rate-limit popup are separate keys, each null when the payload
	 * omits it.
	 */
	@SerializedName("ORDER_CREATION_RATE_LIMIT_POPUP_MESSAGE")
	ArrayList<String> ORDER_CREATION_RATE_LIMIT_POPUP_MESSAGE;

	@SerializedName("ORDER_CREATION_RATE_LIMIT_POPUP_TITLE")
	ArrayList<String> ORDER_CREATION_RATE_LIMIT_POPUP_TITLE;

	@SerializedName("ORDER_PAGE")
	ArrayList<String> ORDER_PAGE;

	@SerializedName("ORDER_REFUNDED")
	ArrayList<String> ORDER_REFUNDED;

	@SerializedName("ORDER_REFUND_PENDING")
	ArrayList<String> ORDER_REFUND_PENDING;

	@SerializedName("ORDER_THANKS")
	ArrayList<String> ORDER_THANKS;

	@SerializedName("ORDER_TNC_LINK")
	ArrayList<String> ORDER_TNC_LINK;

	@SerializedName("PAYMENT_BUTTON")
	ArrayList<String> PAYMENT_BUTTON;

	@SerializedName("PAYMENT_FAILED")
	ArrayList<String> PAYMENT_FAILED;

	/**
	 * PAYMENT_FAILED above and this popup pair are separate keys, filled independently from their
	 * own JSON arrays.
	 */
	@SerializedName("PAYMENT_FAILED_POPUP_MESSAGE")
	ArrayList<String> PAYMENT_FAILED_POPUP_MESSAGE;

	@SerializedName("PAYMENT_FAILED_POPUP_TITLE")
	ArrayList<String> PAYMENT_FAILED_POPUP_TITLE;

	@SerializedName("PAYMENT_OPTION_HEADER")
	ArrayList<String> PAYMENT_OPTION_HEADER;

	/**
	 * The key is matched character for character. The JSON must spell it exactly as
	 * PAYMENT_ORDER_PEDNING for this field to be filled; any other spelling leaves it null.
	 */
	@SerializedName("PAYMENT_ORDER_PEDNING")
	ArrayList<String> PAYMENT_ORDER_PEDNING;

	@SerializedName("PAYMENT_PROGRESS")
	ArrayList<String> PAYMENT_PROGRESS;

	@SerializedName("PAYMENT_SUCCESS")
	ArrayList<String> PAYMENT_SUCCESS;

	@SerializedName("PAYMENT_TNC_ACCEPT")
	ArrayList<String> PAYMENT_TNC_ACCEPT;

	@SerializedName("PAYMENT_UPI_VALIDATION_FAILS")
	ArrayList<String> PAYMENT_UPI_VALIDATION_FAILS;

	/**
	 * Button and message for one prompt are held as two lists. Either may be null or empty on its
	 * own, and an empty array yields a list of size zero rather than null.
	 */
	@SerializedName("PHONEPE_VIEW_PROFILE_BUTTON")
	ArrayList<String> PHONEPE_VIEW_PROFILE_BUTTON;

	@SerializedName("PHONEPE_VIEW_PROFILE_MESSAGE")
	ArrayList<String> PHONEPE_VIEW_PROFILE_MESSAGE;

	@SerializedName("PLACE_ASSISTED_BUTTON")
	ArrayList<String> PLACE_ASSISTED_BUTTON;

	@SerializedName("POPULAR_CITY_LABEL")
	ArrayList<String> POPULAR_CITY_LABEL;

	/**
	 * A JSON value that is not an array of strings under this key makes Gson fail the whole parse
	 * rather than skip the field, since the declared type is ArrayList<String>.
	 */
	@SerializedName("PRESS_BACK_TO_EXIT")
	ArrayList<String> PRESS_BACK_TO_EXIT;

	@SerializedName("PRINT_BUTTON")
	ArrayList<String> PRINT_BUTTON;

	/**
	 * Gson builds a fresh ArrayList for every field it reads. No two fields here ever share one
	 * list instance, even when their JSON arrays are equal.
	 *
	 * When an instance is written back out with Gson's toJson, each non-null field appears under
	 * its annotated key. Under Gson's default settings null fields are left out, so an entry that
	 * was missing on input is also missing on output.
	 */
	@SerializedName("PROFILE_EDIT")
	ArrayList<String> PROFILE_EDIT;

	@SerializedName("PROFILE_HEADER")
	ArrayList<String> PROFILE_HEADER;

	@SerializedName("PROFILE_EMAIL")
	ArrayList<String> PROFILE_EMAIL;

	@SerializedName("PROFILE_FIRST_NAME")
	ArrayList<String> PROFILE_FIRST_NAME;

	@SerializedName("PROFILE_LAST_NAME")
	ArrayList<String> PROFILE_LAST_NAME;

	@SerializedName("PROFILE_MOBILE")
	ArrayList<String> PROFILE_MOBILE;

	/**
	 * This key is separate from PROFILE_EDIT above. The two are filled from different JSON entries
	 * even though their names overlap.
	 */
	@SerializedName("PROFILE_PAGE_EDIT_PROFILE")
	ArrayList<String> PROFILE_PAGE_EDIT_PROFILE;

	@SerializedName("PROMO_CODE_LABEL")
	ArrayList<String> PROMO_CODE_LABEL;

	@SerializedName("PROMO_CODE_PLACEHOLDER")
	ArrayList<String> PROMO_CODE_PLACEHOLDER;

	@SerializedName("RATING_WHEEL_HELP")
	ArrayList<String> RATING_WHEEL_HELP;

	/**
	 * The RECHARGE_ popups use the same title and message split as the others. The award and limit
	 * pairs are four independent keys.
	 */
	@SerializedName("RECHARGE_AWARD_SUFFICIENT_BALANCE_POPUP_MESSAGE")
	ArrayList<String> RECHARGE_AWARD_SUFFICIENT_BALANCE_POPUP_MESSAGE;

	@SerializedName("RECHARGE_AWARD_SUFFICIENT_BALANCE_POPUP_TITLE")
	ArrayList<String> RECHARGE_AWARD_SUFFICIENT_BALANCE_POPUP_TITLE;

	@SerializedName("RECHARGE_FAILED")
	ArrayList<String> RECHARGE_FAILED;

	@SerializedName("RECHARGE_LIMIT_REACHED_POPUP_MESSAGE")
	ArrayList<String> RECHARGE_LIMIT_REACHED_POPUP_MESSAGE;

	@SerializedName("RECHARGE_LIMIT_REACHED_POPUP_TITLE")
	ArrayList<String> RECHARGE_LIMIT_REACHED_POPUP_TITLE;

	@SerializedName("RECHARGE_PAYMENT_HEADER")
	ArrayList<String> RECHARGE_PAYMENT_HEADER;

	@SerializedName("RECHARGE_SUCCESS")
	ArrayList<String> RECHARGE_SUCCESS;

	@SerializedName("REMOVE_OFFER_BUTTON")
	ArrayList<String> REMOVE_OFFER_BUTTON;

	/**
	 * The remove-offer confirmation popup takes its cancel, confirm, message and title from
	 * separate keys, next to REMOVE_OFFER_BUTTON and REMOVE_OFFER_PAYMENT, which are also
	 * separate.
	 */
	@SerializedName("REMOVE_OFFER_CONFIRMATION_POPUP_CANCEL_BUTTON")
	ArrayList<String> REMOVE_OFFER_CONFIRMATION_POPUP_CANCEL_BUTTON;

	@SerializedName("REMOVE_OFFER_CONFIRMATION_POPUP_CONFIRM_BUTTON")
	ArrayList<String> REMOVE_OFFER_CONFIRMATION_POPUP_CONFIRM_BUTTON;

	@SerializedName("REMOVE_OFFER_CONFIRMATION_POPUP_MESSAGE")
	ArrayList<String> REMOVE_OFFER_CONFIRMATION_POPUP_MESSAGE;

	@SerializedName("REMOVE_OFFER_CONFIRMATION_POPUP_TITLE")
	ArrayList<String> REMOVE_OFFER_CONFIRMATION_POPUP_TITLE;

	@SerializedName("REMOVE_OFFER_PAYMENT")
	ArrayList<String> REMOVE_OFFER_PAYMENT;

	/**
	 * The fifteen RETRIEVE_BOOKING_ keys from here on are not in alphabetical order. Parsing goes
	 * by key name, so their order in the class does not matter.
	 */
	@SerializedName("RETRIEVE_BOOKING_BLOCK_FAILED")
	ArrayList<String> RETRIEVE_BOOKING_BLOCK_FAILED;

	@SerializedName("RETRIEVE_BOOKING_CONTACT_VALIDATION")
	ArrayList<String> RETRIEVE_BOOKING_CONTACT_VALIDATION;

	@SerializedName("RETRIEVE_BOOKING_BOOKING_CODE_LABEL")
	ArrayList<String> RETRIEVE_BOOKING_BOOKING_CODE_LABEL;

	@SerializedName("RETRIEVE_BOOKING_BOOKING_CODE_PROMPT")
	ArrayList<String> RETRIEVE_BOOKING_BOOKING_CODE_PROMPT;

	@SerializedName("RETRIEVE_BOOKING_BOOKING_CODE_VALIDATION")
	ArrayList<String> RETRIEVE_BOOKING_BOOKING_CODE_VALIDATION;

	@SerializedName("RETRIEVE_BOOKING_CONFIRM_BUTTON")
	ArrayList<String> RETRIEVE_BOOKING_CONFIRM_BUTTON;

	@SerializedName("RETRIEVE_BOOKING_CONTACT_LABEL")
	ArrayList<String> RETRIEVE_BOOKING_CONTACT_LABEL;

	@SerializedName("RETRIEVE_BOOKING_FAILED_POPUP_MESSAGE")
	ArrayList<String> RETRIEVE_BOOKING_FAILED_POPUP_MESSAGE;

	@SerializedName("RETRIEVE_BOOKING_FAILED_POPUP_TITLE")
	ArrayList<String> RETRIEVE_BOOKING_FAILED_POPUP_TITLE;

	@SerializedName("RETRIEVE_BOOKING_HEADING")
	ArrayList<String> RETRIEVE_BOOKING_HEADING;

	@SerializedName("RETRIEVE_BOOKING_LOADING")
	ArrayList<String> RETRIEVE_BOOKING_LOADING;

	@SerializedName("RETRIEVE_BOOKING_LOADING_BUTTON")
	ArrayList<String> RETRIEVE_BOOKING_LOADING_BUTTON;

	@SerializedName("RETRIEVE_BOOKING_LOCKED")
	ArrayList<String> RETRIEVE_BOOKING_LOCKED;

	@SerializedName("RETRIEVE_BOOKING_NOT_FOUND")
	ArrayList<String> RETRIEVE_BOOKING_NOT_FOUND;

	@SerializedName("RETRIEVE_BOOKING_USER_INFO_PROMPT")
	ArrayList<String> RETRIEVE_BOOKING_USER_INFO_PROMPT;

	/**
	 * SAVED_CARD_ and SAVED_VPA_ keys are interleaved here. Each is looked up by its exact
	 * annotated key, so the grouping in the class has no effect on which JSON entry fills which
	 * field.
	 */
	@SerializedName("SAVED_CARD_CHANGE")
	ArrayList<String> SAVED_CARD_CHANGE;

	@SerializedName("SAVED_CARD_DELETE")
	ArrayList<String> SAVED_CARD_DELETE;

	@SerializedName("SAVED_VPA_CHANGE")
	ArrayList<String> SAVED_VPA_CHANGE;

	@SerializedName("SAVED_VPA_DELETE")
	ArrayList<String> SAVED_VPA_DELETE;

	/**
	 * Four keys make up the saved-card delete confirmation popup, each null when absent from the
	 * payload.
	 */
	@SerializedName("SAVED_CARD_DELETE_CONFIRMATION_POPUP_CANCEL_BUTTON")
	ArrayList<String> SAVED_CARD_DELETE_CONFIRMATION_POPUP_CANCEL_BUTTON;

	/**
	 * The type places no limit on how many strings a key holds. A key whose array has three
	 * entries returns a list of size 3, and which entry gets displayed is decided outside this
	 * class.
	 */
	@SerializedName("SAVED_CARD_DELETE_CONFIRMATION_POPUP_CONFIRM_BUTTON")
	ArrayList<String> SAVED_CARD_DELETE_CONFIRMATION_POPUP_CONFIRM_BUTTON;

	@SerializedName("SAVED_CARD_DELETE_CONFIRMATION_POPUP_MESSAGE")
	ArrayList<String> SAVED_CARD_DELETE_CONFIRMATION_POPUP_MESSAGE;

	@SerializedName("SAVED_CARD_DELETE_CONFIRMATION_POPUP_TITLE")
	ArrayList<String> SAVED_CARD_DELETE_CONFIRMATION_POPUP_TITLE;

	@SerializedName("SAVED_CARD_DETAILS")
	ArrayList<String> SAVED_CARD_DETAILS;

	@SerializedName("SAVED_CARD_INFO")
	ArrayList<String> SAVED_CARD_INFO;

	@SerializedName("SAVED_CARD_LABEL")
	ArrayList<String> SAVED_CARD_LABEL;

	@SerializedName("SAVED_CARD_PROMPT")
	ArrayList<String> SAVED_CARD_PROMPT;

	@SerializedName("SAVED_GOOGLE_PAY_DETAILS")
	ArrayList<String> SAVED_GOOGLE_PAY_DETAILS;

	@SerializedName("SAVED_GOOGLE_PAY_LABEL")
	ArrayList<String> SAVED_GOOGLE_PAY_LABEL;

	/**
	 * The VPA delete popup has cancel and confirm keys here. JSON entries for it under names not
	 * declared in this class are ignored by Gson rather than rejected.
	 */
	@SerializedName("SAVED_VPA_DELETE_CONFIRMATION_POPUP_CANCEL_BUTTON")
	ArrayList<String> SAVED_VPA_DELETE_CONFIRMATION_POPUP_CANCEL_BUTTON;

	/**
	 * Its getter appears further down and reads
	 * this field directly.
	 */
	@SerializedName("SAVED_VPA_DELETE_CONFIRMATION_POPUP_CONFIRM_BUTTON")
	ArrayList<String> SAVED_VPA_DELETE_CONFIRMATION_POPUP_CONFIRM_BUTTON;

	@SerializedName("SAVED_VPA_DELETE_CONFIRMATION_POPUP_MESSAGE")
	ArrayList<String> SAVED_VPA_DELETE_CONFIRMATION_POPUP_MESSAGE;

	@SerializedName("SAVED_VPA_DELETE_CONFIRMATION_POPUP_TITLE")
	ArrayList<String> SAVED_VPA_DELETE_CONFIRMATION_POPUP_TITLE;

	@SerializedName("SAVED_VPA_DETAILS")
	ArrayList<String> SAVED_VPA_DETAILS;

	@SerializedName("SAVED_VPA_LABEL")
	ArrayList<String> SAVED_VPA_LABEL;

	@SerializedName("SAVED_VPA_PROMPT")
	ArrayList<String> SAVED_VPA_PROMPT;

	@SerializedName("SCREEN_LABEL")
	ArrayList<String> SCREEN_LABEL;

	@SerializedName("SEARCH_CITY_LABEL")
	ArrayList<String> SEARCH_CITY_LABEL;

	@SerializedName("SEARCH_CITY_PLACEHOLDER")
	ArrayList<String> SEARCH_CITY_PLACEHOLDER;

	@SerializedName("SEARCH_DATE_PLACEHOLDER")
	ArrayList<String> SEARCH_DATE_PLACEHOLDER;

	@SerializedName("SEARCH_MOVIE_PLACEHOLDER")
	ArrayList<String> SEARCH_MOVIE_PLACEHOLDER;

	@SerializedName("SEARCH_OFFER_PLACEHOLDER")
	ArrayList<String> SEARCH_OFFER_PLACEHOLDER;

	@SerializedName("SEARCH_RESULTS_HEADING")
	ArrayList<String> SEARCH_RESULTS_HEADING;

	@SerializedName("SEARCH_THEATRE_PLACEHOLDER")
	ArrayList<String> SEARCH_THEATRE_PLACEHOLDER;

	@SerializedName("SEAT_LAYOUT_LEGEND_AVAILABLE")
	ArrayList<String> SEAT_LAYOUT_LEGEND_AVAILABLE;

	@SerializedName("SEAT_LAYOUT_LEGEND_BEST_SEATS")
	ArrayList<String> SEAT_LAYOUT_LEGEND_BEST_SEATS;

	@SerializedName("SEAT_LAYOUT_LEGEND_SELECTED_SEATS")
	ArrayList<String> SEAT_LAYOUT_LEGEND_SELECTED_SEATS;

	@SerializedName("SEAT_LAYOUT_LEGEND_UNAVAILABLE")
	ArrayList<String> SEAT_LAYOUT_LEGEND_UNAVAILABLE;

	@SerializedName("SEAT_LAYOUT_LOGIN_PROMPT")
	ArrayList<String> SEAT_LAYOUT_LOGIN_PROMPT;

	@SerializedName("SEAT_LAYOUT_PAGE")
	ArrayList<String> SEAT_LAYOUT_PAGE;

	@SerializedName("SEAT_LAYOUT_TIME_EXCEEDED_POPUP_MESSAGE")
	ArrayList<String> SEAT_LAYOUT_TIME_EXCEEDED_POPUP_MESSAGE;

	@SerializedName("SEAT_LAYOUT_TIME_EXCEEDED_POPUP_TITLE")
	ArrayList<String> SEAT_LAYOUT_TIME_EXCEEDED_POPUP_TITLE;

	@SerializedName("SELECT_DATE")
	ArrayList<String> SELECT_DATE;

	@SerializedName("SELECT_MOVIE")
	ArrayList<String> SELECT_MOVIE;

	@SerializedName("SELECT_SCREEN")
	ArrayList<String> SELECT_SCREEN;

	@SerializedName("SELECT_SHOWTIME")
	ArrayList<String> SELECT_SHOWTIME;

	@SerializedName("SEND_NOTIFICATION_BUTTON")
	ArrayList<String> SEND_NOTIFICATION_BUTTON;

	@SerializedName("SEND_NOTIFICATION_CHECKBOX_LABEL")
	ArrayList<String> SEND_NOTIFICATION_CHECKBOX_LABEL;

	@SerializedName("SENS_NOTICE")
	ArrayList<String> SENS_NOTICE;

	@SerializedName("SENS_TNC_LINK")
	ArrayList<String> SENS_TNC_LINK;

	@SerializedName("SEPARATE_TICKET_TERM")
	ArrayList<String> SEPARATE_TICKET_TERM;

	@SerializedName("SESSION_CANCELLED_PAYMENT_PAGE_POPUP_MESSAGE")
	ArrayList<String> SESSION_CANCELLED_PAYMENT_PAGE_POPUP_MESSAGE;

	@SerializedName("SESSION_CANCELLED_SEAT_LAYOUT_POPUP_MESSAGE")
	ArrayList<String> SESSION_CANCELLED_SEAT_LAYOUT_POPUP_MESSAGE;

	@SerializedName("SESSION_CLOSED_SEAT_LAYOUT_POPUP_MESSAGE")
	ArrayList<String> SESSION_CLOSED_SEAT_LAYOUT_POPUP_MESSAGE;

	@SerializedName("SESSION_CLOSED_SEAT_LAYOUT_POPUP_TITLE")
	ArrayList<String> SESSION_CLOSED_SEAT_LAYOUT_POPUP_TITLE;

	@SerializedName("SESSION_DND_EXPERIENCE_POPUP_CONFIRM_BUTTON")
	ArrayList<String> SESSION_DND_EXPERIENCE_POPUP_CONFIRM_BUTTON;

	@SerializedName("SESSION_DND_EXPERIENCE_POPUP_MESSAGE")
	ArrayList<String> SESSION_DND_EXPERIENCE_POPUP_MESSAGE;

	@SerializedName("SESSION_DND_EXPERIENCE_POPUP_TITLE")
	ArrayList<String> SESSION_DND_EXPERIENCE_POPUP_TITLE;

	@SerializedName("SESSION_LIST_PAGE")
	ArrayList<String> SESSION_LIST_PAGE;

	@SerializedName("SESSION_PAUSED_SEAT_LAYOUT_POPUP_MESSAGE")
	ArrayList<String> SESSION_PAUSED_SEAT_LAYOUT_POPUP_MESSAGE;

	@SerializedName("SESSION_PAUSED_SEAT_LAYOUT_POPUP_TITLE")
	ArrayList<String> SESSION_PAUSED_SEAT_LAYOUT_POPUP_TITLE;

	@SerializedName("SESSION_SENS_EXPERIENCE_POPUP_CONFIRM_BUTTON")
	ArrayList<String> SESSION_SENS_EXPERIENCE_POPUP_CONFIRM_BUTTON;

	@SerializedName("SESSION_SENS_EXPERIENCE_POPUP_MESSAGE")
	ArrayList<String> SESSION_SENS_EXPERIENCE_POPUP_MESSAGE;

	@SerializedName("SESSION_SENS_EXPERIENCE_POPUP_TITLE")
	ArrayList<String> SESSION_SENS_EXPERIENCE_POPUP_TITLE;

	@SerializedName("SESSION_SOLD_OUT_POPUP_MESSAGE")
	ArrayList<String> SESSION_SOLD_OUT_POPUP_MESSAGE;

	@SerializedName("SESSION_SOLD_OUT_POPUP_TITLE")
	ArrayList<String> SESSION_SOLD_OUT_POPUP_TITLE;

	@SerializedName("SHOW_BUTTON")
	ArrayList<String> SHOW_BUTTON;

	@SerializedName("SHOW_CANCELLED_NOTICE")
	ArrayList<String> SHOW_CANCELLED_NOTICE;

	@SerializedName("SHOW_LIST_ASSISTED_TAB")
	ArrayList<String> SHOW_LIST_ASSISTED_TAB;

	@SerializedName("SIGN_IN_BUTTON")
	ArrayList<String> SIGN_IN_BUTTON;

	@SerializedName("SIGN_IN_TO_ASSITED_BOOKING")
	ArrayList<String> SIGN_IN_TO_ASSITED_BOOKING;

	@SerializedName("SIGN_IN_TO_BOOK_TICKET")
	ArrayList<String> SIGN_IN_TO_BOOK_TICKET;

	@SerializedName("SIGN_OR_REGISTER_HEADER")
	ArrayList<String> SIGN_OR_REGISTER_HEADER;

	@SerializedName("SIGN_OR_REGISTER_LINK")
	ArrayList<String> SIGN_OR_REGISTER_LINK;

	@SerializedName("SIGN_OR_REGISTER_PROMPT")
	ArrayList<String> SIGN_OR_REGISTER_PROMPT;

	@SerializedName("SIMPL_CLEAR_BILL")
	ArrayList<String> SIMPL_CLEAR_BILL;

	@SerializedName("SIMPL_CLEAR_BILL_POPUP_CANCEL_BUTTON")
	ArrayList<String> SIMPL_CLEAR_BILL_POPUP_CANCEL_BUTTON;

	@SerializedName("SIMPL_CLEAR_BILL_POPUP_MESSAGE")
	ArrayList<String> SIMPL_CLEAR_BILL_POPUP_MESSAGE;

	@SerializedName("SIMPL_CLEAR_BILL_POPUP_TITLE")
	ArrayList<String> SIMPL_CLEAR_BILL_POPUP_TITLE;

	@SerializedName("SIMPL_LINK_ACCOUNT_POPUP_TITLE")
	ArrayList<String> SIMPL_LINK_ACCOUNT_POPUP_TITLE;

	@SerializedName("SIMPL_LINK_POPUP_CANCEL_BUTTON")
	ArrayList<String> SIMPL_LINK_POPUP_CANCEL_BUTTON;

	@SerializedName("SIMPL_NO_BALANCE_POPUP_MESSAGE")
	ArrayList<String> SIMPL_NO_BALANCE_POPUP_MESSAGE;

	@SerializedName("SIMPL_NO_BALANCE_POPUP_TITLE")
	ArrayList<String> SIMPL_NO_BALANCE_POPUP_TITLE;

	@SerializedName("SIMPL_PAY")
	ArrayList<String> SIMPL_PAY;

	@SerializedName("SIMPL_PAYMENT_FAILED_POPUP_MESSAGE")
	ArrayList<String> SIMPL_PAYMENT_FAILED_POPUP_MESSAGE;

	@SerializedName("SIMPL_PAYMENT_FAILED_POPUP_TITLE")
	ArrayList<String> SIMPL_PAYMENT_FAILED_POPUP_TITLE;

	@SerializedName("SIMPL_PAYMENT_OPTION_HEADER")
	ArrayList<String> SIMPL_PAYMENT_OPTION_HEADER;

	@SerializedName("SIMPL_PAYMENT_TNC_ACCEPT")
	ArrayList<String> SIMPL_PAYMENT_TNC_ACCEPT;

	@SerializedName("SIMPL_UNLINK_ACCOUNT_POPUP_CANCEL_BUTTON")
	ArrayList<String> SIMPL_UNLINK_ACCOUNT_POPUP_CANCEL_BUTTON;

	@SerializedName("SIMPL_UNLINK_ACCOUNT_POPUP_TITLE")
	ArrayList<String> SIMPL_UNLINK_ACCOUNT_POPUP_TITLE;

	@SerializedName("START_PAYMENT_INDICATOR")
	ArrayList<String> START_PAYMENT_INDICATOR;

	@SerializedName("START_PAYMENT_TIMER")
	ArrayList<String> START_PAYMENT_TIMER;

	@SerializedName("STATEMENT_CREDIT_TAB")
	ArrayList<String> STATEMENT_CREDIT_TAB;

	@SerializedName("STATEMENT_DEBIT_TAB")
	ArrayList<String> STATEMENT_DEBIT_TAB;

	@SerializedName("STATEMENT_DETAILS_TAB")
	ArrayList<String> STATEMENT_DETAILS_TAB;

	@SerializedName("TEMRS_AND_CONDITION")
	ArrayList<String> TEMRS_AND_CONDITION;

	@SerializedName("UNLINK_ACCOUNT_CONFIRM_OPEN_ORDER_CANCEL_POPUP_MESSAGE")
	ArrayList<String> UNLINK_ACCOUNT_CONFIRM_OPEN_ORDER_CANCEL_POPUP_MESSAGE;

	@SerializedName("UPI_ACCEPT")
	ArrayList<String> UPI_ACCEPT;

	@SerializedName("UPI_NOTICE")
	ArrayList<String> UPI_NOTICE;

	@SerializedName("UPI_REFRESH")
	ArrayList<String> UPI_REFRESH;

	@SerializedName("UPI_VERIFICATION_RATE_LIMIT_POPUP_TITLE")
	ArrayList<String> UPI_VERIFICATION_RATE_LIMIT_POPUP_TITLE;

	@SerializedName("UPI_VERIFICATION_REQUIRED_POPUP_CANCEL_BUTTON")
	ArrayList<String> UPI_VERIFICATION_REQUIRED_POPUP_CANCEL_BUTTON;

	@SerializedName("UPI_VERIFICATION_REQUIRED_POPUP_CONFIRM_BUTTON")
	ArrayList<String> UPI_VERIFICATION_REQUIRED_POPUP_CONFIRM_BUTTON;

	@SerializedName("UPI_VERIFICATION_REQUIRED_POPUP_MESSAGE")
	ArrayList<String> UPI_VERIFICATION_REQUIRED_POPUP_MESSAGE;

	@SerializedName("UPI_VERIFICATION_REQUIRED_POPUP_TITLE")
	ArrayList<String> UPI_VERIFICATION_REQUIRED_POPUP_TITLE;

	@SerializedName("VALIDATION_MESSAGE_AMOUNT")
	ArrayList<String> VALIDATION_MESSAGE_AMOUNT;

	@SerializedName("VALIDATION_MESSAGE_BANK")
	ArrayList<String> VALIDATION_MESSAGE_BANK;

	@SerializedName("VALIDATION_MESSAGE_BLOCK_CONFIRM")
	ArrayList<String> VALIDATION_MESSAGE_BLOCK_CONFIRM;

	@SerializedName("VALIDATION_MESSAGE_BOOK")
	ArrayList<String> VALIDATION_MESSAGE_BOOK;

	@SerializedName("VALIDATION_MESSAGE_CARD_CVV")
	ArrayList<String> VALIDATION_MESSAGE_CARD_CVV;

	@SerializedName("VALIDATION_MESSAGE_CARD_DETAILS")
	ArrayList<String> VALIDATION_MESSAGE_CARD_DETAILS;

	@SerializedName("VALIDATION_MESSAGE_CARD_NUMBER")
	ArrayList<String> VALIDATION_MESSAGE_CARD_NUMBER;

	@SerializedName("VALIDATION_MESSAGE_CARD_OFFER")
	ArrayList<String> VALIDATION_MESSAGE_CARD_OFFER;

	@SerializedName("VALIDATION_MESSAGE_CHECKING_VPA")
	ArrayList<String> VALIDATION_MESSAGE_CHECKING_VPA;

	@SerializedName("VALIDATION_MESSAGE_CLEAR_BILL")
	ArrayList<String> VALIDATION_MESSAGE_CLEAR_BILL;

	@SerializedName("VALIDATION_MESSAGE_CREATING")
	ArrayList<String> VALIDATION_MESSAGE_CREATING;

	@SerializedName("VALIDATION_MESSAGE_GREETING_MESSAGE")
	ArrayList<String> VALIDATION_MESSAGE_GREETING_MESSAGE;

	@SerializedName("VALIDATION_MESSAGE_LINK_ACCOUNT")
	ArrayList<String> VALIDATION_MESSAGE_LINK_ACCOUNT;

	@SerializedName("VALIDATION_MESSAGE_MOBILE")
	ArrayList<String> VALIDATION_MESSAGE_MOBILE;

	@SerializedName("VALIDATION_MESSAGE_NAME")
	ArrayList<String> VALIDATION_MESSAGE_NAME;

	@SerializedName("VALIDATION_MESSAGE_RELOAD")
	ArrayList<String> VALIDATION_MESSAGE_RELOAD;

	@SerializedName("VALIDATION_MESSAGE_REMOVE_BANK_OFFER")
	ArrayList<String> VALIDATION_MESSAGE_REMOVE_BANK_OFFER;

	@SerializedName("VALIDATION_MESSAGE_REMOVE_CARD_OFFER")
	ArrayList<String> VALIDATION_MESSAGE_REMOVE_CARD_OFFER;

	@SerializedName("VALIDATION_MESSAGE_SEATS_BLOCK")
	ArrayList<String> VALIDATION_MESSAGE_SEATS_BLOCK;

	@SerializedName("VALIDATION_MESSAGE_SEATS_SELECT")
	ArrayList<String> VALIDATION_MESSAGE_SEATS_SELECT;

	@SerializedName("VALIDATION_MESSAGE_UNLINK")
	ArrayList<String> VALIDATION_MESSAGE_UNLINK;

	@SerializedName("VALIDATION_MESSAGE_UNSUPPORTED_CARD")
	ArrayList<String> VALIDATION_MESSAGE_UNSUPPORTED_CARD;

	@SerializedName("VALIDATION_MESSAGE_VPA")
	ArrayList<String> VALIDATION_MESSAGE_VPA;

	@SerializedName("VIEW_TICKET")
	ArrayList<String> VIEW_TICKET;

	@SerializedName("VPA_EXPLANATION")
	ArrayList<String> VPA_EXPLANATION;

	@SerializedName("VPA_INVALID_MESSAGE")
	ArrayList<String> VPA_INVALID_MESSAGE;

	@SerializedName("VPA_LABEL")
	ArrayList<String> VPA_LABEL;

	@SerializedName("WALLET_SIGN_IN_PROMPT")
	ArrayList<String> WALLET_SIGN_IN_PROMPT;

	/**
	 * The JSON key begins with a digit, which no Java identifier may, so the field carries a
	 * leading underscore and the annotation supplies the real key. Gson matches on the annotation
	 * value, not the field name.
	 */
	@SerializedName("404_ERROR")
	ArrayList<String> _404_ERROR;

	/**
	 * Same digit-leading pattern as the field above: the underscore exists only to make a legal
	 * identifier, and the key string is what must match the payload.
	 */
	@SerializedName("3D_GLASS_NOTICE")
	ArrayList<String> _3D_GLASS_NOTICE;

	@SerializedName("SELECT_LANG_DROPDOWN_LABEL")
	ArrayList<String> SELECT_LANG_DROPDOWN_LABEL;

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
	ArrayList<String> ZERO_BOOKING_CHARGE_MESSAGE_TITLE;

	@SerializedName("ZERO_BOOKING_CHARGE_MESSAGE_CONTENT")
	ArrayList<String> ZERO_BOOKING_CHARGE_MESSAGE_CONTENT;

	/**
	 * Like every getter here, returns the field's list by reference with no fallback when the key
	 * was absent.
	 */
	public ArrayList<String> getINVALID_OFFER_POPUP_CONFIRM_BUTTON() {
		return INVALID_OFFER_POPUP_CONFIRM_BUTTON;
	}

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

	/**
	 * Gson looks for the annotation string as the JSON key, not the Java field name. Renaming the
	 * Java field alone keeps the mapping intact. Changing the annotation text without changing the
	 * incoming JSON leaves the field null and raises no error.
	 */
	@SerializedName("SIMPL_UNLINK_ACCOUNT_POPUP_MESSAGE")
	ArrayList<String> SIMPL_UNLINK_ACCOUNT_POPUP_MESSAGE;

	@SerializedName("UPI_VERIFICATION_RATE_LIMIT_POPUP_MESSAGE")
	ArrayList<String> UPI_VERIFICATION_RATE_LIMIT_POPUP_MESSAGE;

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
	ArrayList<String> GREETINGS_CANCEL_CONFIRMATION_POPUP_MESSAGE;

	public ArrayList<String> getINVALID_OFFER_PAYMENT_ATTEMPT_POPUP_MESSAGE() {
		return INVALID_OFFER_PAYMENT_ATTEMPT_POPUP_MESSAGE;
	}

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
	ArrayList<String> SIMPL_LINK_POPUP_CONFIRM_BUTTON;

	@SerializedName("SIMPL_UNLINK_ACCOUNT_POPUP_CONFIRM_BUTTON")
	ArrayList<String> SIMPL_UNLINK_ACCOUNT_POPUP_CONFIRM_BUTTON;

	public ArrayList<String> getSAVED_CARD_DELETE_CONFIRMATION_POPUP_TITLE() {
		return SAVED_CARD_DELETE_CONFIRMATION_POPUP_TITLE;
	}

	public ArrayList<String> getSAVED_CARD_DELETE_CONFIRMATION_POPUP_CANCEL_BUTTON() {
		return SAVED_CARD_DELETE_CONFIRMATION_POPUP_CANCEL_BUTTON;
	}

	@SerializedName("SIMPL_TERMS")
	ArrayList<String> SIMPL_TERMS;

	@SerializedName("SIMPL_UNLINK")
	ArrayList<String> SIMPL_UNLINK;

	@SerializedName("SIGN_OUT_BUTTON")
	ArrayList<String> SIGN_OUT_BUTTON;

	@SerializedName("SIMPL_LINK_ACCOUNT")
	ArrayList<String> SIMPL_LINK_ACCOUNT;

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

	/**
	 * Gson expects a JSON array for every field of type ArrayList<String>. A bare string such as
	 * "TOTAL_LABEL": "x" makes parsing throw instead of yielding a one-element list.
	 */
	@SerializedName("TOTAL_LABEL")
	ArrayList<String> TOTAL_LABEL;

	/**
	 * The class does not say what each position in a list stands for. Callers that read by index
	 * must agree with whatever produced the JSON, because nothing here checks the length or order.
	 */
	@SerializedName("SHOW_LIST_BOOKING_TAB")
	ArrayList<String> SHOW_LIST_BOOKING_TAB;

	/**
	 * Each getter returns the stored list itself, not a copy. A caller that adds or removes
	 * elements changes what every later caller of the same getter sees on this instance.
	 */
	public ArrayList<String> getBILL_FNB_TAB() {
		return BILL_FNB_TAB;
	}

	public ArrayList<String> getTOTAL_LABEL() {
		return TOTAL_LABEL;
	}

	public ArrayList<String> getBILL_NO_ITEMS() {
		return BILL_NO_ITEMS;
	}

	public ArrayList<String> getBILL_TICKET_TAB() {
		return BILL_TICKET_TAB;
	}

	public ArrayList<String> getAPPLY_PROMO_BUTTON() {
		return APPLY_PROMO_BUTTON;
	}

	public ArrayList<String> getOFFERS_INFO() {
		return OFFERS_INFO;
	}

	public ArrayList<String> getAPPS_RATING_TEXT() {
		return APPS_RATING_TEXT;
	}

	public ArrayList<String> getAPPS_PLAY_TRAILER_BUTTON() {
		return APPS_PLAY_TRAILER_BUTTON;
	}

	public ArrayList<String> getCAST_LABEL() {
		return CAST_LABEL;
	}

	public ArrayList<String> getGENRE_LABEL() {
		return GENRE_LABEL;
	}

	/**
	 * The getter does no null check or fallback, so it returns null whenever the
	 * SHOW_LIST_BOOKING_TAB key was missing from the parsed JSON.
	 */
	public ArrayList<String> getSHOW_LIST_BOOKING_TAB() {
		return SHOW_LIST_BOOKING_TAB;
	}

	public ArrayList<String> getCHOOSE_GREETING_BUTTON() {
		return CHOOSE_GREETING_BUTTON;
	}

	public ArrayList<String> getPAYMENT_BUTTON() {
		return PAYMENT_BUTTON;
	}

	public ArrayList<String> getGENERAL_CONFIRM_BUTTON() {
		return GENERAL_CONFIRM_BUTTON;
	}

	public ArrayList<String> getGENERAL_TRY_AGAIN_BUTTON() {
		return GENERAL_TRY_AGAIN_BUTTON;
	}

	public ArrayList<String> getGENERAL_APPLYING_INDICATOR() {
		return GENERAL_APPLYING_INDICATOR;
	}

	public ArrayList<String> getGENERAL_LOADING_INDICATOR() {
		return GENERAL_LOADING_INDICATOR;
	}

	public ArrayList<String> getGENERAL_CANCELLING_INDICATOR() {
		return GENERAL_CANCELLING_INDICATOR;
	}

	public ArrayList<String> getGENERAL_HOME_BUTTON() {
		return GENERAL_HOME_BUTTON;
	}

	/**
	 * The name follows the field with a get prefix, keeping underscores and case. Renaming a field
	 * therefore means renaming its getter by hand as well.
	 */
	public ArrayList<String> getOFFER_APPLY_BUTTON() {
		return OFFER_APPLY_BUTTON;
	}

	public ArrayList<String> getOFFER_PROMO_PLACEHOLDER() {
		return OFFER_PROMO_PLACEHOLDER;
	}

	public ArrayList<String> getORDER_CARD_ANY_THEATRE() {
		return ORDER_CARD_ANY_THEATRE;
	}

	public ArrayList<String> getORDER_CARD_ANY_AMOUNT() {
		return ORDER_CARD_ANY_AMOUNT;
	}

	public ArrayList<String> getORDER_CARD_ANY_DAY() {
		return ORDER_CARD_ANY_DAY;
	}

	public ArrayList<String> getORDER_CARD_ANY_TIME() {
		return ORDER_CARD_ANY_TIME;
	}

	public ArrayList<String> getORDER_CARD_ALLOW_ADV_TOKEN() {
		return ORDER_CARD_ALLOW_ADV_TOKEN;
	}

	public ArrayList<String> getORDER_CARD_NO_ADV_TOKEN() {
		return ORDER_CARD_NO_ADV_TOKEN;
	}

	/**
	 * The same reference comes back on every call, so two callers that hold this list share one
	 * mutable object.
	 */
	public ArrayList<String> getORDER_CARD_MAX() {
		return ORDER_CARD_MAX;
	}

	public ArrayList<String> getGENERAL_SEATS() {
		return GENERAL_SEATS;
	}

	public ArrayList<String> getGENERAL_MONTH() {
		return GENERAL_MONTH;
	}

	public ArrayList<String> getGENERAL_YEAR() {
		return GENERAL_YEAR;
	}

	public ArrayList<String> getAPPS_OFFERS_PAGE_TITLE() {
		return APPS_OFFERS_PAGE_TITLE;
	}

	public ArrayList<String> getGENERAL_CANCEL_BUTTON() {
		return GENERAL_CANCEL_BUTTON;
	}

	public ArrayList<String> getAPPS_PAYMENT_OPTIONS_LABEL() {
		return APPS_PAYMENT_OPTIONS_LABEL;
	}

	public ArrayList<String> getAPPS_PAYMENT_SUMMARY_LABEL() {
		return APPS_PAYMENT_SUMMARY_LABEL;
	}

	/**
	 * The getter reflects exactly what parsing left in the field. It is null, empty or filled, and
	 * the getter never builds a value of its own.
	 */
	public ArrayList<String> getAPPS_BOOKINGS_OPEN_LANGUAGE_FILTERS_TITLE() {
		return APPS_BOOKINGS_OPEN_LANGUAGE_FILTERS_TITLE;
	}

	public ArrayList<String> getAPPS_PROFILE_PAGE_TITLE() {
		return APPS_PROFILE_PAGE_TITLE;
	}

	public ArrayList<String> getAPPS_ORDER_CONFIRMATION_PAGE_TITLE() {
		return APPS_ORDER_CONFIRMATION_PAGE_TITLE;
	}

	public ArrayList<String> getNOTIFICATIONS_ENABLED() {
		return NOTIFICATIONS_ENABLED;
	}

	public ArrayList<String> getSEAT_LAYOUT_LEGEND_SELECTED_SEATS() {
		return SEAT_LAYOUT_LEGEND_SELECTED_SEATS;
	}

	public ArrayList<String> getSEAT_LAYOUT_LEGEND_UNAVAILABLE() {
		return SEAT_LAYOUT_LEGEND_UNAVAILABLE;
	}

	public ArrayList<String> getACCOUNT_RECHARGE_OFFERS() {
		return ACCOUNT_RECHARGE_OFFERS;
	}

	/**
	 * When the NO_NETWORK key was absent this returns null like the others, so code that shows
	 * this text must handle that case before indexing the list.
	 */
	public ArrayList<String> getNO_NETWORK() {
		return NO_NETWORK;
	}

	public ArrayList<String> getNOTIFY_CHOOSE_THEATRE() {
		return NOTIFY_CHOOSE_THEATRE;
	}

	public ArrayList<String> getASSISTED_BOOKING_PREDICTION_POOR() {
		return ASSISTED_BOOKING_PREDICTION_POOR;
	}

	public ArrayList<String> getGENERAL_DELETING_INDICATOR() {
		return GENERAL_DELETING_INDICATOR;
	}

	public ArrayList<String> getNO_CERTIFICATION() {
		return NO_CERTIFICATION;
	}

	public ArrayList<String> getCHECKING_SLOTS() {
		return CHECKING_SLOTS;
	}

	public ArrayList<String> getGREETINGS_PENDING() {
		return GREETINGS_PENDING;
	}

	public ArrayList<String> getUPI_REFRESH() {
		return UPI_REFRESH;
	}

	public ArrayList<String> getUPI_ACCEPT() {
		return UPI_ACCEPT;
	}

	public ArrayList<String> getUPI_NOTICE() {
		return UPI_NOTICE;
	}

	public ArrayList<String> getGREETING_MESSAGE_PLACEHOLDER() {
		return GREETING_MESSAGE_PLACEHOLDER;
	}

	public ArrayList<String> getCHOOSE_SHOW() {
		return CHOOSE_SHOW;
	}

	public ArrayList<String> getSELECT_MOVIE() {
		return SELECT_MOVIE;
	}

	public ArrayList<String> getSELECT_SCREEN() {
		return SELECT_SCREEN;
	}

	public ArrayList<String> getSELECT_DATE() {
		return SELECT_DATE;
	}

	public ArrayList<String> getASSISTED_BOOKING_LABEL_YES() {
		return ASSISTED_BOOKING_LABEL_YES;
	}

	public ArrayList<String> getORDER_CANCEL() {
		return ORDER_CANCEL;
	}

	public ArrayList<String> getFILTER_ANY_MOVIE() {
		return FILTER_ANY_MOVIE;
	}

	public ArrayList<String> getFILTER_ANY_DATE() {
		return FILTER_ANY_DATE;
	}

	public ArrayList<String> getFILTER_ANY_OFFER() {
		return FILTER_ANY_OFFER;
	}

	public ArrayList<String> getFILTER_ANY_THEATRE() {
		return FILTER_ANY_THEATRE;
	}

	public ArrayList<String> getFILTER_ANY_TIME() {
		return FILTER_ANY_TIME;
	}

	public ArrayList<String> getASSISTED_BOOKING_LABEL_EMAIL() {
		return ASSISTED_BOOKING_LABEL_EMAIL;
	}

	public ArrayList<String> getASSISTED_BOOKING_LABEL_NO() {
		return ASSISTED_BOOKING_LABEL_NO;
	}

	public ArrayList<String> getVIEW_TICKET() {
		return VIEW_TICKET;
	}

	public ArrayList<String> getASSISTED_BOOKING_LABEL_ADD_VPA() {
		return ASSISTED_BOOKING_LABEL_ADD_VPA;
	}

	public ArrayList<String> getASSISTED_BOOKING_LABEL_ANY_TIME() {
		return ASSISTED_BOOKING_LABEL_ANY_TIME;
	}

	public ArrayList<String> getASSISTED_BOOKING_LABEL_DATES() {
		return ASSISTED_BOOKING_LABEL_DATES;
	}

	public ArrayList<String> getASSISTED_BOOKING_LABEL_SEATS() {
		return ASSISTED_BOOKING_LABEL_SEATS;
	}

	public ArrayList<String> getASSISTED_BOOKING_LABEL_SIMPL_UNLINK() {
		return ASSISTED_BOOKING_LABEL_SIMPL_UNLINK;
	}

	public ArrayList<String> getASSISTED_BOOKING_LABEL_TIMES() {
		return ASSISTED_BOOKING_LABEL_TIMES;
	}

	public ArrayList<String> getASSISTED_BOOKING_PREDICTION_CERTAIN() {
		return ASSISTED_BOOKING_PREDICTION_CERTAIN;
	}

	public ArrayList<String> getASSISTED_BOOKING_PREDICTION_DECENT() {
		return ASSISTED_BOOKING_PREDICTION_DECENT;
	}

	public ArrayList<String> getASSISTED_BOOKING_PREDICTION_FAIR() {
		return ASSISTED_BOOKING_PREDICTION_FAIR;
	}

	public ArrayList<String> getASSISTED_BOOKING_PREDICTION_GOOD() {
		return ASSISTED_BOOKING_PREDICTION_GOOD;
	}

	public ArrayList<String> getASSISTED_BOOKING_PREDICTION_GREAT() {
		return ASSISTED_BOOKING_PREDICTION_GREAT;
	}

	public ArrayList<String> getASSISTED_BOOKING_VALIDATION_BALANCE() {
		return ASSISTED_BOOKING_VALIDATION_BALANCE;
	}

	public ArrayList<String> getASSISTED_BOOKING_VALIDATION_DAYS() {
		return ASSISTED_BOOKING_VALIDATION_DAYS;
	}

	public ArrayList<String> getASSISTED_BOOKING_VALIDATION_LOGIN() {
		return ASSISTED_BOOKING_VALIDATION_LOGIN;
	}

	public ArrayList<String> getASSISTED_BOOKING_VALIDATION_PLACE_ORDER() {
		return ASSISTED_BOOKING_VALIDATION_PLACE_ORDER;
	}

	public ArrayList<String> getASSISTED_BOOKING_VALIDATION_SEATS() {
		return ASSISTED_BOOKING_VALIDATION_SEATS;
	}

	public ArrayList<String> getSELECT_SHOWTIME() {
		return SELECT_SHOWTIME;
	}

	public ArrayList<String> getGREETINGS_NO_SLOTS() {
		return GREETINGS_NO_SLOTS;
	}

	public ArrayList<String> getORDER_THANKS() {
		return ORDER_THANKS;
	}

	public ArrayList<String> getNO_POSTER() {
		return NO_POSTER;
	}

	public ArrayList<String> getNO_FILTER_RESULTS() {
		return NO_FILTER_RESULTS;
	}

	public ArrayList<String> getCLEAR_ALL_FILTERS_BUTTON() {
		return CLEAR_ALL_FILTERS_BUTTON;
	}

	public ArrayList<String> getPLACE_ASSISTED_BUTTON() {
		return PLACE_ASSISTED_BUTTON;
	}

	public ArrayList<String> getSEARCH_RESULTS_HEADING() {
		return SEARCH_RESULTS_HEADING;
	}

	public ArrayList<String> getFNB_EXPERIENCE() {
		return FNB_EXPERIENCE;
	}

	public ArrayList<String> getSHOW_CANCELLED_NOTICE() {
		return SHOW_CANCELLED_NOTICE;
	}

	public ArrayList<String> getDND_NOTICE() {
		return DND_NOTICE;
	}

	public ArrayList<String> getDND_TNC_LINK() {
		return DND_TNC_LINK;
	}

	public ArrayList<String> getORDER_TNC_LINK() {
		return ORDER_TNC_LINK;
	}

	public ArrayList<String> getBOOK_ANOTHER_TICKET_BUTTON() {
		return BOOK_ANOTHER_TICKET_BUTTON;
	}

	public ArrayList<String> getNO_OFFER_SELECTED() {
		return NO_OFFER_SELECTED;
	}

	public ArrayList<String> getOFFER_INVALID_PAYMENT() {
		return OFFER_INVALID_PAYMENT;
	}

	public ArrayList<String> getGIFT_CARD_SIGN_IN_PROMPT() {
		return GIFT_CARD_SIGN_IN_PROMPT;
	}

	public ArrayList<String> getVPA_INVALID_MESSAGE() {
		return VPA_INVALID_MESSAGE;
	}

	public ArrayList<String> getGREETINGS_SKIP_INTRO() {
		return GREETINGS_SKIP_INTRO;
	}

	public ArrayList<String> getSEAT_LAYOUT_LOGIN_PROMPT() {
		return SEAT_LAYOUT_LOGIN_PROMPT;
	}

	public ArrayList<String> getEXPERIENCE_LABEL() {
		return EXPERIENCE_LABEL;
	}

	public ArrayList<String> getSTART_PAYMENT_INDICATOR() {
		return START_PAYMENT_INDICATOR;
	}

	public ArrayList<String> getSTART_PAYMENT_TIMER() {
		return START_PAYMENT_TIMER;
	}

	public ArrayList<String> getSESSION_DND_EXPERIENCE_POPUP_TITLE() {
		return SESSION_DND_EXPERIENCE_POPUP_TITLE;
	}

	public ArrayList<String> getSESSION_DND_EXPERIENCE_POPUP_MESSAGE() {
		return SESSION_DND_EXPERIENCE_POPUP_MESSAGE;
	}

	public ArrayList<String> getSESSION_DND_EXPERIENCE_POPUP_CONFIRM_BUTTON() {
		return SESSION_DND_EXPERIENCE_POPUP_CONFIRM_BUTTON;
	}

	public ArrayList<String> getFREE_SEATING_FCFS() {
		return FREE_SEATING_FCFS;
	}

	public ArrayList<String> getGREETING_EXPERIENCE() {
		return GREETING_EXPERIENCE;
	}

	public ArrayList<String> getPAYMENT_FAILED() {
		return PAYMENT_FAILED;
	}

	public ArrayList<String> getPAYMENT_PROGRESS() {
		return PAYMENT_PROGRESS;
	}

	public ArrayList<String> getNO_LOCATION() {
		return NO_LOCATION;
	}

	public ArrayList<String> getPAYMENT_SUCCESS() {
		return PAYMENT_SUCCESS;
	}

	public ArrayList<String> getMOVIEPASS_LOGIN_PROMPT() {
		return MOVIEPASS_LOGIN_PROMPT;
	}

	public ArrayList<String> getMISC_ERROR() {
		return MISC_ERROR;
	}

	public ArrayList<String> get_404_ERROR() {
		return _404_ERROR;
	}

	public ArrayList<String> getACCOUNT_PAGE_BOOKINGS_TAB() {
		return ACCOUNT_PAGE_BOOKINGS_TAB;
	}

	public ArrayList<String> getRETRIEVE_BOOKING_USER_INFO_PROMPT() {
		return RETRIEVE_BOOKING_USER_INFO_PROMPT;
	}

	public ArrayList<String> getGREETINGS_LOGIN_REQUIRED_POPUP_CONFIRM_BUTTON() {
		return GREETINGS_LOGIN_REQUIRED_POPUP_CONFIRM_BUTTON;
	}

	public ArrayList<String> getSEARCH_MOVIE_PLACEHOLDER() {
		return SEARCH_MOVIE_PLACEHOLDER;
	}

	public ArrayList<String> getSEARCH_OFFER_PLACEHOLDER() {
		return SEARCH_OFFER_PLACEHOLDER;
	}

	public ArrayList<String> getSEARCH_CITY_LABEL() {
		return SEARCH_CITY_LABEL;
	}

	public ArrayList<String> getHOME_PAGE_BOOKINGS_TAB() {
		return HOME_PAGE_BOOKINGS_TAB;
	}

	public ArrayList<String> getCLEAR_FILTER_BUTTON() {
		return CLEAR_FILTER_BUTTON;
	}

	public ArrayList<String> getFOOTER_FOLLOW() {
		return FOOTER_FOLLOW;
	}

	public ArrayList<String> getFOOTER_TNC() {
		return FOOTER_TNC;
	}

	public ArrayList<String> getFOOTER_PURCHASE_POLICY() {
		return FOOTER_PURCHASE_POLICY;
	}

	public ArrayList<String> getFAILED_ATTEMPTS_LABEL() {
		return FAILED_ATTEMPTS_LABEL;
	}

	public ArrayList<String> getFOOTER_COPYRIGHT() {
		return FOOTER_COPYRIGHT;
	}

	public ArrayList<String> getBILL_GREETINGS_TAB() {
		return BILL_GREETINGS_TAB;
	}

	public ArrayList<String> getMOVIEPASS_LOGIN() {
		return MOVIEPASS_LOGIN;
	}

	public ArrayList<String> getSIGN_OR_REGISTER_PROMPT() {
		return SIGN_OR_REGISTER_PROMPT;
	}

	public ArrayList<String> getPROFILE_MOBILE() {
		return PROFILE_MOBILE;
	}

	@SerializedName("SESSION_CANCELLED_PAYMENT_PAGE_POPUP_TITLE")
	ArrayList<String> SESSION_CANCELLED_PAYMENT_PAGE_POPUP_TITLE;

	@SerializedName("SESSION_CANCELLED_SEAT_LAYOUT_POPUP_TITLE")
	ArrayList<String> SESSION_CANCELLED_SEAT_LAYOUT_POPUP_TITLE;

	@SerializedName("SIMPL_LINK_ACCOUNT_POPUP_MESSAGE")
	ArrayList<String> SIMPL_LINK_ACCOUNT_POPUP_MESSAGE;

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
	 * This getter follows the same contract as the rest: it returns the field as stored, with
	 * no copy and no default.
	 */
	public ArrayList<String> getORDER_REFUND_PENDING() {
		return ORDER_REFUND_PENDING;
	}

	/**
	 * Gson creates this list as an ArrayList because that is the declared type. A JSON empty array
	 * gives an empty list, not null, so a caller that reads an element must check both that the
	 * list is non-null and that its size is large enough.
	 */
	@SerializedName("SIMPL_CLEAR_BILL_POPUP_CONFIRM_BUTTON")
	ArrayList<String> SIMPL_CLEAR_BILL_POPUP_CONFIRM_BUTTON;

	/**
	 * Elements keep their JSON array order. Gson's string reading also accepts numbers and
	 * booleans as text and keeps JSON null as a null element. For example, the value ["A", 5,
	 * true, null] becomes a list of size 4 holding "A", "5", "true" and null.
	 */
	@SerializedName("VALIDATION_MESSAGE_EMAIL")
	ArrayList<String> VALIDATION_MESSAGE_EMAIL;

	@SerializedName("VALIDATION_MESSAGE_CONFIRM_TIME")
	ArrayList<String> VALIDATION_MESSAGE_CONFIRM_TIME;

	@SerializedName("SIGN_IN_AUTOFILL_PROMPT")
	ArrayList<String> SIGN_IN_AUTOFILL_PROMPT;

	@SerializedName("SIGN_IN_TO_ACCESS_WALLET")
	ArrayList<String> SIGN_IN_TO_ACCESS_WALLET;

	/**
	 * When Gson writes this object back to JSON with default settings, it uses these annotation
	 * keys and leaves out every field that is still null. A parse followed by a write therefore
	 * drops keys that came in as JSON null.
	 */
	@SerializedName("SEAT_LAYOUT_LEGEND_BLOCKED")
	ArrayList<String> SEAT_LAYOUT_LEGEND_BLOCKED;

	@SerializedName("VALIDATION_MESSAGE_PREVIEW_GREETING")
	ArrayList<String> VALIDATION_MESSAGE_PREVIEW_GREETING;

	@SerializedName("VALIDATION_MESSAGE_WAIT")
	ArrayList<String> VALIDATION_MESSAGE_WAIT;

	@SerializedName("VALIDATION_MESSAGE_BANK_OFFER")
	ArrayList<String> VALIDATION_MESSAGE_BANK_OFFER;

	@SerializedName("VALIDATION_MESSAGE_CARD_NAME")
	ArrayList<String> VALIDATION_MESSAGE_CARD_NAME;

	@SerializedName("VALIDATION_MESSAGE_ALTERNATE_PAYMENT")
	ArrayList<String> VALIDATION_MESSAGE_ALTERNATE_PAYMENT;

	@SerializedName("VALIDATION_MESSAGE_CARD_EXPIRY")
	ArrayList<String> VALIDATION_MESSAGE_CARD_EXPIRY;

	/**
	 * Fields are plain and unsynchronized. A thread other than the one that ran the parse sees the
	 * parsed values only if the instance reached it through a happens-before edge, such as a lock,
	 * a volatile write or a thread start.
	 */
	@SerializedName("VPA_PLACEHOLDER")
	ArrayList<String> VPA_PLACEHOLDER;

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
