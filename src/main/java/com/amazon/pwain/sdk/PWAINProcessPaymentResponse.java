package com.amazon.pwain.sdk;

import com.amazon.payments.hosted.mobile.Check;
import com.amazon.payments.hosted.mobile.PaymentResponse;

import java.io.Serializable;

/**
 * The response to a process payment request
 *
 */
public final class PWAINProcessPaymentResponse extends PaymentResponse implements Serializable {

    /**
     * Details as to why the payment happened (success) or failed
     */
    private String description;
    /**
     * Signature for the payload
     */
    private String signature;
    /**
     * Payment status
     */
    private String status;
    /**
     * Amount value of transaction
     */
    private String amount;
    /**
     * Currency Code of amount
     */
    private String currencyCode;
    /**
     * Transaction Date
     */
    private String transactionDate;


    /**
     * CustomInformation which was passed in the processPaymentRequest
     */
    private String customInformation;
    
    private PWAINProcessPaymentResponse() {
        throw new AssertionError();
    }

    /**
     *
     * @param isSuccess Success or failure
     * @param amazonOrderId Amazon order ID.
     * @param sellerOrderId Seller order ID.
     * @param reasonCode Reason code.
     * @param description Reason description.
     * @param requestId Request ID.
     * @param signature Signature for response
     * @param status Payment status
     * @param amount Transaction amount
     * @param currencyCode Transaction currency
     * @param transactionDate Transaction date
     * @param customInformation Custom Information
     */

    public PWAINProcessPaymentResponse(final boolean isSuccess, final String amazonOrderId,
                                       final String sellerOrderId, final String reasonCode,
                                       final String description,
                                       final String requestId, final String signature,
                                       final String status, final String amount, final String currencyCode,
                                       final String transactionDate, final String customInformation) {

        //Check the required fields
        Check.notEmpty(reasonCode, "ReasonCode");
        Check.notNull(isSuccess, "isSuccess");
        Check.notEmpty(requestId, "requestId");
        Check.notEmpty(status, "status");

        this.success = isSuccess;
        this.amazonOrderId = amazonOrderId;
        this.sellerOrderId = sellerOrderId;
        this.reasonCode = reasonCode;
        this.description = description;
        this.requestId = requestId;
        this.signature = signature;
        this.status = status;
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.transactionDate = transactionDate;
        this.customInformation = customInformation;
    }

    /**
     * Details as to why the payment happened (success) or failed
     *
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Signature for the payload
     * 
     * @return the signature
     */
    public String getSignature() {
    	return signature;
    }
    
    /**
     * Payment status
     * 
     * @return paymentStatus status
     */
    public String getStatus() {
    	return status;
    }


    /**
     * Amount value of transaction
     *
     * @return amount value
     */
    public String getAmount() {
        return amount;
    }

    /**
     * CurrencyCode of the transaction
     *
     * @return currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }


    /**
     * TransactionDate for the amazon order placed
     *
     * @return transactionDate
     */
    public String getTransactionDate() {
        return transactionDate;
    }
    /**
     * CustomInformation passed in the processPayment request
     *
     * @return CustomInformation
     */
    public String getCustomInformation() {
        return customInformation;
    }
}
