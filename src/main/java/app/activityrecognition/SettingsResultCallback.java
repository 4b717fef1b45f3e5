/*
 * Remote call that registers activity transition updates for a stored request. The reply goes into
 * a task through LocationResultListener, which turns the returned Status into a result or an
 * exception.
 */
package app.activityrecognition;

import android.os.RemoteException;

import app.calls.RemoteClientCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import location.internal.ActivityRecognitionApiImpl;

final class SettingsResultCallback implements RemoteClientCall {
    private final ActivityTransitionRequest request;

    SettingsResultCallback(ActivityTransitionRequest request) {
        this.request = request;
    }

    /**
     * The trailing argument is always passed as null here.
     */
    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        ((ActivityRecognitionApiImpl) obj).requestActivityTransitionUpdates(this.request,
                new LocationResultListener((TaskCompletionSource) obj2), null);
    }
}
