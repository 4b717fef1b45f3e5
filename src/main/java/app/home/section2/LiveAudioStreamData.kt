/*
 * Describes one live audio stream as a carousel section item, with its times, live flags, playback
 * parameters and track state. The artist image URL is mutable, while the other fields are fixed
 * once the item is built.
 */
package app.home.section2

import playback.liveaudio.LiveAudioStreamParams
import policy.HomeSections
import track.state.TrackState
import java.util.Date

data class LiveAudioStreamData(
    val id: String,
    val artistId: String,
    val artistName: String,
    var artistImageUrl: String? = null,
    val venue: String,
    val startTimestamp: Date,
    val endTimestamp: Date,
    val date: String,
    val isLive: Boolean,
    val isLiveSoon: Boolean,
    val streamParams: LiveAudioStreamParams,
    val trackState: TrackState = TrackState.None
) : SectionItem(), CarouselData {

    /**
     * Section is fixed to the BrimeRex shelf, not passed in like the other carousel items.
     */
    override val section: HomeSections.Section get() = HomeSections.Shelf.BrimeRex

    /**
     * The carousel data is just this stream, so its size is always one.
     */
    override val data: List<Any> get() = listOf(this)
}
