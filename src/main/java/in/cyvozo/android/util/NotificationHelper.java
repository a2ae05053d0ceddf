/*
 * Registers two notification channels, and shows or cancels one app notification. A helper
 * instance is built for one channel with its title, text, icon id and target activity.
 * showCommonNotification then picks the tap intent, fills the NotificationCompat builder and posts
 * it. Every notification uses id 1, so each new one replaces the one before, and
 * cancelNotification removes whichever is showing.
 */
package in.cyvozo.android.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import in.cyvozo.android.Constants;
import in.cyvozo.android.R;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;

@SuppressWarnings({"deprecation"})
public class NotificationHelper {

    private Context context;
    private String title;
    private NotificationCompat.Builder notificationBuilder;
    private String contentInfo;
    private String channel;
    private int iconId;
    private Class targetClass;

    public NotificationHelper(Context context, String channel, String title, String content, int iconId, Class targetClass) {
        this.context = context;
        this.title = title;
        this.channel = channel;
        this.contentInfo = content;
        this.iconId = iconId;
        this.targetClass = targetClass;
        notificationBuilder = new NotificationCompat.Builder(context, channel);
    }

    // Only these two ids get a name and an importance; on Android 8.0 and above, a notification
    // posted to an unregistered channel is not shown, so this must run before posting.
    public static void createNotificationChannels(Context context) {
        createNotificationChannel(context,"order_channel");
        createNotificationChannel(context,"offer_channel");
    }

    private static void createNotificationChannel(Context context, String channelId) {
        NotificationManager notificationManager= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fallback for any other id: an unnamed, low-importance channel, which the two branches
        // below replace for their ids.
        NotificationChannel notificationChannel = new NotificationChannel(channelId,"", NotificationManager.IMPORTANCE_LOW);
        if (channelId.equals("order_channel")) {
            String channelId1 = context.getString(R.string.chan_one_name);
            notificationChannel = new NotificationChannel(channelId, channelId1, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        }
        else if (channelId.equals("offer_channel")) {
            String channelId2 = context.getString(R.string.chan_voucher_name);
            notificationChannel = new NotificationChannel(channelId, channelId2, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        }
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.MAGENTA);
        notificationChannel.enableVibration(true);
        // Android reads this array as alternating off and on durations in milliseconds, starting
        // with the delay before the first vibration.
        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        // Android keeps most stored settings of a channel that already exists, such as lights and
        // vibration, so changes made here do not reach channels already created.
        if (notificationManager!=null) notificationManager.createNotificationChannel(notificationChannel);

    }

    public void showCommonNotification() {
        Intent stackBuilderIntent;
        // A title containing "Review" makes the tap open the url saved under "url" in the "Alarm"
        // preferences with a view intent, instead of the target activity; both kinds of intent get
        // the shouldOpenOrder extra.
        if (title != null && title.contains("Review")) {
            stackBuilderIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SharedPrefUtil.getInstance(context, "Alarm").getString("url", "")));
        } else {
            stackBuilderIntent = new Intent(context, targetClass);
        }
        stackBuilderIntent.putExtra("shouldOpenOrder", true);
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one pending intent and overwrites
        // its extras each time, in step with the single notification id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 89, stackBuilderIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        notificationBuilder.setContentIntent(pendingIntent);

        setupNotificationBuilder();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(1, notificationBuilder.build());
    }

    private void setupNotificationBuilder() {
        notificationBuilder.setSmallIcon(getAppropriateIcon());
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setColor(getAppropriateColor());
        // BigTextStyle shows the full text when the notification is expanded, while setContentText
        // supplies the collapsed one-line form.
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(contentInfo));
        notificationBuilder.setContentText(contentInfo);

    }

    public void cancelNotification() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.cancel(1);
    }

    // From API 21 the white small icon is used and the configured primary colour tints it; older
    // versions get the coloured icon and a colour resource.
    private int getAppropriateIcon() {
        boolean useWhiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return useWhiteIcon ? R.drawable.ic_notification_small_white : R.drawable.ic_notification_small_colour;
    }

    private int getAppropriateColor() {
        boolean useProductColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return useProductColor ? Constants.config.getColors().getPrimaryColor() : context.getResources().getColor(R.color.push_notification_default_icon_color);
    }
}
