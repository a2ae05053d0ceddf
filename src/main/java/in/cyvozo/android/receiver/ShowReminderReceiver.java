/*
 * Turns two broadcast actions into local notifications: a show-time alert with the theatre and
 * formatted start time, and a review prompt for a watched movie. Each path takes the user name
 * from the intent's "username" extra. If that is missing or empty, it falls back to the "Alarm"
 * preferences file and then to "Guest". That lookup also switches the shared SharedPrefUtil file
 * to "Alarm". Title and text are then passed to NotificationHelper on the "order_channel" channel.
 */
package in.cyvozo.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import in.cyvozo.android.R;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;
import in.cyvozo.android.ui.LaunchActivity;
import in.cyvozo.android.util.DateParser;
import in.cyvozo.android.util.NotificationHelper;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class ShowReminderReceiver extends BroadcastReceiver {

    private NotificationHelper notificationHelper;
    private String theatre, date, bookingCode, userName;
    private Calendar calendar;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent shows a generic error toast; an intent with any other action does nothing.
        if (intent != null) {
            if ("cyvozo.alert.show.time.INTENT_ACTION".equals(intent.getAction())) {
                setupAlertNotification(context, intent);
            }
            if ("cyvozo.movie.watched.INTENT_ACTION".equals(intent.getAction())) {
                setupReviewNotifcation(context, intent);
            }
        } else {
            Toast.makeText(context, R.string.error_generic, Toast.LENGTH_SHORT).show();
        }
    }

    private void setupAlertNotification(Context context, Intent intent) {
        theatre = intent.getExtras().getString("theatre");
        date = intent.getExtras().getString("date");
        bookingCode = intent.getExtras().getString("bookingCode");
        if (intent.getExtras().getString("username") != null && !intent.getExtras().getString("username").isEmpty()) {
            userName = intent.getExtras().getString("username");
        } else {
            userName = SharedPrefUtil.getInstance(context, "Alarm").getString("username", "Guest");
        }
        // A date that fails to parse is ignored, leaving dateString null so no alert is shown.
        Date dateString = null;
        try {
            dateString = DateParser.getDateFromString(date);
        } catch (ParseException ignored) {
        }
        if (dateString != null) {
            calendar = Calendar.getInstance();
            // Only the time of day goes into the text, so a parsed 18:30 reads as "6:30 PM".
            String timeString = DateParser.getString(dateString, "h:mm a");
            notificationHelper = new NotificationHelper(context, "order_channel", "Cyvozo " + bookingCode, "Hi " + userName + "! Your movie is scheduled to start at " + timeString + " at " + theatre + ".", R.drawable.ic_notification_clapboard, LaunchActivity.class);
            notificationHelper.showCommonNotification();
        }
    }

    private void setupReviewNotifcation(Context context, Intent intent) {
        if (intent.getExtras().getString("username") != null && !intent.getExtras().getString("username").isEmpty()) {
            userName = intent.getExtras().getString("username");
        } else {
            userName = SharedPrefUtil.getInstance(context, "Alarm").getString("username", "Guest");
        }
        String movieName = intent.getExtras().getString("movieName");
        // The review notification passes null as its target activity, while the show alert opens
        // LaunchActivity.
        notificationHelper = new NotificationHelper(context, "order_channel", "Review " + movieName, "Hi " + userName + "! Did you enjoy watching " + movieName + "? Review the movie on Moviebuff now!\n", R.drawable.ic_notification_clapboard, null);
        notificationHelper.showCommonNotification();
    }

}
