/*
 * Defines the fixed set of popup menu entries. Each entry pairs a title string resource, an
 * optional text color resource and an icon drawable. Data objects cover actions that take no
 * arguments, while data classes carry the track, record, index or id the action applies to. Every
 * entry is Parcelize, so it can be written to a Parcel and read back. Callers get the icon through
 * getIconRes by passing a menu style.
 */
package app.menu

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.catalog.RecordDetails
import app.catalog.Track
import app.hilt.fragment.SortOption
import app.parcel2.BinaryTypeMarker
import kotlinx.parcelize.Parcelize
import net.bravatec.multiband.R
import sharemenu.ShareKind

/**
 * @param title string resource of the menu item
 * @param textColor optional color resource of the menu item
 * @param defaultIconRes resource of the default menu icon
 *
 */
@BinaryTypeMarker
sealed class MenuAction(
    @StringRes val title: Int,
    @ColorRes val textColor: Int? = null,
    @DrawableRes private val defaultIconRes: Int,
) : PopupItem {

    /**
     * Only the Default style is handled, and it returns the constructor's defaultIconRes, so the
     * icon currently does not vary by style.
     */
    fun getIconRes(style: PopupMenuStyle): Int {
        return when (style) {
            is PopupMenuStyle.Default -> defaultIconRes
        }
    }

    @Parcelize
    data object Download : MenuAction(
        R.string.download,
        null,
        R.drawable.ic_popup_download,
    )

    @Parcelize
    data object RemoveDownload : MenuAction(
        R.string.remove_download,
        null,
        R.drawable.ic_popup_remove_download,
    )

    @Parcelize
    data object AddToMyLibrary : MenuAction(
        R.string.add_to_my_library,
        null,
        R.drawable.ic_favorite_show_gray,
    )

    @Parcelize
    data object RemoveFromMyLibrary : MenuAction(
        R.string.remove_from_my_library,
        null,
        R.drawable.ic_popup_favorite_show,
    )

    @Parcelize
    data object EditPlaylist : MenuAction(
        R.string.edit,
        null,
        R.drawable.ic_popup_edit_playlist,
    )

    /**
     * Holds both the track and its index. As a data class, two entries are equal only when both
     * values match.
     */
    @Parcelize
    data class DeleteFromPlaylist(val track: Track, val index: Int) : MenuAction(
        R.string.delete_from_playlist,
        R.color.text_icons_red,
        R.drawable.ic_popup_delete,
    )

    /**
     * Entries that remove something pass text_icons_red as textColor, while the rest leave it
     * null.
     */
    @Parcelize
    data object ClearHistory : MenuAction(
        R.string.queue_clear_history,
        R.color.text_icons_red,
        R.drawable.ic_popup_delete,
    )

    @Parcelize
    data class DeleteFromQueue(val index: Int) : MenuAction(
        R.string.queue_delete_from_queue,
        R.color.text_icons_red,
        R.drawable.ic_popup_delete,
    )

    @Parcelize
    data object Delete : MenuAction(
        R.string.delete,
        R.color.text_icons_red,
        R.drawable.ic_popup_delete,
    )

    /**
     * Both fields default to null, so Share() with no arguments is valid, and the caller decides
     * which one to set.
     */
    @Parcelize
    data class Share(val recordDetails: RecordDetails? = null, val track: Track? = null) : MenuAction(
        R.string.share,
        null,
        R.drawable.ic_popup_share,
    )

    /**
     * isAvailable defaults to true, and releaseMenuType is optional, so a bare AddToPlaylist()
     * carries no target.
     */
    @Parcelize
    data class AddToPlaylist(
        val recordDetails: RecordDetails? = null,
        val track: Track? = null,
        val releaseMenuType: ShareKind? = null,
        val isAvailable: Boolean = true,
    ) : MenuAction(
        R.string.add_to_playlist,
        null,
        R.drawable.ic_popup_add_to_playlist,
    )

    /**
     * The track defaults to null here, as it does in PlayNext and GoToArtist.
     */
    @Parcelize
    data class PlayLast(val track: Track? = null) : MenuAction(
        R.string.queue_play_last,
        null,
        R.drawable.ic_popup_play_last,
    )

    @Parcelize
    data class PlayNext(val track: Track? = null) : MenuAction(
        R.string.queue_play_next,
        null,
        R.drawable.ic_popup_play_next,
    )

    @Parcelize
    data class GoToArtist(val track: Track? = null) : MenuAction(
        R.string.fsps_go_to_artist,
        null,
        R.drawable.ic_popup_go_to_artist,
    )

    /**
     * Unlike the track-based entries, this requires a non-null containerId.
     */
    @Parcelize
    data class GoToShow(val containerId: String) : MenuAction(
        R.string.fsps_go_to_show,
        null,
        R.drawable.ic_popup_go_to_show,
    )

    /**
     * The title is chosen at runtime from titleRes rather than fixed, and the icon resource passed
     * is 0.
     */
    @Parcelize
    data class SortingOption(val titleRes: Int, val sortOption: SortOption) : MenuAction(
        titleRes,
        null,
        0,
    )
}
