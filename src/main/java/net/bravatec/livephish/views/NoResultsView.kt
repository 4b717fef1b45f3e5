/*
 * Shows an empty-state panel with an image, a title and a description, using one of two presets.
 * One is a minimum-characters hint with its own icon and two strings. The other is a no-results
 * title whose icon comes from the view's XML attributes. Both presets go through updateContent,
 * which rewrites the image, title and description, so the last call decides what is shown.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import net.bravatec.multiband.R as AppR
import app.ui.binding.ViewNoResultsBinding
import net.bravatec.multiband.R
import app.util5.setTextOrHide

class NoResultsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        const val DEFAULT_SPAN = 3
    }

    private val binding = ViewNoResultsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var icon: Drawable? = null

    init {
        context.obtainStyledAttributes(
            attrs,
            AppR.styleable.NoResultsView,
            defStyleAttr,
            defStyleRes
        ).apply {
            // Only index 2 of the NoResultsView styleable is read. It is kept for showNoResults
            // and stays null when the attribute is absent.
            icon = getDrawable(2)

            recycle()
        }
    }

    private fun updateContent(
        imageDrawable: Drawable? = null,
        title: String? = null,
        description: String? = null,
        background: Int? = null
    ): Unit? {
        // A null drawable clears the image instead of keeping the previous one.
        imageDrawable?.let { binding.stateImage.setImageDrawable(it) } ?: binding.stateImage.setImageDrawable(null)
        binding.title.setTextOrHide(title)
        binding.description.setTextOrHide(description)
        // The background changes only when a color is passed, and neither preset passes one.
        // Without a color the function returns null.
        return background?.let { binding.noResultsLayout.setBackgroundColor(it) }
    }

    fun showMinimumCharactersMessage() {
        updateContent(
            AppCompatResources.getDrawable(context, R.drawable.ic_search_char_limit),
            context.getString(R.string.minimum_characters_required),
            context.getString(R.string.minimum_characters_required_description)
        )
    }

    fun showNoResults() {
        updateContent(
            icon,
            context.getString(R.string.no_results_found)
        )
    }
}
