/*
 * Adapter for the followed-artists list. It keeps its own copy of the artists, creates one
 * ArtistViewHolder per row from an inflated binding, and hands each holder the item at its
 * position together with the shared listener.
 */
package app.followed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.artist3.ArtistItem
import app.ui.binding.FollowedArtistItemBinding

class FollowedArtistsAdapter(private val listener: ArtistActionListener) :
    RecyclerView.Adapter<ArtistViewHolder>() {

    /**
     * Created from the first parent's context and reused for all later rows.
     */
    private var inflater: LayoutInflater? = null
    private val artists: MutableList<ArtistItem> = mutableListOf()

    private fun getInflater(context: Context): LayoutInflater {
        return inflater ?: LayoutInflater.from(context).also {
            this.inflater = it
        }
    }

    /**
     * Replaces the whole list by copying the patch's elements, so later changes to the caller's
     * list are not seen. Every row is then rebound.
     */
    fun setArtists(patch: List<ArtistItem>) {
        artists.clear()
        artists.addAll(patch)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ArtistViewHolder, position: Int) {
        holder.bind(artists[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtistViewHolder {
        return ArtistViewHolder(
            FollowedArtistItemBinding.inflate(
                getInflater(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = artists.size
}
