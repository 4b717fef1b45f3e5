/*
 * Declares a deprecated contract for fused location operations, each taking a c_2 as its first
 * argument. Updates can be requested for a LocationListener, for a LocationCallback on a Looper,
 * or for a PendingIntent, and each of these has a matching remove method that takes the same kind
 * of target. getLastLocation and getLocationAvailability return their value directly. Every other
 * call returns a PendingResult<Status> that reports completion later.
 */
package app.activityrecognition;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;

import androidx.annotation.RequiresPermission;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.common.api.PendingResult;

@Deprecated
public interface FusedLocationApi {
    @Deprecated
    @NonNull
    String ACTION_LOCATION = "com.google.android.location.LOCATION";

    @NonNull
    PendingResult<Status> flushLocations(@NonNull c_2 client);

    /**
     * The Location is returned synchronously rather than through a PendingResult. Either the
     * coarse or the fine location permission satisfies the annotation.
     */
    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    Location getLastLocation(@NonNull c_2 client);

    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    LocationAvailability getLocationAvailability(@NonNull c_2 client);

    /**
     * Pairs with requestCallbackUpdatesOnLooper. The remove methods carry no permission
     * requirement, unlike the request methods.
     */
    @NonNull
    PendingResult<Status> removeCallbackUpdates(@NonNull c_2 client,
                                                @NonNull LocationCallback callback);

    @NonNull
    PendingResult<Status> removeIntentUpdates(@NonNull c_2 client, @NonNull PendingIntent pendingIntent);

    @NonNull
    PendingResult<Status> removeListenerUpdates(@NonNull c_2 client,
                                                @NonNull LocationListener listener);

    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> requestListenerUpdates(@NonNull c_2 client, @NonNull LocationRequest request,
                                                 @NonNull LocationListener listener);

    /**
     * The Looper names the thread on which the callback is meant to run.
     */
    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> requestCallbackUpdatesOnLooper(@NonNull c_2 client, @NonNull LocationRequest request, @NonNull LocationCallback callback, @NonNull Looper looper);

    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> requestIntentUpdates(@NonNull c_2 client, @NonNull LocationRequest request, @NonNull PendingIntent pendingIntent);

    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> requestListenerUpdatesOnLooper(@NonNull c_2 client, @NonNull LocationRequest request, @NonNull LocationListener listener, @NonNull Looper looper);

    /**
     * Supplies a Location for mock use, while setMockMode toggles that mode. Both calls need a
     * location permission.
     */
    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> setMockLocation(@NonNull c_2 client, @NonNull Location location);

    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> setMockMode(@NonNull c_2 client, boolean enabled);

    /**
     * FusedLocationClient declares the same key value as its own MOCK_LOCATION_KEY.
     */
    @NonNull
    String MOCK_LOCATION_KEY = "mockLocation";
}
