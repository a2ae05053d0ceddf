package com.amazon.payments.hosted.mobile;

/**
 * The pay page URLs that {@link Config#buildUrl} makes, one for each way of opening the page.
 */
public final class UrlType {

    public enum Kind {
        CUSTOM_TAB,
        WEB_VIEW,
        BROWSER
    }

    private UrlType() {
    }
}
