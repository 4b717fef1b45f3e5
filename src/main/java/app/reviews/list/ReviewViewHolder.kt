/*
 * Renders one review row: date and body go straight into their views, while the author line is
 * built as the "posted by" string resource, a space, then the author name in a bold font span. The
 * font and the label are loaded lazily on the first bind and reused for every later bind of this
 * holder.
 */
package app.reviews.list

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.ShowReviewItemBinding
import app.util4.StyledTypefaceSpan
import net.bravatec.multiband.R
import showpage.data.ReviewData

class ReviewViewHolder(private val binding: ShowReviewItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * If getFont returns null, the first bind throws an IllegalStateException instead of showing
     * the name in the default font.
     */
    private val boldTypeface by lazy { loadBoldTypeface() }
    private val postedByText by lazy { loadPostedByLabel() }

    fun bind(item: ReviewData) {
        val authorName: CharSequence = buildSpannedString {
            append(postedByText)
            append(" ")
            inSpans(StyledTypefaceSpan(null, boldTypeface)) {
                append(item.author)
            }
        }

        binding.date.text = item.date
        binding.body.setText("", TextView.BufferType.NORMAL)  // Reset first
        binding.body.text = item.body
        binding.author.text = authorName
    }

    private fun loadBoldTypeface(): Typeface {
        return ResourcesCompat.getFont(binding.root.context, R.font.metropolis_bold)
            ?: throw IllegalStateException("Failed to load bold font")
    }

    private fun loadPostedByLabel(): String = binding.root.resources.getString(R.string.posted_by)
}
