/*
 * Implementers must supply isSeekable; isEnabled is true unless overridden.
 */
package app.playback.callback

interface Checkable {

    fun isEnabled(): Boolean {
        return true
    }

    fun isSeekable(): Boolean
}
