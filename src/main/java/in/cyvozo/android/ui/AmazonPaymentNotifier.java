/*
 * Holds two flags, payment success and user cancellation, in a lazily created static instance so
 * separate screens can share one payment outcome.
 */
package in.cyvozo.android.ui;

public class AmazonPaymentNotifier {

    private static AmazonPaymentNotifier INSTANCE = null;
    private boolean paymentSuccess = false;
    private boolean userCancelledPayment = false;

    public static AmazonPaymentNotifier getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new AmazonPaymentNotifier();
        }
        return INSTANCE;
    }

    /**
     * Drops the shared instance, so the next getINSTANCE starts with both flags false; references
     * already held keep their old values.
     */
    public void destroyInstance() {
        INSTANCE = null;
    }

    public boolean isPaymentSuccess() {
        return paymentSuccess;
    }

    public void setPaymentSuccess(boolean paymentSuccess) {
        this.paymentSuccess = paymentSuccess;
    }

    public boolean isUserCancelledPayment() {
        return userCancelledPayment;
    }

    public void setUserCancelledPayment(boolean userCancelledPayment) {
        this.userCancelledPayment = userCancelledPayment;
    }
}
