/*
 * Shows the confirmation screen for a finished booking by loading the order by block code, then
 * the session layout, and filling ticket details, seats, bill total and terms from both. onCreate
 * reads the launch extras and calls willGetOrder. The presenter answers through onOrderCreated,
 * which stores the order, optionally posts a confirmation notification and requests session data.
 * That request's callback runs setupData, either at once or three seconds later. setupData needs
 * orderResponse from the first callback and sets the seat class, date and show details that
 * setupAlarm and the payment-summary toggle read; it also schedules two show reminders. Back and
 * up navigation both leave through takeHome to the launch screen.
 */
package in.cyvozo.android.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import in.cyvozo.android.Constants;
import in.cyvozo.android.DateUtilsKt;
import in.cyvozo.android.ImageViewUtilKt;
import in.cyvozo.android.JTDialogConfigTwo;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.model.Breakup;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.Order;
import in.cyvozo.android.model.Seat;
import in.cyvozo.android.model.Sessions;
import in.cyvozo.android.mvp_payment_activity.PaymentOrderContract;
import in.cyvozo.android.mvp_payment_activity.PaymentOrderPresenter;
import in.cyvozo.android.mvp_seat_layout.SeatLayoutContract;
import in.cyvozo.android.mvp_seat_layout.SessionDataPaxPresenter;
import in.cyvozo.android.network.AdminApi;
import in.cyvozo.android.network.CyvozoService;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.receiver.ShowReminderReceiver;
import in.cyvozo.android.ui.fragments.ExperienceDialog;
import in.cyvozo.android.ui.fragments.JTCommonDialogFragmentTwo;
import in.cyvozo.android.util.AnalyticsManager;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.DateParser;
import in.cyvozo.android.util.ErrorUtils;
import in.cyvozo.android.util.JtUtilKt;
import in.cyvozo.android.util.KotlinListUtil;
import in.cyvozo.android.util.NotificationHelper;
import in.cyvozo.android.util.OfferUtil;
import in.cyvozo.android.util.OrderUtilKt;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomSFTextView;
import in.cyvozo.android.view.JTCustomTextView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Both presenter callback views land here; the session request is only started from
 * onOrderCreated, so the two loads run one after the other.
 */
@Deprecated
public class ConfirmationOldActivity extends BaseActivity implements PaymentOrderContract.CreateOrderView, SeatLayoutContract.ISessionPaxView {

    private PaymentOrderPresenter paymentOrderPresenter;
    private SessionDataPaxPresenter sessionDataPaxPresenter;
    private ImageView blurView;
    private ImageView poster;
    private JTCustomTextView movieInfo;
    private TextView theatreInfo;
    private TextView cityInfo;
    private TextView langauageInfo;
    private TextView dateView;
    private TextView seatsCountTextView;
    private JTCustomMediumTextView paymentSummaryValueText;
    private RelativeLayout expandLayout;
    private LinearLayout subFilter;
    private TextView experience;
    private TextView time;
    private TextView offerInfo;
    private TextView amount;
    private TextView seats;
    private TextView email;
    private TextView phone;
    private TextView seatsConfirmed;
    private TextView cheersMovie;
    private TextView cheersMessage;
    private ImageView staticImg;
    private JTCustomSFTextView staticTextView;
    private ImageView expandView;
    private ImageView paymentExpandSummaryIndicator;
    private String blurImageUrl;
    private String moviePosterUrl;
    /**
     * Booking-details toggle state; false at start, so the first tap on expandLayout shows the
     * section.
     */
    private boolean isOrderSubLayoutVisible;
    /**
     * Payment-summary toggle state, flipped on each tap of expandLessContainer; false at start.
     */
    private boolean isVisible;
    private ConfirmationOldActivity mActivity;
    private ConstraintLayout container;
    /**
     * Class of the last matched seat, set in setupData; the summary fragment receives it, so it is
     * still null if the panel opens before setupData has run.
     */
    private String seatClassName;
    /**
     * Order from onOrderCreated; setupData, setupAlarm and the booking-code title in
     * setupActionBar all read it.
     */
    private Order orderResponse;
    private String movieLang;
    /**
     * From the "isBAOrder" extra; together with isUnPaidBooking (and isDL in
     * onSessionDataPaxFetched) it picks the plain progress bar and skips the three-second delay.
     */
    private boolean isBA;
    /**
     * Session start as formatted by DateParser.getDateTime; passed to both setupAlarm calls and
     * put in the reminder extras.
     */
    private String date;
    /**
     * Reminder intent shared with getNotifyTime, which sets its action, so it has to exist before
     * that call.
     */
    private Intent intent;
    private AlarmManager alarmManager;
    private Calendar calendar;
    private PendingIntent pendingIntent;
    private long showRunningTime;
    private String theatreText;
    private String cityText;
    private JTCustomTextView confirmedHiddenTextMessage;
    private TextView dndSensShowText;
    private TextView tnc;
    private TextView notifyButton;
    /**
     * Show running time in milliseconds, computed in init from Constants.SHOW_RUNNING_TIME
     * minutes; 150 minutes gives 9,000,000.
     */
    private long PRODUCTION_SHOW_RUNNING_TIME;

