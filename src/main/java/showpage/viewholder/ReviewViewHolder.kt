/*
 * Fills the review section: a zero count shows only the empty container, and any other count shows
 * one review with author, date and body. The author line is a formatted string whose trailing
 * author name gets a bold font span; if loading that font fails, the error is logged rather than
 * thrown. The view-all label shows only for more than one review and calls actions.onShowMore. The
 * add-review button shows when canEdit is true and calls actions.onRefresh.
 */
package showpage.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.ShowPageReviewRowSectionBinding
import app.util4.StyledTypefaceSpan
import logging.Logger
import net.bravatec.multiband.R
import show.page.ShowPageActions
import showpage.data.Item
import showpage.data.ReviewData

class ReviewViewHolder(
    private val binding: ShowPageReviewRowSectionBinding,
    private val actions: ShowPageActions
) : RecyclerView.ViewHolder(binding.root), ShowPageRowBinder {

    private fun onReviewClick(view: View) {
        actions.onRefresh()
    }

    private fun showEmptyState() {
        binding.viewAllLabel.visibility = View.GONE
        binding.reviewContainer.visibility = View.GONE
        binding.emptyReviewContainer.visibility = View.VISIBLE
    }

    private fun bindReview(review: ReviewData) {
        binding.reviewContainer.visibility = View.VISIBLE
        binding.emptyReviewContainer.visibility = View.GONE

        // A count of 1 hides the label, although its text is still set below; a count of 3 shows
        // it with "3" formatted in.
        binding.viewAllLabel.visibility = if (review.reviewsCount > 1) View.VISIBLE else View.GONE

        val resources = itemView.resources

        binding.viewAllLabel.text = resources.getString(
            R.string.view_all_with_count,
            review.reviewsCount.toString()
        )

        val fullText = resources.getString(R.string.posted_by_author, review.author)
        val spannableString = SpannableString(fullText)

        // Apply bold font to just the author name portion
        val authorNameStart = fullText.length - review.author.length
        applyAuthorStyle(
            spannableString,
            R.font.metropolis_bold,
            authorNameStart,
            fullText.length
        )

        binding.authorLabel.text = spannableString
        binding.dateLabel.text = review.date
        binding.bodyLabel.text = review.body

        binding.viewAllLabel.setOnClickListener { onViewAllClick(it) }
    }

    private fun onViewAllClick(view: View) {
        actions.onShowMore()
    }

    private fun applyAuthorStyle(spannableString: SpannableString, fontId: Int, start: Int, end: Int) {
        val context = itemView.context ?: return

        // Both a thrown exception and a null typeface leave the author text unstyled, so the row
        // still binds.
        try {
            // Load the font resource as a Typeface
            val typeface = ResourcesCompat.getFont(context, fontId)

            if (typeface != null) {
                // Apply the typeface to the span
                spannableString.setSpan(
                    StyledTypefaceSpan(null, typeface),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
            Logger.ErrorReporter.error(e, "Failed to apply style for author")
        }
    }

    override fun bindRow(item: Item) {
        val review = item as ReviewData

        if (review.reviewsCount == 0) {
            showEmptyState()
        } else {
            bindReview(review)
        }

        binding.addReview.visibility = if (review.canEdit) View.VISIBLE else View.GONE
        // This listener is attached on every bind, even when the button is hidden.
        binding.addReview.setOnClickListener { onReviewClick(it) }
    }
}
