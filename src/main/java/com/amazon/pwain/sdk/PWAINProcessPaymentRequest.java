/*
 * Holds the signed payload, tag and key for one payment request and rejects a null for any of them
 * through Check.notNull. Each instance gets a fresh random UUID as its request ID in the inherited
 * requestId field. The private no-argument constructor throws AssertionError, so an instance
 * cannot be built without these three values.
 */
package com.amazon.pwain.sdk;

import com.amazon.payments.hosted.mobile.BaseResponse;
import com.amazon.payments.hosted.mobile.Check;

import java.util.UUID;

/**
 * The request to process a payment.
 *
 */
public final class PWAINProcessPaymentRequest extends BaseResponse {

    private String payload;
    private String tag;
    private String key;
    private PWAINProcessPaymentRequest() {
        throw new AssertionError();
    }

    /**
     *
     * @param payload Signed payload.
     * @param tag Intialization vector.
     * @param key Encryption key.
     */
    public PWAINProcessPaymentRequest(final String payload, final String tag, final String key) {
        Check.notNull(payload, "Payload");
        Check.notNull(tag, "InitializationVector");
        Check.notNull(key, "EncryptionKey");
        this.payload = payload;
        this.tag = tag;
        this.key = key;
        this.requestId = UUID.randomUUID().toString();
    }

    public String getKey() {
        return key;
    }

    public String getTag() {
        return tag;
    }

    public String getPayload() {
        return payload;
    }
}
