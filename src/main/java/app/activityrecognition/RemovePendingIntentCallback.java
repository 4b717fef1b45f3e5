/*
 * Remote call that removes activity transition updates for one PendingIntent and relays the
 * outcome to a task through VoidResultListener.
 */
package app.activityrecognition;

import android.app.PendingIntent;
import android.os.RemoteException;

import app.calls.RemoteClientCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import location.internal.ActivityRecognitionApiImpl;

final class RemovePendingIntentCallback implements RemoteClientCall {

    private final PendingIntent pendingIntent;

    RemovePendingIntentCallback(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    /**
     * Both arguments are cast without checks, so wrong types throw ClassCastException.
     */
    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        ((ActivityRecognitionApiImpl) obj).removeActivityTransitionUpdates(
                this.pendingIntent, new VoidResultListener((TaskCompletionSource) obj2));
    }
}
