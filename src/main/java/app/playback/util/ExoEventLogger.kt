package app.playback.util

import he.t_2
import ne.r_2
import yl0.b_2

/**
 * Routes player event logs to the app logger under its own tag.
 */
class ExoEventLogger(trackSelector: t_2) : r_2(trackSelector) {
    override fun Y(msg: String) {
        TAG.apply {
            b_2.a.H(TAG).a(msg)
        }
    }

    override fun v0(msg: String) {
        b_2.a.H(TAG).d(msg)
    }

    /**
     * All output goes under one tag so these logs can be filtered together.
     */
    companion object {
        private const val TAG = "ExoEventLogger"
    }
}
