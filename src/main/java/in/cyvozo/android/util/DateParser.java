/*
 * Parses server timestamps into Date values and formats dates as text in Constants.TIMEZONE.
 * getDateFromString reads back the same pattern that getDateTime writes.
 */
package in.cyvozo.android.util;

import in.cyvozo.android.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateParser {
    public static Date parse(String dateString) throws ParseException {
        String pattern = "yyyy-MM-dd'T'HH:mm:ssz";
        // incoming dates either end in Z or in a 10 character suffix of fractional seconds
        // plus offset, e.g. 2018-08-31T20:45:00.000+05:30

        // java won't identify Z as UTC so lets change it.
        if (dateString.endsWith("Z")) {
            // A trailing Z becomes "GMT-00:00", a form the z pattern letter accepts as UTC.
            dateString = dateString.substring(0, dateString.length() - 1) + "GMT-00:00";
        } else {
            // Drops the last 10 characters and puts the final 6 back after "GMT", so
            // "...:00.000+05:30" becomes "...:00GMT+05:30". Input without a Z must therefore be at
            // least 10 characters long.
            dateString = dateString.substring(0, dateString.length() - 10) + "GMT" +
                    dateString.substring(dateString.length() - 6, dateString.length());
        }

        // No timezone is set on this parser because the offset comes from the text itself.
        return new SimpleDateFormat(pattern).parse(dateString);
    }

    public static String getString(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(Constants.TIMEZONE);
        return sdf.format(date);
    }

    public static String getDateTime(Date date) {
        return DateParser.getString(date, "d MMM yyyy, h:mm a");
    }

    public static String getTime(Date date) {
        return DateParser.getString(date, "h:mm a");
    }

    public static String getDateSeatLayout(Date date) {
        return DateParser.getString(date, "EEE,  d MMM yyyy");
    }

    public static Date getDateFromString(String dateString) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy, h:mm a");
        dateFormat.setTimeZone(Constants.TIMEZONE);
        return dateFormat.parse(dateString);

    }
}
