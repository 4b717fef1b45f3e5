// Stand-in for the product-analytics SDK client that the tree's analytics.Analytics facade and
// app.analytics5.PlaybackAnalytics drive (the SDK is not served here). It keeps the session, user and
// properties in memory and records each event as JSON in a bounded in-memory log instead of
// uploading it.
package analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";
    private static final int MAX_EVENTS = 1000;

    private final String instanceName;
    private final List<JSONObject> events = new ArrayList<>();
    private final JSONObject userProperties = new JSONObject();
    private final String deviceId = UUID.randomUUID().toString();
    private String userId;
    private String serverUrl;
    private long sessionTimeoutMs;
    private long sessionId = -1L;
    private boolean trackingEnabled = true;
    private boolean optedIn = true;
    private boolean paused;
    private int logLevel = Log.INFO;

    public AnalyticsTracker(String instanceName) {
        this.instanceName = instanceName;
    }

    public AnalyticsTracker setDebugMode(boolean debug) {
        logLevel = debug ? Log.DEBUG : logLevel;
        return this;
    }

    public AnalyticsTracker setInstance(Context context, String serverUrl) {
        this.serverUrl = serverUrl;
        return this;
    }

    public AnalyticsTracker setApplication(Application application) {
        return this;
    }

    /** Starts the session; its id is the start time. */
    public AnalyticsTracker build() {
        sessionId = System.currentTimeMillis();
        return this;
    }

    public AnalyticsTracker setLogLevel(int level) {
        logLevel = level;
        return this;
    }

    public AnalyticsTracker setCrashReporting(boolean enabled) {
        return this;
    }

    public AnalyticsTracker setSessionTimeout(long timeoutMs) {
        sessionTimeoutMs = timeoutMs;
        return this;
    }

    public AnalyticsTracker setSessionTimeout(int timeoutMs) {
        return setSessionTimeout((long) timeoutMs);
    }

    public void initialize() {
        build();
    }

    public void setup(Context context, String user) {
        setUserId(user);
        build();
    }

    public void setup(Context context, String user, String password) {
        setup(context, user);
    }

    public String getDeviceId() {
        return deviceId;
    }

    /** The current session id, or -1 before a session has started. */
    public long getTimestamp() {
        return sessionId;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTracking(boolean enable) {
        trackingEnabled = enable;
    }

    public void setOptedIn(boolean optedIn) {
        this.optedIn = optedIn;
    }

    public void setLocation(String place) {
        putUserProperty("location", place);
    }

    public void setUserProperty(String name, JSONObject value) {
        putUserProperty(name, value);
    }

    public void setSessionValue(double value) {
        putUserProperty("session value", value);
    }

    public void setAttribute(String name, int operation, double value) {
        putUserProperty(name, value);
    }

    public void setProperties(JSONObject properties) {
        setUserProperties(properties);
    }

    public synchronized void setUserProperties(JSONObject properties) {
        if (properties == null) return;
        for (java.util.Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            putUserProperty(key, properties.opt(key));
        }
    }

    /** Applies an identify operation's values to the user's properties. */
    public synchronized void track(BaseListFragment identify) {
        setUserProperties(identify.apply(userProperties));
    }

    public void trackJson(String name, JSONObject properties) {
        record(name, properties, 0L);
    }

    public void trackTimedJson(String name, JSONObject properties, JSONObject groups, long durationMillis, boolean outOfSession) {
        record(name, properties, durationMillis);
    }

    public void logEvent(String name, int option, double value, String category, String sub) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("option", option).put("value", value).put("category", category).put("sub", sub);
        } catch (JSONException ignored) {
            // NaN or infinite value: recorded without it
        }
        record(name, properties, 0L);
    }

    public void logTransaction(JSONObject properties, boolean flag) {
        record("transaction", properties, 0L);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** Nothing is uploaded, so flushing clears the recorded events. */
    public synchronized void flush() {
        events.clear();
    }

    public synchronized List<JSONObject> getEvents() {
        return new ArrayList<>(events);
    }

    private synchronized void putUserProperty(String name, Object value) {
        try {
            userProperties.put(name, value);
        } catch (JSONException e) {
            Log.w(TAG, "Skipped user property " + name, e);
        }
    }

    private synchronized void record(String name, JSONObject properties, long durationMillis) {
        if (!trackingEnabled || !optedIn || paused) return;
        JSONObject event = new JSONObject();
        try {
            event.put("event_type", name)
                    .put("user_id", userId)
                    .put("device_id", deviceId)
                    .put("session_id", sessionId)
                    .put("time", System.currentTimeMillis())
                    .put("duration", durationMillis)
                    .put("event_properties", properties == null ? new JSONObject() : properties);
        } catch (JSONException e) {
            Log.w(TAG, "Skipped event " + name, e);
            return;
        }
        if (events.size() == MAX_EVENTS) events.remove(0);
        events.add(event);
        if (Log.isLoggable(TAG, logLevel)) Log.println(logLevel, TAG, instanceName + ": " + event);
    }
}
