package com.valdano.intent.sdk.transaction;

import com.valdano.intent.sdk.api.ApiClient;
import com.valdano.intent.sdk.api.TransactionRequest;
import com.valdano.intent.sdk.platform.EventDispatcher;

/** One transaction: the request, the client that carries it and the dispatcher its events go back through. */
public class TransactionManager {
    private final ApiClient apiClient;
    private final TransactionRequest request;
    private final EventDispatcher eventDispatcher;

    public TransactionManager(ApiClient apiClient, TransactionRequest request, EventDispatcher eventDispatcher) {
        this.apiClient = apiClient;
        this.request = request;
        this.eventDispatcher = eventDispatcher;
    }
}
