/*
 * Deprecated contract for checking location settings: given a client and an
 * ActivityTransitionRequest, it returns a pending outcome typed to DataSourceModule.
 */
package app.activityrecognition;

import androidx.annotation.NonNull;

import app.api.PendingOutcome;

@Deprecated
public interface LocationSettingsApi {
    @NonNull
    PendingOutcome<DataSourceModule> checkLocationSettings(@NonNull com.google.android.gms.common.api.c_2 client, @NonNull ActivityTransitionRequest request);
}
