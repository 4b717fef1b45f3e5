/*
 * Shows drawable resource IDs as pages, one per ID: each holder inflates the item layout once, and
 * binding passes the ID at that position to it.
 */
package app.fragment2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WhatsNewItemBinding

class ImageAdapter(private val images: List<Int>) :
    RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = WhatsNewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.setImage(images[position])
    }

    override fun getItemCount() = images.size

    inner class ImageViewHolder(
        private val binding: WhatsNewItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setImage(res: Int) {
            // The layout's root receives the resource directly, so the item layout's root must be
            // an image view.
            binding.root.setImageResource(res)
        }
    }
}
