/*
 * Common base for the artist-list holders: bind fills a row from an ArtistItem, and clear releases
 * what bind loaded.
 */
package app.ui.follow

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import artist2.ArtistItem

abstract class ItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    abstract fun bind(item: ArtistItem)
    abstract fun clear()
}
