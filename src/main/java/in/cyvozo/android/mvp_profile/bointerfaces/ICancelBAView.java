/*
 * View-side callbacks that mirror ICancelBAListener; a failure may receive a null response.
 */
package in.cyvozo.android.mvp_profile.bointerfaces;

import retrofit2.Response;

public interface ICancelBAView {
    void onSuccess(Object orderCancel);
    void onFailure(Response<Object> cancelBAOrder);
}
