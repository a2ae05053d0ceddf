package com.lansaro.android.zeroClickSdk;

/** Answer to linking the user's account: the zero-click token, or why there is none. */
public interface SimplZeroClickTokenListener {

    void onSuccess(SimplZeroClickTokenAuthorization authorization);

    void onFailure(Throwable throwable);
}
