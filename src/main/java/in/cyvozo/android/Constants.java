/*
 * Holds app-wide mutable state in public static fields: service URLs and the config, set at
 * startup through setConfig, plus the current movie, city, session and auth token values that
 * other classes read and write directly.
 */
package in.cyvozo.android;

import in.cyvozo.android.ui.SeatClass;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class Constants {

    public static String JT_API_URL;
    public static String PURCHASE_URL;
    public static String MOVIEPASS_API_URL;
    public static String ORDER_HISTORY_API_URL;

    public static Config config;
    /**
     * Zero-based: index 0 is January.
     */
    public static final String[] MONTH_LIST = {"Jan", "Feb", "Mar", "Apr", "May", "June", "July", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Times use the fixed Asia/Kolkata zone, whatever zone the device is set to.
     */
    public static final TimeZone TIMEZONE = TimeZone.getTimeZone("Asia/Kolkata");

    public static String APP_NAME = "Cyvozo";
    public static int SHOW_RUNNING_TIME;
    public static String movieUrl;
    public static String movieID;
    public static String movieName;
    public static String cityID;
    public static String stateName;
    public static String code;
    public static boolean bookingMovieFetched;
    public static String session_selected;
    public static String accessToken;
    public static String tokenType;
    public static String expiresIn;
    public static String refreshToken;
    public static String editUrl;
    /**
     * Empty until setConfig fills it.
     */
    public static Map<SeatClass, Integer> kPriceIndices = new HashMap<>();

    public static void setConfig(Config config) {
        Constants.JT_API_URL = config.getDatapaxHost();
        Constants.PURCHASE_URL = config.getManagerHost();
        Constants.MOVIEPASS_API_URL = config.getMoviepassHost();
        Constants.ORDER_HISTORY_API_URL = config.getLoggingHost();
        Constants.APP_NAME = config.getSiteName();
        // Must follow the assignment of MOVIEPASS_API_URL above, or the URL would start with
        // "null".
        editUrl = String.format("%s/profile/", Constants.MOVIEPASS_API_URL);
        // ANY_CLASS and BEST_CLASS share price index 2, MIDRANGE gets 1 and CHEAPEST 0; calling
        // setConfig again overwrites the same four keys.
        kPriceIndices.put(SeatClass.ANY_CLASS, 2);
        kPriceIndices.put(SeatClass.BEST_CLASS, 2);
        kPriceIndices.put(SeatClass.MIDRANGE, 1);
        kPriceIndices.put(SeatClass.CHEAPEST, 0);
        Constants.config = config;
    }

    public static boolean isBookingMovieFetched = false;
    public static boolean loadedMovies = false;
}
