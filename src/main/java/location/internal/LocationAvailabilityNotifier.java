package location.internal;

import com.google.android.gms.location.LocationAvailability;

final class LocationAvailabilityNotifier implements com.google.android.gms.common.api.internal.f_2.b_2 {
    final LocationAvailability availability;

    LocationAvailabilityNotifier(NotifierOwner notifierOwner, LocationAvailability locationAvailability) {
        availability = locationAvailability;
    }

    @Override
    public final void b() {
    }

    /**
     * The object must be an com.google.android.gms.location.LocationCallback. The stored LocationAvailability goes to its a method.
     */
    @Override
    public final void a(Object obj) {
        ((com.google.android.gms.location.LocationCallback) obj).a(availability);
    }
}
