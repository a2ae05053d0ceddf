package in.cyvozo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import in.cyvozo.android.model.Sessions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Show times as the servers send them (local time with its offset, or UTC with Z): when a show has
 * passed and until when food can be added to it, whatever zone the device is set to.
 */
public class DateUtilsKtTest {

    private final TimeZone deviceZone = TimeZone.getDefault();

    @Before
    public void deviceFarFromIndia() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void showTimesKeepTheirOffsetAcrossMidnight() throws Exception {
        Date halfPastMidnightInIndia = DateUtilsKt.parse("2019-05-04T00:30:00.000+05:30");
        assertEquals(DateUtilsKt.parse("2019-05-03T19:00:00Z"), halfPastMidnightInIndia);
        assertEquals(1556910000000L, halfPastMidnightInIndia.getTime());
    }

    @Test
    public void aShowHasPassedOnceItsTimeIsBehindUs() {
        assertTrue(DateUtilsKt.isPassed(session(-1, null)));
        assertFalse(DateUtilsKt.isPassed(session(2, null)));
    }

    /** Food can be added until the closing time, in minutes, before the show starts. */
    @Test
    public void foodCanBeBookedUntilTheClosingTime() {
        String food = "{\"can_book_fb\":true,\"closing_time\":\"30\"}";
        assertTrue(DateUtilsKt.canBookFB(session(40, food)));
        assertFalse(DateUtilsKt.canBookFB(session(10, food)));
        assertFalse(DateUtilsKt.canBookFB(session(60, "{\"can_book_fb\":false,\"closing_time\":\"30\"}")));
        assertFalse(DateUtilsKt.canBookFB(session(60, null)));
    }

    /** A session starting the given minutes from now, its time written in India's local time. */
    private static Sessions session(int minutesFromNow, String foodAndBeverage) {
        SimpleDateFormat india = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        india.setTimeZone(Constants.TIMEZONE);
        String time = india.format(new Date(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(minutesFromNow)));
        String json = "{\"time\":\"" + time + "\"" + (foodAndBeverage == null ? "" : ",\"food_and_beverage\":" + foodAndBeverage) + "}";
        return new Gson().fromJson(json, Sessions.class);
    }
}
