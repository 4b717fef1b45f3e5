package tracing

import app.performance.TraceSource

/**
 * Performance traces the app records; traceName is the Firebase trace name.
 */
enum class AnalyticsEvent(override val traceName: String) : TraceSource {
    AudioPlaybackStart("audio_playback_start"),
    VideoPlaybackStart("video_playback_start"),
    MyLibraryScreenLoading("my_library_screen_loading")
}