    private NotificationHelper notificationHelper;

    private String movieName;
    private String confirmedString;
    private String sessionId;
    private String blockCode;
    /**
     * Parsed session start; getNotifyTime offsets from it on the show-time branch.
     */
    private Date parsedString;
    private String userName;
    private String expText;
    private FrameLayout paymentSummaryFragmentContainer;
    private boolean isDL;
    private TextView refunded, cancelled;
    /**
     * First read from the launch extra, then replaced by the order's own flag in onOrderCreated.
     */
    private boolean isUnPaidBooking;

    /**
     * Per-class label accumulator used by setupData; it is set back to null after each class so
     * the next class starts over.
     */
    private String seatString;
    private LinearLayout progress;
    private LinearLayout expandLessContainer;

    /**
     * This default is replaced in onCreate by the "SHOW_NOTIFICATION" extra, which reads false
     * when absent, so a notification is posted only when the caller passes true.
     */
    private boolean showNotification = true;
    /**
     * Epoch milliseconds of the reminder most recently computed in setupAlarm.
     */
    private long notifyTimeInMillis;

    /**
     * Starts the order request. Unpaid and BA bookings show only the progress bar; other flows
     * show the payment-success illustration until a fetch callback hides it. blockCode must
     * already be read from the extras.
     */
    public void willGetOrder(){
        if(isUnPaidBooking || isBA) {
            progress.setVisibility(View.VISIBLE);
        } else {
            setupProgress(true);
        }
        paymentOrderPresenter.getOrder(this, blockCode);
    }

