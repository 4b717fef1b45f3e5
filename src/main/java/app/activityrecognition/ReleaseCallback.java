/*
 * Stateless remote call, shared through INSTANCE, that asks ActivityRecognitionApiImpl to release
 * and reports to the task through TaskResultCallback.
 */
package app.activityrecognition;

import android.os.RemoteException;

import app.calls.RemoteClientCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import location.internal.ActivityRecognitionApiImpl;

final class ReleaseCallback implements RemoteClientCall {

    static final RemoteClientCall INSTANCE = new ReleaseCallback();

    private ReleaseCallback() {
    }

    /**
     * obj and obj2 are cast unchecked to the service implementation and the task source.
     */
    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        ((ActivityRecognitionApiImpl) obj).release(new TaskResultCallback(
                (TaskCompletionSource) obj2));
    }
}
