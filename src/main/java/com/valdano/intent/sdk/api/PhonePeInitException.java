package com.valdano.intent.sdk.api;

/** Thrown when a transaction is asked for before the SDK can start one. */
public class PhonePeInitException extends Exception {

    public PhonePeInitException(String message) {
        super(message);
    }
}
