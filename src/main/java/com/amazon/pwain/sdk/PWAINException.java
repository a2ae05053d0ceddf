package com.amazon.pwain.sdk;

/**
 * Exception thrown in case of payment failure
 *
 */
public class PWAINException extends Exception {

    private String code;

    /**
     * @param code     Error code
     * @param message  Error description
     */
    public PWAINException(final String code, final String message) {
        super(message);
        this.code = code;
    }
}
