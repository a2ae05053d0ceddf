/*
 * Checks when the rating wheel reports a rating and which half-star value each touched point
 * gives, by sending touch events to a 100 by 100 wheel.
 */
package in.cyvozo.android;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The movie rating a user gives on the wheel (MovieDetailFragment, BottomFragment): the angle touched maps to half stars out of 5. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JTRatingWheelTest {

    /**
     * Sends one single-pointer event stamped with the current uptime, then recycles it so it goes
     * back to MotionEvent's pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void liftingTheFingerHandsOnTheRatingOfTheAngleTouched() {
        JTRatingWheel wheel = new JTRatingWheel(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        wheel.layout(0, 0, 100, 100);
        List<Float> ratings = new ArrayList<>();
        wheel.setRatingWheelListener(ratings::add);

        // A press alone must not report anything; only ACTION_UP hands a rating to the listener.
        touch(wheel, MotionEvent.ACTION_DOWN, 100, 50);
        assertEquals(0, ratings.size());
        // The centre is (50,50): the right edge gives 1.5, the bottom 2.5, one pixel left of the
        // top 5, and the top itself 0.5.
        touch(wheel, MotionEvent.ACTION_UP, 100, 50);
        touch(wheel, MotionEvent.ACTION_UP, 50, 100);
        touch(wheel, MotionEvent.ACTION_UP, 49, 0);
        touch(wheel, MotionEvent.ACTION_UP, 50, 0);
        assertEquals(List.of(1.5f, 2.5f, 5f, 0.5f), ratings);
    }
}
