/*
 * Builds a PWAINProcessPaymentResponse from the query parameters of an Amazon Payments response
 * for either payment operation. It returns null when there is no input to build from or the
 * operation has no response type.
 */
package com.amazon.payments.hosted.mobile;

import com.amazon.pwain.sdk.PWAINProcessPaymentResponse;

import java.util.Map;

/**
 * This class constructs the response to PayWithAmazon.ProcessPayment call from the parameters
 * received in the response
 */
final class ResponseFactory {

    static PaymentResponse createResponse(final Map<String, String> urlParams,
                                          final Operation operation) {

        // Null or empty input returns null rather than throwing, and that null then reaches
        // processResponse's null check.
        if (operation == null || urlParams == null || urlParams.isEmpty()) {
            return null;
        }

        switch (operation) {

            case PROCESS_PAYMENT:

            // PROCESS_PAYMENT falls through to this case, so both operations build the same
            // response type.
            case SIGN_AND_PROCESS_PAYMENT:

                // A missing mandatory parameter fails the whole build with an
                // IllegalArgumentException that names the first one missing.
                for (String mandatoryParam : RequiredParams.mandatoryParams) {
                    if (!urlParams.containsKey(mandatoryParam)) {
                        throw new IllegalArgumentException("PWAINProcessPaymentResponse missing mandatory param " + mandatoryParam);
                    }
                }
                // success is true only when status equals "success" ignoring case; the raw status
                // string is kept as well.
                return new PWAINProcessPaymentResponse(
                        urlParams.get("status").equalsIgnoreCase("success"),
                        urlParams.get("amazonOrderId"),
                        urlParams.get("sellerOrderId"),
                        urlParams.get("reasonCode"),
                        urlParams.get("description"),
                        urlParams.get("requestId"),
                        urlParams.get("signature"),
                        urlParams.get("status"),
                        urlParams.get("orderTotalAmount"),
                        urlParams.get("orderTotalCurrencyCode"),
                        urlParams.get("transactionDate"),
                        urlParams.get("customInformation"));

            default:
                return null;

        }
    }
}
