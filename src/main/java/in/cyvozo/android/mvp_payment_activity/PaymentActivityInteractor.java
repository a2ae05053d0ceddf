/*
 * Asks the Simpl zero-click SDK whether a user, identified by phone and email, is approved for a
 * transaction amount. It reports only a plain success or error to the listener.
 */
package in.cyvozo.android.mvp_payment_activity;

import android.text.TextUtils;

import com.lansaro.android.zeroClickSdk.Simpl;
import com.lansaro.android.zeroClickSdk.SimplUser;
import com.lansaro.android.zeroClickSdk.SimplUserApprovalListenerV2;

import in.cyvozo.android.mvp_payment_activity.interfaces.IPaymentActivityListener;
import in.cyvozo.android.util.OfferUtil;

public class PaymentActivityInteractor {

    public void checkSimplUserApproval(String transactionValue,final IPaymentActivityListener
            iPaymentActivityListener, String phone, String email) {

        final SimplUser simplUser = new SimplUser(phone,email);

        // The amount is sent as a string in paise under transaction_amount_in_paise, so 15000
        // means 150 rupees. The answer arrives asynchronously.
        Simpl.getInstance().isUserApproved(simplUser).addParam("transaction_amount_in_paise",transactionValue).execute(new SimplUserApprovalListenerV2() {
            @Override
            public void onSuccess(boolean isApproved, String checkoutUrl, boolean expressCheckoutAllowed) {
                if (isApproved) {
                    // The user's secondary id becomes the offer identifier only when none is set
                    // yet, so an existing identifier is kept.
                    if (TextUtils.isEmpty(OfferUtil.getInstance().getIdentifier())) {
                        OfferUtil.getInstance().setIdentifier(simplUser.getSecondaryId());
                    }
                    iPaymentActivityListener.onSuccess();

                } else {
                  // A refusal and a failed request both end in onError, so the listener cannot
                  // tell them apart.
                  iPaymentActivityListener.onError();

                }
            }

            @Override
            public void onError(Throwable throwable) {

              iPaymentActivityListener.onError();

            }

        });
    }

}
