package app.tracking

/**
 * Holds the playback session that analytics events are reported against.
 */
class PlaybackTracker(val session: PlaybackSession)
