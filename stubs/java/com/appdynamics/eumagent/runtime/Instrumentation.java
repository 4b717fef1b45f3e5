// Stand-in for the AppDynamics mobile agent's Instrumentation (com.appdynamics, not served by a
// public registry). The real agent attaches user data to the monitoring reports it uploads; this
// one keeps the user data in memory only and uploads nothing.
package com.appdynamics.eumagent.runtime;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Instrumentation {
    private static final Map<String, String> USER_DATA = new ConcurrentHashMap<>();

    private Instrumentation() {
    }

    public static void setUserData(String key, String value) {
        if (key == null) return;
        if (value == null) USER_DATA.remove(key); else USER_DATA.put(key, value);
    }

    public static void removeUserData(String key) {
        if (key != null) USER_DATA.remove(key);
    }
}
