package com.amazon.payments.hosted.mobile;

/**
 * The parameters that the pay page's response must carry: without them no
 * {@link com.amazon.pwain.sdk.PWAINProcessPaymentResponse} can be made.
 */
final class RequiredParams {

    static final String[] mandatoryParams = {"requestId", "status", "reasonCode"};

    private RequiredParams() {
    }
}
