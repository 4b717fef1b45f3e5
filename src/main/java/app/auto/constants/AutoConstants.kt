/*
 * Resource ids for the playback actions, kept as matching pairs: each entry in Icons has an entry
 * of the same name in Labels.
 */
package app.auto.constants

import net.bravatec.multiband.R

/**
 * Icons and labels of the custom notification and media-session actions.
 */
object AutoConstants {
    object Icons {
        val PLAY = R.drawable.ic_play
        val PAUSE = R.drawable.ic_pause
        val PREVIOUS = R.drawable.ic_skip_previous
        val NEXT = R.drawable.ic_skip_next
        val STOP = R.drawable.ic_stop
        val STOP_CAST = R.drawable.ic_stop_cast
    }

    object Labels {
        val PLAY = R.string.action_play
        val PAUSE = R.string.action_pause
        val PREVIOUS = R.string.action_previous
        /**
         * NEXT points to R.string.next, not to an action_ string like the other labels.
         */
        val NEXT = R.string.next
        val STOP = R.string.action_stop
        val STOP_CAST = R.string.action_stop_cast
    }
}
