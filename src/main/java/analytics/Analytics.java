/*
 * Keeps one AnalyticsTracker per normalized instance name in a shared static map and offers
 * deprecated static methods that act on the default tracker. Each forwarding method calls
 * getDefaultInstance first, so whichever static call comes first also creates the default tracker.
 * getInstance is the only method here that adds to the map, and it does so while holding the class
 * lock.
 */
package analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Analytics {
    /**
     * Keys are normalized names, so a lookup that skips normalization can miss an existing
     * tracker. No method in this class removes an entry, so each tracker lives as long as the
     * class.
     */
    static final Map<String, AnalyticsTracker> instances = new HashMap();

    /**
     * Forwards to the default tracker, creating it first if no call has done so yet.
     */
    @Deprecated
    public static void initialize() { getDefaultInstance().initialize(); }

    @Deprecated
    public static void setup(Context from, String user) { getDefaultInstance().setup(from, user); }

    @Deprecated
    public static void setup(Context from, String user, String password) { getDefaultInstance().setup(from, user, password); }

    @Deprecated
    public static void reset() { }

    @Deprecated
    public static void setTracking(boolean enable) { getDefaultInstance().setTracking(enable); }

    @Deprecated
    public static String getUserId() { return getDefaultInstance().getUserId(); }

    @Deprecated
    public static void setUserId(String from) { getDefaultInstance().setUserId(from); }

    @Deprecated
    public static void setSessionTimeout(long timeout) { getDefaultInstance().setSessionTimeout(timeout); }

    @Deprecated
    public static void setLocation(String place) { getDefaultInstance().setLocation(place); }

    @Deprecated
    public static void setUserProperty(String geo, JSONObject updates) { getDefaultInstance().setUserProperty(geo, updates); }

    @Deprecated
    public static void setSessionValue(double value) { getDefaultInstance().setSessionValue(value); }

    @Deprecated
    public static void setAttribute(String resource, int operation, double value) { getDefaultInstance().setAttribute(resource, operation, value); }

    @Deprecated
    public static void setProperties(JSONObject props) { getDefaultInstance().setProperties(props); }

    @Deprecated
    public static void logEvent(String event, int option, double value, String category, String sub) { getDefaultInstance().logEvent(event, option, value, category, sub); }

    @Deprecated
    public static void logTransaction(JSONObject props, boolean flag) { getDefaultInstance().logTransaction(props, flag); }

    @Deprecated
    public static void pause() { getDefaultInstance().pause(); }

    @Deprecated
    public static void resume() { getDefaultInstance().resume(); }

    @Deprecated
    public static void clear() { }

    @Deprecated
    public static void flush() { getDefaultInstance().flush(); }

    @Deprecated
    public static void setOptedIn(boolean optedIn) { getDefaultInstance().setOptedIn(optedIn); }

    // One tracker per normalized instance name, created on first request.
    public static synchronized AnalyticsTracker getInstance(String instanceName) {
        // The lookup and the insert both use the normalized name, so two inputs that normalize to
        // the same string share one tracker.
        String name = InstanceNames.normalize(instanceName);
        AnalyticsTracker inst = instances.get(name);
        // The check and the put run under the class lock, so concurrent first requests for one
        // name still create only one tracker.
        if(inst == null) {
            inst = new AnalyticsTracker(name);
            instances.put(name, inst);
        }
        return inst;
    }

    public static AnalyticsTracker getDefaultInstance() {
        // The null is normalized like any other name, so the default tracker's key is whatever
        // InstanceNames.normalize returns for null.
        return getInstance((String)null);
    }
}
