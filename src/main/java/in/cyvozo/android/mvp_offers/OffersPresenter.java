/*
 * Requests removal of an offer through a remote data source and relays either the updated Order or
 * the failed Response to the remove-offer view. An apply-offer view and a Context are stored at
 * construction, and that Context is reused for every removal request. Results are delivered only
 * while removeOfferView is non-null.
 */
package in.cyvozo.android.mvp_offers;

import android.content.Context;

import in.cyvozo.android.CyvozoDataRemote;
import in.cyvozo.android.CyvozoDataSource;
import in.cyvozo.android.model.Order;

import retrofit2.Response;

public class OffersPresenter  implements OffersContract.OffersPresenter {

    private OffersContract.OffersViewParent.ApplyOfferView applyOfferView;
    private OffersContract.OffersViewParent.RemoveOfferView removeOfferView;
    private Context context;
    private CyvozoDataRemote cyvozoDataRemote;

    /**
     * Either view may be null; only removeOfferView is used when delivering callbacks.
     */
    public OffersPresenter(OffersContract.OffersViewParent.ApplyOfferView applyOfferView, OffersContract.OffersViewParent.RemoveOfferView removeOfferView, Context context) {
        this.applyOfferView = applyOfferView;
        this.context=context;
        this.removeOfferView = removeOfferView;
        cyvozoDataRemote = new CyvozoDataRemote();
    }



    private boolean isRemoveOfferViewAttached(){
        return removeOfferView != null;
    }

    @Override
    public void doRemoveOfferCall(String token, String ss, String idd, String bookMyShowStream, String identifier) {

        // All five strings reach the data source in the order they arrive, and the Context stored
        // at construction is used, not one passed per call.
        cyvozoDataRemote.removeOffer(context, token, ss, idd, bookMyShowStream, identifier, new CyvozoDataSource.RemoveOfferCallback() {
            @Override
            public void onOfferRemoved(Order response) {
                if(isRemoveOfferViewAttached()){
                    removeOfferView.removedOffer(response);
                }
            }

            @Override
            public void onOfferNotRemoved(Response<Order> error) {
                if(isRemoveOfferViewAttached()){
                    removeOfferView.offerNotRemoved(error);
                }
            }
        });
    }

}
