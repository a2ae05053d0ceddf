package in.cyvozo.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.format.Time;

import in.cyvozo.android.Constants;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The booking timers' labels (seat layout and payment pages) and the card-expiry rules the card
 * payment form checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateUtilsTest {

    private final TimeZone deviceZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void timerLabelsShowMinutesAndSecondsLeft() {
        assertEquals("00:00", DateUtils.secondsToString(0));
        assertEquals("00:09", DateUtils.secondsToString(9));
        assertEquals("07:05", DateUtils.secondsToString(425));
        assertEquals("10:00", DateUtils.secondsToString(600));

        Time left = DateUtils.secondsToTime(425);
        assertEquals(7, left.minute);
        assertEquals(5, left.second);
    }

    /**
     * A card is valid through its expiry month, judged on the app's calendar (India) whatever zone
     * the device is set to; two-digit years are this century's.
     */
    @Test
    public void cardExpiryIsJudgedByMonthInTheAppsTimeZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Pago_Pago"));
        Calendar now = Calendar.getInstance(Constants.TIMEZONE);
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        Calendar before = (Calendar) now.clone();
        before.add(Calendar.MONTH, -1);

        assertFalse(DateUtils.hasMonthPassed(year % 100, month));
        assertFalse(DateUtils.hasMonthPassed(year, month));
        assertTrue(DateUtils.hasMonthPassed(before.get(Calendar.YEAR) % 100, before.get(Calendar.MONTH) + 1));
        assertFalse(DateUtils.hasMonthPassed((year + 1) % 100, 1));

        assertFalse(DateUtils.hasYearPassed(year % 100));
        assertTrue(DateUtils.hasYearPassed((year - 1) % 100));
        assertTrue(DateUtils.hasYearPassed(year - 1));
    }
}
