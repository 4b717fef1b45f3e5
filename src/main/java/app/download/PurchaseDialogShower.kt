/*
 * Shows a concurrency notice as a confirmation dialog in the resumed activity. The notice is the
 * message text followed by a weblink.
 */
package app.download

import androidx.fragment.app.FragmentActivity
import app.hilt.fragment.ConfirmationDialog
import app.hilt.fragment.SpanText
import app.lifecycle.ActivityTracker
import tags.FragmentTags
import playback2.ConcurrencyDialogs

class PurchaseDialogShower(
    private val activityProvider: ActivityTracker,
) : ConcurrencyDialogs {

    override fun showConcurrencyDialog(title: String, text: String, weblinkText: String) {
        // Nothing is shown unless the resumed activity is a FragmentActivity that is not in
        // picture-in-picture mode.
        val activity = activityProvider.findResumedActivity() as? FragmentActivity ?: return
        if (activity.isInPictureInPictureMode) return

        val fragmentManager = activity.supportFragmentManager
        val spanTexts = mutableListOf<SpanText>()
        // The trailing space separates the message from the link. The link span points back to
        // this span through prevSpanText.
        spanTexts.add(SpanText(text + " ", type = SpanText.SpanType.None, prevSpanText = null));
        spanTexts.add(SpanText(weblinkText, type = SpanText.SpanType.Weblink, prevSpanText = spanTexts[0]));

        val dialog = ConfirmationDialog.createSpannableInfo(title, ArrayList(spanTexts), null)

        dialog.show(fragmentManager, FragmentTags.forClass(ConfirmationDialog::class))
    }
}
