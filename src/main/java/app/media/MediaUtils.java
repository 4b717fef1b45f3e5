/*
 * Holder with only a private constructor, so it cannot be instantiated.
 */
package app.media;

public final class MediaUtils {

    private MediaUtils() {
    }
}
