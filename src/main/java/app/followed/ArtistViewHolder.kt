package app.followed

import androidx.recyclerview.widget.RecyclerView
import app.artist.page.PlaceholderCycler
import app.artist3.ArtistItem
import app.ui.binding.FollowedArtistItemBinding
import com.bumptech.glide.Glide
import net.bravatec.multiband.R

class ArtistViewHolder(private val binding: FollowedArtistItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Every bind sets both click listeners again, so a recycled holder never keeps callbacks for
     * its earlier artist.
     */
    fun bind(artist: ArtistItem, listener: ArtistActionListener) {
        binding.run {
            title.text = artist.name
            val placeholder =
                Glide.with(root)
                    .s(PlaceholderCycler.nextPlaceholder())
                    .j()
            Glide.with(root)
                .t(artist.coverUrl).B0(R.drawable.placeholder_circle)
                .j1(placeholder)
                .into(icon)
        }
        binding.content.setOnClickListener { listener.onFollow(artist) }
        binding.unfollowButton.setOnClickListener {
            listener.onUnfollow(artist)
            // The swipe row is closed after the unfollow callback has run.
            binding.swipeLayout.close()
        }
    }
}
