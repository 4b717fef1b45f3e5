/*
 * Builds and shows a popup of actions for sharing and managing a show, album or track. share()
 * checks that the needed record exists, turns the content policy in options into three flags, and
 * passes them with the record to buildActions. buildActions orders the items into sections, and
 * presenter.show displays them at anchorView.
 */
package sharemenu

import android.view.View
import app.catalog.RecordDetails
import app.catalog.Track
import app.di.factory.ShowContentPolicy
import app.menu.MenuAction
import app.menu.PopupItem
import app.menu.PopupMenuManager
import app.menu.Separator
import logging.Logger

class ShareSheet(
    private val kind: ShareKind,
    private val track: Track?,
    private val playlist: RecordDetails?,
    private val options: ShowContentPolicy,
    private val isFavorite: Boolean,
    private val isDownloaded: Boolean,
    private val isOnline: Boolean,
    private val anchorView: View,
    private val presenter: PopupMenuManager
) {

    /**
     * Result order is Share, then the filtered actions, then an optional play section and an
     * optional artist section, each opened by a Separator. Example: online ALBUM, not downloaded
     * or favorite, alwaysShowAction true and showIfStreamable false gives the candidates Download,
     * AddToMyLibrary and AddToPlaylist. Only AddToMyLibrary passes, so the result is Share,
     * AddToMyLibrary.
     */
    private fun buildActions(
        alwaysShowAction: Boolean,
        showIfStreamable: Boolean,
        showIfAvailable: Boolean,
        kind: ShareKind,
        playlist: RecordDetails? = null,
        track: Track? = null
    ): List<PopupItem> {
        val result: MutableList<PopupItem> = ArrayList()
        val actions: MutableList<PopupItem> = ArrayList()
        // Share heads the menu and appears only when the device is online.
        if (isOnline) {
            result.add(MenuAction.Share(playlist, track))
        }
        when (kind) {
            // Tracks get no download or library candidates, which leaves AddToPlaylist as their
            // only one.
            ShareKind.TRACK -> Unit
            else -> {
                actions.add(if (isDownloaded) MenuAction.RemoveDownload else MenuAction.Download)
                actions.add(if (isFavorite) MenuAction.RemoveFromMyLibrary else MenuAction.AddToMyLibrary)
            }
        }
        actions.add(MenuAction.AddToPlaylist(playlist, track, this.kind))
        val addRemove = listOf(MenuAction.RemoveFromMyLibrary, MenuAction.AddToMyLibrary)
        // Offline, only RemoveDownload passes. Online, library actions pass when
        // alwaysShowAction is set, and every action passes when showIfStreamable is set.
        for (item in actions) {
            if (!isOnline && item == MenuAction.RemoveDownload) {
                result.add(item)
                continue
            }
            if (addRemove.contains(item) && alwaysShowAction && isOnline) {
                result.add(item)
                continue
            }
            if (showIfStreamable && isOnline) {
                result.add(item)
            }
        }
        val canPlay = playlist != null && !playlist.isFreeAudioLivestream
        // This checks the playlist's own track list, not the track argument, so PlayNext and
        // PlayLast can be built with a null track for shows and albums.
        val hasTrack = playlist?.tracks?.isNotEmpty() == true
        if (canPlay && hasTrack) {
            result.add(Separator)
            result.add(MenuAction.PlayNext(track))
            result.add(MenuAction.PlayLast(track))
        }
        if (showIfAvailable) {
            result.add(Separator)
            result.add(MenuAction.GoToArtist())
        }
        return result
    }

    fun share() {
        // Without a playlist, nothing is shown or logged. A track share with no track is reported
        // and then dropped.
        val playlist = playlist ?: return
        if (kind == ShareKind.TRACK && track == null) {
            Logger.report(IllegalArgumentException(), "Couldn't share null track")
            return
        }
        // All three must hold. This only affects the library actions, and only when online
        // (isOnline).
        val alwaysVisible = options.isStashedInSubscription(playlist)
                && options.isPreviewOnly(playlist)
                && !playlist.isFreeAudioLivestream
        val canStream = options.canStream(playlist)
        val isAvailable = options.isAvailable(playlist)
        val actions = buildActions(alwaysVisible, canStream, isAvailable, kind, playlist, track)
        presenter.show(anchorView, actions)
    }

}
