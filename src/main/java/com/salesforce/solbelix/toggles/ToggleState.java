/*
 * Three toggle values, with their entries built once from values() and handed out by getStates in
 * declaration order: UNKNOWN, ENABLED, DISABLED.
 */
package com.salesforce.solbelix.toggles;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enabled, disabled and unknown toggle values.
 */
public enum ToggleState {
    UNKNOWN,
    ENABLED,
    DISABLED;

    /**
     * Built once when the class loads, so every getStates call returns the same instance.
     */
    private static final EnumEntries<ToggleState> states = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ToggleState> getStates() {
        return states;
    }
}
