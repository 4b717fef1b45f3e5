/*
 * Turns ExoPlayer errors reported through onPlayerError into dialogs or error reports.
 * onPlayerError passes an ExoPlaybackException to handlePlaybackException, which sends source
 * errors to handleSourceException. That method sorts the IOException into 403, cache, 404,
 * connectivity or anything else. Dialogs are only shown through runIfActive, which needs the
 * weakly held activity to still exist, be at least resumed and not be in picture-in-picture mode.
 */
package app.playback.error

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.hilt.fragment.ConfirmationDialog
import app.hilt.fragment.SpanText
import logging.Logger
import app.navigation2.ScreenFactories
import app.playback.ui.PlayerEventListener
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.multiband.R
import net.bravatec.utils.NoConnectivityException
import okhttp3.internal.http2.ConnectionShutdownException

class PlaybackErrorListener(private val activityRef: WeakReference<FragmentActivity>) : PlayerEventListener {
    companion object {
        /**
         * Fragment tags for the dialogs; UNAVAILABLE_CONTENT_TAG also serves to find a dialog that
         * is already showing.
         */
        private const val CACHE_ERROR_TAG = "CACHE_ERROR"
        private const val UNAVAILABLE_CONTENT_TAG = "UNAVAILABLE_CONTENT"
        private const val NOT_FOUND_ERROR_TAG = "NOT_FOUND_ERROR"
    }

    /**
     * Null once the activity has been collected, so every caller must handle null.
     */
    private fun getActivity(): FragmentActivity? = activityRef.get()

    private fun handlePlaybackException(exception: ExoPlaybackException) {
        // Only TYPE_SOURCE gets handling; every other type is only reported.
        when (exception.type) {
            ExoPlaybackException.TYPE_SOURCE -> handleSourceException(exception.sourceException)
            else -> Logger.ErrorReporter.report(exception, "Unhandled playback exception")
        }
    }

    private fun handleSourceException(exception: IOException) {
        // The when below checks these in order, 403 first. A 404 response matches only
        // isNotFoundError, and a 500 response matches none of the flags.
        val isForbidden = exception is HttpDataSource.InvalidResponseCodeException && exception.responseCode == 403
        val isCacheError = exception is Cache.CacheException
        val isNotFoundError = exception is HttpDataSource.InvalidResponseCodeException && exception.responseCode == 404

        when {
            isForbidden -> runIfActive { showUnavailableContent(it) }
            isCacheError -> runIfActive { showCacheError(it) }
            isNotFoundError -> runIfActive { showNotFoundError(it) }
            // Connectivity failures are neither reported nor shown
            !(exception is SocketTimeoutException ||
                    exception is SocketException ||
                    (exception is HttpDataSource.HttpDataSourceException &&
                            exception.cause !is MalformedURLException &&
                            exception !is HttpDataSource.InvalidResponseCodeException
                            ) ||
                    exception is UnknownHostException ||
                    exception is ConnectionShutdownException ||
                    exception is NoConnectivityException ||
                    (exception is SSLHandshakeException && exception.cause !is CertificateException)
                    ) -> {

                // Reached for anything outside the connectivity group, for example a 500 response
                // code or an HttpDataSourceException caused by a MalformedURLException. The report
                // runs outside runIfActive, so it happens even when no dialog can be shown.
                Logger.ErrorReporter.report(exception, "Unhandled source exception")
                runIfActive { showErrorDialog(R.string.error_common, it) }
            }
        }
    }

    private fun isResumed(): Boolean {
        val activity = getActivity()
        // A missing activity or lifecycle state yields false.
        return activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
                ?: false
    }

    private fun runIfActive(function: (FragmentActivity) -> Unit) {
        // The activity is fetched again here, so if it was collected after the check, let skips
        // the function. In picture-in-picture mode the error is dropped without a dialog.
        if (isResumed() && getActivity()?.isInPictureInPictureMode != true) {
            getActivity()?.let(function)
        }
    }

    /**
     * A plain AlertDialog with no tag, so unlike the unavailable-content dialog it is never
     * checked for duplicates.
     */
    private fun showErrorDialog(@StringRes messageRes: Int, activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.error)
            .setMessage(messageRes)
            .setPositiveButton(android.R.string.ok, null)
            .create()
            .show()
    }

    /**
     * Does nothing unless the activity is a MainActivity. The player is dismissed before the
     * settings screen is pushed.
     */
    private fun showSettings() {
        (getActivity() as? MainActivity)?.apply {
            dismissPlayerIfVisible()
            navigationController.push(ScreenFactories.SettingsMenuScreenEntry())
        }
    }

    /**
     * Confirm opens settings and the negative button only dismisses. Nothing stops a second dialog
     * with this tag from being shown.
     */
    private fun showCacheError(activity: FragmentActivity) {
        ConfirmationDialog.createAction(
            title = activity.getString(R.string.sd_card_data_error_title),
            subtitle = activity.getString(R.string.sd_card_data_error_info),
            confirmText = activity.getString(R.string.open_settings),
            onConfirm = { showSettings() },
            negativeText = activity.getString(R.string.ok),
            onNegative = {}
        ).show(activity.supportFragmentManager, CACHE_ERROR_TAG)
    }

    private fun showNotFoundError(activity: FragmentActivity) {
        // The parts are built from last to first, each taking the previously built part as its
        // third argument and part5 taking null. The list then puts them in reading order: start
        // text, space, the app name as a weblink, space, end text.
        val part5 = SpanText(
            activity.getString(R.string.playback_non_found_error_start),
            SpanText.SpanType.None, null
        )

        val part4 = SpanText(
            " ",
            SpanText.SpanType.None, part5
        )
        val part3 = SpanText(
            activity.getString(R.string.app_name),
            SpanText.SpanType.Weblink, part4
        )
        val part2 = SpanText(
            " ",
            SpanText.SpanType.None, part3
        )
        val part1 = SpanText(
            activity.getString(R.string.playback_non_found_error_end),
            SpanText.SpanType.None, part2
        )

        ConfirmationDialog.createSpannableInfo(
            title = activity.getString(R.string.error),
            spannableSubtitle = arrayListOf(part5, part4, part3, part2, part1)
        )
            .show(activity.supportFragmentManager, NOT_FOUND_ERROR_TAG)
    }

    private fun showUnavailableContent(activity: FragmentActivity) {
        // Returns early while a dialog with this tag is present, so repeated 403 errors leave a
        // single dialog.
        if (activity.supportFragmentManager.findFragmentByTag(UNAVAILABLE_CONTENT_TAG) != null) return
        ConfirmationDialog.createAction(
            title = activity.getString(R.string.error),
            subtitle = activity.getString(R.string.unavailable_content_message),
            confirmText = activity.getString(R.string.ok)
        ).show(activity.supportFragmentManager, UNAVAILABLE_CONTENT_TAG)
    }

    override fun onPlayerError(error: PlaybackException?) {
        super.onPlayerError(error)
        // A null error is ignored. A PlaybackException that is not an ExoPlaybackException is only
        // reported.
        when (error) {
            is ExoPlaybackException -> handlePlaybackException(error)
            null -> {}
            else -> Logger.ErrorReporter.report(error, "Unhandled general exception")
        }
    }
}
