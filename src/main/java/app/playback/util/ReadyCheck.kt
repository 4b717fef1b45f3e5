/*
 * Exposes one read-only readiness flag for implementers to report.
 */
package app.playback.util

interface ReadyCheck {
    val isReady: Boolean
}
