/*
 * Maps datatransport Priority values to fixed integers and back: the static block fills the
 * Priority-to-Integer HashMap, then copies each pair reversed into a SparseArray so both
 * directions are single lookups. Both methods throw instead of returning a fallback.
 */
package app.priority;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {

    // value -> priority
    private static SparseArray<Priority> PRIORITY_MAP = new SparseArray<>();
    // priority -> value
    private static HashMap<Priority, Integer> PRIORITY_INT_MAP = new HashMap<>();
    static {
        PRIORITY_INT_MAP.put(Priority.DEFAULT, 0);
        PRIORITY_INT_MAP.put(Priority.VERY_LOW, 1);
        PRIORITY_INT_MAP.put(Priority.HIGHEST, 2);
        // Derives the reverse map from the forward one, so a new priority only needs a put above.
        for (Priority priority : PRIORITY_INT_MAP.keySet()) {
            PRIORITY_MAP.append(PRIORITY_INT_MAP.get(priority), priority);
        }
    }

    public static int toInt(@NonNull Priority priority) {
        Integer value = PRIORITY_INT_MAP.get(priority);
        if (value == null) {
            // A null argument also lands here, since HashMap.get(null) returns null when no null
            // key was stored.
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    @NonNull
    public static Priority valueOf(int value) {
        // Example: valueOf(2) returns HIGHEST, while valueOf(3) finds no entry and throws.
        Priority priority = PRIORITY_MAP.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }
}
