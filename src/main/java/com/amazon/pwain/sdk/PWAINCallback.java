package com.amazon.pwain.sdk;

/**
 * Payment callback to be used to enable the developer to perform any action after a Payment
 * transaction is complete.
 *
 */
public interface PWAINCallback {

    /**
     * Invoked on successful payment completion.
     * 
     * @param response PaymentResponse object
     */
    void onPaymentSuccess(PWAINProcessPaymentResponse response);

    /**
     * Invoked when the payment fails.
     *
     * @param response PaymentResponse object
     * @param pwainException The exception that describes the error
     */
    void onPaymentFailure(PWAINProcessPaymentResponse response, PWAINException pwainException);

    /**
     * Invoked when the payment is cancelled.
     */
    void onCancel();

    /**
     * Invoked when network is not available.
     */
    void onNetworkUnavailable();

    /**
     * Invoked when there is an error in the merchant backend
     */
    void onMerchantBackendError(String backendError);

    /**
     * Invoked when there is an error in the mobile SDK
     */
    void onMobileSDKError(String sdkError);

    /**
     * Invoked when the payment response fails validation
     * 
     * @param hostedProcessPaymentResponse  Payment response
     */    
    void onPaymentValidationFailure(PWAINProcessPaymentResponse hostedProcessPaymentResponse);
}
