package com.amazon.payments.hosted.mobile;

/**
 * The payment operation in progress: a prebuilt request, or one signed by the merchant backend first.
 */
public enum Operation {
    PROCESS_PAYMENT,
    SIGN_AND_PROCESS_PAYMENT
}
