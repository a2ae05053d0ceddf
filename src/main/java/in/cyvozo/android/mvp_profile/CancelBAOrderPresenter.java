/*
 * Connects a cancel view to the network interactor. fetchAttemptCancelBAOrder passes this
 * presenter in as the listener. When the asynchronous cancel call completes, the interactor calls
 * back onSuccess or onFailure, and this class forwards that to the view only while a view
 * reference is held.
 */
package in.cyvozo.android.mvp_profile;

import android.content.Context;

import in.cyvozo.android.mvp_profile.bointerfaces.ICancelBAListener;
import in.cyvozo.android.mvp_profile.bointerfaces.ICancelBAView;

import retrofit2.Response;

public class CancelBAOrderPresenter implements ICancelBAListener {
    private ICancelBAView iCancelBAView;
    private Context context;
    private CancelBAOrdrerInteractor cancelBAOrdrerInteractor;

    public CancelBAOrderPresenter(ICancelBAView iCancelBAView, Context context) {
        this.iCancelBAView = iCancelBAView;
        this.context = context;
        // Each presenter owns one interactor, which it creates here rather than receiving through
        // injection.
        cancelBAOrdrerInteractor = new CancelBAOrdrerInteractor();
    }

    @Override
    public void onSuccess(Object orderCancel) {
        if (isViewAttached()) {
            iCancelBAView.onSuccess(orderCancel);
        }
    }

    @Override
    public void onFailure(Response<Object> cancelBAOrder) {
        if (isViewAttached()) {
            iCancelBAView.onFailure(cancelBAOrder);
        }
    }

    public void fetchAttemptCancelBAOrder(String id) {
        cancelBAOrdrerInteractor.cancelBAOrder( context,this,id);
    }

    private boolean isViewAttached() {
        return iCancelBAView != null;
    }
}
