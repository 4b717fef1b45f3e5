/*
 * Builder the Api uses to create a CastClient from the context, looper, settings and connection
 * callbacks it receives.
 */
package app.cast2;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import app.connection.h_2;

final class CastClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, h_2 clientSettings, Object obj,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options object must be NoOptions, or this cast throws ClassCastException; nothing
        // from it reaches the client.
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) obj;
        return new CastClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
