/*
 * Implements every PipController2 operation as a no-op, so picture-in-picture mode is never
 * reported active.
 */
package app.pip

import android.graphics.Rect

class NoOpPipController : PipController2 {
    override fun register() {}
    override fun isInPipMode(): Boolean = false
    override fun enterPipMode() {}
    override fun setSourceRect(rect: Rect) {}
    override fun enterPipIfPlaying() {}
    override fun moveToBack() {}
    override fun release() {}
}
