/*
 * Holds the outcome fields shared by payment responses and errors; it is Serializable so that
 * ResponseHandler can send a response to the service inside a Bundle.
 */
package com.amazon.payments.hosted.mobile;

import java.io.Serializable;

/**
 * This class encapsulates response elements common to responses and errors.
 */
public abstract class PaymentResponse implements Serializable {
    /**
     * Decides whether ResponseHandler takes its success or its failure path.
     */
    public boolean success;
    public String amazonOrderId;
    public String sellerOrderId;
    public String requestId;
    public String reasonCode;

    public String getAmazonOrderId() {
        return amazonOrderId;
    }

    public String getSellerOrderId() {
        return sellerOrderId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getReasonCode() {
        return reasonCode;
    }
}
