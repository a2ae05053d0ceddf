/*
 * Builds a TransactionRequest fluently: each setter stores its value and returns the same builder
 * so calls chain. build() passes whatever was set, nulls included, without checks.
 */
package com.valdano.intent.sdk.api;

public final class TransactionRequestBuilder {

    private String data;
    private String checksum;
    private String url;

    public TransactionRequestBuilder setData(String data) {
        this.data = data;
        return this;
    }

    public TransactionRequestBuilder setChecksum(String checksum) {
        this.checksum = checksum;
        return this;
    }

    public TransactionRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public TransactionRequest build() {
        return new TransactionRequest(data, checksum, url);
    }
}
