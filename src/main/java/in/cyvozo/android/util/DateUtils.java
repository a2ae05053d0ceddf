package in.cyvozo.android.util;

import android.text.format.Time;

import in.cyvozo.android.Constants;

import java.util.Calendar;
import java.util.Locale;

/**
 * Count-down labels for the booking timers and the card-expiry checks of PaymentUtils.
 */
public class DateUtils {

    /** The seconds left as "mm:ss". */
    public static String secondsToString(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The seconds left as a Time whose hour, minute and second fields hold them. */
    public static Time secondsToTime(int seconds) {
        Time time = new Time();
        time.hour = seconds / 3600;
        time.minute = seconds / 60 % 60;
        time.second = seconds % 60;
        return time;
    }

    /** True when the year, two-digit ("49") or four-digit, is before the current one in the app's time zone. */
    public static boolean hasYearPassed(int year) {
        return fullYear(year) < Calendar.getInstance(Constants.TIMEZONE).get(Calendar.YEAR);
    }

    /**
     * True when the month (1 to 12) of the year has ended in the app's time zone: a card expiring
     * then is no longer valid.
     */
    public static boolean hasMonthPassed(int year, int month) {
        Calendar now = Calendar.getInstance(Constants.TIMEZONE);
        int fullYear = fullYear(year);
        return fullYear < now.get(Calendar.YEAR)
                || fullYear == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1;
    }

    private static int fullYear(int year) {
        return year < 100 ? Calendar.getInstance(Constants.TIMEZONE).get(Calendar.YEAR) / 100 * 100 + year : year;
    }
}
