/*
 * Gives each such text view one shared typeface, created from the assets by the first view built
 * and reused by every later one.
 */
package in.cyvozo.android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's body text: a TextView in fonts/Roboto-Regular.ttf from the assets. */
public class JTCustomTextView extends AppCompatTextView {
    private static Typeface typeface;

    public JTCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The static field outlives each view, so only the first constructor reads the font file.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        }
        setTypeface(typeface);
    }
}
