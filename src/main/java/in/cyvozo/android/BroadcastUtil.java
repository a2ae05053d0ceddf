/*
 * Groups four broadcast receivers, each of which forwards a received broadcast to the callback
 * passed in at construction. None of them reads the intent; each only calls its callback. A null
 * callback makes the receiver do nothing.
 */
package in.cyvozo.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import in.cyvozo.android.callbacks.IBookingDoneCallback;
import in.cyvozo.android.callbacks.ILoginBroadcastCallback;
import in.cyvozo.android.callbacks.ILogoutBroadcastCallback;
import in.cyvozo.android.callbacks.IRechargeCallback;
import in.cyvozo.android.util.AndroidUtils;

public class BroadcastUtil {

    public static class LogoutBroadcast extends BroadcastReceiver {

        private ILogoutBroadcastCallback iBroadCastCallback;

        @Override
        public void onReceive(Context context, Intent intent) {
            // The logout callback also needs a network connection at the moment the broadcast
            // arrives; a broadcast received offline is dropped, not retried.
            if (iBroadCastCallback != null && AndroidUtils.isNetworkConnected(context)) {
                iBroadCastCallback.onBroadcasted();
            }
        }

        public LogoutBroadcast(ILogoutBroadcastCallback iBroadCastCallback) {
            this.iBroadCastCallback = iBroadCastCallback;
        }
    }

    /**
     * Unlike the logout receiver, this one calls its callback whenever one was given, with or
     * without network.
     */
    public static class LoginBroadcast extends BroadcastReceiver {

        private ILoginBroadcastCallback iLoginBroadcastCallback;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (iLoginBroadcastCallback != null) {
                iLoginBroadcastCallback.onLoginBroadcasted();
            }
        }

        public LoginBroadcast(ILoginBroadcastCallback iLoginBroadcastCallback) {
            this.iLoginBroadcastCallback = iLoginBroadcastCallback;
        }
    }

    public static class RechargeBroadcast extends BroadcastReceiver {

        private IRechargeCallback iRechargeCallback;

        public RechargeBroadcast(IRechargeCallback iRechargeCallback) {
            this.iRechargeCallback = iRechargeCallback;
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            if (iRechargeCallback != null) {
                // Any recharge broadcast triggers a tab refresh; the intent's action and extras
                // are not checked.
                iRechargeCallback.onUpdateTab();
            }
        }
    }

    public static class BookingBroadcast extends BroadcastReceiver {

        private IBookingDoneCallback iBookingDoneCallback;

        public BookingBroadcast(IBookingDoneCallback iBookingDoneCallback) {
            this.iBookingDoneCallback = iBookingDoneCallback;
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            if (iBookingDoneCallback != null) {
                // Any booking broadcast asks the callback to select the booking tab, whatever the
                // intent carries.
                iBookingDoneCallback.onSelectBookingTab();
            }
        }
    }

}
