package app.cast2;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.RemoteCall;

/**
 * Sends getOptions with the stored keys; the reply bundle reaches the task source through
 * DeviceBundleCallback.
 */
public final class GetOptionsRemoteCall implements RemoteCall {
    public final CastApiClient client;
    public final String[] args;

    public GetOptionsRemoteCall(CastApiClient client, String[] keys) {
        this.client = client;
        this.args = keys;
    }

    @Override
    public final void accept(Object remoteClient, Object source) throws RemoteException {
        CastApiClient castApi = this.client;
        String[] keys = this.args;
        // accept must receive a CastClient and a TaskCompletionSource, or these casts throw ClassCastException.
        com.google.android.gms.common.internal.BaseGmsClient castClient = (CastClient) remoteClient;
        TaskCompletionSource taskSource = (TaskCompletionSource) source;
        // Create callback that forwards response to the task source
        DeviceBundleCallback callback = new DeviceBundleCallback(castApi, taskSource);
        ((CastService) castClient.L()).getOptions(callback, keys);
    }
}
