package in.cyvozo.android.mvp_payment_activity.interfaces;

/**
 * An interface for showing or updating the UI or view layer of the payment screen.
 */

public interface IPaymentActivityView {
    void simplUserApprovalSucceded();
    void simplUserApprovalFailed();
}
