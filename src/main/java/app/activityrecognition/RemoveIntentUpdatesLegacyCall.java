/*
 * Remote call holding one PendingIntent that invokes
 * ActivityRecognitionApiImpl.removeIntentUpdates, the non-legacy method. It completes the task
 * through a VoidTaskCallback, which maps the reported status to success or an ApiException.
 */
package app.activityrecognition;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import location.internal.ActivityRecognitionApiImpl;
import com.google.android.gms.tasks.TaskCompletionSource;

final class RemoveIntentUpdatesLegacyCall implements RemoteCall {
    private final PendingIntent pendingIntent;

    RemoveIntentUpdatesLegacyCall(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        ((ActivityRecognitionApiImpl) client).removeIntentUpdates(this.pendingIntent, new VoidTaskCallback((TaskCompletionSource) completionSource));
    }
}
