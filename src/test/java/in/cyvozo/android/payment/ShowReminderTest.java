/*
 * Checks the show reminder without waiting for real time. It schedules a broadcast to
 * ShowReminderReceiver through AlarmManager, sends the alarm's PendingIntent by hand and idles the
 * main looper so the receiver runs. It then reads the first posted notification. The booking code
 * becomes part of the title, and the user name, the time part of the date and the theatre make up
 * the text.
 */
package in.cyvozo.android.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.provider.FirebaseInitProvider;

import in.cyvozo.android.receiver.ShowReminderReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;

/** The show reminder: the alarm ConfirmationOldActivity.setupAlarm sets goes off, and the receiver notifies. */
@RunWith(RobolectricTestRunner.class)
public class ShowReminderTest {

    @Test
    public void theReminderAlarmNotifiesOfTheShow() throws Exception {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.cyvozo.android.firebaseinitprovider");
        Application app = RuntimeEnvironment.getApplication();
        // The action string has to match the one the receiver handles. Only the time part of the
        // date extra, 6:00 PM, appears in the expected text.
        Intent intent = new Intent(app, ShowReminderReceiver.class).setAction("cyvozo.alert.show.time.INTENT_ACTION")
                .putExtra("username", "Priya").putExtra("theatre", "Star Talkies - Screen 1")
                .putExtra("date", "19 Dec 2026, 6:00 PM").putExtra("movieName", "The Long Monsoon").putExtra("bookingCode", "CVZ1");
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // A trigger time of 0 has already passed, but the shadow only records the alarm, so
        // nothing fires until the test sends the operation itself.
        alarmManager.set(AlarmManager.RTC_WAKEUP, 0, PendingIntent.getBroadcast(app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        shadowOf(alarmManager).getNextScheduledAlarm().operation.send();
        // The broadcast is delivered on the main looper, so without idling no notification would
        // be posted yet.
        shadowOf(Looper.getMainLooper()).idle();

        // get(0) relies on this being the only notification in the test's fresh application.
        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Cyvozo CVZ1", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hi Priya! Your movie is scheduled to start at 6:00 PM at Star Talkies - Screen 1.",
                reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
