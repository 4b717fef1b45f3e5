/*
 * Remote call that asks the activity recognition service to remove updates for a list of ids and
 * wires the result back to a task through VoidResultListener.
 */
package app.activityrecognition;

import android.os.RemoteException;

import java.util.List;

import app.calls.RemoteClientCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import location.internal.ActivityRecognitionApiImpl;

final class ListRequestCallback implements RemoteClientCall {

    private final List ids;

    ListRequestCallback(List ids) {
        this.ids = ids;
    }

    /**
     * The casts are unchecked, so any other argument types throw ClassCastException.
     */
    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        ((ActivityRecognitionApiImpl) obj).removeActivityUpdates(
                this.ids, new VoidResultListener((TaskCompletionSource) obj2));
    }
}
