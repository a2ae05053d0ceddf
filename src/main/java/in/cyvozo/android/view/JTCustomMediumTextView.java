package in.cyvozo.android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's titles and labels: a TextView in fonts/Roboto-Regular.ttf from the assets, in bold. */
public class JTCustomMediumTextView extends AppCompatTextView {
    private static Typeface typeface;

    public JTCustomMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        }
        setTypeface(typeface, Typeface.BOLD);
    }
}
