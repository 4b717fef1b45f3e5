package app.cast2;

import android.os.RemoteException;

import app.sync.k_2;

import kf.m_2;

/**
 * Sends getOptions with the stored keys; the reply bundle reaches the task source through
 * DeviceBundleCallback.
 */
public final class GetOptionsRemoteCall implements m_2 {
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
        // accept must receive a CastClient and a k_2, or these casts throw ClassCastException.
        of.e_2 castClient = (CastClient) remoteClient;
        k_2 taskSource = (k_2) source;
        // Create callback that forwards response to the task source
        DeviceBundleCallback callback = new DeviceBundleCallback(castApi, taskSource);
        ((CastService) castClient.L()).getOptions(callback, keys);
    }
}
