/*
 * Callback that reports a boolean on/off state change.
 */
package playback2

interface ConcurrencyListener {
    fun onStateChanged(isOn: Boolean)
}
