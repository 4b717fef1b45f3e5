package app.activityrecognition;

import app.api.StatusCodeBase;

/**
 * Holds only constants. The private constructor means it is never instantiated.
 */
public class LocationSettingsClient extends StatusCodeBase {

    public static final int API_ID = 8502;

    private LocationSettingsClient() {
    }
}
