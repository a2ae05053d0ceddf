/*
 * Holds one statement row's text fields and two whole-rupee amounts, and turns each amount into
 * display text only when asked. Debit and credit can be set but not read back as numbers; the
 * screen reads them through the two string getters, which share one formatter.
 */
package in.cyvozo.android.model;

import java.util.Locale;

/**
 * One row of the account statement as the statement screen shows it, built from an
 * AccountTransaction. Amounts are in rupees; an amount of zero is shown as "-".
 */
public class JTAccountTransaction {
    private String mode;
    private String type;
    private String dateTime;
    private String paymentMode;
    private String remarks;
    private int debit;
    private int credit;
    private String orderId;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setDebit(int debit) {
        this.debit = debit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDebitString() {
        return amountString(debit);
    }

    public String getCreditString() {
        return amountString(credit);
    }

    /**
     * Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale. An int
     * amount prints with ".00", e.g. 250 gives "₹ 250.00". Only exactly zero becomes "-"; a
     * negative amount such as -5 prints as "₹ -5.00".
     */
    private static String amountString(int rupees) {
        return rupees == 0 ? "-" : String.format(Locale.ENGLISH, "\u20B9 %.2f", (double) rupees);
    }
}
