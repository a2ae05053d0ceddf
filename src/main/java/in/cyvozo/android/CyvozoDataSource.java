/*
 * The callbacks through which CyvozoDataRemote (and the movie data sources' createOrder) hand the
 * result of each server call back to its presenter.
 */
package in.cyvozo.android;

import in.cyvozo.android.model.AuthorisePaymentTokenResponse;
import in.cyvozo.android.model.BlockSeats;
import in.cyvozo.android.model.MoviebuffObject;
import in.cyvozo.android.model.Order;
import in.cyvozo.android.model.TransactionEligiblityResponse;
import in.cyvozo.android.network.CyvozoService;
import in.cyvozo.android.network.MovieBuffRating;

import retrofit2.Response;

/**
 * Serves only as a namespace for the nested callback interfaces and declares no methods of its
 * own.
 */
public interface CyvozoDataSource {

    /**
     * The only callback given the whole Response on success, so the caller can read the status
     * code and headers as well as the order.
     */
    interface ICreateOrderCallback {
        void onOrderCreated(Response<Order> response);

        /**
         * Receives null after a network failure or cancellation, and the error response otherwise.
         */
        void onOrderCreationFailed(Response<Order> response);
    }

    interface GetOrderStatusDataCallback {
        void onDataFetched(BlockSeats body);

        void onOrderStatusDataNotAvailable(Response<BlockSeats> body);
    }

    /**
     * Failure carries no response, so a failed HTTP reply and a dropped connection look the same
     * to the implementer.
     */
    interface AuthorisePaymentTokenCallback {
        void onDataFetched(AuthorisePaymentTokenResponse authorisePaymentTokenResponse);

        void onDataNotFetched();
    }

    interface TransactionEligiblityCallback {
        void onDataFetched(TransactionEligiblityResponse transactionEligiblityResponse);

        void onDataNotFetched();
    }

    interface UnlinkAccountCallback {
        /**
         * May receive null, since an unlink succeeds on any 2xx reply even without a body.
         */
        void onUserUnlinked(Object unlinkResponse);

        void onUnlinkFailed();
    }

    interface GetSessionDataPaxCallBack {
        void onDataFetched(CyvozoService.LayoutResponse layoutResponse);

        void onDataNotAvailable(Response<CyvozoService.LayoutResponse> response);
    }

    interface MovieReviewCallback {
        void onReviewFetched(MoviebuffObject object);

        void onReviewNotFetched(Response<MoviebuffObject> body);

        /**
         * Nested here, so callers must name it as MovieReviewCallback.RetrieveBookingCallback.
         */
        interface RetrieveBookingCallback {
            void onRetrieveSuccessful(Order orders);

            void onRetrieveFailed(Response<Order> response);
        }
    }

    interface UpdateUserRatingCallBack {
        void onUserRatingUpdated(MovieBuffRating rating);

        void onUserUpdateRatingFailed(Response<MovieBuffRating> failedCall);
    }

    interface RemoveOfferCallback {
        void onOfferRemoved(Order response);

        void onOfferNotRemoved(Response<Order> error);
    }

    interface SimplAssistedOrderCallback {
        /**
         * Receives only the count taken from the reply body.
         */
        void onSimplOrderCallBackSuccess(int count);

        void onSimplCallFailed();
    }

    interface SimplAOCancelled {
        void onOrdersCancelled();

        void onOrdersNotCancelled();
    }
}
