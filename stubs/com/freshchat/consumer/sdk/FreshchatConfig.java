/*
 * Stand-in for the configuration of Freshchat (com.freshchat.consumer.sdk), a support-chat service
 * that no registry here serves: the app id and key, and whether the chat may use the camera and
 * the gallery.
 */
package com.freshchat.consumer.sdk;

public class FreshchatConfig {
    private final String appId;
    private final String appKey;
    private boolean cameraCaptureEnabled = true;
    private boolean gallerySelectionEnabled = true;

    public FreshchatConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void setCameraCaptureEnabled(boolean enabled) {
        cameraCaptureEnabled = enabled;
    }

    public void setGallerySelectionEnabled(boolean enabled) {
        gallerySelectionEnabled = enabled;
    }

    @Override
    public String toString() {
        return "app " + appId + (appKey.isEmpty() ? " (no key)" : "") + ", camera " + cameraCaptureEnabled
                + ", gallery " + gallerySelectionEnabled;
    }
}
