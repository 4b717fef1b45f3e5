/*
 * Holds API_ID as a constant alongside the inherited CommonStatusCodes, and the private
 * constructor prevents instantiation.
 */
package app.activityrecognition;

import com.google.android.gms.common.api.CommonStatusCodes;

public class LocationSettingsClient extends CommonStatusCodes {

    public static final int API_ID = 8502;

    private LocationSettingsClient() {
    }
}
