/*
 * Groups the view callbacks for payment steps: creating or fetching an order, reading order status
 * as BlockSeats, authorising a payment token, checking amount eligibility, and unlinking an
 * account. The first two receive the raw retrofit Response on failure, and the rest get a
 * no-argument onDataNotFetched.
 */
package in.cyvozo.android.mvp_payment_activity;

import in.cyvozo.android.model.AuthorisePaymentTokenResponse;
import in.cyvozo.android.model.BlockSeats;
import in.cyvozo.android.model.Order;
import in.cyvozo.android.model.TransactionEligiblityResponse;

import retrofit2.Response;

public class PaymentOrderContract {

    public interface CreateOrderView {
        void onOrderCreated(Order order);

        void onOrderCreationFailed(Response<Order> order);

    }

    public interface GetOrderStatusView {

        void onOrderResponse(BlockSeats body);

        void onOrderFailure(Response<BlockSeats> body);
    }


    public interface AuthorisePaymentView{

        void onDataFetched(AuthorisePaymentTokenResponse authorisePaymentTokenResponse);

        void onDataNotFetched();

    }

    public interface CheckAmountEligiblityView{

        void onDataFetched(TransactionEligiblityResponse transactionEligiblityResponse);

        void onDataNotFetched();
    }

    public interface UnlinkView {

        /**
         * The unlink result arrives untyped as Object.
         */
        void onDataFetched(Object unlinkResponse);

        void onDataNotFetched();

    }
}
