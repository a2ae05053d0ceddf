package com.lansaro.android.fingerprint.commons.utils;

import com.lansaro.android.fingerprint.internal.JsonSource;

import java.util.List;

import org.json.JSONArray;

public final class JSONUtils {

    private JSONUtils() {
    }

    /** A JSON array holding each source's own JSON representation, in list order. */
    public static JSONArray getJSONArrayFromJsonable(List<? extends JsonSource> sources) {
        JSONArray array = new JSONArray();
        for (JsonSource source : sources) {
            array.put(source.toJson());
        }
        return array;
    }
}
