/*
 * Links the view to the interactor. attemptSimplUserApproval starts the check, and the interactor
 * calls back into this presenter as its listener. The presenter then turns onSuccess and onError
 * into the view's approval-succeeded and approval-failed callbacks.
 */
package in.cyvozo.android.mvp_payment_activity;

import in.cyvozo.android.mvp_payment_activity.interfaces.IPaymentActivityListener;
import in.cyvozo.android.mvp_payment_activity.interfaces.IPaymentActivityView;

public class PaymentActivityPresenter implements IPaymentActivityListener {

    private IPaymentActivityView iPaymentActivityView;
    private PaymentActivityInteractor paymentActivityInteractor;

    public PaymentActivityPresenter(IPaymentActivityView iPaymentActivityView) {
        this.iPaymentActivityView = iPaymentActivityView;
        paymentActivityInteractor = new PaymentActivityInteractor();
    }


    @Override
    public void onError() {
        iPaymentActivityView.simplUserApprovalFailed();
    }

    @Override
    public void onSuccess() {
        iPaymentActivityView.simplUserApprovalSucceded();
    }

    public void attemptSimplUserApproval(String transactionValue, String phone, String email){
        // Passing this makes the presenter the listener for this one check.
        paymentActivityInteractor.checkSimplUserApproval(transactionValue,this,phone,email);
    }
}
