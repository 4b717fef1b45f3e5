package app.util;

import android.app.Application;

import api.annotations.Nullable;

import nullness.MaybeNull;

import sdk.Keep;

@Keep
public class ProcessInfo {
    private static int processId;

    @MaybeNull
    private static String processName;

    private ProcessInfo() {
    }

    @Keep
    @Nullable
    public static String getProcessName() {
        if (processName == null) {
            processName = Application.getProcessName();
        }
        return processName;
    }
}
