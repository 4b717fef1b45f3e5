/*
 * Stateless remote call that asks the ActivityRecognitionApiImpl for its current
 * LocationAvailability and completes the task with it.
 */
package app.activityrecognition;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import location.internal.ActivityRecognitionApiImpl;
import com.google.android.gms.tasks.TaskCompletionSource;

final class LocationAvailabilityCall implements RemoteCall {
    /**
     * One shared instance suffices because the class holds no fields. FusedLocationClient passes
     * it for getLocationAvailability.
     */
    static final RemoteCall INSTANCE = new LocationAvailabilityCall();

    private LocationAvailabilityCall() {
    }

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        ActivityRecognitionApiImpl impl = (ActivityRecognitionApiImpl) client;
        ((TaskCompletionSource) completionSource).setResult(impl.getLocationAvailability());
    }
}
