/*
 * Empty marker interface; CardTransactionBridge stores an instance of it as its handler.
 */
package com.valdano.intent.sdk.callback;

public interface BridgeTarget {

}
