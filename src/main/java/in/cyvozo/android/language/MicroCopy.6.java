/*
 * Gson builds an instance from one JSON object and writes each array under a listed key into the
 * matching field by reflection, since the class has no setters and no constructor of its own. Code
 * elsewhere then reads the lists through the getters. Nothing changes a field after it is filled,
 * so the only order the code needs is to deserialize before reading. A key missing from the JSON
 * leaves its field null, and keys the class does not declare are ignored.
 */
package in.cyvozo.android.language;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/*
 * Holds the app's text strings: each field is a list of strings read by Gson
 * under its serialized name, with a getter for it.
 */
public class MicroCopy {

	/**
	 * The annotation fixes the JSON key apart from the Java name, so renaming a field leaves
	 * parsing unchanged, but changing the string breaks the mapping for that entry. For example,
	 * input {"BILL_FNB_TAB": ["a", "b"]} yields a two-element list here, and every other field
	 * stays null.
	 */
	@SerializedName("BILL_FNB_TAB")
	private ArrayList<String> BILL_FNB_TAB;

	/**
	 * Gson expects a JSON array for every field of type ArrayList<String>. A bare string such as
	 * "TOTAL_LABEL": "x" makes parsing throw instead of yielding a one-element list.
	 */
	@SerializedName("TOTAL_LABEL")
	private ArrayList<String> TOTAL_LABEL;

	@SerializedName("BILL_NO_ITEMS")
	private ArrayList<String> BILL_NO_ITEMS;

	@SerializedName("BILL_TICKET_TAB")
	private ArrayList<String> BILL_TICKET_TAB;

	@SerializedName("APPLY_PROMO_BUTTON")
	private ArrayList<String> APPLY_PROMO_BUTTON;

	/**
	 * An explicit JSON null and an absent key both leave this field null, while [] gives an empty
	 * list. Callers must handle both cases before calling get(0).
	 */
	@SerializedName("OFFERS_INFO")
	private ArrayList<String> OFFERS_INFO;

	@SerializedName("APPS_RATING_TEXT")
	private ArrayList<String> APPS_RATING_TEXT;

	@SerializedName("APPS_PLAY_TRAILER_BUTTON")
	private ArrayList<String> APPS_PLAY_TRAILER_BUTTON;

	@SerializedName("CAST_LABEL")
	private ArrayList<String> CAST_LABEL;

	@SerializedName("GENRE_LABEL")
	private ArrayList<String> GENRE_LABEL;

	/**
	 * The class does not say what each position in a list stands for. Callers that read by index
	 * must agree with whatever produced the JSON, because nothing here checks the length or order.
	 */
	@SerializedName("SHOW_LIST_BOOKING_TAB")
	private ArrayList<String> SHOW_LIST_BOOKING_TAB;

	@SerializedName("CHOOSE_GREETING_BUTTON")
	private ArrayList<String> CHOOSE_GREETING_BUTTON;

	@SerializedName("PAYMENT_BUTTON")
	private ArrayList<String> PAYMENT_BUTTON;

	/**
	 * The GENERAL_ fields follow the same rule as the rest. Each is filled only when its exact key
	 * appears in the parsed object.
	 */
	@SerializedName("GENERAL_CONFIRM_BUTTON")
	private ArrayList<String> GENERAL_CONFIRM_BUTTON;

	@SerializedName("GENERAL_TRY_AGAIN_BUTTON")
	private ArrayList<String> GENERAL_TRY_AGAIN_BUTTON;

	@SerializedName("GENERAL_APPLYING_INDICATOR")
	private ArrayList<String> GENERAL_APPLYING_INDICATOR;

	@SerializedName("GENERAL_LOADING_INDICATOR")
	private ArrayList<String> GENERAL_LOADING_INDICATOR;

	@SerializedName("GENERAL_CANCELLING_INDICATOR")
	private ArrayList<String> GENERAL_CANCELLING_INDICATOR;

