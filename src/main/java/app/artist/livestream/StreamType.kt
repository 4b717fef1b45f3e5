/*
 * Two kinds of stream, audio or video, held by ArtistPageLiveStreamData.
 */
package app.artist.livestream

enum class StreamType {
    Audio,
    Video
}
