/*
 * Declares two callbacks, onStart and onStop, with no default bodies.
 */
package app.playback.callback

interface ActionListener {

    fun onStart()

    fun onStop()
}
