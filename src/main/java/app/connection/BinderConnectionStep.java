/*
 * Connection step that handles a service binder handed back to a ServiceClient. On success it
 * checks that the binder's interface descriptor matches the client's expected one and wraps the
 * binder in the client's service interface. It then moves the client to state 4 from either 2 or
 * 3, and only after that clears the connecting service and notifies the connected listener. On
 * failure it notifies the connection-failed listener, if any, and then the client itself.
 */
package app.connection;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import api.annotations.Internal;
import androidx.annotation.Nullable;
import com.google.android.gms.common.ConnectionResult;

public final class BinderConnectionStep extends ConnectionStep {

  /* package */ final ServiceClient client;
  public final @Nullable IBinder binder;

  @Internal
  public BinderConnectionStep(ServiceClient client, int statusCode, IBinder localService, Bundle results) {
    super(client, statusCode, results);
    this.client = client;
    binder = localService;
  }

  @Override
  protected final void onFailure(ConnectionResult connectionResult) {
    if (ServiceClient.getConnectionFailedListener(client) != null) {
      ServiceClient.getConnectionFailedListener(client).onConnectionFailed(connectionResult);
    }
    client.notifyConnectionFailed(connectionResult);
  }

  @Override
  protected final boolean onSuccess() {
    String interfaceDescriptor;
    try {
      Preconditions.checkNotNull(binder);
      interfaceDescriptor = binder.getInterfaceDescriptor();
    } catch (RemoteException e) {
      Log.w("GmsClient", "service probably died");
      return false;
    }
    // Rejecting a mismatched descriptor keeps a binder from another service from being wrapped as
    // this client's interface.
    if (!client.getServiceDescriptor().equals(interfaceDescriptor)) {
      Log.w(
              "GmsClient", "service descriptor mismatch: " + client.getServiceDescriptor() + " vs. " + interfaceDescriptor);
      return false;
    }
    IInterface iInterface = client.createServiceInterface(binder);
    // The transition is tried from state 2 first and then from state 3. If no interface was
    // created, or neither transition succeeds, the step fails without notifying any listener.
    if (iInterface == null
            || (!ServiceClient.transitionState(client,2, 4, iInterface)
            && !ServiceClient.transitionState(
            client,3, 4, iInterface))) {
      return false;
    }
    // The connecting service is cleared before the connected listener runs, so the bind counts as
    // finished when listeners see it.
    ServiceClient.setConnectingService(client, null);
    ServiceClient serviceClient = client;
    Bundle connectionHint = serviceClient.getConnectedBundle();
    if (ServiceClient.getConnectedListener(client) != null) {
      ServiceClient.getConnectedListener(client).onConnected(connectionHint);
    }
    return true;
  }
}
