/*
 * Receives the row actions raised by PlaylistTrackViewHolder: row tap, retry tap, overflow menu
 * and swipe delete.
 */
package app.playlist.di

import android.view.View
import app.catalog.Track

interface PlaylistTrackListener {

    fun onTrackClicked(data: PlaylistTrackData)

    fun onTrackInfoClicked(track: Track)

    fun onTrackMenuOpened(data: PlaylistTrackData, view: View)

    fun onTrackDeleted(data: PlaylistTrackData)
}
