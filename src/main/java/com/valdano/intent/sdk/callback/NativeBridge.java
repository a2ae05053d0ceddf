/*
 * Outbound channel to the UI; PermissionBridge and EventDispatcher push results through sendEvent
 * with a screen, module, name, id and payload.
 */
package com.valdano.intent.sdk.callback;

import com.valdano.intent.sdk.model.CallbackResponse;

public interface NativeBridge {
    void sendResponse(CallbackResponse response);

    void sendMessage(String payload);

    void sendCallback(String id, String payload, String name);

    void sendEvent(String screen, String module, String name, String id, String payload);
}
