package app.artist.livestream

/**
 * Declared from the furthest start to already started, so ordinals follow that order.
 */
enum class LiveStreamPhase {
    Upcoming, // starts at or after the end of tomorrow
    Tomorrow, // starts after today, before the end of tomorrow
    Today,    // starts before the end of today
    LiveNow   // start time has passed
}
