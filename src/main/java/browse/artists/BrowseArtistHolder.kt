/*
 * Binds one artist row: cover image, title, subtitle, a click that reports selection, and a follow
 * toggle. The follow button is visible only when the list was opened from a follow destination.
 * Its click reads the button's own shown state to choose between the unfollow and follow
 * callbacks.
 */
package browse.artists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.artist3.ArtistItem
import app.ui.binding.WatchBrowseArtistItemBinding
import app.util4.loadImage
import app.util4.setTextOrHide
import evdazo.ArtistSection
import evdazo.NavDestination
import evdazo.Section
import net.bravatec.livephish.views.DefaultFollowButton

class BrowseArtistHolder(
    private val binding: WatchBrowseArtistItemBinding,
    private val listener: ArtistActionListener,
    private val source: NavDestination,
): RecyclerView.ViewHolder(binding.root), ArtistRowBinder {

    /**
     * Click listeners are set again on every bind, so a recycled holder always reports the item it
     * currently shows.
     */
    private fun bindArtist(item: ArtistItem): DefaultFollowButton {
        binding.avatarImageView.loadImage(item.coverUrl)
        binding.title.setTextOrHide(item.name)
        binding.subtitle.setTextOrHide(item.subtitle)

        binding.root.setOnClickListener { listener.onSelected(item) }

        val layoutFollowArtist = binding.layoutFollowArtist
        layoutFollowArtist.updateFollowButton(item.isFollowing())
        layoutFollowArtist.setOnClickListener {
            when {
                // Reads the button's displayed state, not item.isFollowed. The callback therefore
                // matches what the user sees at click time.
                layoutFollowArtist.isFollowing() -> listener.onUnfollow(item)
                else -> listener.onFollow(item)
            }
        }
        return layoutFollowArtist
    }

    private fun ArtistItem.isFollowing() = isFollowed

    private fun canFollow(): Boolean {
        return source is NavDestination.FollowDestination
    }

    private fun DefaultFollowButton.updateFollowButton(following: Boolean) {
        // The button is hidden but still updated when follow is not allowed.
        visibility = if (canFollow()) View.VISIBLE else View.GONE
        setFollowing(following)
    }

    override fun bind(section: Section) {
        // Throws ClassCastException if the adapter hands this holder anything other than an
        // ArtistSection.
        section as ArtistSection

        bindArtist(section.item)
    }
}
