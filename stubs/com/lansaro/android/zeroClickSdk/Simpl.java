/*
 * Stand-in for the entry class of the Simpl pay-later SDK. The provider's server is a billing service
 * and is not rebuilt here: every request answers, through the listener the app passes, as it does
 * for an account that has not paid - the user is not approved, the zero-click token is refused and
 * the pending bill's redirect fails.
 */
package com.lansaro.android.zeroClickSdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Simpl {

    private static Simpl instance;

    private Simpl() {
    }

    public static void init(Context context) {
        getInstance();
    }

    public static synchronized Simpl getInstance() {
        if (instance == null) {
            instance = new Simpl();
        }
        return instance;
    }

    public ApprovalRequest isUserApproved(SimplUser user) {
        return new ApprovalRequest();
    }

    public RedirectionRequest openRedirectionURL(Context context, String url) {
        return new RedirectionRequest();
    }

    public void generateZeroClickToken(SimplZeroClickTokenListener listener) {
        listener.onFailure(new Exception("Zero-click token refused: the account is not linked"));
    }

    /** An approval request, with the parameters the app adds to it. */
    public static final class ApprovalRequest {
        private final Map<String, String> params = new HashMap<>();

        public ApprovalRequest addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public void execute(SimplUserApprovalListenerV2 listener) {
            listener.onSuccess(false, null, false);
        }
    }

    /** The request to open the page where a pending bill is cleared. */
    public static final class RedirectionRequest {
        public void execute(SimplPaymentDueListener listener) {
            listener.onError(new Exception("The pending bill could not be cleared"));
        }
    }
}
