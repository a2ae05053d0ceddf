package com.amazon.payments.hosted.mobile;

/**
 * Preconditions of the SDK's calls. Each one that fails throws an {@link IllegalArgumentException}.
 */
public final class Check {

    private Check() {
    }

    /**
     * @param value the value that must be given
     * @param name  its name, for the message
     */
    public static void notNull(final Object value, final String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }

    /**
     * @param value the text that must hold more than blanks
     * @param name  its name, for the message
     */
    public static void notEmpty(final String value, final String name) {
        if (value == null || value.trim().length() < 1) {
            throw new IllegalArgumentException(name + " must not be empty");
        }
    }

    /**
     * @param condition the condition that must hold
     * @param message   the message when it does not
     */
    public static void isTrue(final boolean condition, final String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
