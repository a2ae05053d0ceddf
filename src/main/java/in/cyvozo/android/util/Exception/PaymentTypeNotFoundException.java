/*
 * Signals a payment code with no matching payment type, and names that code in its message.
 */
package in.cyvozo.android.util.Exception;

public class PaymentTypeNotFoundException extends JTException {
    public PaymentTypeNotFoundException(String code) {
        super("Payment type not found for code : " + code);
    }
}