    /**
     * true shows the full-screen container with the success image and localized PAYMENT_SUCCESS
     * text; false hides the container and leaves image and text as they are.
     */
    private void setupProgress(boolean visibility) {
        if(visibility) {
            container.setVisibility(View.VISIBLE);
            staticImg.setBackgroundResource(R.drawable.successful_payment_illustration);
            staticTextView.setText(CyvozoApplication.languageString.getLangString("PAYMENT_SUCCESS"));
        } else {
            container.setVisibility(View.GONE);
        }
    }
    @Override
    public void onOrderCreated(final Order orderResponse) {
        this.orderResponse = orderResponse;
        isUnPaidBooking = orderResponse.isUnPaidBooking();
        setupActionBar();
        // When the panel opens, a new PaymentSummaryOldFragment replaces whatever the container
        // holds, so closing and reopening rebuilds it with the current seatClassName.
        expandLessContainer.setOnClickListener(v -> {
            isVisible = !isVisible;
            paymentSummaryFragmentContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            if (paymentSummaryFragmentContainer.getVisibility() == View.VISIBLE) {
                // rotationBy(360) is one full turn, so the arrow ends at its starting angle and
                // only the swapped drawable changes its direction.
                paymentExpandSummaryIndicator.animate().rotationBy(360);
                paymentExpandSummaryIndicator.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
            } else {
                paymentExpandSummaryIndicator.animate().rotationBy(360);
                paymentExpandSummaryIndicator.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
            }
            if (paymentSummaryFragmentContainer.getVisibility() == View.VISIBLE) {
                PaymentSummaryOldFragment fragment = PaymentSummaryOldFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("seatClass", seatClassName);
                fragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.payment_line_summary, fragment).commit();
            }

        });
        // Only when the launching intent asked for a notification.
        if (showNotification) {
            newOrder(orderResponse);
        }
        // sessionId has to be set before willFetchSessionDataPax, which passes it to the
        // presenter.
        sessionId = orderResponse.getSessionId();
        willFetchSessionDataPax();

    }

    /**
     * Logs the confirmation, then posts a notification on "order_channel" whose title and text
     * carry the booking code and whose tap opens LaunchActivity.
     */
    private void newOrder(Order order) {
        logEvents(order);
        notificationHelper = new NotificationHelper(
                this, "order_channel",
                "Booking Code " + order.getBookingCode(),
                "Congratulations! Your order " + order.getBookingCode() + " has been confirmed. " +
                        "You will receive an email and SMS shortly.",
                R.drawable.ic_notification_icon, LaunchActivity.class
        );
        notificationHelper.showCommonNotification();
    }

    /**
     * Sends the block code and bill total to analytics and to an Answers custom event. The
     * analytics value is cast to long, which drops the fraction: a total of 349.75 is sent as 349,
     * while the custom event keeps 349.75.
     */
    private void logEvents(Order order) {
        AnalyticsManager.Companion.getInstace(ConfirmationOldActivity.this).sendEvent("order",
                "confirmed", blockCode, (long) order.getBill().getTotal());
        CustomEvent event = new CustomEvent("Order Confirmed")
                .putCustomAttribute("blockCode", blockCode)
                .putCustomAttribute("total", order.getBill().getTotal());
        Answers.getInstance().logCustom(event);
    }

    @Override
    public void onOrderCreationFailed(Response<Order> response) {
        if (response != null) ErrorUtils.handleRetrofitError(response, "ConfirmationOldActivity", "get order()");
        progress.setVisibility(View.GONE);
        setupProgress(false);
        JtUtilKt.genericErrorToast(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        Bundle extras = getIntent().getExtras();
        showNotification = extras.getBoolean("SHOW_NOTIFICATION");

        init();
        // Runs before any order exists, so the generic confirmation title shows until
        // onOrderCreated calls it again.
        setupActionBar();

        // userName goes into the reminder extras; a guest gets an empty string.
        if (LoginHelper.isLoggedIn(this)) {
            userName = LoginHelper.getUser(this).getName();
        } else {
            userName = "";
        }

        // Toggles the booking-details section; the same full-turn animation as the payment panel,
        // with the drawable switching between minus and plus.
        expandLayout.setOnClickListener(v -> {
            isOrderSubLayoutVisible = !isOrderSubLayoutVisible;
            subFilter.setVisibility(isOrderSubLayoutVisible ? View.VISIBLE : View.GONE);

            if (subFilter.getVisibility() == View.VISIBLE)
            {
                expandView.setImageResource(R.drawable.ic_remove_black_24dp);
               expandView.animate().rotationBy(360);
            } else {
                expandView.animate().rotationBy(360);
                expandView.setImageResource(R.drawable.ic_add_black_24dp);
            }


        });

        blockCode = extras.getString("blockCode");
        isUnPaidBooking = extras.getBoolean("unpaidBooking");
        isBA = extras.getBoolean("isBAOrder", false);
        isDL = extras.getBoolean("isDL");
        // Clears the serialized offer held in the shared OfferUtil instance.
        OfferUtil.getInstance().setSerializedOffer(null);
        // Must come after the extras are read, since it uses blockCode, isUnPaidBooking and isBA.
        willGetOrder();
    }

    /**
     * Callback passed to AdminApi.notify from the notify button; the dialog has only a confirm
     * label and empty listeners. show() throws IllegalStateException once the activity state has
     * been saved, and a toast is shown instead.
     */
    public void notified() {
        JTCommonDialogFragmentTwo notifiedDialog = JTCommonDialogFragmentTwo.newInstance(
                CyvozoApplication.languageString.getLangString("NOTIFICATION_TRIGGERED_POPUP_TITLE"),
                CyvozoApplication.languageString.getLangString("NOTIFICATION_TRIGGERED_POPUP_MESSAGE"),
                "", CyvozoApplication.languageString.getLangString("SESSION_DND_EXPERIENCE_POPUP_CONFIRM_BUTTON"),
                "", JTDialogConfigTwo.DialogType.NORMAL, false , new JTCommonDialogFragmentTwo.OnDialogFragmentClickListener() {
                    @Override
                    public void onPositiveButtonClicked() {

                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }
                });
        try {
            notifiedDialog.show(getSupportFragmentManager(), "dialog");
        } catch (IllegalStateException e) {
            AndroidUtils.createToast(ConfirmationOldActivity.this, CyvozoApplication.languageString.getLangString("SESSION_PAUSED_SEAT_LAYOUT_POPUP_MESSAGE"));
        }
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (isBA && orderResponse != null) {
            actionBar.setTitle(CyvozoApplication.languageString.getLangString("BOOKING_CODE_LABEL") + " " + orderResponse.getBookingCode());
        } else {
            actionBar.setTitle(CyvozoApplication.languageString.getLangString("APPS_ORDER_CONFIRMATION_PAGE_TITLE"));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                takeHome();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        takeHome();
    }

    /**
     * Resets the shared offer state and destroys the payment notifier instance before leaving;
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing launch activity to the top and removes activities
     * above it.
     */
    private void takeHome() {
        Intent intent = LaunchActivity.startActivityIntent(this, null, "launch_default", false);
        OfferUtil.getInstance().reset();
        AmazonPaymentNotifier.getINSTANCE().destroyInstance();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);
    }

    /**
     * Schedules one reminder broadcast to ShowReminderReceiver. The two calls in setupData differ
     * only in isPostShow; getNotifyTime gives each a different action, so their PendingIntents do
     * not match each other despite request code 0, and FLAG_UPDATE_CURRENT only refreshes extras
     * of a matching one.
     */
    private void setupAlarm(String date, boolean isPostShow) {
        calendar = Calendar.getInstance();
        alarmManager = (AlarmManager) getSystemService(ConfirmationOldActivity.ALARM_SERVICE);
        try {
            // On a parse failure parsedString keeps its previous value, which getNotifyTime then
            // uses.
            parsedString = DateParser.getDateFromString(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        intent = new Intent(this, ShowReminderReceiver.class);
        // Must follow the intent creation above, because getNotifyTime sets the action on that
        // field.
        notifyTimeInMillis = getNotifyTime(isPostShow);

        intent.putExtra("username", userName);
        intent.putExtra("theatre", theatreText);
        intent.putExtra("date", date);
        intent.putExtra("movieName", movieName);
        intent.putExtra("bookingCode", orderResponse.getBookingCode());

        pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The time zone does not change the epoch value, so timeNow equals notifyTimeInMillis and
        // the alarm fires at that instant.
        calendar.setTimeZone(Constants.TIMEZONE);
        calendar.setTimeInMillis(notifyTimeInMillis);
        long timeNow = calendar.getTimeInMillis();

        // RTC_WAKEUP uses wall-clock time and wakes the device; a time already past fires straight
        // away.
        alarmManager.set(AlarmManager.RTC_WAKEUP,
                timeNow,
                pendingIntent);
    }

    /**
     * Config values are minute counts as strings, trimmed and converted to milliseconds; a
     * non-numeric value throws NumberFormatException. Example on the show-time branch: show at
     * 18:00, pre "30", post "15", running time 150 minutes gives a pre-show alarm at 17:30 and a
     * post-show one at 18:00 + 2:30 + 0:15 = 20:45.
     */
    private long getNotifyTime(boolean isPostShow) {

        long minutesBeforeSession = Long.valueOf(Constants.config.getAppReminderPre().trim()) * 60 * 1000;
        long minutesAfterSession = Long.valueOf(Constants.config.getAppReminderPost().trim()) * 60 * 1000;

        long notifyTimeInMillis;
        // A check on a constant package string picks between offsets from the current time and
        // offsets from the parsed show time; each branch sets the matching action.
        if ("in.cyvozo.android".endsWith("staging")) {
            if (isPostShow) {
                notifyTimeInMillis = System.currentTimeMillis() + minutesAfterSession;
                intent.setAction("cyvozo.movie.watched.INTENT_ACTION");
            } else {
                notifyTimeInMillis = System.currentTimeMillis() + minutesBeforeSession;
                intent.setAction("cyvozo.alert.show.time.INTENT_ACTION");
            }
        } else {
            if (isPostShow) {
                notifyTimeInMillis = parsedString.getTime() + PRODUCTION_SHOW_RUNNING_TIME + minutesAfterSession;
                intent.setAction("cyvozo.movie.watched.INTENT_ACTION");
            } else {
                notifyTimeInMillis = parsedString.getTime() - minutesBeforeSession;
                intent.setAction("cyvozo.alert.show.time.INTENT_ACTION");
            }
        }

        return notifyTimeInMillis;
    }

    /**
     * Binds every view and builds both presenters, so it must run before any callback touches a
     * view; also fills the thanks line, whose siteName placeholder takes the app name, and the
     * bill heading.
     */
    private void init() {
        paymentOrderPresenter = new PaymentOrderPresenter(this, this, null);
        sessionDataPaxPresenter = new SessionDataPaxPresenter(this, this);
        mActivity = this;
        showRunningTime = Constants.SHOW_RUNNING_TIME;
        expandLessContainer = findViewById(R.id.payment_summary_expand_less);
        notifyButton = findViewById(R.id.notifyTextView);
        notifyButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notifications_white_24dp, 0, 0, 0);
        progress = findViewById(R.id.progress);
        paymentSummaryFragmentContainer = findViewById(R.id.payment_line_summary);
        // Minutes to milliseconds, e.g. 150 → 9,000,000.
        PRODUCTION_SHOW_RUNNING_TIME = Long.valueOf(showRunningTime) * 60 * 1000;
        container = findViewById(R.id.transition_views_container);
        staticTextView = findViewById(R.id.transition_text_content);
        staticImg = findViewById(R.id.transition_image);
        movieInfo = findViewById(R.id.moviePosterName);
        TextView thanksTV = findViewById(R.id.thanksTV);
        seatsConfirmed = findViewById(R.id.seatsConfirmed);
        amount = findViewById(R.id.amount_payment);
        theatreInfo = findViewById(R.id.theatreInfo);
        ArrayMap<String, String> stringLookup = new ArrayMap<>();
        stringLookup.put("siteName", getString(R.string.app_name));
        thanksTV.setText(CyvozoApplication.languageString.getLangString("ORDER_THANKS", stringLookup));
        cityInfo = findViewById(R.id.cityInfo);
        dateView = findViewById(R.id.dateInfo);
        langauageInfo = findViewById(R.id.langauageInfo);
        email = findViewById(R.id.email_id);
        refunded = findViewById(R.id.check_refund_status);
        cancelled = findViewById(R.id.cancelled_booking);
        experience = findViewById(R.id.experience_payment);
        phone = findViewById(R.id.phone_number);
        offerInfo = findViewById(R.id.offer_text);
        time = findViewById(R.id.time);
        cheersMovie = findViewById(R.id.cheers_message_movie);
        cheersMessage = findViewById(R.id.cheers_movie_message);
        // Both cheers views are hidden here, and nothing else in this class shows them.
        cheersMovie.setVisibility(View.GONE);
        cheersMessage.setVisibility(View.GONE);
        blurView = findViewById(R.id.poster_blur);
        poster = findViewById(R.id.poster_poster);
        expandLayout = findViewById(R.id.relativeLayout2);
        subFilter = findViewById(R.id.details_booking);
        expandView = findViewById(R.id.expand_view);
        seatsCountTextView = findViewById(R.id.seatsInfo);
        TextView paymentSummaryLabel = findViewById(R.id.paymentSummaryLabel);
        paymentSummaryLabel.setText(CyvozoApplication.languageString.getLangString("BILL_HEADING"));
        paymentSummaryValueText = findViewById(R.id.paymentSummaryValue);
        paymentExpandSummaryIndicator = findViewById(R.id.payment_expand_summary);
        confirmedHiddenTextMessage =  findViewById(R.id.confirmed_hidden_messages);
        dndSensShowText = findViewById(R.id.dnd_show_text);
        tnc =  findViewById(R.id.tnc);
        seats = findViewById(R.id.payment_seat_info);
        time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_timer_black_24dp, 0, 0, 0);
        theatreInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_black_24dp, 0, 0, 0);
        cityInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_directions_car_black_24dp, 0, 0, 0);
        dateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event_black_24dp, 0, 0, 0);
        seatsConfirmed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_airline_seat_flat_black_24dp, 0, 0, 0);
        experience.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_black_24dp, 0, 0, 0);
        offerInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_local_offer_black_24dp, 0, 0, 0);
        amount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_account_balance_wallet_black_24dp, 0, 0, 0);
        cheersMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite_black_24dp, 0, 0, 0);
        phone.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_local_phone_black_24dp, 0, 0, 0);
        email.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_email_black_24dp, 0, 0, 0);
    }


    /**
     * Requests layout data for sessionId; the result comes back through onSessionDataPaxFetched or
     * onSessionDataPaxNotFetched.
     */
    public void willFetchSessionDataPax() {
        sessionDataPaxPresenter.fetchSessionDataPax(sessionId);
    }

    @Override
    public void onSessionDataPaxFetched(CyvozoService.LayoutResponse response) {
        if(isUnPaidBooking || isBA || isDL) {
            progress.setVisibility(View.GONE);
            setupProgress(false);
            setupData(response);
        } else {
            new Handler().postDelayed(() -> {
                setupProgress(false);
                setupData(response);
            }, 3000);
        }
    }



    /**
     * Renders everything from the order and session layout, so orderResponse must already be set.
     * In order: offer label, OfferUtil state, confirmation notes, experience notices, terms and
     * notify button, bill and show details, cancellation status, booking-charge banner, reminders,
     * and the seat list by class.
     */
    private void setupData(CyvozoService.LayoutResponse response) {
        Sessions session = response.session;
        Movie movie = response.movie;
        container.setVisibility(View.GONE);

        // Shows only the name of the first offer line item of the first breakup.
        if (orderResponse.getBill().getBreakups().get(0).getOfferLineItems() != null
                && !orderResponse.getBill().getBreakups().get(0).getOfferLineItems().isEmpty()) {
            offerInfo.setVisibility(View.VISIBLE);
            offerInfo.setText(orderResponse.getBill().getBreakups().get(0).getOfferLineItems().get(0).getName());
        }

        // Gives OfferUtil the whole breakup list, then passes each non-null breakup to it in list
        // order.
        if (orderResponse.getBill() != null && orderResponse.getBill().getBreakups() != null) {
            OfferUtil.getInstance().setBreakups(orderResponse.getBill().getBreakups());
            for (Breakup breakup: orderResponse.getBill().getBreakups()) {
                if (breakup != null) {
                    OfferUtil.getInstance().setBreakup(breakup);
                }
            }
        }

        // Each note that applies ends with a blank-line separator; the certification note is
        // always appended last and has none.
        StringBuilder confirmationText = new StringBuilder();

        if (session.isFree_seating()) {
            confirmationText.append(CyvozoApplication.languageString.getLangString("FREE_SEATING_FCFS"));
            confirmationText.append("\n \n");
        }

        if (session.isHas_mandatory_printout()) {
            confirmationText.append(CyvozoApplication.languageString.getLangString("NEED_PRINT_OUT_TICKET"));
            confirmationText.append("\n \n");
        }

        // The advance-token pickup note is left out for unpaid bookings.
        if (session.isHas_advance_token() && !isUnPaidBooking) {
            ArrayMap<String, String> stringLookup = new ArrayMap<>();
            stringLookup.put("pickupTime", "" + session.getAdvance_token_pickup_time());
            confirmationText.append(CyvozoApplication.languageString.getLangString("ADVANCE_TOKEN_TERM", stringLookup));
            confirmationText.append("\n \n");
        }

        // Only a certification exactly equal to "A" gets the adult-movie message; null, empty or
        // any other value gets the separate-ticket term.
        if (TextUtils.isEmpty(movie.getCertification()) || !movie.getCertification().equals("A")) {
            confirmationText.append(CyvozoApplication.languageString.getLangString("SEPARATE_TICKET_TERM"));
        } else {
            confirmationText.append(CyvozoApplication.languageString.getLangString("A_CERTIFIED_MOVIE_MESSAGE"));
        }


        // DND and SENS sessions get HTML notices with terms links; tapping the text opens
        // ExperienceDialog with the list built here: "DND", "SENS", or both.
        if (KotlinListUtil.isDndSession(session) || KotlinListUtil.isSensSession(session)) {
            StringBuilder message = new StringBuilder();
            ArrayList<String> experience = new ArrayList<>();
            if (KotlinListUtil.isDndSession(session) && KotlinListUtil.isSensSession(session)) {
                message.append(CyvozoApplication.languageString.getLangString("DND_NOTICE"));
                message.append(" ");
                message.append("<a href=\"https://static.ticketing.example/terms.html\" target=\"_blank\">");
                message.append(CyvozoApplication.languageString.getLangString("DND_TNC_LINK"));
                message.append("</a>");
                message.append("<br/><br/>");
                message.append(CyvozoApplication.languageString.getLangString("SENS_NOTICE"));
                message.append(" ");
                message.append("<a href=\"https://static.ticketing.example/terms.html\" target=\"_blank\">");
                message.append(CyvozoApplication.languageString.getLangString("SENS_TNC_LINK"));
                message.append("</a>");
                experience.add("DND");
                experience.add("SENS");
                dndSensShowText.setOnClickListener(v -> showExperienceTermsDialog(experience));
            } else if (KotlinListUtil.isDndSession(session)) {
                message.append(CyvozoApplication.languageString.getLangString("DND_NOTICE"));
                message.append(" ");
                experience.add("DND");
                message.append("<a href=\"https://static.ticketing.example/terms.html\" target=\"_blank\">");
                message.append(CyvozoApplication.languageString.getLangString("DND_TNC_LINK"));
                message.append("</a>");
                dndSensShowText.setOnClickListener(v -> showExperienceTermsDialog(experience));
            } else if (KotlinListUtil.isSensSession(session)){
                message.append(CyvozoApplication.languageString.getLangString("SENS_NOTICE"));
                message.append(" ");
                message.append("<a href=\"https://static.ticketing.example/terms.html\" target=\"_blank\">");
                message.append(CyvozoApplication.languageString.getLangString("SENS_TNC_LINK"));
                message.append("</a>");
                experience.add("SENS");
                dndSensShowText.setOnClickListener(v -> showExperienceTermsDialog(experience));
            }

            dndSensShowText.setText(Html.fromHtml(message.toString()));
            dndSensShowText.setVisibility(View.VISIBLE);
        } else {
            dndSensShowText.setVisibility(View.GONE);
        }

        // Terms link rendered from HTML; its click listener opens the same terms address through
        // ACTION_VIEW.
        tnc.setText(Html.fromHtml("<a href=\"https://static.ticketing.example/terms.html\" target=\"_blank\">" + CyvozoApplication.languageString.getLangString("FOOTER_TNC") + "</a>"));
        tnc.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://static.ticketing.example/terms.html"))));

        // The notify button shows only for sessions that have not passed; each tap sends a notify
        // request for blockCode with notified as the callback.
        if (!DateUtilsKt.isPassed(session)) {
            notifyButton.setText(CyvozoApplication.languageString.getLangString("SEND_NOTIFICATION_BUTTON"));
            notifyButton.setVisibility(View.VISIBLE);
            notifyButton.setOnClickListener(v -> {
                new AdminApi().notify(blockCode, ConfirmationOldActivity.this::notified);
            });
        } else {
            notifyButton.setVisibility(View.GONE);
        }
        confirmedHiddenTextMessage.setText(confirmationText.toString());
        // Two decimals after the rupee sign, e.g. 349.5 → "₹ 349.50", with the default locale
        // deciding the decimal separator; OfferUtil also receives the same total.
        paymentSummaryValueText.setText(String.format("\u20b9 %.2f", orderResponse.getBill().getTotal()));
        OfferUtil.getInstance().setFinalBillTotal(orderResponse.getBill().getTotal());
        movieName = movie.getNames();
        movieLang = movie.getLanguage();
        blurImageUrl = "https:" + movie.getPoster() + "?w=100&blur=90";
        moviePosterUrl = "https:" + movie.getPoster() + "?w=50";
        theatreText = session.getScreen().getTheatre().getName() + " - " + session.getScreen().getName();
        cityText = response.getCity();
        // Experiences are joined with ", ", e.g. ["X", "Y"] → "X, Y"; null gives "--".
        expText = session.getExperiences() != null ? TextUtils.join(", ", session.getExperiences()) : "--";

        try {
            // A parse failure only leaves the time view unset.
            time.setText(DateParser.getTime(DateParser.parse(session.getTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        langauageInfo.setText(movieLang);
        ImageViewUtilKt.renderImage(blurView, blurImageUrl);
        ImageViewUtilKt.renderImage(poster, moviePosterUrl);

        theatreInfo.setText(theatreText);
        cityInfo.setText(cityText);

        // A cancelled session hides the booking-code line and shows the cancellation label plus
        // refunded or refund-pending status; getStatus() must be non-null here.
        if (response.session.getStatus().equals("cancelled")) {
            findViewById(R.id.booking_code).setVisibility(View.GONE);
            cancelled.setVisibility(View.VISIBLE);
            refunded.setVisibility(View.VISIBLE);
            if (orderResponse.isRefunded()) {
                refunded.setText(CyvozoApplication.languageString.getLangString("ORDER_REFUNDED"));
            } else {
                refunded.setText(CyvozoApplication.languageString.getLangString("ORDER_REFUND_PENDING"));
            }
        } else {
            cancelled.setVisibility(View.GONE);
            refunded.setVisibility(View.GONE);
        }

            // These run for every status, so a cancelled order's booking code text is filled in
            // but stays hidden. amount shows the raw double, e.g. 349.5 → "349.5", unlike the
            // formatted summary.
            experience.setText(expText);
            TextView bookingCode;
            bookingCode = findViewById(R.id.booking_code);
            bookingCode.setText(String.format("%s %s", CyvozoApplication.languageString.getLangString("BOOKING_CODE_LABEL"), orderResponse.getBookingCode()));
            amount.setText(String.valueOf(orderResponse.getBill().getTotal()));
            phone.setText(orderResponse.getMobile());
            email.setText(orderResponse.getEmail());

        // The zero-charge banner shows only when OrderUtilKt reports no booking charge.
        if (OrderUtilKt.isBookingChargeAvailable(orderResponse)) {
            findViewById(R.id.payment_no_booking_charge).setVisibility(View.GONE);
        } else {
            findViewById(R.id.payment_no_booking_charge).setVisibility(View.VISIBLE);
            TextView noBooking, noBookingDesc;
            noBooking = findViewById(R.id.congrats_no_booking);
            noBookingDesc = findViewById(R.id.congrats_no_booking_desc);
            noBooking.setText(CyvozoApplication.languageString.getLangString("ZERO_BOOKING_CHARGE_MESSAGE_TITLE"));
            noBookingDesc.setText(CyvozoApplication.languageString.getLangString("ZERO_BOOKING_CHARGE_MESSAGE_CONTENT"));
        }

        // date feeds both reminders; if parsing fails it keeps its earlier value.
        try {
            date = DateParser.getDateTime(DateParser.parse(session.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            dateView.setText(DateParser.getDateSeatLayout(DateParser.parse(session.getTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Pre-show and post-show reminders; both also read orderResponse for the booking code.
        setupAlarm(date, false);
        setupAlarm(date, true);

        ArrayList<String> seatIds = new ArrayList<>();
        Map<String, ArrayList<Seat>> seatsByClassName = new HashMap<>();

        Map<String, Seat> seats = response.seats;
        ArrayList<Seat> seatArrayList = new ArrayList<>();
        int seatsLength = 0;
        String finalSeatString = null;



        // One seat id per breakup, in bill order; ids missing from the layout's seat map are
        // skipped below.
        for (Breakup breakup : orderResponse.getBill().getBreakups()) {
            seatIds.add(breakup.getSeatId());
        }

        for (String seatid : seatIds) {
            if (seats.containsKey(seatid)) {
                seatArrayList.add(seats.get(seatid));
            }
        }

        // Groups seats by class name; seatClassName ends as the class of the last matched seat,
        // which the free-seating text and the summary panel use.
        for (Seat seat : seatArrayList) {
            String className = seat.getClassName();
            seatClassName = className;
            if (!seatsByClassName.containsKey(className)) {
                ArrayList<Seat> seatsList = new ArrayList<>();
                seatsList.add(seat);
                seatsByClassName.put(className, seatsList);
            } else if (seatsByClassName.containsKey(className)) {
                seatsByClassName.get(className).add(seat);
            }
        }

        // The strings start out null, so their leading "null" part is cut off with substring(5)
        for (Map.Entry<String, ArrayList<Seat>> entry : seatsByClassName.entrySet()) {
            // seatsLength is overwritten for each class, so after the loop it holds the size of
            // whichever group the HashMap iterates last. Trace: labels A1 and A2 in class Gold
            // build "null, A1, A2"; substring(5) drops "null," and leaves " A1, A2", which follows
            // "Gold - ".
            seatsLength = entry.getValue().size();
            for (Seat seat : entry.getValue()) {
                seatString = seatString + ", " + seat.getLabel();
            }
            seatString = entry.getKey() + " - " + seatString.substring(5, seatString.length());
            // finalSeatString starts null, so after the first class it begins with "null\n";
            // substring(5) below removes exactly those five characters.
            finalSeatString = finalSeatString + '\n' + seatString;
            seatString = null;
        }

        // Free seating shows only class and count, e.g. "Gold - 2"; reserved seating shows one
        // line per class.
        if (session.isFree_seating()) {
            seatsConfirmed.setText(seatClassName + " - " + String.valueOf(seatsLength));
        } else {
            confirmedString = finalSeatString.substring(5, finalSeatString.length());
            seatsConfirmed.setText(confirmedString);
        }

        seatsCountTextView.setText(String.valueOf(seatsLength));

        movieInfo.setText(movieName);
        // Plural label only for more than one seat, counted as seatsLength above.
        if (seatsLength > 1) {
            this.seats.setText("Seats");
        } else {
            this.seats.setText("Seat");
        }
    }

    /**
     * Removes any fragment tagged "dialog", including one shown by notified(), and adds the
     * transaction to the back stack, so back closes this dialog before leaving the screen.
     */
    private void showExperienceTermsDialog(ArrayList<String> experiences) {
        if (getFragmentManager() != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            ExperienceDialog dialog = new ExperienceDialog();
            Bundle args = new Bundle();
            args.putStringArrayList("EXPERIENCE", experiences);
            dialog.setArguments(args);
            dialog.show(ft, "dialog");
        }
    }

    @Override
    public void onSessionDataPaxNotFetched(Response<CyvozoService.LayoutResponse> response) {
        if (response != null) ErrorUtils.handleRetrofitError(response, "ConfirmationOldActivity", "getLayoutForSession()");
        progress.setVisibility(View.GONE);
        setupProgress(false);
        JtUtilKt.genericErrorToast(this);
    }

}
