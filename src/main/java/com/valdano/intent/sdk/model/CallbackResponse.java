package com.valdano.intent.sdk.model;

/** A response handed back to the SDK's web UI through NativeBridge.sendResponse. */
public class CallbackResponse {
}
