/*
 * Remote call holding one PendingIntent that asks
 * ActivityRecognitionApiImpl.removeIntentUpdatesLegacy to drop updates for that intent. It wraps
 * the completion source in a VoidTaskCallback, so the status the service reports completes the
 * task.
 */
package app.activityrecognition;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import location.internal.ActivityRecognitionApiImpl;
import com.google.android.gms.tasks.TaskCompletionSource;

final class RemoveIntentUpdatesCall implements RemoteCall {
    private final PendingIntent pendingIntent;

    RemoveIntentUpdatesCall(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        ((ActivityRecognitionApiImpl) client).removeIntentUpdatesLegacy(this.pendingIntent, new VoidTaskCallback((TaskCompletionSource) completionSource));
    }
}
