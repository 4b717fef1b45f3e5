package app.cast2;

import android.os.RemoteException;

import app.sync.k_2;

import java.util.List;

import kf.m_2;

/**
 * Sends launchApplication with the stored keys and application id; the resulting Status reaches
 * the task source through StatusCallback. The fourth argument sent is always null.
 */
public final class LaunchRemoteCall implements m_2 {
    public final CastApiClient client;
    public final String[] args;
    public final String applicationId;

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
        // Arguments must be a CastClient and a k_2, or these casts throw ClassCastException.
        of.e_2 castClient = (CastClient) remoteClient;
        k_2 taskSource = (k_2) source;
        // Create callback that forwards response to the task source
        StatusCallback callback = new StatusCallback(castApi, taskSource);
        ((CastService) castClient.L()).launchApplication(
                callback,
                keys,
                applicationId,
                null);
    }
}
