/*
 * Shows a rating word for a score and splits a row between the label and a clip view by
 * LinearLayout weights. Every constructor runs init, which inflates the layout and replaces the
 * six default words with localized strings. setScore maps the score to one of the six segments,
 * fades the label in with that word and sets two weights that always sum to 1.
 */
package in.cyvozo.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;

import java.util.Arrays;
import java.util.List;

public class BAEstimatorView extends RelativeLayout {
    /**
     * Arrays.asList gives a fixed-size list, so set works but add or remove would throw; index 0
     * stands for the lowest scores.
     */
    List<String> segments = Arrays.asList("Poor", "Fair", "Decent", "Good", "Great", "Certain");
    private Animation animation;
    private View clipView;
    private LinearLayout clipViewContainer;
    private TextView label;
    private View progressView;

    public BAEstimatorView(Context context) {
        super(context);
        init();
    }

    public BAEstimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BAEstimatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_ba_estimator, this);
        this.clipViewContainer = (LinearLayout) findViewById(R.id.clip_view_container);
        this.label = (TextView) findViewById(R.id.label);

        this.clipView = findViewById(R.id.clip_view);
        this.progressView = findViewById(R.id.progress_view);

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.estimator_label_fade_in);
        // These indices must keep the same low-to-high order as the defaults, because segmentIndex
        // maps higher scores to higher indices.
        segments.set(0, CyvozoApplication.languageString.getLangString("ASSISTED_BOOKING_PREDICTION_POOR"));
        segments.set(1, CyvozoApplication.languageString.getLangString("ASSISTED_BOOKING_PREDICTION_FAIR"));
        segments.set(2, CyvozoApplication.languageString.getLangString("ASSISTED_BOOKING_PREDICTION_DECENT"));
        segments.set(3, CyvozoApplication.languageString.getLangString("ASSISTED_BOOKING_PREDICTION_GOOD"));
        segments.set(4, CyvozoApplication.languageString.getLangString("ASSISTED_BOOKING_PREDICTION_GREAT"));
        segments.set(5, CyvozoApplication.languageString.getLangString("ASSISTED_BOOKING_PREDICTION_CERTAIN"));

    }

    /**
     * Only the upper bound is clamped here; negative scores fall to segment 0 in segmentIndex.
     * Example: a score of 50 gives index 2, a label weight of max(0.25, 3/6) = 0.5 and a clip
     * weight of 0.5, while a score of 10 gives index 0 and weights of 0.25 and 0.75.
     */
    public void setScore(int score) {
        score = Math.min(score, 100);
        label.startAnimation(animation);
        label.setText(displayStringForScore(score));

        // The label takes at least a quarter of the row; the clip view fills the rest
        float labelWeight = Math.max(0.25f, (float) (segmentIndex(score) + 1) / (float) segments.size());
        LinearLayout.LayoutParams labelLayoutParams = (LinearLayout.LayoutParams) label.getLayoutParams();
        labelLayoutParams.weight = labelWeight;
        label.setLayoutParams(labelLayoutParams);

        LinearLayout.LayoutParams clipLayoutParams = (LinearLayout.LayoutParams) clipView.getLayoutParams();
        clipLayoutParams.weight = 1f - labelWeight;
        clipView.setLayoutParams(clipLayoutParams);
    }

    private String displayStringForScore(int score) {
        return segments.get(segmentIndex(score));
    }

    /**
     * Integer division truncates, so only a score of 100 reaches index 5 (99 * 5 / 100 = 4), and
     * Math.max lifts negative results to 0.
     */
    private int segmentIndex(int score) {
        return Math.max(0, score * (segments.size() - 1) / 100);
    }
}
