package com.lansaro.android.zeroClickSdk;

/** The token a linked account pays with; the app passes it on to its own server. */
public final class SimplZeroClickTokenAuthorization {

    private final String zeroClickToken;

    public SimplZeroClickTokenAuthorization(String zeroClickToken) {
        this.zeroClickToken = zeroClickToken;
    }

    public String getZeroClickToken() {
        return zeroClickToken;
    }
}
