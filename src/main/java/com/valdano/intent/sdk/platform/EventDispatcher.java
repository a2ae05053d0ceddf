package com.valdano.intent.sdk.platform;

import com.valdano.intent.sdk.callback.NativeBridge;
import com.valdano.intent.sdk.model.ResponseStatus;

/**
 * Class used to dispatch events back to
 * the UI
 */
public class EventDispatcher {
    String bridgeName = "eventBridge";
    private NativeBridge dispatcher;


    public EventDispatcher(NativeBridge dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * Sends an event back to the UI through the event bridge
     * @param payload Response
     */
    public void emitEvent(String payload) {
        forwardEvent(bridgeName, null, ResponseStatus.SUCCESS.getValue(), null, payload);
    }

    public void forwardEvent(String name, String module, String screen, String id, String payload) {
        dispatcher.sendEvent(name, module, screen, id, payload);
    }
}
