/*
 * A toolbar row with a back button, a primary and a secondary title, and optional menu, share,
 * sort and text buttons. Init reads the MultilineNavbar attributes once to set the back icon, the
 * title, the text-button label and the starting visibility of the three icon buttons. After that,
 * setters change visibility, text and click listeners at run time. Each icon-button listener
 * setter both shows or hides its button and attaches the callback. The set...Visible methods only
 * toggle visibility and leave any listener in place.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import net.bravatec.multiband.R as AppR
import app.ui.binding.MultilineNavbarBinding
import app.util5.setTextOrHide

class MultilineNavbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = MultilineNavbarBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * buttonMenu is captured once at construction, while primaryTitle reads through the binding on
     * every access, but both return views owned by the same binding.
     */
    val buttonMenu: ImageView = binding.buttonMenu

    val primaryTitle: TextView get() = binding.primaryTitle

    init {
        // The default style attribute and resource are passed as 0 here, so values come only from
        // the XML attributes and the theme, not from the constructor's defStyleAttr or
        // defStyleRes.
        context.theme.obtainStyledAttributes(attrs, AppR.styleable.MultilineNavbar, 0, 0).apply {
            try {
                // A missing icon attribute yields 0, which setBackButtonIcon ignores, so the icon
                // from the layout stays.
                setBackButtonIcon(getResourceId(1, 0))
                getString(0)?.let {
                    setTitles(it)
                }
                binding.buttonText.text =
                    getString(5)
                // The text button is hidden when it has no text.
                val textLength = binding.buttonText.text.let { nullSafe ->
                    if (nullSafe != null && nullSafe.isNotEmpty()) {
                        nullSafe.length
                    } else {
                        null
                    }
                }
                binding.buttonText.isGone = textLength == null
                // The three icon buttons start hidden unless their boolean attributes are set to
                // true.
                binding.buttonSort.isVisible = getBoolean(4, false)
                binding.buttonShare.isVisible = getBoolean(3, false)
                binding.buttonMenu.isVisible = getBoolean(2, false)
            } finally {
                // finally releases the typed array even if one of the reads throws.
                recycle()
            }
        }
    }

    fun setMenuButtonListener(
        isVisible: Boolean,
        callback: OnClickListener
    ) {
        binding.buttonMenu.isVisible = isVisible
        binding.buttonMenu.setOnClickListener(callback)
    }

    fun setShareButtonListener(
        isVisible: Boolean,
        callback: OnClickListener
    ) {
        binding.buttonShare.isVisible = isVisible
        binding.buttonShare.setOnClickListener(callback)
    }

    fun setSortingButtonListener(
        isVisible: Boolean,
        callback: OnClickListener
    ) {
        binding.buttonSort.isVisible = isVisible
        binding.buttonSort.setOnClickListener(callback)
    }

    /**
     * The listener is always attached. Only a non-null textButton makes the button visible and
     * sets its text, and in that case the return is Unit, otherwise null.
     */
    fun setTextButton(
        textButton: String? = null,
        callback: OnClickListener
    ): Unit? {
        binding.buttonText.setOnClickListener(callback)
        return textButton?.let {
            binding.buttonText.isVisible = true
            binding.buttonText.text = it
        }
    }

    // A resource id of 0 leaves the current back icon unchanged.
    fun setBackButtonIcon(@DrawableRes resId: Int): Unit? {
        return resId.takeIf { it != 0 }?.let {
            binding.buttonBack.setImageResource(resId)
        }
    }

    fun setTitles(
        primaryTitle: String,
        secondaryTitle: String? = null
    ) {
        binding.primaryTitle.text = primaryTitle
        binding.secondaryTitle.setTextOrHide(secondaryTitle)
    }

    fun setBackListener(listener: OnClickListener?) {
        binding.buttonBack.setOnClickListener(listener)
    }

    fun setMenuButtonVisible(isVisible: Boolean) {
        binding.buttonMenu.isVisible = isVisible
    }

    fun setShareButtonVisible(isVisible: Boolean) {
        binding.buttonShare.isVisible = isVisible
    }

    fun setSortingButtonVisible(isVisible: Boolean) {
        binding.buttonSort.isVisible = isVisible
    }

    fun setSubTitle(title: String?) {
        binding.secondaryTitle.setTextOrHide(title)
    }

    fun setTextButtonVisible(isVisible: Boolean) {
        binding.buttonText.isVisible = isVisible
    }
}
