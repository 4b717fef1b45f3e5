package location.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface through which the service returns a single settings result.
 */
public interface SettingsCallback extends IInterface {
    void onSettingsResult(sg.u_2 settingsResult) throws RemoteException;
}
