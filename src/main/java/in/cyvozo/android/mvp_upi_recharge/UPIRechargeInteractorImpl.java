/*
 * Runs the UPI recharge and shortfall network calls through a PurchasesService and turns each
 * Retrofit result into listener callbacks. Each method builds a Call with the configured sales
 * channel and "ANDROID", plus Constants.accessToken in all but validateVPA, and enqueues it. A
 * successful response maps to the operation's success callback. An error response and a transport
 * failure both map to its failure callback. The recharge methods skip every callback when the
 * listener is null; doVerifyVPACall requires a non-null listener.
 */
package in.cyvozo.android.mvp_upi_recharge;

import in.cyvozo.android.Constants;
import in.cyvozo.android.model.UserVPAData;
import in.cyvozo.android.model.VerifyVPAResponse;
import in.cyvozo.android.network.PurchasesService;
import in.cyvozo.android.offline.StorageService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UPIRechargeInteractorImpl implements UPIRechargeContract.UPIRechargeInteractor, UPIRechargeContract.UPIShortfallInteractor {

    /**
     * Supplied by the constructor and used for every call; nothing here creates or replaces it.
     */
    private PurchasesService purchasesService;

    public UPIRechargeInteractorImpl(PurchasesService purchasesService) {
        this.purchasesService = purchasesService;
    }

    @Override
    public void validateVPA(final UPIRechargeContract.ValidateVPAListener validateVPAListener, final String vpa) {

        // Sends the VPA with the fixed "UP" argument and no access token.
        Call<UserVPAData> validateCall = purchasesService.validateVPA(vpa, "UP", Constants.config.getSalesChannel(), "ANDROID");

        validateCall.enqueue(new Callback<UserVPAData>() {
            @Override
            public void onResponse(Call<UserVPAData> call, Response<UserVPAData> response) {
                if (validateVPAListener != null){
                    // A VPA counts as valid only when the HTTP call succeeds and the body's status
                    // equals "VALID" ignoring case. For example, "valid" passes, while "INVALID"
                    // or a non-2xx response both lead to onVPANotValidated. A successful response
                    // is expected to carry a body with a non-null status.
                    if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("VALID")){
                        validateVPAListener.onVPAValidated(response.body().getStatus());
                    }else {
                        validateVPAListener.onVPANotValidated();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserVPAData> call, Throwable t) {
                if (validateVPAListener != null){
                    // A network failure is reported the same way as an invalid VPA, so the
                    // listener cannot tell them apart.
                    validateVPAListener.onVPANotValidated();
                }
            }
        });


    }

    @Override
    public void getVPA(final UPIRechargeContract.ValidateVPAListener validateVPAListener) {
        // Reads Constants.accessToken at call time, so the token must be set before this runs; the
        // saved VPAs arrive as a raw List<Object>.
        Call<List<Object>> getVPACall = purchasesService.getVPA(Constants.accessToken, Constants.config.getSalesChannel(), "ANDROID");

        getVPACall.enqueue(new Callback<List<Object>>() {
            @Override
            public void onResponse(Call<List<Object>> call, Response<List<Object>> response) {
                if (validateVPAListener != null){
                    if (response.isSuccessful()){
                        // The body is passed through as is; the presenter turns an empty list into
                        // hideDropDown.
                        validateVPAListener.onVPAFetched(response.body());
                    }else {
                        validateVPAListener.onVPANotFetched();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Object>> call, Throwable t) {
                if (validateVPAListener != null){
                    validateVPAListener.onVPANotFetched();
                }
            }
        });
    }

    @Override
    public void deleteVPA(String vpa, final UPIRechargeContract.ValidateVPAListener validateVPAListener) {
        // Raw Call and Callback types: the response body is ignored, and only the HTTP status
        // decides between onVPADeleted and onVPANotDeleted.
        Call getVPACall = purchasesService.deleteVpa(vpa, Constants.accessToken, Constants.config.getSalesChannel(), "ANDROID");

        getVPACall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (validateVPAListener != null){
                    if (response.isSuccessful()){
                        validateVPAListener.onVPADeleted();
                    }else {
                        validateVPAListener.onVPANotDeleted();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (validateVPAListener != null){
                    validateVPAListener.onVPANotDeleted();
                }
            }
        });
    }

    @Override
    public void deleteCard(String cardId, final UPIRechargeContract.ValidateVPAListener validateVPAListener) {

        Call<PurchasesService.CardDeleteResponse> deleteCall = purchasesService.deleteCard(cardId, Constants.accessToken, Constants.config.getSalesChannel(), "ANDROID");

        deleteCall.enqueue(new Callback<PurchasesService.CardDeleteResponse>() {
            @Override
            public void onResponse(Call<PurchasesService.CardDeleteResponse> call, Response<PurchasesService.CardDeleteResponse> response) {
                if (validateVPAListener != null){
                    if (response.isSuccessful()){
                        // A 2xx response still carries the server's deleted flag, which the
                        // presenter turns into cardDeleted or cardNotDeleted.
                        validateVPAListener.onCardDeleted(response.body().deleted);
                    }else {
                        validateVPAListener.onCardNotDeleted();
                    }
                }
            }

            @Override
            public void onFailure(Call<PurchasesService.CardDeleteResponse> call, Throwable t) {
                if (validateVPAListener != null){
                    validateVPAListener.onCardNotDeleted();
                }
            }
        });
    }

    @Override
    public void fetchSavedCard(String userId, final UPIRechargeContract.ValidateVPAListener validateVPAListener) {
        Call<PurchasesService.CardResponse> fetchCall = purchasesService.getSavedCards(userId, Constants.accessToken, Constants.config.getSalesChannel(), "ANDROID");

        fetchCall.enqueue(new Callback<PurchasesService.CardResponse>() {
            @Override
            public void onResponse(Call<PurchasesService.CardResponse> call, Response<PurchasesService.CardResponse> response) {
                if (validateVPAListener != null){
                    if (response.isSuccessful()){
                        // The fetched cards are first written with putListIntoDB. The listener
                        // then receives the list read back by getSavedCardsFromDB, so it sees what
                        // the local store returns rather than the raw response.
                        StorageService.INSTANCE.putListIntoDB(response.body().cards);
                        validateVPAListener.onCardFetched(StorageService.INSTANCE.getSavedCardsFromDB());
                    }else {
                        validateVPAListener.onCardNotFetched();
                    }
                }
            }

            @Override
            public void onFailure(Call<PurchasesService.CardResponse> call, Throwable t) {
                if (validateVPAListener != null){
                    validateVPAListener.onCardNotFetched();
                }
            }
        });


    }

    @Override
    public void doVerifyVPACall(String vpa, String refId, final UPIRechargeContract.UPIShortfallListeners upiShortfallListeners) {
        final Call<VerifyVPAResponse> verifyVPACall = purchasesService.verifyVPA(vpa, Constants.accessToken, refId, Constants.config.getSalesChannel(), "ANDROID");
        verifyVPACall.enqueue(new Callback<VerifyVPAResponse>() {
            @Override
            public void onResponse(Call<VerifyVPAResponse> call, Response<VerifyVPAResponse> response) {
                // On success, finalised and verified are read from the body and passed in that
                // order; any other outcome becomes onVerifyVPAFailed.
                if (response.isSuccessful()){
                    upiShortfallListeners.onVerifyVPASuccess(response.body().getFinalised(), response.body().getVerified());

                }else {
                    upiShortfallListeners.onVerifyVPAFailed();
                }
            }

            @Override
            public void onFailure(Call<VerifyVPAResponse> call, Throwable t) {
                upiShortfallListeners.onVerifyVPAFailed();
            }
        });
    }
}
