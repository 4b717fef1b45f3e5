/*
 * Adds a required integer position to the MediaItem2 contract.
 */
package app.media.metadata

interface ExtendedMediaItem : MediaItem2 {
    val position: Int
}
