/*
 * Looks up the current process name through Application.getProcessName and keeps it in a static
 * field for later calls.
 */
package app.util;

import android.app.Application;

import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class ProcessInfo {
    private static int processId;

    @org.checkerframework.checker.nullness.qual.Nullable
    private static String processName;

    private ProcessInfo() {
    }

    @KeepForSdk
    @Nullable
    public static String getProcessName() {
        // A null result isn't cached, so the lookup repeats on the next call.
        if (processName == null) {
            processName = Application.getProcessName();
        }
        return processName;
    }
}
