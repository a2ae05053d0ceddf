package com.valdano.intent.sdk.callback;

public interface StatusCallback {

    /**
     * Method triggered with a status response
     *
     * @param statusBundle response string
     */
    void onStatus(String statusBundle);
}
