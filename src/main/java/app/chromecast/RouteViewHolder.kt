/*
 * Fills one route row with name, description and icon, and passes taps on unselected routes to the
 * adapter's click listener.
 */
package app.chromecast

import android.graphics.drawable.Drawable
import android.view.View
import androidx.mediarouter.media.MediaRouter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RouteInfoItemBinding
import com.bumptech.glide.Glide
import androidx.core.content.res.ResourcesCompat
import net.bravatec.multiband.R

class RouteViewHolder(
    private val binding: RouteInfoItemBinding,
    private val itemClickListener: RouteInfoAdapter.RouteClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Tied to the row's view, so image loads follow that view's lifecycle.
     */
    private val imageLoader = Glide.with(binding.root)

    fun bind(item: MediaRouter.RouteInfo) {
        binding.title.text = item.name
        binding.subtitle.text = item.description

        // A null iconUri and an empty string both fall through to the placeholder drawable.
        val iconUrl = item.iconUri?.toString().orEmpty()
        if (iconUrl.isNotEmpty()) {
            imageLoader.load(iconUrl)
        } else {
            imageLoader.load(getPlaceholderDrawable())
        }.into(
            binding.icon
        )

        // When the route is selected the row gets a null listener, so tapping it does nothing and reports no
        // route.
        itemView.setOnClickListener(if (!item.isSelected) {
            // Set again on every bind because holders are reused; without it, a recycled row would
            // report the route it showed before.
            View.OnClickListener {
                onItemClick(item, it)
            }
        } else {
            null
        })
    }

    /**
     * The tapped view is ignored; only the bound route is passed on.
     */
    private fun onItemClick(item: MediaRouter.RouteInfo, @Suppress("UNUSED_PARAMETER") view: View) {
        itemClickListener.onRouteClick(item)
    }

    private fun getPlaceholderDrawable(): Drawable? {
        return ResourcesCompat.getDrawable(binding.root.resources, R.drawable.ic_chromecast_default, null)
    }
}
