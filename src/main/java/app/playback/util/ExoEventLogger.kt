package app.playback.util

import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.util.EventLogger
import timber.log.Timber

/**
 * Routes player event logs to the app logger under its own tag.
 */
class ExoEventLogger(trackSelector: MappingTrackSelector) : EventLogger(trackSelector) {
    override fun logd(msg: String) {
        TAG.apply {
            Timber.tag(TAG).d(msg)
        }
    }

    override fun loge(msg: String) {
        Timber.tag(TAG).e(msg)
    }

    /**
     * All output goes under one tag so these logs can be filtered together.
     */
    companion object {
        private const val TAG = "ExoEventLogger"
    }
}
