package com.valdano.intent.sdk.api;

/** A debit the merchant's server has prepared: the base64 request body, its checksum and the API path. */
public final class TransactionRequest {

    private final String data;
    private final String checksum;
    private final String url;

    TransactionRequest(String data, String checksum, String url) {
        this.data = data;
        this.checksum = checksum;
        this.url = url;
    }
}
