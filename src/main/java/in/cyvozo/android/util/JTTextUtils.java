/*
 * Static string checks, plus two helpers that fill text from localized strings: one turns a terms
 * label into a tappable link in the primary colour, and the other builds a message from the
 * logged-in user's email or, failing that, their mobile number.
 */
package in.cyvozo.android.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;

import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.model.User;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.view.JTCustomTextView;
import in.cyvozo.android.view.LinkMovementMethodOverride;

public class JTTextUtils {
    /**
     * A null string gives false, and so does an empty prefix list; matching is case-sensitive and
     * stops at the first prefix that fits.
     */
    public static boolean hasAnyPrefix(String string, String... prefix) {
        if (string == null) return false;
        for (String str: prefix) {
            if (string.startsWith(str)) return true;
        }
        return false;
    }

    /**
     * True only for non-empty input made entirely of digits, so "0042" passes while "-5" and "4.2"
     * fail; Character.isDigit also accepts digit characters outside ASCII.
     */
    public static boolean isWholePositiveNumber(String str) {
        if (str == null || str.isEmpty()) return false;
        char[] chars = str.toCharArray();
        for (char c : chars) { if (!Character.isDigit(c)) return false; }
        return true;
    }

    public static boolean isBlank(String string) {
        return string == null || string.trim().length() == 0;
    }

    public static void setTermsAndCondition(JTCustomTextView tncView) {
        // Wrapping the label in an anchor makes Html.fromHtml produce a link span; the touch
        // listener then handles taps on it, and its colour follows the configured primary colour.
        CharSequence acceptTnc = Html.fromHtml("<div><p><a href=\"https://static.showbooking.example/terms.html\" target=\"_blank\">"
                + CyvozoApplication.languageString.getLangString("PAYMENT_TNC_ACCEPT") + "</a></p></div>");
        tncView.setText(acceptTnc);
        tncView.setOnTouchListener(new LinkMovementMethodOverride());
        tncView.setLinkTextColor(Constants.config.getColors().getPrimaryColor());
    }

    public static String buildAndReturnBodyString(Context mContext){
        String body="";
        User user= LoginHelper.getUser(mContext);

        // Email wins when both are present, and with neither the empty body is returned; each
        // template gets its value under the key email or mobile.
        if(!TextUtils.isEmpty(user.getEmail())){
            ArrayMap<String,String> arrayMap=new ArrayMap<String,String>();
            arrayMap.put("email",user.getEmail());
            String template=CyvozoApplication.languageString.getLangString("NOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE_EMAIL_ONLY",arrayMap);
            body=template;
        }else if(!TextUtils.isEmpty(user.getMobile())){
            ArrayMap<String,String> arrayMap=new ArrayMap<String,String>();
            arrayMap.put("mobile",user.getMobile());
            String template=CyvozoApplication.languageString.getLangString("NOTIFY_ALREADY_REGISTERED_POPUP_MESSAGE_MOBILE_ONLY",arrayMap);
            body=template;
        }
        return body;
    }
}
