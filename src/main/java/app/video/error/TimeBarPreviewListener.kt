/*
 * Stops the time bar preview from showing thumbnails: each load request only hides the preview
 * image view.
 */
package app.video.error

import android.view.View
import android.widget.ImageView

import com.github.vkay94.timebar.YouTubeTimeBarPreview

class TimeBarPreviewListener : YouTubeTimeBarPreview.Listener {
    override fun loadThumbnail(view: ImageView, position: Long) {
        view.visibility = View.GONE
    }
}
