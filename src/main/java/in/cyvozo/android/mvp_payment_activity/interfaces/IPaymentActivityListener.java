package in.cyvozo.android.mvp_payment_activity.interfaces;

/**
 * An interface the data listener layer
 */

public interface IPaymentActivityListener {
    void onSuccess();
    void onError();
}
