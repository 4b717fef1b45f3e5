/*
 * Fills one followed-artist row with the name and a cover image loaded by Glide, and wires click
 * handlers that forward to an ArtistActionListener.
 */
package app.followed

import androidx.recyclerview.widget.RecyclerView
import app.artist.page.PlaceholderCycler
import app.artist3.ArtistItem
import app.ui.binding.FollowedArtistItemBinding
import com.bumptech.glide.Glide
import net.bravatec.multiband.R

class ArtistViewHolder(private val binding: FollowedArtistItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(artist: ArtistItem, listener: ArtistActionListener) {
        binding.run {
            title.text = artist.name
            // A fresh cycled-placeholder request is built on every bind and is used only as the
            // error fallback, so a failed cover URL shows that circle-cropped image.
            val placeholder =
                Glide.with(root)
                    .load(PlaceholderCycler.nextPlaceholder())
                    .circleCrop()
            Glide.with(root)
                .load(artist.coverUrl).placeholder(R.drawable.placeholder_circle)
                .error(placeholder)
                .into(icon)
        }
        binding.content.setOnClickListener { listener.onFollow(artist) }
        // After the unfollow is reported, the swipe layout is closed so the row does not stay
        // open.
        binding.unfollowButton.setOnClickListener {
            listener.onUnfollow(artist)
            binding.swipeLayout.close()
        }
    }
}
