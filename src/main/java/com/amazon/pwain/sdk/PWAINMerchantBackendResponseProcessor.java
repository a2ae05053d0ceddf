package com.amazon.pwain.sdk;

/**
 * Handles the response from the merchant backend while signing and validation of the process payment request
 *
 */
public interface PWAINMerchantBackendResponseProcessor {
    /**
     * Processes the response of the SignAndEncrypt call to the Merchant Backend
     * @param response The response body content as returned from the MerchantBackend server
     * @return PWAINProcessPaymentRequest object on successful signAndEncrypt
     */
    PWAINProcessPaymentRequest processSignAndEncryptResponse(String response);

    /**
     * Processes the response to the VerifySignature call to the Merchant Backend
     *
     * @param response The response body content as returned from the Merchant Backend server
     * @return Valid or Invalid for the response sent
     */
    boolean processVerifySignatureResponse(String response);
}
