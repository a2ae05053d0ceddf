/*
 * Presenter that retrieves a booking by id and city through CyvozoDataRemote. It forwards the
 * Order or the failing response to a RetrieveBookingView while that view reference is non-null.
 */
package in.cyvozo.android.mvp_unpaid_booking;

import android.content.Context;

import in.cyvozo.android.CyvozoDataRemote;
import in.cyvozo.android.CyvozoDataSource;
import in.cyvozo.android.model.Order;

import retrofit2.Response;

public class RetrieveBookingPresenter {

    private RetrieveBookingContract.RetrieveBookingView retrieveBookingView;

    private Context mContext;

    private CyvozoDataRemote cyvozoDataRemote;

    public RetrieveBookingPresenter(RetrieveBookingContract.RetrieveBookingView retrieveBookingView, Context mContext) {
        this.retrieveBookingView = retrieveBookingView;
        this.mContext = mContext;
        cyvozoDataRemote = new CyvozoDataRemote();
    }

    /**
     * Uses the context argument passed to this method rather than the one stored at construction.
     * The callback type is nested in MovieReviewCallback, and each of its two methods forwards to
     * the view method of the same name.
     */
    public void attemptRetrieveBooking(Context context, String bookingId, String bookingCity){
        cyvozoDataRemote.retrieveBooking(context, bookingId, bookingCity, new CyvozoDataSource.MovieReviewCallback.RetrieveBookingCallback() {
            @Override
            public void onRetrieveSuccessful(Order orders) {
                if (isViewAttached()) {
                    retrieveBookingView.onRetrieveSuccessful(orders);
                }
            }

            @Override
            public void onRetrieveFailed(Response<Order> response) {
                if (isViewAttached()) {
                    retrieveBookingView.onRetrieveFailed(response);
                }
            }
        });
    }

    private boolean isViewAttached() {
        return retrieveBookingView != null;
    }
}
