package app.priority;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {

    // value -> priority
    private static SparseArray<Priority> a = new SparseArray<>();
    // priority -> value
    private static HashMap<Priority, Integer> b = new HashMap<>();
    static {
        b.put(Priority.DEFAULT, 0);
        b.put(Priority.VERY_LOW, 1);
        b.put(Priority.HIGHEST, 2);
        // The reverse table is built from the forward map, so the two cannot disagree. HashMap
        // order is unspecified, and SparseArray.append still places keys correctly when they
        // arrive unordered.
        for (Priority priority : b.keySet()) {
            a.append(b.get(priority), priority);
        }
    }

    /**
     * Throws IllegalStateException for any Priority not listed above.
     */
    public static int a(@NonNull Priority priority) {
        Integer value = b.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    @NonNull
    public static Priority b(int value) {
        Priority priority = a.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }
}
