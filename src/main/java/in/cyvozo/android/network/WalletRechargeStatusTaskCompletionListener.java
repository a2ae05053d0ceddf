/*
 * Listener told before a wallet recharge status check starts, then given its success flag and
 * payment status.
 */
package in.cyvozo.android.network;

import in.cyvozo.android.model.WalletPaymentStatus;

public interface WalletRechargeStatusTaskCompletionListener {
    void onWalletRechargeStatusTaskComplete(Boolean result, WalletPaymentStatus walletPaymentStatus);

    void willStartWalletRechargeStatusTask();
}
