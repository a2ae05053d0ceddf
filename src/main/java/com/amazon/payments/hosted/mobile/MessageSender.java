/*
 * Wraps a bundle in a Message of the given type and sends it through the client Messenger; any
 * failure is logged with the caller's tag and message instead of being thrown.
 */
package com.amazon.payments.hosted.mobile;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

abstract class MessageSender {

    protected static void sendMessage(Bundle bundle, int messageType, Messenger mClient, String tag, String errorMessage){
        try{
            Message msg = Message.obtain(null, messageType);
            msg.setData(bundle);
            mClient.send(msg);
        } catch (Exception e){
            Logger.log(Logger.LogLevel.ERROR, tag, errorMessage, e, mClient);
        }
    }
}
