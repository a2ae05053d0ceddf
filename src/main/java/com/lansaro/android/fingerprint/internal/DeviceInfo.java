/*
 * Turns one device's collected details into a flat JSON object through the JsonSource contract.
 * The package-visible fields are filled in directly by DeviceInfoCollector in the same package,
 * and toJson reads whatever they hold when it is called.
 */
package com.lansaro.android.fingerprint.internal;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain holder with no validation: any field may be null, and toJson runs only after a collector
 * has set the fields it needs.
 */
public final class DeviceInfo implements JsonSource {
    private String primaryId;
    private String secondaryId;
    private ArrayList<String> carrierNetwork;
    String uptime;
    String appVersion;
    String availableMemory;
    String ipAddress;
    String manufacturer;
    String model;
    public DeviceInfo()
    {

    }

    /**
     * org.json's put removes a key when its value is null, so unset fields are left out of the
     * result rather than written as null. carrierNetwork is written as its list text, such as "[a,
     * b]", not as a JSON array.
     */
    @Override
    public JSONObject toJson() {
        try {
            return new JSONObject()
                    .put("primaryId", this.primaryId)
                    .put("secondaryId", this.secondaryId)
                    .put("deviceUpTime", this.uptime)
                    .put("appVersion", this.appVersion)
                    .put("ipAddress",this.ipAddress)
                    .put("availableMemory", this.availableMemory)
                    .put("deviceManufacturer", this.manufacturer)
                    .put("deviceModel", this.model)
                    .put("carrierNetwork", this.carrierNetwork != null ? this.carrierNetwork.toString() : null);
        } catch (JSONException e) {
            // Callers get an empty object instead of an exception.
            e.printStackTrace();
            return new JSONObject();
        }
    }
}