	@SerializedName("GENERAL_HOME_BUTTON")
	private ArrayList<String> GENERAL_HOME_BUTTON;

	/**
	 * If a key appears twice in one JSON object, Gson's default reflective adapter throws while
	 * parsing rather than keeping either value. The whole instance then fails to load, not just
	 * this field.
	 */
	@SerializedName("OFFER_APPLY_BUTTON")
	private ArrayList<String> OFFER_APPLY_BUTTON;

	@SerializedName("OFFER_PROMO_PLACEHOLDER")
	private ArrayList<String> OFFER_PROMO_PLACEHOLDER;

	/**
	 * The ORDER_CARD_ entries below are seven separate keys. Each one can be present or missing on
	 * its own, so finding one of them filled says nothing about the others.
	 */
	@SerializedName("ORDER_CARD_ANY_THEATRE")
	private ArrayList<String> ORDER_CARD_ANY_THEATRE;

	@SerializedName("ORDER_CARD_ANY_AMOUNT")
	private ArrayList<String> ORDER_CARD_ANY_AMOUNT;

	@SerializedName("ORDER_CARD_ANY_DAY")
	private ArrayList<String> ORDER_CARD_ANY_DAY;

	@SerializedName("ORDER_CARD_ANY_TIME")
	private ArrayList<String> ORDER_CARD_ANY_TIME;

	@SerializedName("ORDER_CARD_ALLOW_ADV_TOKEN")
	private ArrayList<String> ORDER_CARD_ALLOW_ADV_TOKEN;

	@SerializedName("ORDER_CARD_NO_ADV_TOKEN")
	private ArrayList<String> ORDER_CARD_NO_ADV_TOKEN;

	@SerializedName("ORDER_CARD_MAX")
	private ArrayList<String> ORDER_CARD_MAX;

	/**
	 * Array elements are read as strings. A JSON number inside one of these arrays is converted to
	 * its string form under Gson's usual lenient conversion, and an object element fails the whole
	 * parse.
	 */
	@SerializedName("GENERAL_SEATS")
	private ArrayList<String> GENERAL_SEATS;

	/**
	 * No default is set in the declaration, so when the key is absent the field keeps the JVM
	 * default of null.
	 */
	@SerializedName("GENERAL_MONTH")
	private ArrayList<String> GENERAL_MONTH;

	@SerializedName("GENERAL_YEAR")
	private ArrayList<String> GENERAL_YEAR;

	@SerializedName("APPS_OFFERS_PAGE_TITLE")
	private ArrayList<String> APPS_OFFERS_PAGE_TITLE;

	@SerializedName("GENERAL_CANCEL_BUTTON")
	private ArrayList<String> GENERAL_CANCEL_BUTTON;

	/**
	 * The APPS_ fields differ from the others only in their key prefix. The prefix is part of the
	 * serialized name, so the JSON must use it exactly.
	 */
	@SerializedName("APPS_PAYMENT_OPTIONS_LABEL")
	private ArrayList<String> APPS_PAYMENT_OPTIONS_LABEL;

	@SerializedName("APPS_PAYMENT_SUMMARY_LABEL")
	private ArrayList<String> APPS_PAYMENT_SUMMARY_LABEL;

	/**
	 * Matching the key is case-sensitive and exact, so a differently cased key in the JSON leaves
	 * this field null.
	 */
	@SerializedName("APPS_BOOKINGS_OPEN_LANGUAGE_FILTERS_TITLE")
	private ArrayList<String> APPS_BOOKINGS_OPEN_LANGUAGE_FILTERS_TITLE;

	/**
	 * This is the last field with a serialized name. Every key Gson can fill must have one of
	 * these annotated declarations, because a getter alone does not bind a JSON key.
	 */
	@SerializedName("NO_NETWORK")
	private ArrayList<String> NO_NETWORK;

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
}
