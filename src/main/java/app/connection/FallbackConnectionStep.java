/*
 * Connection step used without a binder. On success it delivers ConnectionResult.SUCCESS through
 * the client's result handler. On failure it either marks the client with error code 16 when
 * connecting is enabled and a retry is allowed, or delivers the failure and then notifies the
 * client.
 */
package app.connection;

import android.os.Bundle;

import api.annotations.Internal;
import com.google.android.gms.common.ConnectionResult;

public final class FallbackConnectionStep extends ConnectionStep {

  /* package */ final ServiceClient client;

  @Internal
  public FallbackConnectionStep(ServiceClient client, int statusCode, Bundle resultData) {
    // resultData is dropped; the base step receives null.
    super(client, statusCode, null /* results not used */);
    this.client = client;
  }

  @Override
  protected final void onFailure(ConnectionResult connectionResult) {
    if (client.isConnectionEnabled()
            && ServiceClient.canRetryConnection(client)) {
      ServiceClient.setErrorCode(client, 16);
      return;
    }
    client.resultHandler.deliver(connectionResult);
    client.notifyConnectionFailed(connectionResult);
  }

  @Override
  protected final boolean onSuccess() {
    client.resultHandler.deliver(ConnectionResult.SUCCESS);
    return true;
  }
}
