// Stand-in for the product-analytics SDK's user-property operation builder (the SDK is not served
// here): it collects set, set-once, add and number operations and applies them to a user's
// properties in AnalyticsTracker.track.
package analytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseListFragment {
    private final Map<String, Object> set = new LinkedHashMap<>();
    private final Map<String, Object> setOnce = new LinkedHashMap<>();
    private final Map<String, Long> add = new LinkedHashMap<>();

    /** Adds increment to the property's current number. */
    public BaseListFragment setCounter(String property, long increment) {
        add.put(property, increment);
        return this;
    }

    public BaseListFragment setNumber(String property, double value) {
        set.put(property, value);
        return this;
    }

    public BaseListFragment setValues(String property, String[] values) {
        set.put(property, new JSONArray(java.util.Arrays.asList(values)));
        return this;
    }

    /** Sets the values only when the property has none yet. */
    public BaseListFragment setValuesOnce(String property, String[] values) {
        setOnce.put(property, new JSONArray(java.util.Arrays.asList(values)));
        return this;
    }

    /** The properties after these operations, as changes to current. */
    JSONObject apply(JSONObject current) {
        JSONObject changes = new JSONObject();
        try {
            for (Map.Entry<String, Object> e : set.entrySet()) changes.put(e.getKey(), e.getValue());
            for (Map.Entry<String, Object> e : setOnce.entrySet()) {
                if (!current.has(e.getKey())) changes.put(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, Long> e : add.entrySet()) {
                changes.put(e.getKey(), current.optLong(e.getKey(), 0L) + e.getValue());
            }
        } catch (JSONException ignored) {
            // NaN number: left out
        }
        return changes;
    }
}
