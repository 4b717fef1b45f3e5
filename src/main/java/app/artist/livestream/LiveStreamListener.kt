/*
 * Callbacks taking the ArtistPageLiveStreamData of a stream selected, played, added or removed.
 */
package app.artist.livestream

interface LiveStreamListener {
    fun onStreamSelected(data: ArtistPageLiveStreamData)
    fun onStreamPlayed(data: ArtistPageLiveStreamData)
    fun onStreamAdded(data: ArtistPageLiveStreamData)
    fun onStreamRemoved(data: ArtistPageLiveStreamData)
}
