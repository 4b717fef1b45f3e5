/*
 * Callbacks from the show carousel to its host. Every method has an empty default, so implementers
 * override only what they handle.
 */
package ui.show.carousel

import app.artist.container.DefaultContainerData
import tracks.CarouselTrack

interface ShowCarouselListener {
    fun onPlayPressed() {}

    fun onTrackClicked(
        item: DefaultContainerData,
        track: CarouselTrack,
    ) {}

    fun onShowClicked(item: DefaultContainerData) {}

    /**
     * onReady lets the host signal completion. ShowItemViewHolder passes a closure that hides the
     * spinner and restores the play button, so an implementation that never calls it leaves the
     * spinner showing.
     */
    fun onPlayItemRequested(
        itemKey: String,
        onReady: () -> Unit,
    ) {}

    fun onShowRequested(
        itemKey: String,
        onReady: () -> Unit,
    ) {}

    fun onTrackRequested(
        itemKey: String,
        track: CarouselTrack,
        onReady: () -> Unit,
    ) {}
}
