/*
 * Sends the cancel request for one order id through Retrofit and reports the outcome to an
 * ICancelBAListener. cancelBAOrder itself injects the Retrofit field from the application
 * component on every call, before it builds the request.
 */
package in.cyvozo.android.mvp_profile;

import android.content.Context;

import javax.inject.Inject;

import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.mvp_profile.bointerfaces.ICancelBAListener;
import in.cyvozo.android.network.PurchasesService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CancelBAOrdrerInteractor {

    @Inject
    Retrofit retrofit2;

    Call<Object> objectCall;

    public CancelBAOrdrerInteractor() {
    }

    /**
     * The context's application object must be a CyvozoApplication, or the cast below throws
     * ClassCastException.
     */
    public void cancelBAOrder(Context context, final ICancelBAListener iCancelBAListener, String id) {
        ((CyvozoApplication) context.getApplicationContext()).getPurchaseHeaderNetComponent().inject(this);

        // The access token and sales channel are read from Constants at call time, so they must
        // already be set.
        objectCall = retrofit2.create(PurchasesService.class).cancelAssistedOrder(id, Constants.accessToken, Constants.config.getSalesChannel(), "ANDROID");
        objectCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    iCancelBAListener.onSuccess(response.body());
                } else {
                    // A non-success status passes the full Response, so its code and error body
                    // stay available.
                    iCancelBAListener.onFailure(response);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network or conversion failure has no HTTP response, so the listener receives
                // null and must handle it.
                iCancelBAListener.onFailure(null);
            }
        });
    }
}
