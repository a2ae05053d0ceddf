/*
 * Builds a grid-item background from the configured accent color: a rectangle with 5-pixel rounded
 * corners, filled and stroked in that color, added under the empty state set so that it matches
 * every state.
 */
package in.cyvozo.android.view;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import in.cyvozo.android.Constants;

public class BATheatreGridItemDrawable extends StateListDrawable {

    public BATheatreGridItemDrawable() {
        super();
        int accentColor = Constants.config.getColors().getAccentColor();
        GradientDrawable defaultDrawable = new GradientDrawable();
        defaultDrawable.setCornerRadius(5.0f);
        defaultDrawable.setStroke(1, accentColor);
        defaultDrawable.setColor(accentColor);
        addState(new int[] {}, defaultDrawable);
    }
}
