package com.valdano.intent.sdk.callback;

public interface SmsListener {

    /**
     * Method called when an SMS is received
     * @param senderNum Sender address
     * @param message SMS body
     */
    void onSmsReceived(String senderNum, String message);

}
