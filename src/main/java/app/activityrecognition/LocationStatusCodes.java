/*
 * Legacy status-code constants, plus two helpers: one clamps a code to the known set and the other
 * turns a code into a Status.
 */
package app.activityrecognition;

import com.google.android.gms.common.api.Status;

@Deprecated
public final class LocationStatusCodes {
    public static final int CODE_ERROR = 1;
    public static final int CODE_LOCATION_DISABLED = 1001;
    public static final int CODE_LOCATION_SERVICE = 1000;
    public static final int CODE_LOCATION_UNAVAILABLE = 1002;
    public static final int CODE_SUCCESS = 0;

    private LocationStatusCodes() {
    }

    /**
     * Keeps 0, 1 and 1000 through 1005 and folds everything else into 1. For example, 1003 stays
     * 1003, while 2, 1006 and -5 all become 1.
     */
    public static int toValidStatusCode(int i) {
        if ((i >= 0 && i <= 1) || (i >= 1000 && i < 1006)) {
            return i;
        }
        return 1;
    }

    @androidx.annotation.NonNull
    public static Status createStatus(int statusCode) {

        // Only code 1 is remapped, to 13; every other value, including 0, passes through
        // unchanged.
        if (statusCode == 1) {
            statusCode = 13;
        }

        return new Status(statusCode);
    }
}
