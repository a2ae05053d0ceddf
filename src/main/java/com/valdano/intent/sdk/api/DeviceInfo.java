package com.valdano.intent.sdk.api;

/** The device the SDK runs on, as ComponentRegistry hands it to the ApiClient. */
public class DeviceInfo {
}
