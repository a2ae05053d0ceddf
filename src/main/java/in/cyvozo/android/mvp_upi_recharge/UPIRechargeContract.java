/*
 * Groups the view, presenter, interactor and listener interfaces for two UPI flows. In the
 * recharge flow the presenter calls the interactor with itself as ValidateVPAListener. The
 * listener callbacks then drive view methods such as the loader, the VPA dropdown and the card
 * list. In the shortfall flow a VPA verification goes through UPIShortfallInteractor and reports
 * back through UPIShortfallListeners. UPIRechargePresenterImpl implements both presenters and both
 * listeners.
 */
package in.cyvozo.android.mvp_upi_recharge;

import in.cyvozo.android.BasePresenter;
import in.cyvozo.android.model.Card;

import java.util.List;

public interface UPIRechargeContract {

    interface UPIRechargeView {

        void showLoader();

        void hideLoader();

        void startPayment();

        void showVPAValidationError();

        void showDropDown(List<Object> vpaList);

        void hideDropDown();

        void willDeleteVPA();

        void vpaDeleted();

        void vpaNotDeleted();

        void willDeleteCard();

        void cardDeleted();

        void cardNotDeleted();

        void willFetchSavedCard();

        void onSavedCardFetched(List<Card> cardList);

        void onSavedCardNotFetched();

    }

    interface UPIRechargePresenter extends BasePresenter{

        void validateEnteredVPA(String vpa);

        void getVPA();

        void deleteVPA(String vpa);

        void deleteCard(String cardId);

        void fetchSavedCard(String userId);

    }

    interface UPIRechargeInteractor{
        void validateVPA(ValidateVPAListener validateVPAListener, String vpa);

        void getVPA(ValidateVPAListener validateVPAListener);

        void deleteVPA(String vpa, ValidateVPAListener validateVPAListener);

        void deleteCard(String cardId, ValidateVPAListener validateVPAListener);

        void fetchSavedCard(String userId, ValidateVPAListener validateVPAListener);
    }

    /**
     * Shared by all five recharge interactor calls, not only validation; each operation has a
     * success method and a failure method.
     */
    interface ValidateVPAListener{
        void onVPAValidated(String status);

        void onVPANotValidated();

        void onVPAFetched(List<Object> vpaList);

        void onVPANotFetched();

        void onVPADeleted();

        void onVPANotDeleted();

        void onCardDeleted(boolean deleted);

        void onCardNotDeleted();

        void onCardFetched(List<Card> cardList);

        void onCardNotFetched();
    }

    interface UPIShortfallView{
        void onVerifySuccess();

        void onVerifyFailure();

        void willVerifyVPA();
    }

    interface UPIShortfallPresenter extends BasePresenter{
        void verifyVPA(String vpa);
    }

    interface UPIShortfallInteractor{
        /**
         * The presenter passes a refId that it reuses across calls until a finalised response
         * clears it.
         */
        void doVerifyVPACall(String vpa, String refId, UPIShortfallListeners upiShortfallListeners);
    }

    interface UPIShortfallListeners{
        /**
         * UPIRechargePresenterImpl acts on verified only when finalised is true.
         */
        void onVerifyVPASuccess(boolean finalised, boolean verified);

        void onVerifyVPAFailed();
    }
}
