/*
 * Shows a star-rating dialog whose message includes the app name. Any rating change reports
 * onRated, opens the store page for ratings at or above STORE_RATING_THRESHOLD, and then
 * dismisses. Cancel only dismisses. Each dismissal reaches onDismiss, which tells the listener so
 * it can drop its dialog reference.
 */
package app.rateapp

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import app.R
import app.rateapp.databinding.RateAppDialogBinding
import app.util5.getAppName

class RateAppDialog : DialogFragment() {
    var listener: RateDialogListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.rate_app_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding: RateAppDialogBinding = RateAppDialogBinding.bind(view)
        binding.message.text = buildMessage()
        binding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            onRatingSubmitted(this, ratingBar, rating, fromUser)
        }

        binding.cancelButton.setOnClickListener { view: View ->
            onCancelClicked(this, view)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    private fun buildMessage(): String {
        // Gives an empty message when the fragment is detached and context is null.
        return context?.let { String.format(getString(R.string.rate_app_message), getAppName(it)) }
            ?: ""
    }

    private fun onRatingSubmitted(
        dialog: RateAppDialog,
        bar: RatingBar?,
        value: Float,
        fromUser: Boolean
    ) {
        // This runs before the threshold check and ignores fromUser. Any rating, such as 2.0,
        // marks the app as rated; 4.0 and up also opens the store.
        listener?.onRated()

        if (value >= STORE_RATING_THRESHOLD) {
            dialog.openStore()
        }

        dialog.dismiss()
    }

    private fun onCancelClicked(dialog: RateAppDialog, view: View) {
        dialog.dismiss()
    }

    private fun openStore() {
        val activity = activity
        val packageName = activity?.packageName

        if (activity != null && packageName != null) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=%s".format(packageName))
            )
            // A missing handler for the market link is swallowed, and the caller still dismisses
            // the dialog.
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app on the device can open the store link.
            }
        }
    }
}
