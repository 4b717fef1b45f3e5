/*
 * A single callback, onFinished, that implementers must provide.
 */
package app.playback.callback

interface Finishable {
    fun onFinished()
}
