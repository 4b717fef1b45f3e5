/*
 * Sets a view's colors from its paid state: a Button gets both a background drawable and a text
 * color, any other TextView gets only a text color, and every other view is left unchanged.
 */
package app.show.inject

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import net.bravatec.multiband.R

object ButtonColorizer {

    fun applyColors(view: View, isPaid: Boolean) {
        // Button is a TextView subclass, so it must be tested first; otherwise buttons would fall
        // into the text-only branch.
        if (view is Button) {
            val bgRes = if (isPaid) R.drawable.black_button_background else R.drawable.black_button_background_inactive
            val textRes = if (isPaid) R.color.black_btn_text else R.color.black_btn_text_disabled
            view.setTextColor(ResourcesCompat.getColor(view.resources, textRes, null))
            view.background = ResourcesCompat.getDrawable(view.resources, bgRes, null)
        }
        else if (view is TextView) {
            val colorRes = if (isPaid) R.color.primary_red else R.color.gray_translucent
            view.setTextColor(ResourcesCompat.getColor(view.resources, colorRes, null))
        }
    }
}
