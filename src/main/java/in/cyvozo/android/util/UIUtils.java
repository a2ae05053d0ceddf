/*
 * Static helpers for density conversions, rating colours, keyboard hiding, payment progress and
 * failure views, text formatting and user contact strings. They keep no state; several read text
 * from CyvozoApplication.languageString and one reads Constants.config, so those must be set up
 * before use.
 */
package in.cyvozo.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.model.User;
import in.cyvozo.android.ui.fragments.SimplZeroFragment;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomSFTextView;
import in.cyvozo.android.view.JTCustomTextView;

import java.util.List;
import java.util.Random;

public class UIUtils {

    /**
     * Scales by densityDpi over the 160 dpi default and truncates; e.g. 10dp at 480 dpi gives 30
     * pixels, and 3dp at 240 dpi gives 4 (4.5 truncated).
     */
    public static int convertDpToPixel(int dp, Context context) {
        return (int) (dp * ((float) context.getResources().getDisplayMetrics().densityDpi /
                DisplayMetrics.DENSITY_DEFAULT));
    }

    public static int getAppropriatePosterWidth(Context context) {
        double density = context.getResources().getDisplayMetrics().density;
        // Buckets by display density: up to 1.0 gives 100, above 1.0 up to 2.0 gives 200, higher
        // gives 350; e.g. density 3.0 returns 350.
        if (density <= 1.0) {
            return 100;
        } else if (density > 1.0 && density <= 2.0) {
            return 200;
        } else {
            return 350;
        }
    }

    public static <T> boolean isListNotEmpty(List<T> list){
        return list != null && !list.isEmpty();
    }

    public static int getColor(float rating, Context context) {
        // Maps the rating to ten colour bands with upper bounds 0.11, 0.21 and so on up to 0.91;
        // e.g. 0.15 picks colorRating2, anything below 0.11 including negatives picks
        // colorRating1, and 0.91 or more picks colorRating10.
        if (rating < 0.11)
            return context.getResources().getColor(R.color.colorRating1);
        else if (rating < 0.21)
            return context.getResources().getColor(R.color.colorRating2);
        else if (rating < 0.31)
            return context.getResources().getColor(R.color.colorRating3);
        else if (rating < 0.41)
            return context.getResources().getColor(R.color.colorRating4);
        else if (rating < 0.51)
            return context.getResources().getColor(R.color.colorRating5);
        else if (rating < 0.61)
            return context.getResources().getColor(R.color.colorRating6);
        else if (rating < 0.71)
            return context.getResources().getColor(R.color.colorRating7);
        else if (rating < 0.81)
            return context.getResources().getColor(R.color.colorRating8);
        else if (rating < 0.91)
            return context.getResources().getColor(R.color.colorRating9);
        else
            return context.getResources().getColor(R.color.colorRating10);
    }

    public static Typeface returnCustomTypeFace(Context context, String assetPath) {
        return Typeface.createFromAsset(context.getAssets(), assetPath);
    }

    public static int getRandomMessagesIndex(int length) {
        // Returns a value from 0 to length - 1; Random.nextInt throws IllegalArgumentException
        // when length is zero or negative.
        return new Random().nextInt(length);

    }

    public static void showPaymentInProgressViews(boolean flag, ConstraintLayout layout, ImageView
            paymentIndicatorImage, JTCustomSFTextView indeterminateProgressDesc, Button tryAgainBtn, boolean isSeatSelectionPage) {
        // Showing sets the image and progress text, and shows the retry button only on the seat
        // selection page; hiding only hides the container and leaves the button as it was.
        if (flag) {
            layout.setVisibility(View.VISIBLE);
            paymentIndicatorImage.setBackgroundResource(R.drawable.ic_seat_selection);
            indeterminateProgressDesc.setText(CyvozoApplication.languageString.getLangString("PAYMENT_PROGRESS"));
            if (isSeatSelectionPage) {
                tryAgainBtn.setVisibility(View.VISIBLE);
                tryAgainBtn.setText(CyvozoApplication.languageString.getLangString("GENERAL_TRY_AGAIN_BUTTON"));
            }
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    public static void hideKeyboard(Context context, IBinder windowToken, int flag) {
        if (context != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(windowToken, flag);
        }
    }

    public static boolean shouldShowBookingsAndTransactions(){
        // True only when neither the booking history flag nor the account statement flag is "0".
        return !Constants.config.getShowBookingHistory().equals("0") && !Constants.config.getShowAccountStatement().equals("0");
    }

    public static void redirectToWallet(Context context) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Opens a fixed web address with whichever app handles ACTION_VIEW.
        i.setData(Uri.parse("https://www.cinemabooking.example/account"));
        context.startActivity(i);
    }

    public static SpannableString formatStrings(String firstStr, String secondStr) {
        int indexOfAndy = firstStr.length();
        StringBuilder string = new StringBuilder(firstStr + ", " + secondStr);
        SpannableString spannableString = new SpannableString(string);
        // The span starts one past the first string, at the space after the comma, so only the
        // comma keeps full size; e.g. "Ab" and "Cd" give "Ab, Cd" with " Cd" at 0.8 size.
        spannableString.setSpan(new RelativeSizeSpan(0.8f), ++indexOfAndy, string.length(), 0);
        return spannableString;
    }

    public static View buildAndReturnView(Activity context, SimplZeroFragment.IDismissCallback iDismissCallback){
        View dialogView = (context).getLayoutInflater().inflate(R.layout.dialog_simpl_payment, null);
        JTCustomMediumTextView title = dialogView.findViewById(R.id.dialog_title);
        JTCustomTextView desc = dialogView.findViewById(R.id.dialog_desc);
        title.setText(CyvozoApplication.languageString.getLangString("SIMPL_NO_BALANCE_POPUP_TITLE"));
        desc.setText(CyvozoApplication.languageString.getLangString("SIMPL_PAYMENT_FAILED_POPUP_MESSAGE"));
        Button dialogPositiveBtn = dialogView.findViewById(R.id.dialog_positive_button);
        Button dialogNegativeBtn = dialogView.findViewById(R.id.dialog_negtaive_button);
        // Only the positive button is visible, and both buttons call onCancelButtonClicked, so the
        // dialog has a single dismiss action.
        dialogNegativeBtn.setVisibility(View.GONE);
        dialogPositiveBtn.setText(CyvozoApplication.languageString.getLangString("SESSION_DND_EXPERIENCE_POPUP_CONFIRM_BUTTON"));
        dialogNegativeBtn.setOnClickListener(v -> iDismissCallback.onCancelButtonClicked());
        dialogPositiveBtn.setOnClickListener(v -> iDismissCallback.onCancelButtonClicked());
        return dialogView;
    }

    public static String getEmailString(User user) {
        StringBuilder emailBuilder = new StringBuilder();
        // Each address is followed by a newline, the last one included; a null set yields an empty
        // string.
        if(user.getEmailSet()!=null) {
            for (String email : user.getEmailSet()) {
                emailBuilder.append(email).append("\n");
            }
        }
        return emailBuilder.toString();
    }

    public static String getMobileString(User user) {
        StringBuilder mobileBuilder = new StringBuilder();
        // Same format as getEmailString: one number per line with a trailing newline, and empty
        // when the set is null.
        if(user.getPhoneSet()!=null) {
            for (String phone : user.getPhoneSet()) {
                mobileBuilder.append(phone).append("\n");
            }
        }
        return mobileBuilder.toString();
    }
}
