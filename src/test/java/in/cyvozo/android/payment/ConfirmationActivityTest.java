/*
 * Checks the ticket screen for a real booking. It makes an order on the StandIn server for two
 * seats, reads the booking code back from the server, then builds ConfirmationActivity with the
 * block code. It polls until the ticket shows that booking code and a movie name. Seat count and
 * screen name are asserted only after that wait, since the views are not filled at setup.
 */
package in.cyvozo.android.payment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import in.cyvozo.android.R;
import in.cyvozo.android.ui.ConfirmationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;

/** The ticket of a booking, opened from the order history with its block code. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Test
    public void showsTheBookedTicketOfABlockCode() throws Exception {
        // Both content providers are set up by hand under these authorities before the activity is
        // built, so Firebase and Picasso are initialised before it uses them.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.cyvozo.android.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "in.cyvozo.android.com.squareup.picasso");
        Application app = RuntimeEnvironment.getApplication();
        String blockCode = Booking.order("E1", "E2");
        // The booking code differs from the block code. The activity is opened with the block code
        // but must display the booking code.
        String bookingCode = Booking.call("GET", "orders?block_code=" + blockCode, null).get("bookingCode").getAsString();

        ConfirmationActivity activity = Robolectric.buildActivity(ConfirmationActivity.class,
                ConfirmationActivity.startActivityIntent(app, blockCode)).setup().get();

        TextView bookingId = activity.findViewById(R.id.textViewBookingID);
        TextView movie = activity.findViewById(R.id.textViewMovieName);
        Booking.await("the ticket", () -> bookingId.getText().toString().contains(bookingCode) && movie.getText().length() > 0);
        // The expected 2 matches the two seats ordered above, E1 and E2.
        assertEquals("2", ((TextView) activity.findViewById(R.id.textViewseatsCount)).getText().toString());
        assertEquals("Screen 1", ((TextView) activity.findViewById(R.id.textViewTheaterScreenName)).getText().toString());
    }
}
