/*
 * Wraps a BridgeTarget handler and exposes onCardTransaction to WebView JavaScript through the
 * JavascriptInterface annotation, taking an id, version and payload.
 */
package com.valdano.intent.sdk.permission;

import android.webkit.JavascriptInterface;

import com.valdano.intent.sdk.callback.BridgeTarget;

public class CardTransactionBridge {
    private BridgeTarget handler;

    public CardTransactionBridge(BridgeTarget handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public void onCardTransaction(String id, String version, String payload) {

    }
}
