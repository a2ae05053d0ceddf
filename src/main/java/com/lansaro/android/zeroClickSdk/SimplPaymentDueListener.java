package com.lansaro.android.zeroClickSdk;

/** Answer to opening the page where the user clears a pending bill. */
public interface SimplPaymentDueListener {

    void onSuccess(String result);

    void onError(Throwable throwable);
}
