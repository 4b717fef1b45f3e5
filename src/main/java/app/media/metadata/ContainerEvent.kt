/*
 * Extends MediaItem2 with a container id, optional titles and venue location fields.
 */
package app.media.metadata

interface ContainerEvent : MediaItem2 {
    val containerId: String
    val containerTitle: String?
    val containerSubtitle: String?
    val venueName: String?
    val venueCity: String?
    val venueState: String?
}
