/*
 * Binder callback interface with a single call that delivers a location settings result.
 */
package location.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface SettingsCallback extends IInterface {
    void onSettingsResult(com.google.android.gms.location.LocationSettingsResult settingsResult) throws RemoteException;
}
