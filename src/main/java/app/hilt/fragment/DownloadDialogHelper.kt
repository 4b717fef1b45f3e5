/*
 * Builds and shows ConfirmationDialog instances for download failures, offline state, SD card data
 * errors, generic errors and payment gateway notices. Every public method reads the activity
 * through the weak reference and shows nothing once it has been cleared, so callers get no signal
 * when no dialog appears. Connectivity from the ConnectivityMonitor and offline-mode and download
 * state from the OfflineStatusManager are read at the moment of each call and decide the texts and
 * buttons. Every dialog is shown under the same fragment tag, derived from ConfirmationDialog's
 * class.
 */
package app.hilt.fragment

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.backstack.OfflineStatusManager
import tags.FragmentTags
import app.subscription2.Gateway
import app.util4.ConnectivityMonitor
import java.lang.ref.WeakReference
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.multiband.R

/**
 * The activity is held only weakly, so this helper does not keep it alive; both managers are
 * queried afresh for each dialog rather than cached.
 */
class DownloadDialogHelper(
  private val activityRef: WeakReference<Activity>,
  private val subscriptionState: OfflineStatusManager,
  private val downloadTracker: ConnectivityMonitor
  // Yes, this class is called DownloadDialogHelper, but it also takes
  // part in SD card error tasks!
) {

  /**
   * Shared builder for download failures, where the button set depends on connectivity and on
   * whether trackUrl is given. Offline gives an OK button with no action, and retryCallback is
   * passed with no secondary text. Online without a URL, 'remove download' runs okCallback and
   * 'download again' runs retryCallback. Online with a URL, no confirm text is given.
   */
  private fun showDownloadErrorDialog(
    fragmentManager: FragmentManager,
    trackUrl: String?,
    okCallback: (() -> Unit)?,
    retryCallback: () -> Unit
  ) {
    activityRef.get()?.run {
      applicationContext?.also { context ->
        val isOnline = downloadTracker.isOnline()

        // isOnline is read once so the subtitle and buttons agree; for example, offline with a URL
        // still gets the generic offline subtitle, because the offline branch is checked first.
        val subtitle = if (!isOnline) {
          context.getString(R.string.download_error_dialog_subtitle)
        } else if (!trackUrl.isNullOrEmpty()) {
          context.getString(R.string.track_failed_to_download, trackUrl)
        } else {
          context.getString(R.string.selection_failed_to_download)
        }

        // The offline check wins over the URL check: offline gives OK, online with a null or empty
        // URL gives the remove button, and online with a URL gives null.
        val removeOrOkButton: String? = if (!isOnline) {
          context.getString(R.string.ok)
        } else if (trackUrl.isNullOrEmpty()) {
          context.getString(R.string.remove_download)
        } else null

        // Offline, the OK button gets no callback even when okCallback is non-null.
        val removeOrOkCallback = if (isOnline) okCallback else null

        // Retry text appears only when online, but retryCallback is passed in both cases.
        val retryButton = if (isOnline) {
          context.getString(R.string.download_again)
        } else null

        ConfirmationDialog.createAction(
          title = context.getString(R.string.download_error),
          subtitle = subtitle,
          confirmText = removeOrOkButton,
          onConfirm = removeOrOkCallback,
          secondaryText = retryButton,
          onSecondary = retryCallback
        ).show(fragmentManager, FragmentTags.tagOf(ConfirmationDialog::class.java))
      }
    }
  }

  /**
   * With trackUrl null, the online dialog offers remove, which runs removeCallback, and download
   * again, which runs retryCallback.
   */
  fun showRetryDialog(
    fragmentManager: FragmentManager,
    removeCallback: () -> Unit,
    retryCallback: () -> Unit
  ) {
    showDownloadErrorDialog(fragmentManager, null, removeCallback, retryCallback)
  }

  fun showTrackDownloadError(
    fragmentManager: FragmentManager,
    trackUrl: String?,
    removeCallback: () -> Unit
  ) {
    // No confirm callback is passed, and the given callback fills the secondary slot, which is
    // labelled 'download again' when online.
    showDownloadErrorDialog(fragmentManager, trackUrl, null, removeCallback)
  }

  /**
   * The caller adds no action; the dialog itself may still open downloads when that is possible.
   */
  fun showOfflineNotice(fragmentManager: FragmentManager) {
    showOfflineDialog(fragmentManager, noOp())
  }

  /**
   * Returns an empty lambda rather than Unit, so the result fits a () -> Unit parameter.
   */
  private fun noOp() = {}
  /**
   * The caller's callback runs before the offline bar is opened.
   */
  private fun runThenOpenDownloads(callback: () -> Unit, activity: MainActivity) {
    callback()
    activity.openOfflineBar("offline dialog")
  }

  private fun runAction(callback: () -> Unit) {
    callback()
  }

  /**
   * With offline mode disabled, the dialog shows the non-subscriber note and OK. Enabled with no
   * downloads, it shows the subscriber note and OK. Enabled with downloads, it shows no note and
   * an open-downloads button.
   */
  fun showOfflineDialog(
    fragmentManager: FragmentManager,
    callback: () -> Unit
  ) {
    // Only a MainActivity can open the offline bar, so any other activity, or a cleared reference,
    // shows nothing.
    val activity = activityRef.get() as? MainActivity ?: return

    activity.applicationContext.also { context ->
      val note = if (!subscriptionState.isOfflineModeEnabled())
        context.getString(R.string.offline_view_download_non_subscriber)
      else if (subscriptionState.isOfflineModeEnabled() &&
        !subscriptionState.hasDownloads()
      )
        context.getString(R.string.offline_view_download_subscriber)
      else null

      val canOpen =
        subscriptionState.isOfflineModeEnabled() && subscriptionState.hasDownloads()

      val confirmationButton = when {
        canOpen -> context.getString(R.string.open_downloads)
        else -> context.getString(R.string.ok)
      }

      // Both branches wrap callback in a new lambda; only the canOpen branch opens the offline bar
      // afterward.
      val callbackHandler: () -> Unit = when {
        canOpen -> { { runThenOpenDownloads(callback, activity) } }
        else -> { { runAction(callback) } }
      }

      ConfirmationDialog.createFullConfirmation(
        title = context.getString(R.string.you_are_offline),
        subtitle = context.getString(R.string.no_internet_connection_aux),
        description = note,
        confirmText = confirmationButton,
        onConfirm = callbackHandler,
        cancelText = context.getString(R.string.close)
      ).show(fragmentManager, FragmentTags.tagOf(ConfirmationDialog::class.java))
    }
  }

  /**
   * Confirm runs openSettingsCallback, while OK is passed as negative text with no callback of its
   * own.
   */
  fun showSdCardError(fragmentManager: FragmentManager, openSettingsCallback: () -> Unit) {
    activityRef.get()?.run {
      applicationContext?.also { context ->
        ConfirmationDialog.createAction(
          title = context.getString(R.string.sd_card_data_error_title),
          subtitle = context.getString(R.string.sd_card_data_error_info),
          confirmText = context.getString(R.string.open_settings),
          negativeText = context.getString(R.string.ok),
          onConfirm = openSettingsCallback
        ).show(fragmentManager, FragmentTags.tagOf(ConfirmationDialog::class.java))
      }
    }
  }

  /**
   * Either argument left null falls back to a generic resource string.
   */
  fun showErrorDialog(fragmentManager: FragmentManager,
                      optionalMessage: String? = null,
                      optionalTitle: String? = null) {
    activityRef.get()?.run {
      applicationContext?.also { context ->
        val title = optionalTitle ?: context.getString(R.string.error)
        val message =
          optionalMessage ?: context.getString(R.string.communication_breakdown_compound)
        val okButton = context.getString(R.string.ok)

        ConfirmationDialog.createAction(
          title = title,
          subtitle = message,
          confirmText = okButton
        ).show(fragmentManager, FragmentTags.tagOf(ConfirmationDialog::class.java))
      }
    }
  }

  /**
   * A null manager is accepted and makes the call return without showing anything.
   */
  fun showGatewayDialog(fragmentManager: FragmentManager?, gateway: Gateway) {
    fragmentManager ?: return

    activityRef.get()?.run {
      applicationContext?.also { context ->
        val infoNote: ArrayList<SpanText> = when (gateway) {
          // iTunes gets one plain span with no link.
          Gateway.iTunes -> {
            val subtitle =
              context.getString(R.string.dialog_subtitle_itunes_gateway)
            arrayListOf(
              SpanText(
                text = subtitle,
                type = SpanText.SpanType.None,
                prevSpanText = null
              )
            )
          }
          // Each piece names the previous one as prevSpanText, so the order firstText,
          // middleSpan, lastSpan must match that chain.
          Gateway.Nugsnet,
          Gateway.Stripe -> {
            val first = context.getString(R.string.dialog_subtitle_nugs_gateway_first)
            val middle = context.getString(R.string.dialog_subtitle_nugs_gateway_link)
            val last = context.getString(R.string.dialog_subtitle_nugs_gateway_last)
            // Spaces are added around the link text here and in the last piece, so the three
            // pieces read as one sentence.
            val firstText = SpanText(
              text = "$first ",
              type = SpanText.SpanType.None,
              prevSpanText = null
            )
            val middleSpan = SpanText(
              text = middle,
              type = SpanText.SpanType.Weblink,
              prevSpanText = firstText
            )
            val lastSpan = SpanText(
              text = " $last",
              type = SpanText.SpanType.None,
              prevSpanText = middleSpan
            )

            // The pieces are returned in reading order; any gateway other than the three handled
            // throws IllegalArgumentException instead of showing a dialog.
            arrayListOf(firstText, middleSpan, lastSpan)
          }
          else -> throw IllegalArgumentException("Unexpected gateway: $gateway")
        }

        // The dialog content comes only from the span list, and no buttons are passed.
        ConfirmationDialog.createSpannableInfo(
          title = "",
          spannableSubtitle = infoNote
        ).show(fragmentManager, FragmentTags.tagOf(ConfirmationDialog::class.java))
      }
    }
  }
}
