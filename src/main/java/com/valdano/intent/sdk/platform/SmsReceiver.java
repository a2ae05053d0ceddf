/*
 * Broadcast receiver that unpacks incoming SMS PDUs from the intent extras and hands each sender
 * and body to a registered SmsListener. Without a listener, messages are still parsed and the
 * sender logged, then dropped.
 */
package com.valdano.intent.sdk.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.valdano.intent.sdk.callback.SmsListener;
import com.valdano.intent.sdk.util.LogUtils;

public class SmsReceiver extends BroadcastReceiver {

    private SmsListener listener;

    public void setListener(SmsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.debug("SmsReceiver", "Received triggered in SmsReceiver");
        Bundle data = intent.getExtras();
        try {
            if (data != null) {
                Object[] packets = (Object[]) data.get("pdus");
                if (packets != null) {
                    // Each PDU is decoded and delivered on its own, so a message split over
                    // several PDUs reaches the listener as several calls.
                    for (Object pdu : packets) {
                        SmsMessage message;
                        // From API 23 the format extra tells the decoder whether a PDU is 3GPP or
                        // 3GPP2; when it is absent, 3gpp is assumed.
                        if (Build.VERSION.SDK_INT >= 23) {
                            String format = data.getString("format");
                            message = SmsMessage.createFromPdu((byte[]) pdu, format != null ? format : "3gpp");
                        } else {
                            message = SmsMessage.createFromPdu((byte[]) pdu);
                        }
                        String sender_no = message.getDisplayOriginatingAddress();
                        String msg_body = message.getDisplayMessageBody();
                        // The message body may hold one-time codes, so it is not logged
                        LogUtils.info("SmsReceiver", "senderNum: " + sender_no);

                        if (listener != null) {
                            listener.onSmsReceived(sender_no, msg_body);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as an extra of an unexpected type, is logged, and the remaining
            // PDUs in this broadcast are skipped.
            LogUtils.error(e);
        }
    }
}
