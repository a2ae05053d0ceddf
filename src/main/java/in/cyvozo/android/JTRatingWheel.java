package in.cyvozo.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The wheel on which the user rates a movie from 0.5 to 5 in half steps. Its arc, drawn clockwise
 * from the top, shows the progress (the rating) out of 5. A touch sets the rating of the angle
 * touched, and lifting the finger hands the rating to the listener.
 */
public class JTRatingWheel extends View {
    private static final float MAX_RATING = 5f;

    public interface RatingWheelListener {
        void onRatingChanged(float currentProgress);
    }

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private RatingWheelListener ratingWheelListener;

    public JTRatingWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(ContextCompat.getColor(context, R.color.rim));
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(MAX_RATING, progress));
        invalidate();
    }

    public void setRatingWheelListener(RatingWheelListener ratingWheelListener) {
        this.ratingWheelListener = ratingWheelListener;
    }

    /** The rating of a touch at (x, y): its angle clockwise from the top, in tenths of a turn, rounded up to half a star. */
    private float ratingAt(float x, float y) {
        double degrees = Math.toDegrees(Math.atan2(x - getWidth() / 2f, getHeight() / 2f - y));
        if (degrees < 0) {
            degrees += 360;
        }
        return Math.max(0.5f, (float) Math.ceil(degrees / 36) / 2f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setProgress(ratingAt(event.getX(), event.getY()));
                return true;
            case MotionEvent.ACTION_UP:
                setProgress(ratingAt(event.getX(), event.getY()));
                if (ratingWheelListener != null) {
                    ratingWheelListener.onRatingChanged(progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        rimPaint.setStrokeWidth(stroke);
        barPaint.setStrokeWidth(stroke);
        float inset = stroke / 2f;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, rimPaint);
        canvas.drawArc(bounds, -90f, progress / MAX_RATING * 360f, false, barPaint);
    }
}
