/*
 * Playlist screen modes, each carrying the string resource used as the navbar title.
 */
package app.myplaylists

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import net.bravatec.multiband.R

@Parcelize
enum class PlaylistMode(@StringRes val titleResId: Int) : Parcelable {
    Default(R.string.playlists),
    Offline(R.string.offline_playlists),
}
