package app.cast2;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.RemoteCall;

/**
 * Sends setOptions with the stored keys; the reply bundle reaches the task source through
 * VolumeBundleCallback.
 */
public final class SetOptionsRemoteCall implements RemoteCall {
    public final CastApiClient client;
    public final String[] args;

    public SetOptionsRemoteCall(CastApiClient client, String[] keys) {
        this.client = client;
        this.args = keys;
    }

    @Override
    public final void accept(Object remoteClient, Object source) throws RemoteException {
        CastApiClient castApi = this.client;
        String[] keys = this.args;
        // Both arguments must be a CastClient and a TaskCompletionSource, or the casts throw ClassCastException.
        com.google.android.gms.common.internal.BaseGmsClient castClient = (CastClient) remoteClient;
        TaskCompletionSource taskSource = (TaskCompletionSource) source;
        // Create callback that forwards response to the task source
        VolumeBundleCallback callback = new VolumeBundleCallback(castApi, taskSource);
        ((CastService) castClient.L()).setOptions(callback, keys);
    }
}
