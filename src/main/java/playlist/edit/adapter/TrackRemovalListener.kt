/*
 * Callback a row uses to ask that its track be removed.
 */
package playlist.edit.adapter

import app.catalog.Track

interface TrackRemovalListener {

    fun onTrackRemoved(track: Track)
}
