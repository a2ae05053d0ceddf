package com.valdano.intent.sdk.platform;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Class used for storing data / device configuration
 * to the disk
 */
public class ConfigStore extends BaseStore {
    public SharedPreferences preferences;

    public ConfigStore(Context context) {
        preferences = context.getSharedPreferences("phonepe_intent_sdk_data_config", Context.MODE_PRIVATE);
    }
}
