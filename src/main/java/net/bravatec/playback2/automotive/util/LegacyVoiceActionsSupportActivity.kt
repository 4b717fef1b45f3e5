/*
 * Logs the data and action of the intent that started it, then finishes at once without showing
 * anything.
 */
package net.bravatec.playback2.automotive.util

import android.app.Activity
import android.os.Bundle
import timber.log.Timber

class LegacyVoiceActionsSupportActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber
            .tag("Playback2Tag")
            .i("Legacy voice actions support activity started, data: ${intent.data}, action: ${intent.action}")

        finish()
    }
}
