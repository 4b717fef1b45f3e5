package app.db.model

/**
 * Download states for a track, each paired with an integer code.
 */
enum class OfflineState(val value: Int) {
    NotLoaded(0),
    Loaded(1),
    Loading(2),
    Failed(0x10)
}
