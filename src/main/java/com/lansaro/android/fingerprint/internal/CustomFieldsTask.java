package com.lansaro.android.fingerprint.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A final implementation of the `Callable` interface that sets customFields into Json Object and returns them.
 *
 */
final class CustomFieldsTask implements Callable {

    final FingerprintBuilder builder;
    final HashMap extraFields;

    CustomFieldsTask(FingerprintBuilder builder, HashMap extraFields) {
        this.builder = builder;
        this.extraFields = extraFields;
    }

    /**
 * The function returns a JSON object containing various metadata like custom fields provided by the
 * merchant, SDK version, SDK type, platform, package name and package version.
 * @return A JSONObject with these fields.
 */
    @Override
    public final Object call() throws JSONException {
        final JSONObject jsonObject = new JSONObject();

        // Adding Custom Fields Provided By Merchant that are passed in addFields.
        if(extraFields != null)
        {
            for (Map.Entry<String, String> field : (Set<Map.Entry<String, String>>) extraFields.entrySet()) {
                jsonObject.put(field.getKey(), field.getValue());
            }
        }

        jsonObject.put("sdk-version", FingerprintBuilder.access$5700(builder));

        jsonObject.put("sdk", FingerprintBuilder.access$5800(builder));

        jsonObject.put("platform", "android");

        jsonObject.put("SIMPL-PAN", FingerprintBuilder.access$5900(builder));

        jsonObject.put("SIMPL-PAV", FingerprintBuilder.access$6000(builder));
       return jsonObject;
    }
}
