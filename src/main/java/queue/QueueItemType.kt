package queue

/**
 * What a media container holds. The ordinal is stored (queue database, media extras, cast custom
 * data) and read back with values()[ordinal], so the order of the constants must not change.
 */
enum class QueueItemType {
    EMPTY,
    TRACK,
    ALBUM,
    SHOW,
    PLAYLIST,
    QUEUE,
    RADIO,
    LIVE_AUDIO
}
