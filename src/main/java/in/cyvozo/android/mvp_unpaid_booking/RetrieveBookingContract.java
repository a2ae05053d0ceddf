/*
 * View callbacks for retrieving a booking: the Order on success, the response on failure.
 */
package in.cyvozo.android.mvp_unpaid_booking;

import in.cyvozo.android.model.Order;

import retrofit2.Response;

public interface RetrieveBookingContract {

    interface RetrieveBookingView {

        void onRetrieveSuccessful(Order order);

        void onRetrieveFailed(Response<Order> response);
    }

}
