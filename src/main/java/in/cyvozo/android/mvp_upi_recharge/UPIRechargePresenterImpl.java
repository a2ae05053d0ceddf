/*
 * Presenter for both UPI flows, with each instance wired to one flow by its constructor. Each
 * recharge request except getVPA first notifies the UPIRechargeView. It then calls the interactor
 * with this object as listener, and each callback becomes a view update. VPA verification sends a
 * reference id that is created on first use and kept across attempts until a finalised response
 * clears it.
 */
package in.cyvozo.android.mvp_upi_recharge;

import android.text.TextUtils;

import in.cyvozo.android.model.Card;
import in.cyvozo.android.util.UIUtils;

import java.util.List;
import java.util.UUID;

public class UPIRechargePresenterImpl implements UPIRechargeContract.UPIRechargePresenter, UPIRechargeContract.UPIShortfallListeners, UPIRechargeContract.UPIShortfallPresenter, UPIRechargeContract.ValidateVPAListener {

    private UPIRechargeContract.UPIRechargeView upiRechargeView;
    private UPIRechargeContract.UPIRechargeInteractor upiRechargeInteractor;

    private UPIRechargeContract.UPIShortfallView upiShortfallView;
    private UPIRechargeContract.UPIShortfallInteractor upiShortfallInteractor;
    /**
     * Empty or null means verifyVPA makes a new UUID; otherwise the same id is resent.
     */
    private String refID;

    /**
     * Recharge-flow constructor: the shortfall view and interactor stay null, so the shortfall
     * methods must not be called on this instance.
     */
    public UPIRechargePresenterImpl(UPIRechargeContract.UPIRechargeView upiRechargeView, UPIRechargeContract.UPIRechargeInteractor upiRechargeInteractor){
        this.upiRechargeView = upiRechargeView;
        this.upiRechargeInteractor = upiRechargeInteractor;
    }

    /**
     * Shortfall-flow constructor: the recharge view and interactor stay null, so only verifyVPA
     * and its callbacks apply.
     */
    public UPIRechargePresenterImpl(UPIRechargeContract.UPIShortfallView upiShortfallView, UPIRechargeContract.UPIShortfallInteractor upiShortfallInteractor) {
        this.upiShortfallView = upiShortfallView;
        this.upiShortfallInteractor = upiShortfallInteractor;
    }

    @Override
    public void validateEnteredVPA(String vpa) {
        // The loader shown here is hidden by onVPAValidated or by onVPANotValidated.
        getUpiRechargeView().showLoader();
        upiRechargeInteractor.validateVPA(this, vpa);
    }

    @Override
    public void getVPA() {
        upiRechargeInteractor.getVPA(this);
    }

    @Override
    public void deleteVPA(String vpa) {
        getUpiRechargeView().willDeleteVPA();
        upiRechargeInteractor.deleteVPA(vpa, this);
    }

    @Override
    public void deleteCard(String cardId) {
        getUpiRechargeView().willDeleteCard();
        upiRechargeInteractor.deleteCard(cardId, this);
    }

    @Override
    public void fetchSavedCard(String userId) {
        getUpiRechargeView().willFetchSavedCard();
        upiRechargeInteractor.fetchSavedCard(userId, this);
    }

    UPIRechargeContract.UPIRechargeView getUpiRechargeView(){
        return upiRechargeView;
    }

    @Override
    public void onVPAValidated(String status) {
        getUpiRechargeView().hideLoader();
        getUpiRechargeView().startPayment();
    }

    @Override
    public void onVPANotValidated() {
        getUpiRechargeView().hideLoader();
        getUpiRechargeView().showVPAValidationError();
    }

    @Override
    public void onVPAFetched(List<Object> vpaList) {
        // An empty list hides the dropdown instead of showing an empty one; UIUtils decides what
        // counts as empty.
        if (!UIUtils.isListNotEmpty(vpaList)){
            getUpiRechargeView().hideDropDown();
        }else {
            getUpiRechargeView().showDropDown(vpaList);
        }

    }

    @Override
    public void onVPANotFetched() {
        getUpiRechargeView().hideDropDown();
    }

    @Override
    public void onVPADeleted() {
        getUpiRechargeView().vpaDeleted();
    }

    @Override
    public void onVPANotDeleted() {
        getUpiRechargeView().vpaNotDeleted();
    }

    @Override
    public void onCardDeleted(boolean success) {
        // The server's deleted flag decides the outcome, so a successful HTTP call with deleted
        // false still shows cardNotDeleted.
        if (success){
            getUpiRechargeView().cardDeleted();
        }else {
            getUpiRechargeView().cardNotDeleted();
        }
    }

    @Override
    public void onCardNotDeleted() {
        getUpiRechargeView().cardNotDeleted();
    }

    @Override
    public void onCardFetched(List<Card> cardList) {
        getUpiRechargeView().onSavedCardFetched(cardList);
    }

    @Override
    public void onCardNotFetched() {
        getUpiRechargeView().onSavedCardNotFetched();
    }

    @Override
    public void onVerifyVPASuccess(boolean finalised, boolean verified) {
        if (finalised){ //ok, if we got a verify response, then we have to refresh the refID
            // When finalised is false, nothing is cleared and no view method is called, so the
            // next attempt reuses the id.
            refID = "";
            if (verified){//whether verified or not
                getUpiShortfallView().onVerifySuccess();
            }else {
                getUpiShortfallView().onVerifyFailure();
            }
        }
    }

    @Override
    public void onVerifyVPAFailed() {
        getUpiShortfallView().onVerifyFailure();
    }

    @Override
    public void verifyVPA(String vpa) {
        getUpiShortfallView().willVerifyVPA();
        // Example: a first call creates id A. An error or a non-finalised reply keeps A, so a
        // retry resends A. A finalised reply clears it, and the next call gets a new id B.
        upiShortfallInteractor.doVerifyVPACall(vpa, getRandomUUID(), this);
    }

    private UPIRechargeContract.UPIShortfallView getUpiShortfallView(){
        return upiShortfallView;
    }

    private String getRandomUUID(){
        if (TextUtils.isEmpty(refID)){
            refID = UUID.randomUUID().toString();
        }

        return refID;
    }

    /**
     * Required by BasePresenter; does nothing here.
     */
    @Override
    public void start() {

    }
}
