/*
 * Holds an immutable key and value pair; the constructor stores both fields once, accepting null
 * because it checks nothing.
 */
package com.lansaro.android.fingerprint.commons.models;

/** One named value of the fingerprint. */
public final class Attribute {

    private final String key;
    private final String value;

    public Attribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
