/*
 * Looks up string settings by key in the preferences of a ConfigStore built from the given
 * context.
 */
package com.valdano.intent.sdk.util;

import android.content.Context;

import com.valdano.intent.sdk.platform.ConfigStore;

/** Reads the SDK's settings kept in its ConfigStore. */
public class DataStore {
    private final ConfigStore configStore;
    private final Logger logger;

    public DataStore(Context context, Logger logger) {
        this.configStore = new ConfigStore(context);
        this.logger = logger;
    }

    public String getString(String key) {
        // Returns null when nothing has been stored under the key.
        return configStore.preferences.getString(key, null);
    }
}
