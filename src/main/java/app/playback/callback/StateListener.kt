/*
 * Pause, resume and release callbacks, all left for implementers to define.
 */
package app.playback.callback

interface StateListener {

    fun onPause()

    fun onResume()

    fun onRelease()
}
