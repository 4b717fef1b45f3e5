/*
 * Binder interface for two remote calls: flush completion and handing over a result creator.
 */
package location.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface ClientCallback extends IInterface {
    void onFlushComplete() throws RemoteException;

    void setResultCallback(LocationResultCreator callback) throws RemoteException;
}
