/*
 * Holds two integer mode constants, primary as 0 and secondary as 1.
 */
package app.playback3

object ModeHolder {

    object ModeConstants {

        const val MODE_PRIMARY = 0
        const val MODE_SECONDARY = 1
    }
}
