package com.valdano.intent.sdk.model;

/** The status sent to the web UI with a bridge event. */
public enum ResponseStatus {
    SUCCESS("SUCCESS");

    private final String value;

    ResponseStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
