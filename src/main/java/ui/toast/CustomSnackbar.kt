/*
 * Shows short messages in a snackbar built from a custom layout. The Activity and resource
 * variants resolve their text, and the Activity variant also picks an anchor view. Both then call
 * showCustomSnackbar, which puts the inflated layout into the snackbar's own container.
 * showQueueMessage maps a queue action to a message and passes it to the view-based variant.
 */
package ui.toast

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import net.bravatec.multiband.R
import queue.QueueItemType

object CustomSnackbar {
    fun showSnackbarRes(
        @StringRes messageRes: Int,
        activity: Activity?,
        @DrawableRes iconRes: Int? = null
    ) {
        // A null activity makes this call do nothing.
        if (activity == null) return
        showSnackbar(activity.getString(messageRes), activity, iconRes)
    }

    fun showSnackbarViewRes(
        @StringRes messageRes: Int,
        @DrawableRes iconRes: Int? = null,
        view: View
    ) {
        showCustomSnackbar(view.context.getString(messageRes), iconRes, view)
    }

    @JvmStatic
    fun showSnackbar(
        message: String,
        activity: Activity?,
        @DrawableRes iconRes: Int? = null
    ) {
        if (activity == null) return

        // A view with id snackbar_anchor is tried first. If the activity has none, the window's
        // content view is used instead.
        val view: View? = activity.findViewById<View>(R.id.snackbar_anchor)
            ?: activity.findViewById<View>(android.R.id.content) // Find the content view in your activity

        if (view == null) {
            // When neither view exists, the message falls back to a long Toast.
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            return
        }
        showCustomSnackbar(message, iconRes, view)
    }

    @SuppressLint("RestrictedApi")
    fun showCustomSnackbar(
        message: String,
        @DrawableRes iconRes: Int? = null,
        view: View
    ) {
        val context = view.context

        // The snackbar's built-in text is left empty because the inflated layout supplies the
        // visible message.
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)

        // The layout is inflated with no parent and is attached below.
        val snackbarView = LayoutInflater.from(context).inflate(R.layout.custom_snackbar, null)
        snackbarView.findViewById<TextView>(R.id.snackbarText)!!.text = message
        // The icon view is set and made visible only when an icon is given.
        if (iconRes != null) {
            snackbarView.findViewById<ImageView>(R.id.snackbarIcon)!!.apply {
                setImageResource(iconRes)
                visibility = View.VISIBLE
            }
        }
        (snackbar.view as Snackbar.SnackbarLayout).apply {
            // Padding and background are cleared so that the inflated layout alone defines how the
            // snackbar looks.
            setPadding(0, 0, 0, 0)
            setBackgroundResource(0)
            // Index 0 places the custom view before the snackbar's built-in children.
            addView(snackbarView, 0)
        }
        snackbar.show()
    }

    fun showQueueMessage(playNext: Boolean, type: QueueItemType, view: View) {
        // Albums and shows share one pair of messages. Any other type maps to null, and then no
        // snackbar is shown.
        val messageRes = when (type) {
            QueueItemType.TRACK -> if (playNext) R.string.queue_track_will_play_next else R.string.queue_track_will_play_last
            QueueItemType.ALBUM, QueueItemType.SHOW -> if (playNext) R.string.queue_show_will_play_next else R.string.queue_show_will_play_last
            QueueItemType.PLAYLIST -> if (playNext) R.string.queue_playlist_will_play_next else R.string.queue_playlist_will_play_last
            else -> null
        }
        if (messageRes != null) {
            showSnackbarViewRes(
                messageRes = messageRes,
                iconRes = R.drawable.ic_check_black,
                view = view
            )
        }
    }
}
