/*
 * Declares the picture-in-picture operations that both the real controller and the no-op
 * controller implement.
 */
package app.pip

import android.graphics.Rect

interface PipController2 {

    fun register()

    fun isInPipMode(): Boolean

    fun enterPipMode()

    fun setSourceRect(rect: Rect)

    fun enterPipIfPlaying()

    fun moveToBack()

    fun release()

}
