package app.media.session

import android.graphics.Bitmap
import com.google.android.exoplayer2.d1_2

interface ItemArtLoader {
    fun loadArt(url: String, onSuccess: (Bitmap) -> Unit)

    /**
     * Decides whether SessionPatchingCallback rewrites a non-error state for the current item.
     */
    fun canLoadArt(item: d1_2): Boolean
}
