package in.cyvozo.android.mvp_unpaid_booking;

import static org.junit.Assert.assertEquals;

import in.cyvozo.android.model.Order;
import in.cyvozo.android.ui.fragments.ProfileTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import server.StandIn;

/**
 * A booking retrieved by its code and the phone or e-mail it was booked with (the retrieve link's
 * code and user); another contact gets the server's refusal. The screen that shows it is the profile
 * branch's UserProfileFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrieveBookingPresenterTest {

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
    public void retrievesByCodeAndContactAndRefusesAnotherContact() throws Exception {
        StandIn.start();
        presenter().attemptRetrieveBooking(RuntimeEnvironment.getApplication(), "CVZ4K2Q9", "9876543210");
        ProfileTab.until(() -> result[0] != null);
        assertEquals("CVZ4K2Q9", ((Order) result[0]).getBookingCode());

        result[0] = null;
        presenter().attemptRetrieveBooking(RuntimeEnvironment.getApplication(), "CVZ4K2Q9", "someone@mail.example");
        ProfileTab.until(() -> result[0] != null);
        assertEquals(404, ((Response<?>) result[0]).code());
    }
}
