/*
 * Builds a GoogleApi named "CastApi.API" from one static client key and one CastClientFactory.
 * Every CastApiClient made from a Context shares that Api and gets CastClient connections with no
 * options and default settings.
 */
package app.cast2;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/**
 * GoogleApi entry point for the "CastApi.API" client, built by {@link CastClientFactory}.
 */

public final class CastApiClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    private static final Api.ClientKey<CastClient> clientKey = new Api.ClientKey<>();
    private static final Api.AbstractClientBuilder<CastClient, Api.ApiOptions.NoOptions> clientBuilder = new CastClientFactory();
    /**
     * Declared after clientBuilder and clientKey, so both are already set when this initializer
     * runs.
     */
    private static final Api<Api.ApiOptions.NoOptions> castApi = new Api<>("CastApi.API", clientBuilder, clientKey);

    public CastApiClient(Context context) {
        super(context, castApi, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
