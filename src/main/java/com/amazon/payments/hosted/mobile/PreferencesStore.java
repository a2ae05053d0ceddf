package com.amazon.payments.hosted.mobile;

import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A Persistent Property Store based on SharedPreferences
 */
public class PreferencesStore {
    private SharedPreferences prefs;

    public PreferencesStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Stores a property synchronously
     *
     * @param key   name of the property
     * @param value value
     */
    synchronized void putString(String key, String value) {
        SharedPreferences.Editor spe = prefs.edit();
        spe.putString(key, value);
        spe.commit();
    }

    /**
     * Stores a property synchronously
     *
     * @param key   name of the property
     * @param value value
     */
    synchronized void putLong(String key, long value) {
        SharedPreferences.Editor spe = prefs.edit();
        spe.putLong(key, value);
        spe.commit();
    }

    /**
     * Retrieves a property synchronously
     *
     * @param key name of the property
     */
    synchronized String getString(String key) {
        return prefs.getString(key, null);
    }

    /**
     * Retrieves a property synchronously
     *
     * @param key name of the property
     */
    synchronized long getLong(String key) {
        return prefs.getLong(key, 0l);
    }

    /**
     * This checks the presence of key
     *
     * @param key name of the property
     */
    synchronized boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * Clears all properties synchronously
     */
    synchronized void clearAll() {
        SharedPreferences.Editor spe = prefs.edit();
        spe.clear();
        spe.commit();
    }

    /**
     * returns the approx size of stored payload
     */
    long getStoredSize() throws UnsupportedEncodingException {
        StringBuilder storedSize = new StringBuilder();
        synchronized (this) {
            Map<String, ?> storedProps = prefs.getAll();
            for (Map.Entry<String, ?> property : storedProps.entrySet()) {
                storedSize.append(property.getValue().toString());
            }
        }
        return storedSize.toString().getBytes("UTF-8").length;
    }
}
