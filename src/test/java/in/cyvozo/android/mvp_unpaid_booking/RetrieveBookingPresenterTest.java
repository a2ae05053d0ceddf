/*
 * Covers retrieving a booking in two ways. One test feeds a link bundle to the profile tab and
 * polls the application's started activities until a PaymentActivity intent appears, then checks
 * its extras. The other calls the presenter directly and records what its view callbacks receive.
 * The fake view writes either the Order or the failed Response into a single shared slot, which
 * the polling condition watches.
 */
package in.cyvozo.android.mvp_unpaid_booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import in.cyvozo.android.model.Order;
import in.cyvozo.android.payment.PaymentActivity;
import in.cyvozo.android.ui.fragments.ProfileTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import retrofit2.Response;
import server.StandIn;

/**
 * A booking retrieved by its code and the phone or e-mail it was booked with (the retrieve link's
 * code and user, on the signed-out profile page) opens its payment; another contact gets the server's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrieveBookingPresenterTest {

    /**
     * A one-element array lets the anonymous view store the callback argument for the test to
     * read. It holds an Order on success and a Response on failure, so each reader casts to what
     * it expects.
     */
    private final Object[] result = new Object[1];

    private RetrieveBookingPresenter presenter() {
        return new RetrieveBookingPresenter(new RetrieveBookingContract.RetrieveBookingView() {
            @Override
            public void onRetrieveSuccessful(Order order) {
                result[0] = order;
            }

            @Override
            public void onRetrieveFailed(Response<Order> response) {
                result[0] = response;
            }
        }, RuntimeEnvironment.getApplication());
    }

    @Test
    public void theRetrieveLinkOpensTheUnpaidBookingsPayment() throws Exception {
        Bundle link = new Bundle();
        link.putString("booking_code", "CVZ4K2Q9");
        link.putString("mobile_email", "9876543210");
        link.putBoolean("unpaid", true);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] payment = new Intent[1];
        ProfileTab.open(link);
        ProfileTab.until(() -> {
            // getNextStartedActivity takes intents off the queue. Non-payment intents are
            // therefore dropped while polling, and the match is kept in payment[0] rather than
            // read again.
            Intent started = app.getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(PaymentActivity.class.getName())) {
                payment[0] = started;
            }
            return payment[0] != null;
        });
        assertTrue(payment[0].getBooleanExtra("DEEP_LINK", false));
        assertNotNull(payment[0].getStringExtra("blockCode"));
    }

    @Test
    public void refusesAnotherContact() throws Exception {
        StandIn.start();
        presenter().attemptRetrieveBooking(RuntimeEnvironment.getApplication(), "CVZ4K2Q9", "someone@mail.example");
        ProfileTab.until(() -> result[0] != null);
        // If the success callback ran instead, result[0] holds an Order and this cast throws, so
        // the test fails either way.
        assertEquals(404, ((Response<?>) result[0]).code());
    }
}
