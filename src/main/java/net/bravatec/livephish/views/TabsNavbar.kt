/*
 * Inflates a navigation bar and sets its title and the visibility of the scan and radio buttons
 * from the TabsNavbar attributes. It then exposes the scan, radio and settings icons so callers
 * can attach their own behavior.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.binding.TabsNavbarBinding
import net.bravatec.multiband.R as Attrs

class TabsNavbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: TabsNavbarBinding
    private val scanIcon: ImageView
    private val radioIcon: AnimatedImageView
    private val settingsIcon: ImageView

    init {
        binding = TabsNavbarBinding.inflate(LayoutInflater.from(context), this, true)
        scanIcon = binding.buttonScan
        radioIcon = binding.buttonRadio
        settingsIcon = binding.buttonSettings
        context.theme.obtainStyledAttributes(
            attrs,
            Attrs.styleable.TabsNavbar,
            0, 0
        ).apply {
            try {
                // The title comes from index 0. The scan button reads index 2 and the radio button
                // reads index 1, and both stay GONE unless the attribute is true. The settings
                // button's visibility is not changed here.
                binding.primaryTitle.text = getString(0)
                binding.buttonScan.visibility =
                    if (getBoolean(2, false)) {
                        VISIBLE
                    } else {
                        GONE
                    }
                binding.buttonRadio.visibility =
                    if (getBoolean(1, false)) {
                        VISIBLE
                    } else {
                        GONE
                    }
            } finally {
                // The attributes are recycled in finally, so they are released even if reading one
                // throws.
                recycle()
            }
        }

    }

    fun getRadio() = radioIcon
    fun getScan() = scanIcon
    fun getSettings() = settingsIcon
}
