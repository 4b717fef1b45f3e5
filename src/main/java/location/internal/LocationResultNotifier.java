package location.internal;

import com.google.android.gms.location.LocationResult;

final class LocationResultNotifier implements com.google.android.gms.common.api.internal.f_2.b_2 {
    final LocationResult result;

    LocationResultNotifier(NotifierOwner notifierOwner, LocationResult locationResult) {
        result = locationResult;
    }

    @Override
    public final void b() {
    }

    /**
     * The object must be an com.google.android.gms.location.LocationCallback. It receives the stored LocationResult through b.
     */
    @Override
    public final void a(Object obj) {
        ((com.google.android.gms.location.LocationCallback) obj).b(result);
    }
}
