package in.cyvozo.android;

import android.util.Log;

import com.amazon.pwain.sdk.PWAINMerchantBackendResponseProcessor;
import com.amazon.pwain.sdk.PWAINProcessPaymentRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the purchase server's answers to the Amazon Pay calls: /amzpaySign answers
 * {"payload": ..., "iv": ..., "key": ...} (the signed and encrypted payment request),
 * /amzpayVerify answers {"verification": true|false} for the pay page's response.
 */
public class ResponseProcessor implements PWAINMerchantBackendResponseProcessor {
    private static final String TAG = "ResponseProcessor";

    @Override
    public PWAINProcessPaymentRequest processSignAndEncryptResponse(String response) {
        if (response == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(response);
            return new PWAINProcessPaymentRequest(json.getString("payload"), json.getString("iv"), json.getString("key"));
        } catch (JSONException e) {
            Log.e(TAG, "Unreadable answer to the Amazon Pay sign call", e);
            return null;
        }
    }

    @Override
    public boolean processVerifySignatureResponse(String response) {
        try {
            return new JSONObject(response).getBoolean("verification");
        } catch (JSONException e) {
            Log.e(TAG, "Unreadable answer to the Amazon Pay verify call", e);
            return false;
        }
    }
}
