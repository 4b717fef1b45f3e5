package app.activityrecognition;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

import androidx.annotation.RequiresPermission;
import annotations.RequiresVersion;
import apicalls.ExceptionMapper;
import com.google.android.gms.common.api.internal.RemoteCall;
import apicalls.TaskUtils;
import location.internal.ActivityRecognitionApiImpl;
import location.internal.LocationRequestInternal;
import internal.LooperHolders;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Task;

/**
 * Client for interacting with the Fused Location API
 */
public class FusedLocationClient extends com.google.android.gms.common.api.b_2<com.google.android.gms.common.api.a_2.d_2.d_3> {
    /**
     * Same value as FusedLocationApi.MOCK_LOCATION_KEY; keep the two identical.
     */
    @NonNull
    public static final String MOCK_LOCATION_KEY = "mockLocation";
    @NonNull
    public static final String VERTICAL_ACCURACY_KEY = "verticalAccuracy";

    /**
     * Creates client to request current location
     *
     * @param activity UI (Activity) Context
     */
    @RequiresVersion(otherwise = 3)
    public FusedLocationClient(@NonNull Activity activity) {
        super(activity, ContentModule.ContentProviders, com.google.android.gms.common.api.a_2.d_2.b2, new ExceptionMapper());
    }

    /**
     * Creates client to request current location
     *
     * @param context Application or Service Context
     */
    @RequiresVersion(otherwise = 3)
    public FusedLocationClient(@NonNull Context context) {
        super(context, ContentModule.ContentProviders, com.google.android.gms.common.api.a_2.d_2.b2, new ExceptionMapper());
    }

    /**
     * Registers a LocationCallback for updates
     *
     * @param request      the Location Request
     * @param listener     the Location Callback
     * @param looper       the Looper on which to call the listener
     * @param locationSink receives the result, or null
     * @param methodKey    the method key of the registration
     * @return data task to await for operation to complete
     */
    private Task<Void> requestInternal(
            LocationRequestInternal request,
            LocationCallback listener,
            Looper looper,
            LocationSink locationSink,
            int methodKey) {
        // The holder is built from the listener and the callback class's simple name.
        // removeListenerUpdates passes the same pair, so renaming or changing either here breaks
        // removal.
        com.google.android.gms.common.api.internal.f_2 holder = com.google.android.gms.common.api.internal.g_2.a(
                listener, LooperHolders.create(looper), LocationCallback.class.getSimpleName());
        RateAppModule unregister = new LivestreamProvider(this, holder);
        // locationSink may be null, as it is when requestListenerUpdates calls this.
        RemoteCall registerCall = (RemoteCall<ActivityRecognitionApiImpl, TaskCompletionSource>) (client, completionSource) -> {
            RadioModule callback = new RadioModule(
                    completionSource,
                    new FlushCompleteCallback(this, unregister, listener, locationSink));
            // The client is set when the call runs rather than when the task is built, so each run
            // carries the current value.
            request.setClient(J());
            client.requestCallbackUpdates(request, holder, callback);
        };
        // Registration, unregistration and holder are submitted together, and all three must refer
        // to the same listener.
        return B(com.google.android.gms.common.api.internal.i_2.a()
                .c(registerCall)
                .g(unregister)
                .h(holder)
                .f(methodKey)
                .a());
    }

    /**
     * Flushes pending locations.
     */
    @NonNull
    public Task<Void> flushLocations() {
        // Every operation in this class uses its own method key, from 2414 to 2437.
        return F(com.google.android.gms.common.api.internal.k_2.a()
                .c(ReleaseCallback.INSTANCE)
                .f(2422)
                .a());
    }

    /**
     * Gets the current location from the device.
     *
     * @param priority          the desired LocationRequest priority
     * @param cancellationToken the cancellation token
     * @return the current location
     */
    @NonNull
    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public Task<Location> getCurrentLocation(int priority, @NonNull CancellationToken cancellationToken) {
        // A request with the caller's priority; the other values are fixed for a current-location
        // lookup.
        LocationRequest locationRequest = LocationRequest.m3();
        locationRequest.T3(priority);
        locationRequest.N3(0L);
        locationRequest.M3(0L);
        locationRequest.J3(30000L);
        final LocationRequestInternal lri = LocationRequestInternal.fromRequest(null, locationRequest);
        // Ask for one fix only; a maxWaitMillis of 10000 is 10 s.
        lri.setSingleUpdate(true);
        lri.setMaxWaitMillis(10000L);
        RemoteCall call = (RemoteCall<ActivityRecognitionApiImpl, TaskCompletionSource>) (client, completionSource) -> {
            // A new adapter is made for each run, so cancellation removes exactly the listener
            // registered by that run.
            LocationCallback listenerAdapter = new ListenerAdapter(this, completionSource);
            // A null token is tolerated despite @NonNull.
            if (cancellationToken != null) {
                cancellationToken.onCanceledRequested(() -> removeListenerUpdates(listenerAdapter));
            }
            // The listener is dispatched on the main looper, whatever thread made the call.
            Task<Void> retrieval = requestInternal(
                    lri,
                    listenerAdapter,
                    Looper.getMainLooper(),
                    new TaskCompleteCallback(completionSource),
                    2437);
            // ResultContinuation receives the same completionSource, so the registration task's
            // outcome is chained onto it.
            retrieval.continueWith(new ResultContinuation(completionSource));
        };
        Task<Location> task = z(com.google.android.gms.common.api.internal.k_2.a()
                .c(call)
                .e(LocationFeatures.FEATURES)
                .f(2415)
                .a());
        // With a token, the result is copied into a source created from that token, and that
        // source's task is returned in place of the raw task.
        if (cancellationToken != null) {
            TaskCompletionSource<Location> completionSource = new TaskCompletionSource<>(cancellationToken);
            LastLocationContinuation lastLocationContinuation = new LastLocationContinuation(completionSource);
            task.continueWith(lastLocationContinuation);
            return completionSource.getTask();
        }
        return task;
    }

