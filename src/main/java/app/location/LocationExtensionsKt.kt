/*
 * Short aliases for a Location's latitude and longitude.
 */
package app.location

import android.location.Location

val Location.lat: Double
    get() = latitude

val Location.lng: Double
    get() = longitude
