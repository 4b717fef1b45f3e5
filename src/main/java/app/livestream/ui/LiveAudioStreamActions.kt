/*
 * Row callbacks. Both do nothing by default.
 */
package app.livestream.ui

import app.home.section2.LiveAudioStreamData

interface LiveAudioStreamActions {
    fun onPlayRequested(item: LiveAudioStreamData) { }

    fun onSecondaryAction(item: LiveAudioStreamData) { }
}
