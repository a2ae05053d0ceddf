/*
 * Stand-in for the entry class of the UPI intent SDK. The UPI app and the provider's server are a
 * billing service and are not rebuilt here: the transaction intent opens TransactionActivity, which
 * comes back at once with the result a payment that was not made gives (RESULT_CANCELED).
 */
package com.valdano.intent.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class PhonePe {

    private static Context appContext;

    private PhonePe() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Intent getTransactionIntent(Context context, TransactionRequest request) throws PhonePeInitException {
        if (appContext == null) {
            throw new PhonePeInitException("PhonePe.init(context) has not been called");
        }
        return new Intent(context, TransactionActivity.class);
    }

    /** The screen the transaction intent opens: it ends unpaid. */
    public static class TransactionActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
