/*
 * Wraps one Button and switches it between an available look and a greyed-out look, with separate
 * variants for clickability, payment and coupon use. The seat colours are read from
 * Constants.config once, when the class is first loaded, so that configuration must be ready
 * before the first instance is created.
 */
package in.cyvozo.android.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;

import in.cyvozo.android.Constants;
import in.cyvozo.android.R;

public class ButtonUtils {

    private static final int GREYED_OUT_COLOR = Constants.config.getColors().getSeatUnavailableColor();
    private static final int AVAILABLE_COLOR = Constants.config.getColors().getSeatAvailableColor();
    private static final int COLOR_WHITE = Color.parseColor("#ffffff");
    private static final int COUPON_GREYED_OUT_BG_COLOR = Color.parseColor("#CCCCCC");
    private static final int COUPON_GREYED_OUT_TEXT_COLOR = Color.parseColor("#929292");

    private Button buttonReference;
    private static GradientDrawable gradientDrawable;

    public ButtonUtils(Button _buttonReference) {

        this.buttonReference = _buttonReference;
        gradientDrawable = new GradientDrawable();
    }

    /**
     * Toggles only clickability and the background colour. The enabled state is left as it was.
     */
    public void customizeButton(boolean isAvailable) {

        if (isAvailable) {
            buttonReference.setClickable(true);
            buttonReference.setBackgroundColor(AVAILABLE_COLOR);
        } else {
            buttonReference.setClickable(false);
            buttonReference.setBackgroundColor(GREYED_OUT_COLOR);
        }
    }

    /**
     * Both states show the given title; only the enabled state and the background colour differ.
     */
    public void customizeMakePayment(boolean isEnable, String title) {

        if (isEnable) {
            buttonReference.setEnabled(true);
            buttonReference.setBackgroundColor(AVAILABLE_COLOR);
            buttonReference.setText(title);
        } else {
            buttonReference.setEnabled(false);
            buttonReference.setBackgroundColor(GREYED_OUT_COLOR);
            buttonReference.setText(title);
        }
    }

    /**
     * Formats the amount with two decimals into the rupee_string resource and puts it after the
     * title and two spaces, so 250.5 is shown as "250.50" inside that string.
     */
    public void customizeMakePayment(boolean isEnable, String title, double amount) {

        if (isEnable) {
            buttonReference.setEnabled(true);
            buttonReference.setBackgroundColor(AVAILABLE_COLOR);
        } else {
            buttonReference.setEnabled(false);
            buttonReference.setBackgroundColor(GREYED_OUT_COLOR);
        }
        String amountString = buttonReference.getContext().getString(R.string.rupee_string, String.format("%.2f", amount));
        buttonReference.setText(title + "  " + amountString);
    }

    /**
     * When disabled, a coupon button uses its own grey background and grey text. When enabled, it
     * uses white text on the available colour.
     */
    public void customizeCouponButton(boolean isEnable) {

        if (isEnable) {
            buttonReference.setEnabled(true);
            buttonReference.setBackgroundColor(AVAILABLE_COLOR);
            buttonReference.setTextColor(COLOR_WHITE);
        } else {
            buttonReference.setEnabled(false);
            buttonReference.setBackgroundColor(COUPON_GREYED_OUT_BG_COLOR);
            buttonReference.setTextColor(COUPON_GREYED_OUT_TEXT_COLOR);
        }
    }

}
