/*
 * Listener told before a wallet payment or token request starts, then given its success flag and
 * reply.
 */
package in.cyvozo.android.network;

import in.cyvozo.android.model.WalletPayment;

public interface WalletPaymentTaskCompletionListener {
    void onWalletPaymentCreationTaskComplete(Boolean result, WalletPayment walletPaymentResponse);
    void willStartWalletPaymentCreationTask();
}
