package com.lansaro.android.fingerprint.internal;

import java.util.EnumSet;

/**
 * Flags represent specific attributes that can be disabled or enabled by the user.
 * The attributes include ip_add, device_info, available_memory, carrier_operator, disk_space,
 * system_font_size, device_uptime, and display_resolution.
 *
 * These attributes are associated with a key that represents the name of the attribute.
 */
enum DisableFlag {
    DISABLE_IP_ADDRESS("SIMPL-ip_add"),
    DISABLE_DEVICE_INFO("SIMPL-device-info"),
    DISABLE_DEVICE_UPTIME("SIMPL-device_uptime"),
    DISABLE_DISPLAY_RESOLUTION("SIMPL-display_resolution"),
    DISABLE_SYSTEM_FONT_SIZE("SIMPL-system_font_size"),
    DISABLE_DISK_SPACE("SIMPL-disk_space"),
    DISABLE_AVAILABLE_MEMORY("SIMPL-available_memory"),
    DISABLE_CARRIER_OPERATOR("SIMPL-carrier_operator");

    String key;

    /**
 * This is a private constructor for the DisableFlag enum class that takes a string parameter to set
 * the value of the "key" variable.
 */
    private DisableFlag(String key){
        this.key = key;
    }

    /**
 * This function converts an array of strings to an EnumSet of DisableFlag objects based on their keys.
 * @return The method `fromKeys` returns an `EnumSet` of `DisableFlag` objects that match the keys passed
 * as arguments.
 */
    public static EnumSet<DisableFlag> fromKeys(final String ... keys) {
        final EnumSet<DisableFlag> flags = EnumSet.noneOf(DisableFlag.class);

        for (final String key : keys) {
            for(DisableFlag f : DisableFlag.values()) {
                if(f.key.equals(key)) {
                    flags.add(f);
                }
            }
        }

        return flags;
    }

    /**
 * This function collects every DisableFlag whose key is none of the provided keys.
 * @return The method returns an EnumSet of the DisableFlag objects collected this way; it holds
 * every flag when no keys are given.
 */
    public static EnumSet<DisableFlag> excludingKeys(final String ... keys) {
        final EnumSet<DisableFlag> flags = EnumSet.allOf(DisableFlag.class);

        for (final String key : keys) {
            for (DisableFlag f : DisableFlag.values()) {
                boolean skip = false;
                if (f.key.equals(key)) {
                    skip = true;
                }
                if (skip) {
                    flags.remove(f);
                }
            }
        }

        return flags;
    }
}
