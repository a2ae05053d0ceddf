/*
 * Defines the callbacks for removing an applied offer, which return the updated Order or the
 * failed retrofit Response, plus the presenter call that starts removal. ApplyOfferView declares
 * no methods.
 */
package in.cyvozo.android.mvp_offers;

import in.cyvozo.android.model.Order;

import retrofit2.Response;

public interface OffersContract {

    interface OffersViewParent{

        interface ApplyOfferView {
        }

        interface RemoveOfferView {

            void removedOffer(Order response);

            void offerNotRemoved(Response<Order> error);
        }
    }

    interface OffersPresenter {
        void doRemoveOfferCall(String token, String ss, String idd, String bookMyShowStream, String identifier);
    }
}
