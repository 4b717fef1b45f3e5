/*
 * Shows a five-second snackbar whose default look is replaced by the video_offline_snackbar
 * layout, and keeps it above the system bars by recomputing its bottom margin from the window
 * insets whenever they are applied.
 */
package ui.snackbar

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.snackbar.Snackbar
import net.bravatec.multiband.R

object OfflineSnackbar {

    /**
     * Passed to Snackbar.make as a custom duration in milliseconds.
     */
    private const val DURATION = 5000
    private const val BOTTOM_OFFSET = 24

    fun show(view: View) {
        val snackbar = Snackbar.make(
            /* view = */ view,
            /* text = */ "",
            /* duration = */ DURATION
        )

        val snackbarLayout = LayoutInflater
            .from(view.context)
            .inflate(R.layout.video_offline_snackbar, null)
        // Padding and background are cleared so only the inflated layout shows, and it is inserted
        // at index 0, beneath the snackbar's own children.
        val snackbarView = snackbar.view as Snackbar.SnackbarLayout
        snackbarView.apply {
            setPadding(0, 0, 0, 0)
            setBackgroundResource(0)
            setBackgroundColor(0)
            addView(snackbarLayout, 0)
        }

        // The listener returns the insets unconsumed, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(snackbar.view) { overriddenView, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            val layoutParams = snackbar.view.layoutParams as FrameLayout.LayoutParams
            // Bottom margin is the system bar inset minus 24 px, never below zero, e.g. inset 72 gives 48.
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                (bottomInset - BOTTOM_OFFSET).coerceAtLeast(0)
            )
            snackbar.view.layoutParams = layoutParams
            insets
        }
        snackbar.show()
    }
}
