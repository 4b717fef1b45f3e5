package app.util;

import sdk.Keep;

/**
 * Has no members and default CLASS retention, so reflection cannot see it at runtime.
 */
@Keep
public @interface Marker {
}
