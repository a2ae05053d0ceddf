/*
 * Static helpers with no instance state of their own, called from screens that handle network
 * status, toasts, payment, offers, login and movie details. Several read or reset flags on the
 * OfferUtil and LoginInitUtil singletons, so their effects outlast the call. checkOfferEligiblity
 * rebuilds the offer flags from the payment-method list, handleBlockExpired clears offers and
 * promo codes, and handleOnNewIntent sets login flags and posts a login event on RXBus. The view
 * helpers fill and show widgets that are passed in and attach click listeners that start
 * LaunchActivity or PaymentOffersActivity later, on tap. Other helpers validate input, format
 * text, hash strings and manage Firebase Messaging topic subscriptions.
 */
package in.cyvozo.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.messaging.FirebaseMessaging;

import in.cyvozo.android.BottomFragment;
import in.cyvozo.android.Constants;
import in.cyvozo.android.Injection;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.data.GetData;
import in.cyvozo.android.jtutils.CityUtils;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.mvp_profile.login.LoginInitUtil;
import in.cyvozo.android.offline.Events;
import in.cyvozo.android.offline.RXBus;
import in.cyvozo.android.ui.LaunchActivity;
import in.cyvozo.android.ui.PaymentOffersActivity;
import in.cyvozo.android.util.Exception.MovieNotFoundException;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class AndroidUtils {

    /**
     * Returns false for a null context or when there is no active network. Otherwise it reports
     * whether the active network is connected, so a network that is present but still connecting
     * counts as offline.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            isConnected = networkInfo != null && networkInfo.isConnected();
        }
        return isConnected;
    }

    /**
     * Lowercases the whole string, then uppercases only its first character, so "hELLO wORLD"
     * becomes "Hello world". Null or empty input returns an empty string rather than null.
     */
    public static String sentenseCase(String description) {
        if (!TextUtils.isEmpty(description)) {
            description = description.toLowerCase();
            return description.substring(0, 1).toUpperCase() + description.substring(1, description.length());
        } else return "";
    }

    /**
     * Shows a short toast whose text is centred when the toast exposes a message view. A null
     * context does nothing.
     */
    public static void createToast(Context context, String message) {
        if (context != null) {
            Toast toastObject = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            // a text toast has no view of its own from Android 11 (target SDK 30) on
            TextView centeredMessage = toastObject.getView() == null ? null : toastObject.getView().findViewById(android.R.id.message);

            if (centeredMessage != null) {
                centeredMessage.setGravity(Gravity.CENTER);
            }
            toastObject.show();
        }
    }

    /**
     * Returns the SHA-1 digest of the UTF-8 bytes as 40 lowercase hex characters. If anything
     * throws, including a null input failing on getBytes, it returns null.
     */
    public static String getSha1Hex(String clearString) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(clearString.getBytes("UTF-8"));

            byte[] bytes = messageDigest.digest();
            StringBuilder buffer = new StringBuilder();

            // two lowercase hex digits per byte, zero-padded
            for (byte b : bytes) {
                // Adding 0x100 to the unsigned byte forces three hex digits, and dropping the
                // first digit keeps any leading zero: byte 0x0a gives 0x10a, then "10a", then
                // "0a".
                buffer.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
            return buffer.toString();
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * Recomputes every per-method offer flag on the OfferUtil singleton from its payment-method
     * list. Callers should run it after that list changes and before reading any flag.
     */
    public static void checkOfferEligiblity() {

        // All flags are cleared first, so codes from an earlier list do not stay set.
        OfferUtil.getInstance().setOfferApplicableForWL(false);
        OfferUtil.getInstance().setOfferApplicableForCC(false);
        OfferUtil.getInstance().setOfferApplicableForNB(false);
        OfferUtil.getInstance().setOfferApplicableForMK(false);
        OfferUtil.getInstance().setOfferApplicableForPT(false);
        OfferUtil.getInstance().setOfferApplicableForPU(false);
        OfferUtil.getInstance().setOfferApplicableForOM(false);
        OfferUtil.getInstance().setOfferApplicableForSP(false);
        OfferUtil.getInstance().setOfferApplicableForUP(false);
        OfferUtil.getInstance().setOfferApplicableForALL(false);
        OfferUtil.getInstance().setOfferApplicableForAP(false);
        OfferUtil.getInstance().setOfferApplicableForPP(false);
        OfferUtil.getInstance().setOfferApplicableForPL(false);
        OfferUtil.getInstance().setOfferApplicableForTZ(false);
        int offers = OfferUtil.getInstance().getPaymentMethods().size();
        // An empty list leaves the ALL flag as the only true flag. A non-empty list never sets
        // ALL, because no case below touches it.
        if (offers == 0) {
            OfferUtil.getInstance().setOfferApplicableForALL(true);
        }
        for (int i = 0; i < offers; i++) {
            String method = OfferUtil.getInstance().getPaymentMethods().get(i);
            // Each code sets its own flag, except that "GP" sets the TZ flag. Codes with no case
            // here, "TZ" itself among them, leave every flag false, and a duplicate code just sets
            // the same flag again.
            switch (method) {
                case "WL":
                    OfferUtil.getInstance().setOfferApplicableForWL(true);
                    break;
                case "CC":
                    OfferUtil.getInstance().setOfferApplicableForCC(true);
                    break;
                case "NB":
                    OfferUtil.getInstance().setOfferApplicableForNB(true);
                    break;
                case "PT":
                    OfferUtil.getInstance().setOfferApplicableForPT(true);
                    break;
                case "PU":
                    OfferUtil.getInstance().setOfferApplicableForPU(true);
                    break;
                case "MK":
                    OfferUtil.getInstance().setOfferApplicableForMK(true);
                    break;
                case "OM":
                    OfferUtil.getInstance().setOfferApplicableForOM(true);
                    break;
                case "SP":
                    OfferUtil.getInstance().setOfferApplicableForSP(true);
                    break;
                case "UP":
                    OfferUtil.getInstance().setOfferApplicableForUP(true);
                    break;
                case "AP":
                    OfferUtil.getInstance().setOfferApplicableForAP(true);
                    break;
                case "PP":
                    OfferUtil.getInstance().setOfferApplicableForPP(true);
                    break;
                case "GP":
                    OfferUtil.getInstance().setOfferApplicableForTZ(true);
                    break;
                case "PL":
                    OfferUtil.getInstance().setOfferApplicableForPL(true);
                    break;
            }
        }
    }

    /**
     * Only attaches a click listener and does not navigate now. The arguments are captured when
     * the listener is set, so values the caller changes afterwards are not seen on tap.
     */
    public static void redirectToPaymentOffers(Context mContext, Button viewOfferMoreTv, String blockCode, String sessionId, double billTotal, int numberOfSeats, double transactionValue, String offers, String showPaymentMethod) {

        viewOfferMoreTv.setOnClickListener(v -> {

            Intent intentOffers = new Intent(mContext, PaymentOffersActivity.class);
            intentOffers.putExtra("blockCode", blockCode);
            intentOffers.putExtra("sessionId", sessionId);
            intentOffers.putExtra("billTotal", billTotal);
            intentOffers.putExtra("numberOfSeats", numberOfSeats);
            intentOffers.putExtra("transactionValue", transactionValue);
            // The selected payment method reaches the next screen through the OfferUtil singleton,
            // not the intent, and is written only when the button is tapped.
            OfferUtil.getInstance().setPaymentMethodSelectedFromViewOffer(showPaymentMethod);
            intentOffers.putExtra("offers", offers);
            // NEW_TASK lets startActivity succeed when mContext is not an Activity.
            intentOffers.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intentOffers);
        });
    }

    /**
     * Shows either the offer-failure or the order-cancelled text and records an "Order Cancelled"
     * event under the block code in both AnalyticsManager and Answers, whichever text was shown.
     * It then makes endBlock return the user to LaunchActivity.
     */
    public static void handleErrorResponse(TextView cancelledHeader, TextView cancelledMessage, Button endBlock, String blockCode,
                                           Context mContext, boolean isOfferPaymentAttempt) {

        // An offer payment attempt gets a fixed "Sorry!" header and its own message. Every other
        // call uses the order-cancelled strings.
        if (isOfferPaymentAttempt) {
            cancelledHeader.setText("Sorry!");
            cancelledMessage.setText(CyvozoApplication.languageString.getLangString("INVALID_OFFER_PAYMENT_ATTEMPT_POPUP_MESSAGE"));
        } else {
            cancelledHeader.setText(CyvozoApplication.languageString.getLangString("ORDER_CANCELLED_HEADER"));
            cancelledMessage.setText(CyvozoApplication.languageString.getLangString("ORDER_CANCELLED"));
        }

        cancelledMessage.setVisibility(View.VISIBLE);
        cancelledHeader.setVisibility(View.VISIBLE);
        endBlock.setVisibility(View.VISIBLE);

        AnalyticsManager analyticsManager = AnalyticsManager.Companion.getInstace(mContext);
        analyticsManager.sendEvent("order", "cancelled", blockCode);

        CustomEvent customEvent = new CustomEvent("Order Cancelled")
                .putCustomAttribute("blockCode", blockCode);
        Answers.getInstance().logCustom(customEvent);

        endBlock.setVisibility(View.VISIBLE);
        endBlock.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, LaunchActivity.class);
            // CLEAR_TOP finishes any activities above an existing LaunchActivity in the task, so
            // going back does not return to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
        });
    }

    /**
     * Null or empty input is rejected before the platform email pattern is applied.
     */
    public static boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidVpa(String vpa) {
        return !TextUtils.isEmpty(vpa) && Pattern.matches("^\\S+[@]\\w+$", vpa);
    }

    /**
     * Clears the offer and promo-code state on OfferUtil, so a new booking starts without the
     * previous selections. It then shows the expired-block layout, whose button carries the home
     * label and returns to LaunchActivity.
     */
    public static void handleBlockExpired(ConstraintLayout reviewLayout,
                                          Button tryAgainButton,
                                          ImageView seatImage,
                                          TextView blockExpiredMessage,
                                          Context mContext,
                                          int statusCode) {
        OfferUtil.getInstance().reset();
        OfferUtil.getInstance().resetPromoCodes();
        reviewLayout.setVisibility(View.VISIBLE);
        tryAgainButton.setVisibility(View.VISIBLE);
        seatImage.setBackgroundResource(R.drawable.ic_seat_expired_2);
        tryAgainButton.setText(CyvozoApplication.languageString.getLangString("GENERAL_HOME_BUTTON"));

        if (statusCode == 410 || statusCode == 409) {
            blockExpiredMessage.setText(CyvozoApplication.languageString.getLangString("RETRIEVE_BOOKING_BLOCK_FAILED"));
        } else {
            blockExpiredMessage.setText(CyvozoApplication.languageString.getLangString("RETRIEVE_BOOKING_BLOCK_FAILED"));
        }

        tryAgainButton.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, LaunchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
        });
    }

    /**
     * Runs the checks in a fixed order and shows only the first failure: name, VPA, email, mobile,
     * then bank. A failure disables the button and shows that check's message. With no failure,
     * the button is enabled with one of the isSimplLayoutVisible labels or with the payment label
     * plus the amount. name and mobile must not be null, since they are read without a null check.
     */
    public static void validateFields(boolean isPlateformSpecific,
                                      String name,
                                      String email,
                                      String mobile,
                                      String bank,
                                      String vpa,
                                      ButtonUtils makePayment,
                                      boolean isSimplLayoutVisible,
                                      boolean isUpiLayoutVisible,
                                      boolean canBypassPaymentFormValidations,
                                      boolean canBypassEmailMobileValidation,
                                      boolean isSimplAccountLinked,
                                      boolean hasAnyOutstanding,
                                      double totalAmount) {
        String makePaymentText;
        boolean isEnable;

        // canBypassPaymentFormValidations skips the name, email and mobile checks, while
        // canBypassEmailMobileValidation skips only email and mobile. Neither flag skips the VPA
        // or bank checks.
        if (name.isEmpty() && !canBypassPaymentFormValidations) {
            isEnable = false;
            makePaymentText = CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_NAME");
            makePayment.customizeMakePayment(isEnable, makePaymentText);
        } else if (!isValidVpa(vpa) && isUpiLayoutVisible) {
            isEnable = false;
            makePaymentText = CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_VPA");
            makePayment.customizeMakePayment(isEnable, makePaymentText);
        } else if (!isEmailValid(email) && !canBypassPaymentFormValidations && !canBypassEmailMobileValidation) {
            isEnable = false;
            makePaymentText = CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_EMAIL");
            makePayment.customizeMakePayment(isEnable, makePaymentText);
        } else if (mobile.length() != 10 && !canBypassPaymentFormValidations && !canBypassEmailMobileValidation) {
            isEnable = false;
            makePaymentText = CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_MOBILE");
            makePayment.customizeMakePayment(isEnable, makePaymentText);
        } else if (isPlateformSpecific && (bank == null)) {
            isEnable = false;
            makePaymentText = CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_BANK");
            makePayment.customizeMakePayment(isEnable, makePaymentText);
        } else if (isSimplLayoutVisible) {
            isEnable = true;
            // A linked account with an outstanding bill takes precedence over a plain linked
            // account. An unlinked account gets the link label.
            if (isSimplAccountLinked && hasAnyOutstanding) {
                makePaymentText = CyvozoApplication.languageString.getLangString("SIMPL_CLEAR_BILL");
            } else if (isSimplAccountLinked) {
                makePaymentText = CyvozoApplication.languageString.getLangString("SIMPL_PAY");
            } else {
                makePaymentText = CyvozoApplication.languageString.getLangString("SIMPL_LINK_ACCOUNT");
            }
            makePayment.customizeMakePayment(isEnable, makePaymentText);
        } else {
            isEnable = true;
            makePaymentText = CyvozoApplication.languageString.getLangString("PAYMENT_BUTTON");
            // Only this branch passes totalAmount, so the amount appears on the button only next
            // to the plain payment label.
            makePayment.customizeMakePayment(isEnable, makePaymentText, totalAmount);
        }
    }

    /**
     * Subscribes to the Firebase Messaging topic named by the current city's URL and returns true.
     * When that URL is null or empty, it returns false without subscribing.
     */
    public static boolean subscribeToCityTopic(Context context) {

        String cityUrl = CityUtils.getCurrentCity(context).getCityUrl();
        if (cityUrl != null && !cityUrl.isEmpty()) {
            FirebaseMessaging.getInstance().subscribeToTopic(cityUrl);
            return true;
        } else return false;
    }

    public static void subscribeToGlobalTopic() {

        FirebaseMessaging.getInstance().subscribeToTopic("global");
    }

    /**
     * Drops the city topic only when the current city has a URL, and always drops the "global"
     * topic.
     */
    public static void unSubscribeTopics(Context context) {

        String cityUrl = CityUtils.getCurrentCity(context).getCityUrl();
        if (cityUrl != null && !cityUrl.isEmpty())
            FirebaseMessaging.getInstance().unsubscribeFromTopic(cityUrl);
        FirebaseMessaging.getInstance().unsubscribeFromTopic("global");
    }

    /**
     * Looks up the movie by URL in the repository and, if found, opens a BottomFragment carrying
     * its name, details, poster URL, movie URL, id and rating as arguments. A movie that is not
     * found is logged and nothing is shown.
     */
    public static void setupBottomDialogData(Context context,
                                             String movieUrl,
                                             FragmentManager supportFragmentManager,
                                             boolean isShowing) {
        String posterUrl;
        BottomFragment overviewBottomSheetDialog = BottomFragment.newInstance();
        Bundle bundle = new Bundle();
        Movie movie = null;

        try {
            movie = GetData.getInstance(Injection.provideMoviesRepository(context)).findInMoviesUsingUrl(movieUrl);
        } catch (MovieNotFoundException e) {
            e.printStackTrace();
        }

        if (movie == null)
            return;

        // isShowing picks the current poster, otherwise the coming poster. Either value gets the
        // "https:" prefix and the "?w=150" suffix.
        if (isShowing)
            posterUrl = "https:" + movie.getPoster() + "?w=150";
        else
            posterUrl = "https:" + movie.getComing_poster() + "?w=150";

        bundle.putString("movieName", movie.getNames());
        bundle.putString("movieDetails", MovieUtilKt.getDetails(movie));
        bundle.putString("moviePosterUrl", posterUrl);
        bundle.putString("movieUrl", movieUrl);
        bundle.putString("movieId", movie.getId());
        bundle.putString("rating", MovieUtilKt.getRating(movie));

        overviewBottomSheetDialog.setArguments(bundle);
        overviewBottomSheetDialog.show(supportFragmentManager, overviewBottomSheetDialog.getTag());
    }

    /**
     * Splits minutes into whole hours and leftover minutes. For 135, hours is 2 and minutes is 135
     * - 120 = 15, giving "2h 15m"; 45 gives "0h 45m".
     */
    public static String getRunningTime(long runningTimeInMinutes) {
        long hours = TimeUnit.MINUTES.toHours(runningTimeInMinutes);
        long minutes = runningTimeInMinutes - TimeUnit.HOURS.toMinutes(hours);

        StringBuilder size = new StringBuilder(hours + "h " + minutes + "m");

        return size.toString();
    }

    public static void handleOnNewIntent(Intent intent) {

        if (intent.getExtras() != null) {
            // The triggered flag is cleared for both branches, even when no code is found later.
            LoginInitUtil.getInstance().setLoginTaskTriggered(false);
            String dataString = intent.getDataString();
            if (dataString != null) {
                if (dataString.contains("code") || !dataString.startsWith("app://")) {
                    // The code is the text between "code=" and the next "&expires":
                    // "...code=abc&expires=..." yields "abc". If either marker is missing, the
                    // method returns without storing a code or sending any event.
                    int codeStart = dataString.indexOf("code=");
                    int codeEnd = codeStart < 0 ? -1 : dataString.indexOf("&expires", codeStart + 5);
                    if (codeStart < 0 || codeEnd < 0) {
                        return;
                    }
                    // Stores the code in the static Constants.code, then runs the post-login step,
                    // requests a token fetch and broadcasts a successful LoginEvent.
                    Constants.code = dataString.substring(codeStart + 5, codeEnd);
                    LoginInitUtil.getInstance().afterOnActivityResultOperation();
                    LoginInitUtil.getInstance().setShouldFetchToken(true);
                    RXBus.INSTANCE.sendEvent(new Events.LoginEvent(true));
                } else {
                    RXBus.INSTANCE.sendEvent(new Events.LoginEvent(false));
                    LoginInitUtil.getInstance().setDoLogout(true);
                }
            }
        }
    }
}
