/*
 * Settings API entry point that wraps each request in a new SettingsRequestOp and returns the
 * PendingResult that client.l gives back for it.
 */
package location.internal;

public final class SettingsApiImpl implements com.google.android.gms.location.SettingsApi {

    @Override
    public final com.google.android.gms.common.api.PendingResult<com.google.android.gms.location.LocationSettingsResult> a(com.google.android.gms.common.api.c_2 client, com.google.android.gms.location.LocationSettingsRequest request) {
        return client.l(new SettingsRequestOp(this, client, request, null));
    }

}
