/*
 * Non-instantiable class with no members besides its private constructor.
 */
package app.activityrecognition;

public final class LocationUtils {
    private LocationUtils() {
    }
}