    /**
     * Gets the last known location of the device.
     */
    @NonNull
    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public Task<Location> getLastLocation() {
        return z(com.google.android.gms.common.api.internal.k_2.a()
                .c((client, completionSource) -> completionSource.setResult(client.getLastLocation(J())))
                .f(2414)
                .a());
    }

    /**
     * Gets the device's current location availability.
     *
     * @return a LocationAvailability
     */
    @NonNull
    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public Task<LocationAvailability> getLocationAvailability() {
        return z(com.google.android.gms.common.api.internal.k_2.a()
                .c(LocationAvailabilityCall.INSTANCE)
                .f(2416)
                .a());
    }

    /**
     * Removes location updates for the specified PendingIntent.
     *
     * @param pendingIntent the Pending Intent used to request updates
     * @return Result task for operation to complete
     */
    @NonNull
    public Task<Void> removeIntentUpdates(@NonNull PendingIntent pendingIntent) {
        return F(com.google.android.gms.common.api.internal.k_2.a()
                .c(new FragmentModule(pendingIntent))
                .f(2418)
                .a());
    }

    /**
     * Removes location updates for the specified LocationCallback.
     *
     * @param listener of type LocationCallback to be removed
     * @return Result task for operation to complete
     */
    @NonNull
    public Task<Void> removeListenerUpdates(@NonNull LocationCallback listener) {
        // The lookup uses the same listener and simple-name pair as registration in
        // requestInternal.
        return TaskUtils.toVoidTask(C(com.google.android.gms.common.api.internal.g_2.c(listener, LocationCallback.class.getSimpleName())));
    }

    /**
     * Sends location updates based on the specified request.
     *
     * @param request       the Location Request
     * @param pendingIntent the Pending Intent
     * @return Result task for operation to complete
     */
    @NonNull
    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public Task<Void> requestIntentUpdates(@NonNull LocationRequest request, @NonNull PendingIntent pendingIntent) {
        // Converted once; the lambda reuses this object on every run and sets the client just
        // before sending.
        final LocationRequestInternal internal = LocationRequestInternal.fromRequest(null, request);
        return F(com.google.android.gms.common.api.internal.k_2.a()
                .c((client, completionSource) -> {
                    IntentUpdatesCallback callback = new IntentUpdatesCallback(completionSource);
                    internal.setClient(J());
                    client.requestIntentUpdates(internal, pendingIntent, callback);
                })
                .f(2417)
                .a());
    }

    /**
     * Requests LocationCallback callback updates
     *
     * @param request  the Location Request
     * @param listener the Location Callback
     * @param looper   the Looper on which to call the listener
     * @return data task to await for operation to complete
     */
    @NonNull
    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public Task<Void> requestListenerUpdates(
            @NonNull LocationRequest request,
            @NonNull LocationCallback listener,
            @NonNull Looper looper) {
        // There is no result sink here, and method key 2436 keeps this path apart from
        // getCurrentLocation's 2437.
        final LocationRequestInternal internal = LocationRequestInternal.fromRequest(null, request);
        return requestInternal(
                internal, // Location Request
                listener, // Location Callback
                looper, // Looper on which to call the listener
                null, // no result sink
                2436);
    }

    /**
     * Sets the most recent location returned by the fused location provider to the specified location.
     *
     * @param location the mocked location as a Location object
     * @return Result task for operation to complete
     */
    @NonNull
    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public Task<Void> setMockLocation(@NonNull Location location) {
        return F(com.google.android.gms.common.api.internal.k_2.a()
                .c(new PlaybackModule2(location))
                .f(2421)
                .a());
    }

    /**
     * Enables or disables mock location mode.
     *
     * @param enabled true to enable mock location mode, false to disable
     * @return Result task for operation to complete
     */
    @NonNull
    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public Task<Void> setMockMode(boolean enabled) {
        return F(com.google.android.gms.common.api.internal.k_2.a()
                .c(new MockModeCall(enabled))
                .f(2420)
                .a());
    }
}
