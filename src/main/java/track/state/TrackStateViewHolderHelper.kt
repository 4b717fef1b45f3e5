/*
 * Updates a row's playback and loading icons from a TrackState, showing at most one of them and
 * starting only the animation that matches.
 */
package track.state

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import track.state.TrackState.Loading
import track.state.TrackState.None
import track.state.TrackState.Paused
import track.state.TrackState.Playing

object TrackStateViewHolderHelper {

    // Shows the icon that fits the state and starts or stops its animation
    fun updateStateIcons(
        state: TrackState,
        playbackStateIcon: ImageView,
        loadingStateIcon: ImageView?
    ) {
        // Safe casts give null when a drawable is not an AnimationDrawable, and start and stop are
        // then skipped.
        val playingGif = playbackStateIcon.drawable as? AnimationDrawable
        val loadingGif = loadingStateIcon?.drawable as? AnimationDrawable

        // Paused keeps the playback icon visible while its animation is stopped below.
        playbackStateIcon.visibility = if (state in listOf(Playing, Paused)) View.VISIBLE else View.GONE
        loadingStateIcon?.visibility = if (state == Loading) View.VISIBLE else View.GONE

        when (state) {
            Playing -> {
                loadingGif?.stop()
                playingGif?.start()
            }
            Loading -> {
                playingGif?.stop()
                loadingGif?.start()
            }
            Paused, None -> {
                playingGif?.stop()
                loadingGif?.stop()
            }
        }
    }

}
