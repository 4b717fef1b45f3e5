/*
 * Follow button that restyles itself from a single followed flag. setFollowed stores the flag and
 * calls applyState. applyState reads computed getters for the text, background, tick icon, icon
 * padding and horizontal padding, and each getter picks one of two values by the flag. The
 * drawables and dimensions behind those getters load lazily through companion extension functions,
 * so a resource is read only the first time its state is shown. The init block applies the
 * unfollowed look as soon as the button is constructed.
 */
package net.bravatec.livephish.ui.artist.main.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import kotlin.jvm.JvmOverloads

import net.bravatec.multiband.R

class ArtistPageFollowButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * These lazy delegates must stay above the init block, because applyState runs from init and
     * would hit an uninitialized delegate if they were declared after it; each resource loads at
     * most once per button.
     */
    private val greyTickDrawable by lazy { loadGreyTickDrawable() }
    private val unfollowedBackground by lazy { loadUnfollowedBackground() }
    private val followedBackground by lazy { loadFollowedBackground() }
    private val unfollowedHorizontalPadding by lazy { loadUnfollowedHorizontalPadding() }
    private val followedHorizontalPadding by lazy { loadFollowedHorizontalPadding() }
    private val iconPadding by lazy { loadIconPadding() }
    private val backgroundDrawable: Drawable?
        get() = when {
            followed -> followedBackground
            else -> unfollowedBackground
        }
    private val horizontalPadding: Int
        get() = when {
            followed -> followedHorizontalPadding
            else -> unfollowedHorizontalPadding
        }
    private val iconDrawable: Drawable?
        get() = when {
            followed -> greyTickDrawable
            else -> null
        }
    private val iconDrawablePadding: Int
        get() = when {
            followed -> iconPadding
            else -> 0
        }
    @get:StringRes
    private val textResId: Int
        get() = when {
            followed -> R.string.following
            else -> R.string.follow
        }
    private var followed: Boolean = false

    /**
     * Re-applies every visual attribute from the flag, including the text color on each call, and
     * always sets vertical padding to 0, replacing any vertical padding from XML or a style.
     */
    private fun applyState() {
        setText(textResId)
        setTextColor(ContextCompat.getColor(context, R.color.text_icons_primary))
        background = backgroundDrawable
        setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
        compoundDrawablePadding = iconDrawablePadding
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
        invalidate()
    }

    fun isFollowed(): Boolean {
        return followed
    }

    /**
     * There is no equality check, so setting the same value still re-runs applyState.
     */
    fun setFollowed(value: Boolean) {
        followed = value
        applyState()
    }

    init {
        // The text appearance is set before applyState, so the explicit text color set there
        // overrides any color from the style.
        setTextAppearance(R.style.Button_AllCaps)
        gravity = Gravity.CENTER
        // At construction followed is false, so only the unfollowed background and padding
        // resources are loaded here.
        applyState()
    }

    companion object {
        private fun ArtistPageFollowButton.loadGreyTickDrawable(): Drawable? =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_tick, null)

        private fun ArtistPageFollowButton.loadIconPadding(): Int =
            resources.getDimensionPixelSize(R.dimen.spacing_micro)

        private fun ArtistPageFollowButton.loadFollowedBackground(): Drawable? =
            ResourcesCompat.getDrawable(resources, R.drawable.bg_artist_followed, null)

        private fun ArtistPageFollowButton.loadUnfollowedBackground(): Drawable? =
            ResourcesCompat.getDrawable(resources, R.drawable.bg_artist_unfollowed, null)

        private fun ArtistPageFollowButton.loadFollowedHorizontalPadding(): Int {
            return this.resources.getDimensionPixelSize(R.dimen.spacing_mini)
        }

        private fun ArtistPageFollowButton.loadUnfollowedHorizontalPadding(): Int =
            resources.getDimensionPixelSize(R.dimen.artist_page_follow_button_horizontal_padding)
    }
}
