/*
 * Remote call that launches an application through the cast service and reports the outcome as a
 * Status. accept casts its arguments to a CastClient and a TaskCompletionSource and wraps the
 * source in a StatusCallback. It then calls launchApplication on the object from L(), cast to
 * CastService, with the stored keys and application id.
 */
package app.cast2;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class LaunchRemoteCall implements RemoteCall {
    public final CastApiClient client;
    public final String[] args;
    public final String applicationId;

    /**
     * The List argument is not stored, and launchApplication below receives null in its last
     * position.
     */
    public LaunchRemoteCall(CastApiClient client, String[] keys, String str, List list) {
        this.client = client;
        this.args = keys;
        this.applicationId = str;
    }

    @Override
    public final void accept(Object remoteClient, Object source) throws RemoteException {
        CastApiClient castApi = this.client;
        String[] keys = this.args;
        String applicationId = this.applicationId;
        // Arguments must be a CastClient and a TaskCompletionSource, or these casts throw ClassCastException.
        com.google.android.gms.common.internal.BaseGmsClient castClient = (CastClient) remoteClient;
        TaskCompletionSource taskSource = (TaskCompletionSource) source;
        // Create callback that forwards response to the task source
        StatusCallback callback = new StatusCallback(castApi, taskSource);
        ((CastService) castClient.L()).launchApplication(
                callback,
                keys,
                applicationId,
                null);
    }
}
