package com.lansaro.android.zeroClickSdk;

/** Answer to an approval request: whether the user may pay later for the given amount. */
public interface SimplUserApprovalListenerV2 {

    void onSuccess(boolean isApproved, String checkoutUrl, boolean expressCheckoutAllowed);

    void onError(Throwable throwable);
}
