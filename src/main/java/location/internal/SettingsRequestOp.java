/*
 * Queued settings-check operation. When w runs, it sends the stored request to the connected
 * client with this op as the callback argument. k builds a LocationSettingsResult from a status
 * alone.
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class SettingsRequestOp extends sg.l1_2 {
    final com.google.android.gms.location.LocationSettingsRequest settingsRequest;

    SettingsRequestOp(SettingsApiImpl settingsApiImpl, com.google.android.gms.common.api.c_2 client,
                      com.google.android.gms.location.LocationSettingsRequest request, String attributionTag) {
        super(client);
        settingsRequest = request;
    }

    @Override
    public final com.google.android.gms.common.api.Result k(Status status) {
        return new com.google.android.gms.location.LocationSettingsResult(status, null);
    }

    @Override
    protected final void w(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((ActivityRecognitionApiImpl) client).checkSettings(settingsRequest, this, null);
    }
}
