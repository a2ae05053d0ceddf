/*
 * Checks BaseActivity.noNetwork on an OfferDetailActivity. It shows the no-network snackbar
 * against a view, finds the snackbar's message and action views in the window and taps retry. The
 * retry callback is a counter, so the test proves that one tap runs it exactly once.
 */
package in.cyvozo.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import in.cyvozo.android.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The no-network message the city list and the seat layout show: it stays until the user taps
 * retry, which runs the screen's retry once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseActivityTest {

    @Test
    public void noNetworkOffersARetry() {
        BaseActivity activity = Robolectric.buildActivity(OfferDetailActivity.class).setup().get();
        AtomicInteger retries = new AtomicInteger();

        // Any view of the activity serves as the anchor, and the callback does nothing but count
        // its calls.
        activity.noNetwork(activity.findViewById(R.id.detail_offer_title), retries::incrementAndGet);
        // The snackbar is shown by way of the main looper, so its views exist only after idling.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        TextView message = root.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.no_connectivity), message.getText().toString());
        TextView retry = root.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(activity.getString(R.string.retry), retry.getText().toString());
        // performClick returns true only when a click listener is attached, which confirms that
        // retry is actionable.
        assertTrue(retry.performClick());
        assertEquals(1, retries.get());
    }
}
