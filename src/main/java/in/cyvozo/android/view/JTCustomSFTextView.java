package in.cyvozo.android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The text of the empty, error and progress screens: a TextView in fonts/sf.ttf from the assets. */
public class JTCustomSFTextView extends AppCompatTextView {
    private static Typeface typeface;

    public JTCustomSFTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/sf.ttf");
        }
        setTypeface(typeface);
    }
}
