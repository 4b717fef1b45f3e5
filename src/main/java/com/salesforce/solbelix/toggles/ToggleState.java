package com.salesforce.solbelix.toggles;

import org.jetbrains.annotations.NotNull;

import wu.a_2;
import wu.c_2;

/**
 * Enabled, disabled and unknown toggle values.
 */
public enum ToggleState {
    UNKNOWN,
    ENABLED,
    DISABLED;

    /**
     * Built once at class initialisation from values(), so getStates returns this same instance on
     * every call.
     */
    private static final a_2<ToggleState> states = c_2.c(values());

    @NotNull
    public static a_2<ToggleState> getStates() {
        return states;
    }
}
